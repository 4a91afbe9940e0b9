/*
 * Fragment adapter that also supplies tab strip entries, reading them from TabItem delegates and
 * finding positions by tag.
 */
package app.tab.strip;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.commonui.widget.tab.PagerSlidingTabStrip;

import androidx.fragment.app.FragmentManager;

import app.util4.CollectionUtils;

import h.l.b.e.c.c.fragment.DelegateFragmentAdapter;
import h.l.b.e.c.c.fragment.FragmentItem;

public class TabAdapter extends DelegateFragmentAdapter implements PagerSlidingTabStrip.TabProvider {

    public TabAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * 找到tag下标
     */
    public int findTabPosition(String tag) {
        // Scans in order and returns the first delegate index whose tab tag equals tag.
        // Non-TabItem delegates and null tabs are skipped. An empty list, an empty tag or no match
        // gives -1.
        if (CollectionUtils.isEmpty(delegates) || TextUtils.isEmpty(tag))
            return -1;
        for (int i = 0; i < delegates.size(); i++) {
            FragmentItem item = delegates.get(i);
            if (item instanceof TabItem) {
                TabItem tabItem = (TabItem) item;
                if (tabItem.getTab() != null && tag.equals(tabItem.getTab().getTag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public PagerSlidingTabStrip.TabItem getTab(int position) {
        // Returns null for an empty list, a position outside 0 to size-1, or a delegate that is
        // not a TabItem.
        if (CollectionUtils.isEmpty(delegates))
            return null;
        if (position < 0 || position >= delegates.size())
            return null;
        FragmentItem item = delegates.get(position);
        if (item instanceof TabItem) {
            return ((TabItem) item).getTab();
        }
        return null;
    }

}
