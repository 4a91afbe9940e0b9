/*
 * Fragment item that also holds the tab strip entry TabAdapter returns for its position.
 */
package app.tab.strip;

import com.gartetro.keep.commonui.widget.tab.PagerSlidingTabStrip;

import h.l.b.e.c.c.fragment.FragmentItem;

public class TabItem extends FragmentItem {

    public PagerSlidingTabStrip.TabItem tab;

    public PagerSlidingTabStrip.TabItem getTab() {
        return tab;
    }

}
