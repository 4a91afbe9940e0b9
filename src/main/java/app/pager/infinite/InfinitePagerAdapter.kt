/*
 * Wraps a PagerAdapter and reports two more pages than it holds, so positions 0 and count+1 act as
 * copies of the real last and first pages. Outer positions map to real ones through
 * toRealPosition, except for a FragmentPagerAdapter, which receives them unchanged. When
 * infiniteEnabled is set, destroyItem keeps the objects at positions 1 and lastPosition, and
 * instantiateItem hands a kept one back at the same position. Other calls are forwarded as they
 * come.
 */
package app.pager.infinite

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 无限循环版[PagerAdapter]
 */
class InfinitePagerAdapter(val realAdapter: PagerAdapter) : PagerAdapter() {

    var infiniteEnabled = false

    //缓存真实adapter的两端子项
    private val cachedItems = SparseArray<CachedItem>()

    //初始 position
    private val initialOffset = 1
    /**
     * Outer position of the real last page; with 3 real pages this is 3.
     */
    private val lastPosition get() = initialOffset + realCount - 1

    private fun toRealPosition(position: Int): Int {
        if (realCount == 0) {
            return 0
        }
        // Shifts past the leading extra page and wraps: with 3 real pages, 0 → 2, 1 → 0, 3 → 2, 4
        // → 0; the sign fix covers Kotlin's negative remainder.
        var realPosition = (position - 1) % realCount
        if (realPosition < 0)
            realPosition += realCount
        return realPosition
    }

    private val realCount: Int
        get() = realAdapter.count

    private fun nextPosition(viewPagerCurrentItem: Int) =
            viewPagerCurrentItem + 1

    override fun getCount(): Int {
        // One extra page on each side to hold the wrap copies; an empty real adapter reports 0.
        if (realCount == 0) {
            return 0
        }
        return realAdapter.count + 2
    }

    override fun startUpdate(container: ViewGroup) {
        realAdapter.startUpdate(container)
    }

    override fun finishUpdate(container: ViewGroup) {
        realAdapter.finishUpdate(container)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = when (realAdapter) {
            is FragmentPagerAdapter -> position
            else -> toRealPosition(position)
        }
        //两端位置优先复用缓存的子项
        if (infiniteEnabled) {
            // A hit re-adds the saved object to the container as a View and drops it from the
            // cache, so each kept object is reused once.
            val cachedItem = cachedItems.get(position)
            if (cachedItem != null) {
                val item = cachedItem.item
                container.addView(item as View)
                cachedItems.remove(position)
                return item
            }
        }
        return realAdapter.instantiateItem(container, realPosition)
    }

    override fun destroyItem(container: ViewGroup, viewPagerCurrentItem: Int, view: Any) {
        val realItem = when (realAdapter) {
            is FragmentPagerAdapter -> viewPagerCurrentItem
            else -> toRealPosition(viewPagerCurrentItem)
        }
        realAdapter.destroyItem(container, realItem, view)
        if (infiniteEnabled && (viewPagerCurrentItem == initialOffset || viewPagerCurrentItem == lastPosition)) {
            cachedItems.put(viewPagerCurrentItem, CachedItem(container, realItem, view))
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        realAdapter.setPrimaryItem(container, position, `object`)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return realAdapter.isViewFromObject(view, `object`)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        realAdapter.restoreState(state, loader)
    }

    override fun saveState(): Parcelable? {
        return realAdapter.saveState()
    }

    /**
     * Only item is kept as a property; container and realPosition are plain constructor
     * parameters.
     */
    class CachedItem(container: ViewGroup, realPosition: Int, val item: Any)

}
