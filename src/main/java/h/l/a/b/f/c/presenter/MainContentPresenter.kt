/*
 * Drives the main screen: a horizontal top-menu grid and a pager of fragments that are kept in
 * step. init attaches both adapters once. bind then applies only the non-null parts of a
 * MainContentModel, in this order: menu items, pages, selected index. Selecting a grid child marks
 * it selected and moves the pager, and every page change is forwarded to the pager adapter.
 * selectPage does not act at once; it hands the selection to DelayUtils.runOnMainThread.
 */
package h.l.a.b.f.c.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.HorizontalGridView
import androidx.viewpager.widget.ViewPager
import app.recycler.presenter.ItemPresenter
import app.util3.selectAndFocus
import app.util4.DelayUtils
import app.core.tv.base.TvFragmentPagerAdapter
import h.l.a.b.f.c.model.MainContentModel
import h.l.a.b.f.topmenu.TopMenuAdapter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.main.mvp.view.TvMainContentView
import com.gartetro.androidtv.widget.TvViewPager
import com.gartetro.keep.data.model.BaseModel

class MainContentPresenter(view: TvMainContentView, fragmentManager: FragmentManager) :
    ItemPresenter<TvMainContentView, MainContentModel>(view) {

    private val topMenuAdapter = TopMenuAdapter()
    private val pagerAdapter = TvFragmentPagerAdapter(fragmentManager)

    init {
        bindListeners()
    }

    override fun bind(model: MainContentModel) {
        model.models?.let { setModels(it) }
        model.fragments?.let { setFragments(it) }
        model.selectedIndex?.let { selectPage(it) }
    }

    fun setFragments(fragments: List<Fragment>) {
        pagerAdapter.setFragments(fragments)
    }

    fun setModels(models: List<BaseModel>) {
        // Clearing before adding makes a repeated bind replace the menu items rather than append
        // to them.
        topMenuAdapter.clearItems()
        topMenuAdapter.addItems(models)
    }

    fun selectPage(index: Int) {
        DelayUtils.runOnMainThread {
            selectTopMenuItem(index)
        }
    }

    private fun selectTopMenuItem(position: Int) {
        // getChildAt indexes the currently attached child views. If no child sits at that
        // position, it returns null, and both the focus change and the pager move are skipped.
        val child = view.findViewById<HorizontalGridView>(R.id.viewGridTopMenu).getChildAt(position)
        if (child != null) {
            child.selectAndFocus()
            view.findViewById<TvViewPager>(R.id.viewPagerMain).setCurrentItem(position)
        }
    }

    private fun onTopMenuChildSelected(parent: ViewGroup, itemView: View?, position: Int, id: Long) {
        // Only the child that triggered the callback keeps isSelected true. TopMenuItemPresenter
        // reads that flag to pick its focus style.
        for (child in parent.children) {
            child.isSelected = child == itemView
        }
        view.findViewById<TvViewPager>(R.id.viewPagerMain).currentItem = position
    }

    private fun bindListeners() {
        view.findViewById<HorizontalGridView>(R.id.viewGridTopMenu).apply {
            adapter = topMenuAdapter
            setOnChildSelectedListener(::onTopMenuChildSelected)
        }
        view.findViewById<TvViewPager>(R.id.viewPagerMain).apply {
            adapter = pagerAdapter
            // Reports every page change to the pager adapter, whether it came from the menu or
            // from the pager itself.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pagerAdapter.onPageSelected(position)
                }
            })
        }
    }

}
