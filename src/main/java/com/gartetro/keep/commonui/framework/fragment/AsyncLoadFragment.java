/*
 * Defers a fragment's content loading until its view exists and loading is allowed, then calls
 * onFirstLoad once, followed by onVisible. The flags allowLoad, loadRequested and lazyLoadDone are
 * shared by two paths. onActivityCreated posts the first load to the content view, and
 * setAllowLoad starts it later when loading was off at creation. allowLoad survives re-creation
 * through the saved-state bundle.
 */
package com.gartetro.keep.commonui.framework.fragment;

import android.os.Bundle;

public abstract class AsyncLoadFragment extends BaseFragment {

    public boolean allowLoad = true;
    public boolean loadRequested = false;
    public boolean lazyLoadDone = false;

    public Bundle savedState = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("allow-load", allowLoad);
    }

    public boolean canLoad() {
        // viewCreated is set by BaseFragment.onActivityCreated only after onViewInflated has run.
        return viewCreated && isAdded();
    }

    /**
     * 尝试 lazy load.
     * 调用此方法时，内部会处理页面是否允许加载新的内容的情况，
     * 并调用 onVisible 方法加载.
     */
    public void tryLazyLoad() {
        if (!canLoad()) return;
        // onInvisible always comes before onVisible and is called even when loading is not
        // allowed.
        onInvisible();
        if (allowLoad) {
            lazyLoadDone = true;
            onVisible();
        }
    }

    /**
     * 在 AsyncLoadFragment 中，如果允许加载数据，那么将会新的内容，
     * 否则不会新加载的内容。
     */
    public final void setAllowLoad(boolean allow) {
        this.allowLoad = allow;
        if (!this.allowLoad) {
            //never load
            return;
        }
        // Once lazyLoadDone is set, turning loading back on triggers nothing here.
        if (!lazyLoadDone && viewCreated) {
            startFirstLoad();
            tryLazyLoad();
        }
    }

    public final void startFirstLoad() {
        if (!loadRequested) {
            loadRequested = true;
            onFirstLoad(savedState);
        }
    }

    /**
     * 当是第一次加载内容的时候调用。
     * 实例化之后，真正加载新的内容时调用 onVisible，AsyncLoadFragment 第一次加载内容时，在
     * 调用 onVisible 之前会调用 onFirstLoad.
     */
    public void onFirstLoad(Bundle savedState) {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.savedState = savedInstanceState;
        if (savedInstanceState != null) {
            allowLoad = savedInstanceState.getBoolean("allow-load");
        }
        if (!canLoad()) return;
        // Posting defers the load until the view's message queue reaches it; isAdded is checked
        // again because the fragment may be removed in between.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                if (!loadRequested && allowLoad) {
                    loadRequested = true;
                    onFirstLoad(savedState);
                }
                if (!lazyLoadDone) {
                    onInvisible();
                    if (allowLoad) {
                        lazyLoadDone = true;
                        onVisible();
                    }
                }
            }
        });
    }

    /**
     * 当视图不可见时调用。
     */
    public void onInvisible() {
        //override when needed.
    }

    /**
     * 当视图可见时调用。可见时机：
     * 1、实例化 Fragment 时，在获取。
     * 2、从不可见切换到可见时。
     */
    public abstract void onVisible();
}
