/*
 * Shows a browse page of course rows for the TvPageType passed in by newInstance. After inflation
 * it builds the presenter, obtains the view model, parses the arguments and starts a load. Every
 * row list that arrives is bound together with the view model's isMyCourse flag. A reload through
 * loadPageData also happens when PermissionLiveDataHolder emits, when PermissionState emits (only
 * if no permission was stored when the view was created), and each time the fragment becomes
 * visible.
 */
package com.gartetro.androidtv.business.browse.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.page.view.TvBrowseCourseContentView
import com.gartetro.androidtv.widget.TvProgressBarView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import app.tab.callback.VisibilityListener
import app.tv.row.TvRowModel
import analytics.aop.privacy.PermissionLiveDataHolder
import analytics.aop.privacy.PermissionState
import tv.browse.label.TvPageType
import tv.browse.model.BrowseCourseContentModel
import tv.browse.presenter.CourseContentPresenter
import tv.browse.viewmodel.TvBrowseViewModel

class TvExploreCourseFragment : BaseFragment(), VisibilityListener {

    private lateinit var contentPresenter: CourseContentPresenter
    private var exploreViewModel: TvBrowseViewModel? = null

    companion object {
        /**
         * The page type goes into the arguments under "INTENT_KEY_PAGE_TYPE", where parseArguments
         * in initViewModel reads it. The return inside apply exits newInstance with the fragment.
         */
        fun newInstance(pageType: TvPageType): TvExploreCourseFragment {
            return TvExploreCourseFragment().apply {
                val args = Bundle()
                args.putSerializable("INTENT_KEY_PAGE_TYPE", pageType)
                arguments = args
                return this
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_explore_course
    }

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        // The presenter must exist before the observers in initViewModel can call the lateinit
        // contentPresenter.
        initContentView()
        initViewModel()
    }

    private fun initContentView() {
        val viewContent = requireView().findViewById<TvBrowseCourseContentView>(R.id.viewContent)
        contentPresenter = CourseContentPresenter(viewContent)
    }

    private fun initViewModel() {
        exploreViewModel = TvBrowseViewModel.obtain(this).apply {
            parseArguments(arguments)
            loadPageData()
            requireView().findViewById<TvProgressBarView>(R.id.viewProgress).hide()
            // This observer is added after loadPageData. A LiveData gives its latest value to a
            // newly active observer, so a result set during that call is still bound.
            courseLiveData.observe(viewLifecycleOwner) { onCoursesLoaded(this@TvExploreCourseFragment, this, it) }
        }
        // Reload the page whenever these states change
        PermissionLiveDataHolder.getLiveData().observe(viewLifecycleOwner) {
            onUserStatusChanged(this, it)
        }
        // hasStoredPermission is checked only once, at view creation. If it returns true then,
        // later changes to this live data never trigger a reload.
        if(!PermissionState.hasStoredPermission()){
            PermissionState.getPermissionLiveData().observe(viewLifecycleOwner){
                onNetworkStatusChanged(this, it)
            }
        }
    }

    private fun onCoursesLoaded(fragment: TvExploreCourseFragment, viewModel: TvBrowseViewModel, sections: List<TvRowModel>?) {
        fragment.requireView().findViewById<TvProgressBarView>(R.id.viewProgress).show()
        fragment.contentPresenter.bind(BrowseCourseContentModel(
                sections = sections,
                myCourse = viewModel.isMyCourse()
        ))
    }

    /**
     * Both handlers reload for any emitted value, including null and false.
     */
    private fun onUserStatusChanged(fragment: TvExploreCourseFragment, logined: Boolean?){
        exploreViewModel?.loadPageData()
    }

    private fun onNetworkStatusChanged(fragment: TvExploreCourseFragment, logined: Boolean?){
        exploreViewModel?.loadPageData()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Becoming hidden does nothing. Each change to visible reloads the page and calls hide on
        // the progress bar.
        if (isVisible) {
            exploreViewModel?.loadPageData()
            view?.findViewById<TvProgressBarView>(R.id.viewProgress)?.hide()
        }
    }
}
