/*
 * Pager adapter that builds fragments from a list of FragmentItem delegates and keeps an argument
 * Bundle per position in savedStates. activeFragments records the fragment created for each
 * position. AsyncLoadFragment instances may only load while userVisible is true, and scroll state
 * changes update that flag. When useTransactions is set, k and c open a shared transaction lazily
 * and e runs it and clears it. Otherwise those calls go to the superclass. r records which
 * fragment is primary, and setPrimaryFragment or setItemPrimary pass visibility to listener, pager
 * and async-load fragments.
 */
package h.l.b.e.c.c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment;
import com.gartetro.keep.commonui.framework.fragment.viewpager.PagerFragment;

import d.k.a.i_2;
import d.k.a.m_2;
import d.k.a.o_2;

import app.tab.callback.BundleListener;
import app.tab.callback.VisibilityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托碎片适配器
 */
public class DelegateFragmentAdapter extends m_2 {

    public final Context context;

    public final List<FragmentItem> delegates = new ArrayList<>();//碎片集

    /**
     * Keyed by position; k fills it, and c removes the entry only when transactions are not in
     * use.
     */
    public SparseArray<Fragment> activeFragments = new SparseArray<>();//已创建的碎片
    /**
     * Holds the arguments for each position: addDelegates seeds it from FragmentItem and
     * updateItemState merges into it.
     */
    public SparseArray<Bundle> savedStates = new SparseArray<>();//各位置碎片的参数

    public i_2 fragmentManager = null;
    public o_2 transaction = null;

    /**
     * Read by createFragment and changed only through updateVisibility; it starts as true.
     */
    public boolean userVisible = true;//对于用户来说，当前的 Fragment 是否可见( 即是否允许加载 )
    public boolean useTransactions = false;//允许在其中使用事务( 对应设置FragmentTransaction )
    /**
     * When set, updateVisibility lets only the fragment at the given position load and disallows
     * all the others.
     */
    public boolean onlyPrimaryVisible = false;//只有主位置碎片是可用的

    public Fragment primaryFragment = null;

    public DelegateFragmentAdapter(Context context, i_2 fm){
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
    }

