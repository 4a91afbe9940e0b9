/*
 * Base fragment that logs each lifecycle callback and inflates getLayoutId into contentView,
 * optionally wrapped for page-view monitoring. Once the activity is created it calls
 * onViewInflated. It disposes the held Disposable on stop and on detach, and gives subclasses
 * no-op hooks for data setup, key events, new intents and page flags. viewCreated tells subclasses
 * that the view has been handed to onViewInflated.
 */
package com.gartetro.keep.commonui.framework.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gartetro.keep.pagemonitor.MonitorRecordView;

import app.log.Logger;
import app.lib.base.common.async.Disposer;
import app.lib.base.common.ui.Disposable;

public abstract class BaseFragment extends Fragment{

    /**
     * Disposed through Disposer in both onStop and onDetach.
     */
    public Disposable disposable;

    public View contentView;
    /**
     * Becomes true only after onViewInflated returns, so it is still false while onViewInflated
     * runs.
     */
    public boolean viewCreated;

    public void disposeSubscriptions() {
        Disposer.dispose(disposable);
    }

    public void finishActivity() {
        // getActivity is read only after isAdded passes, and an activity already finishing is left
        // alone.
        if (!isAdded() || getActivity().isFinishing()) return;
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        disposeSubscriptions();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onStop");
    }

    @SuppressWarnings("unused")
    public void onNewIntent(Intent intent) {
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onNewIntent");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onActivityCreated");
        // If onCreateView produced no view, onViewInflated is skipped and viewCreated stays false,
        // so AsyncLoadFragment's canLoad stays false.
        if (contentView != null) {
            onViewInflated(contentView, savedInstanceState);
            viewCreated = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs after the superclass handles the saved state but before any view exists.
        initData();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onCreate");
    }

    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onResume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onCreateView");
        //支持添加页面浏览统计
        if (isPageMonitored()) {
            View cv = inflater.inflate(getLayoutId(), container, false);
            contentView = MonitorRecordView.Companion.wrap(getPageName(), this, cv);
        } else {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    public abstract void onViewInflated(View contentView, Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.main.d("FRAGMENT_LIFECYCLE", getClass().getName() + ": onDestroy");
    }

    public abstract int getLayoutId();

    public String getPageName(){
        return null;
    }

    /**
     * Returning false leaves the key unhandled; these hooks run only when a caller forwards key
     * events.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        disposeSubscriptions();
    }

    public boolean isStatusBarTransparent(){
        return false;
    }

    /**
     * 是否开启页面浏览监听
     * @return true-开启，false-关闭
     */
    public boolean isPageMonitored(){
        return false;
    }

    public void onPreFinish() {
    }
}
