/*
 * Hosts child fragments in a pager and keeps one of them marked as the primary, visible page.
 * onViewInflated picks a PagerContainer and fills a DelegateFragmentAdapter from getPageItems. It
 * wires listeners suited to the container type and selects a starting page from the arguments or
 * getDefaultPosition. selectPage then tracks selectedPosition. Visibility callbacks, pause and
 * resume, and scroll-state changes are forwarded to the adapter with that position.
 */
package com.gartetro.keep.commonui.framework.fragment.viewpager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment;
import com.gartetro.keep.commonui.view.CommonViewPager;
import com.gartetro.keep.commonui.widget.tab.container.FakePagerContainer;

import app.log.Logger;
import app.lib.base.common.ui.viewpager.listener.OnPageChangeListener;
import app.lib.base.common.ui.viewpager.listener.PageSelectedListener;
import app.lib.base.common.ui.viewpager.PagerContainer;
import app.lib.base.common.ui.viewpager.container.ViewPagerContainer;
import app.pager.scroll.ViewPagerScroller;
import app.util4.CollectionUtils;
import app.util4.DelayUtils;
import h.l.b.e.c.c.fragment.DelegateFragmentAdapter;
import h.l.b.e.c.c.fragment.FragmentItem;

import java.util.List;

public abstract class PagerFragment extends AsyncLoadFragment {

    private static final String LAST_SELECTED_POSITION = "last_selected_item_pos";
    public PagerContainer viewPager;
    public DelegateFragmentAdapter pagerAdapter;
    /**
     * Stays -1 until onViewInflated selects a starting page; selectPage moves the old value into
     * previousPosition.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    /**
     * Cleared when a starting page is selected, so the first onResume after inflation does not
     * mark the page visible again; onResume then sets it back to true.
     */
    public boolean restoreOnResume = true;
    /**
     * False only for the first selectPage after the starting page is set; selectPage resets it to
     * true on every call.
     */
    public boolean smoothScroll = true;

    /**
     * Listener pair for ViewPagerContainer; selection drives selectPage, and scroll-state changes
     * go to the adapter.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            dispatchScrollState(state);
        }
    };

    public OnPageChangeListener pageSelectedListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            onSelectedPageChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The same pair for FakePagerContainer, which reports selection through PageSelectedListener.
     */
    public PageSelectedListener containerChangeListener = this::selectPage;

    public PageSelectedListener containerSelectListener = this::onSelectedPageChanged;

    @Override
    public int getLayoutId() {
        return R.layout.ui_framework__fragment_common_view_pager;
    }

    public PagerContainer createPagerView() {
        return null;
    }

