package app.core.tv.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.tab.callback.VisibilityListener

/**
 * A pager over a given list of fragments. A new list replaces the pages (a fragment that left
 * the list is dropped); onPageSelected tells the pages that listen which one is shown.
 */
class TvFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment> = emptyList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments.toList()
        notifyDataSetChanged()
    }

    fun onPageSelected(position: Int) {
        fragments.forEachIndexed { index, fragment ->
            (fragment as? VisibilityListener)?.onVisibilityChanged(index == position)
        }
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /** Each fragment is its own page, so the same position may hold another fragment later. */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(item: Any): Int =
        fragments.indexOf(item).takeIf { it >= 0 } ?: PagerAdapter.POSITION_NONE
}