    /**
     * With view id 5 and id 2 this gives "android:switcher:5:2"; k uses the same tag both to look
     * a fragment up and to add it, so a fragment added earlier for that container and id is found
     * again.
     */
    public static String makeFragmentTag(int viewId, long id)
    {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * @description  创建或者返回当前位置的片段
     * @param container 片段容器
     * @param position 新片段位置
     * @return 创建成功的片段
     */
    @Override
    public Fragment k(ViewGroup container, int position) {
        Fragment currentFragment;
        if (useTransactions) {
            if(transaction == null)
                transaction = fragmentManager.j();

            // Ids come from positionToId, so overriding it changes which tag each position uses.
            long itemId = positionToId(position);
            String name = makeFragmentTag(container.getId(), itemId);
            currentFragment =  fragmentManager.Z(name);
            if(currentFragment != null) {
                transaction.w(currentFragment);
            } else {
                currentFragment = w(position);
                transaction.d(container.getId(),
                        currentFragment, makeFragmentTag(container.getId(), itemId) );
            }

            // Every fragment other than the current primary gets x1(false) and
            // setUserVisibleHint(false), whether it was found or newly made.
            if (currentFragment != primaryFragment) {
                currentFragment.x1(false);
                currentFragment.setUserVisibleHint(false);
            }
        } else
            currentFragment = (Fragment) super.k(container, position);

        //实例化后的碎片先不允许加载
        if(currentFragment instanceof AsyncLoadFragment)
            ((AsyncLoadFragment) currentFragment).setAllowLoad(false);

        activeFragments.put(position, currentFragment);

        return currentFragment;
    }

    /**
     * Identity mapping, so position 3 gets id 3 and the tag ends in ":3".
     */
    public long positionToId(int position) {
        return position;
    }

    public Fragment createFragment(int position){

        // Uses the Bundle stored for this position, which can be null if no arguments were given.
        Fragment fragment = Fragment.V(context, delegates.get(position).getFragmentClass().getName(), savedStates.get(position));
        //新建的碎片是否允许加载由当前的可见标志决定
        if(fragment instanceof AsyncLoadFragment)
            ((AsyncLoadFragment)fragment).setAllowLoad(userVisible);
        return fragment;
    }

    /**
     * @param state 最新状态
     * @param position 页码位置
     * @description 根据滚动状态更新可见标志
     */
    public final void onScrollStateChanged(int state, int position) {
        boolean newUserVisible;

        // State 0 and any value other than 1 or 2 count as visible; for example, state 1 or 2
        // makes the flag false and stops loading in active fragments.
        if (state == 0)
            newUserVisible = true;
        else
            newUserVisible = state != 1 && state != 2;

        updateVisibility(newUserVisible, position);
    }

    public final void setFragmentVisible(AsyncLoadFragment fragment, boolean visible){
        if (fragment == null)
            return;
        fragment.setAllowLoad(visible);
    }

    public final void updateVisibility(boolean visible, int position) {
        //可见标志变化时更新所有已创建碎片的加载许可
        if (userVisible != visible) {
            userVisible = visible;

            for (int index = 0; index < activeFragments.size(); index++) {
                Fragment fragment = activeFragments.valueAt(index);

                if (!(fragment instanceof AsyncLoadFragment))
                    continue;

                if (onlyPrimaryVisible) {
                    if(fragment == getActiveFragment(position))
                        setFragmentVisible((AsyncLoadFragment) fragment, visible);
                    else setFragmentVisible((AsyncLoadFragment) fragment, false);
                } else setFragmentVisible((AsyncLoadFragment) fragment, visible);
            }
        }
    }

    public final void setPrimaryFragment(Fragment fragment, boolean visible, boolean notifyHierarchy) {
        if(fragment instanceof VisibilityListener)
            ((VisibilityListener)fragment).onVisibilityChanged(visible);

        if(fragment instanceof PagerFragment && notifyHierarchy)
            ((PagerFragment)fragment).setCurrentVisible(visible);

        if(fragment instanceof AsyncLoadFragment)
            setFragmentVisible((AsyncLoadFragment) fragment, visible);

        // Only a visible call sets primaryFragment; a hidden call notifies the fragment but leaves
        // the field as it was.
        if(visible) primaryFragment = fragment;
    }

    /*
     @description 设置那一项是主位置项
     */
    public void setItemPrimary(int position, boolean visible, boolean notifyHierarchy){
        Fragment fragment = getActiveFragment(position);
        if(fragment != null)
            setPrimaryFragment(fragment, visible, notifyHierarchy);
    }

    public void updateItemState(int position, Bundle bundle){
        // When a Bundle already exists, the new keys are merged into it and overwrite equal keys;
        // otherwise the given Bundle itself is stored, not a copy.
        if(bundle == null)
            return;
        Bundle currentBundle = savedStates.get(position);
        if(currentBundle != null)
            currentBundle.putAll(bundle);
        else currentBundle = bundle;
        savedStates.put(position, currentBundle);

        Fragment fragment = getActiveFragment(position);
        if(fragment instanceof BundleListener)
            ((BundleListener) fragment).onBundleReady(currentBundle);
    }

    public void setDelegates(List<? extends FragmentItem> delegates){
        // savedStates is not cleared here; addDelegates then overwrites the entries for the new
        // positions.
        this.delegates.clear();//移除内容全部碎片代理
        this.activeFragments.clear();//清除所有的碎片
        addDelegates(delegates);
    }

    @Override
    public void c(ViewGroup container, int position, Object object) {
        if(useTransactions) {
            if(transaction == null)
                transaction = fragmentManager.j();
            // Unlike the non-transaction path, the entry stays in activeFragments.
            transaction.q((Fragment)object);
        } else {
            super.c(container, position, object);
            activeFragments.remove(position);
        }
    }

    @Override
    public void e(ViewGroup container) {
        if(useTransactions) {
            if(transaction != null) {
                // The transaction is cleared after use so the next k or c opens a new one.
                transaction.m();
                transaction = null;
            }
        } else super.e(container);
    }

    @Override
    public int f() {
        return delegates.size();
    }

   /*
   @description 那个片段的位置发生改变，设置那个片段为用户可见
    */
    @Override
    public void r(ViewGroup container, int position, Object object) {
        if (useTransactions) {
            final Fragment fragment = (Fragment)object;
            // Moves the x1 and user-visible-hint flags from the old primary fragment to the new
            // one, only when they differ.
            if (fragment != primaryFragment) {
                if (primaryFragment != null) {
                    primaryFragment.x1(false);
                    primaryFragment.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.x1(true);
                    fragment.setUserVisibleHint(true);
                }
            }
        } else super.r(container, position, object);

        // Set in both modes, so primaryFragment always follows the last object passed to r.
        primaryFragment = (Fragment)object;
    }

    @Override
    public Fragment w(int position) {
        return createFragment(position);//创建一个碎片
    }

    public void addDelegates(List<? extends FragmentItem> delegates){
        if(delegates == null)
            throw new RuntimeException("delegates should not be null for setFragments()");

        // New items continue after the existing ones: with 2 delegates already present and 3
        // added, savedStates positions 2, 3 and 4 get the arguments of new items 0, 1 and 2.
        int delegates_lengths = this.delegates.size();
        int length = delegates.size() + delegates_lengths;
        for(int i = delegates_lengths; i < length; i++) {
            FragmentItem item = delegates.get(i - delegates_lengths);
            this.savedStates.put(i, item.getArguments());
        }

        this.delegates.addAll(delegates);
        m();
    }

    public Fragment getActiveFragment(int position){
        return activeFragments.get(position);
    }

    @Override
    public int g(Object object) {
        return -2;
    }
}