    public boolean needsScrollerFix() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onViewStateRestored; super then adds AsyncLoadFragment's allow-load flag.
        outState.putInt(LAST_SELECTED_POSITION, getCurrentPosition());
        Logger.pager.d("home_page_fragment", this + " onSaveInstanceState ");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.pager.d("home_page_fragment", this + " onViewStateRestored ");
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt(LAST_SELECTED_POSITION, -1);
            if (position != -1) {
                Logger.pager.d("home_page_fragment", this + "select Tab " + position);
                restorePosition(position, savedInstanceState);
            }
        }
    }

    /**
     * Runs 200 ms after onViewInflated picks a starting page, and moves the pager back to that
     * page if it is elsewhere.
     */
    private void resetCurrentItem(final int position) {
        if (viewPager.getCurrentItem() != position) {
            Logger.main.d("PagerFragment", "reset CurrentItem  " + position);
            viewPager.setCurrentItem(position);
        }
        // For a ViewPagerContainer on page 0, selection is dispatched by hand, so selectPage and
        // onSelectedPageChanged run for page 0 even without a page-change event.
        if (viewPager instanceof ViewPagerContainer && viewPager.getCurrentItem() == 0) {
            pageChangeListener.onPageSelected(0);
            pageSelectedListener.onPageSelected(0);
        }
    }

    @Override
    public void onViewInflated(View contentView, Bundle savedInstanceState) {
        Logger.pager.d("home_page_fragment", this + " onInflated ");
        // The view_pager child is wrapped when it is a CommonViewPager; otherwise it must itself
        // be a PagerContainer, or the cast throws ClassCastException.
        if (createPagerView() != null) {
            viewPager = createPagerView();
        } else {
            View childView = contentView.findViewById(R.id.view_pager);
            if (childView instanceof CommonViewPager) {
                viewPager = new ViewPagerContainer((CommonViewPager) childView);
            } else {
                viewPager = (PagerContainer) childView;
            }
        }
        pagerAdapter = createPagerAdapter();
        List<? extends FragmentItem> items = filterPageItems(getPageItems());
        viewPager.setAdapter(pagerAdapter);
        if (viewPager instanceof FakePagerContainer) {
            viewPager.addPageSelectedListener(containerChangeListener);
            viewPager.addPageSelectedListener(containerSelectListener);
        } else if (viewPager instanceof ViewPagerContainer) {
            ((ViewPagerContainer) viewPager).addOnPageChangeListener(pageChangeListener);
            ((ViewPagerContainer) viewPager).addOnPageChangeListener(pageSelectedListener);
        }
        if (needsScrollerFix() && viewPager instanceof ViewPagerContainer) {
            ViewPagerScroller.applyScroller(getActivity(), (ViewPager) viewPager.getView());
        }
        // With no items the adapter gets no delegates, no page is selected and selectedPosition
        // stays -1.
        if (!CollectionUtils.isEmpty(items)) {
            pagerAdapter.setDelegates(items);
            if (getArguments() != null && getArguments().containsKey(LAST_SELECTED_POSITION)) {
                int argumentPosition = getArguments().getInt(LAST_SELECTED_POSITION);
                selectedPosition = argumentPosition;
                // Any selection event fired during this call arrives while viewCreated is still
                // false, so selectPage leaves the adapter alone.
                viewPager.setCurrentItem(argumentPosition, false);
                DelayUtils.postDelayed(() -> resetCurrentItem(argumentPosition), 200L);
            } else {
                int defaultPosition = getDefaultPosition();
                selectedPosition = defaultPosition;
                viewPager.setCurrentItem(defaultPosition);
                DelayUtils.postDelayed(() -> resetCurrentItem(defaultPosition), 200L);
            }
            restoreOnResume = false;
            smoothScroll = false;
        }
        setScrollEnabled(isScrollEnabled());
    }

    public boolean isScrollEnabled() {
        return true;
    }

    @Override
    public void onVisible() {
        pagerAdapter.updateVisibility(true, selectedPosition);
    }

    @Override
    public void onInvisible() {
        pagerAdapter.updateVisibility(false, selectedPosition);
    }

    /**
     * Marks the new page primary, then demotes the old one. Example: with selectedPosition 1 and
     * position 3, it calls setItemPrimary(3, true), sets previousPosition to 1, calls
     * setItemPrimary(1, false) and sets selectedPosition to 3. Without a created view or an
     * adapter, only smoothScroll is reset.
     */
    public final void selectPage(int position) {
        if (viewCreated && pagerAdapter != null) {
            pagerAdapter.setItemPrimary(position, true, smoothScroll);
            if (selectedPosition != position) {
                previousPosition = selectedPosition;
                pagerAdapter.setItemPrimary(selectedPosition, false, smoothScroll);
            }
            selectedPosition = position;
        }
        smoothScroll = true;
    }

    public void onSelectedPageChanged(int position) {

    }

    public Fragment getCurrentFragment() {
        return getFragmentAt(getCurrentPosition());
    }

    public int getCurrentPosition() {
        // Before the pager exists, falls back to getDefaultPosition, which also covers saving
        // state before inflation.
        return viewPager != null ? viewPager.getCurrentItem() : getDefaultPosition();
    }

    public Fragment getFragmentAt(int position) {
        return pagerAdapter != null ? pagerAdapter.getActiveFragment(position) : null;
    }

    public int getDefaultPosition() {
        return 0;
    }

    public DelegateFragmentAdapter createPagerAdapter() {
        return new DelegateFragmentAdapter(getActivity(), getChildFragmentManager());
    }

    public abstract List<? extends FragmentItem> getPageItems();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across activity re-creation, such as configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pager not nested in another PagerFragment hides or shows its current page on
        // pause and resume.
        if (!(getParentFragment() instanceof PagerFragment)) {
            setCurrentVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(getParentFragment() instanceof PagerFragment) && restoreOnResume) {
            setCurrentVisible(true);
        }
        restoreOnResume = true;
    }

    public List<? extends FragmentItem> filterPageItems(List<? extends FragmentItem> items) {
        return items;
    }

    public void dispatchScrollState(int state) {
        pagerAdapter.onScrollStateChanged(state, selectedPosition);
    }

    public void restorePosition(final int restorePosition, final Bundle savedInstanceState) {
        // The adapter restores the item's state before the pager jumps to it without animation.
        this.pagerAdapter.updateItemState(restorePosition, savedInstanceState);
        this.viewPager.setCurrentItem(restorePosition, false);
    }

    public void setScrollEnabled(boolean enable) {
        // Only a ViewPagerContainer's pager can be locked; other containers are left as they are.
        if (viewPager instanceof ViewPagerContainer) {
            ((ViewPagerContainer) viewPager).getViewPager().setCanScroll(enable);
        }
    }

    public void setCurrentVisible(boolean visible) {
        if (pagerAdapter != null) {
            // Uses the pager's current item rather than selectedPosition, and passes true where
            // selectPage passes smoothScroll.
            pagerAdapter.setItemPrimary(getCurrentPosition(), visible, true);
        }
    }
}
