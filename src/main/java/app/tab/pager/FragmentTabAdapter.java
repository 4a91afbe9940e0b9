/*
 * Fragment pager adapter that keeps fragments alive by detaching them rather than removing them.
 * instantiateItem and destroyItem share one lazily opened transaction, which finishUpdate commits
 * synchronously. Each fragment is found again by a tag built from the container id and the item
 * id. setPrimaryItem moves menu visibility and the user-visible hint to the current page.
 */
package app.tab.pager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment;

import androidx.fragment.app.FragmentManager;

import app.tab.strip.TabAdapter;

public class FragmentTabAdapter extends TabAdapter {

    public FragmentTabAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * Same tag format as FragmentPagerAdapter. Example: view id 7 and item id 3 give
     * android:switcher:7:3.
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        final long itemId = positionToId(position);
        String tag = FragmentTabAdapter.makeFragmentTag(container.getId(), itemId);
        // A fragment the manager still holds under this tag is reattached instead of recreated.
        Fragment cachedFragment = fragmentManager.findFragmentByTag(tag);
        if (cachedFragment != null) {
            // 如果fragment未被销毁，attach
            String message = "Attaching item #" + itemId + ": f=" + cachedFragment;
            transaction.attach(cachedFragment);
        } else {
            // 创建一个，添加到container
            cachedFragment = getItem(position);
            String message = "Adding item #" + itemId + ": f=" + cachedFragment;
            transaction.add(container.getId(), cachedFragment, FragmentTabAdapter.makeFragmentTag(container.getId(), itemId));
        }
        // 非当前页的fragment先隐藏菜单并设为不可见
        if (cachedFragment != primaryFragment) {
            cachedFragment.setMenuVisibility(false);
            cachedFragment.setUserVisibleHint(false);
        }
        // Every instantiated fragment has async loading turned off, the primary one included.
        if (cachedFragment instanceof AsyncLoadFragment) {
            ((AsyncLoadFragment) cachedFragment).setAllowLoad(false);
        }

        activeFragments.put(position, cachedFragment);
        return cachedFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // Builds the fragment from the class of the delegate at this position, passing the
        // savedStates entry at this position as its arguments.
        return Fragment.instantiate(context, delegates.get(position).getFragmentClass().getName(), savedStates.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        final long itemId = positionToId(position);
        String objectText = String.valueOf(object);
        Fragment fragment = (Fragment) object;
        String message = "Detaching item #" + itemId + ": f=" + objectText + " v=" + fragment.getView();
        // Detaching keeps the fragment and its tag in the manager, so instantiateItem can reattach
        // it later.
        transaction.detach(fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits immediately, allowing state loss, and clears the field so the next update
            // opens a new transaction.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Empties the position map, then notifies observers; instantiateItem fills it again.
        activeFragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Does nothing while the same fragment stays primary. A null object hides the old primary
        // and clears it.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }
}
