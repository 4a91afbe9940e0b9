/*
 * Drives the multi-mode screen by pairing three views with presenters and feeding them from a
 * TvMultiModeViewModel obtained through the activity. On inflation the view model reads the
 * fragment arguments and its LiveData is observed first, then the views are found and the
 * presenters built. LiveData delivers only once viewLifecycleOwner is started, which lets
 * initViewModel register observers before initViews assigns the lateinit presenters they call. A
 * toast event ends the activity, and a one-time resume observer resets both user states.
 */
package com.gartetro.androidtv.business.multimode.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.tv.action.view.TvMultiModeActionPresenter
import app.tv.action.view.TvUserJoinAndShowPresenter
import app.tv.multimode.viewmodel.TvMultiModeViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.multimode.mvp.view.TvMultiModeActionView
import com.gartetro.androidtv.business.multimode.mvp.view.TvUserJoinAndShowView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvMultiModeFragment : BaseFragment() {

    /**
     * 管理Action
     */
    internal lateinit var actionPresenter: TvMultiModeActionPresenter

    /**
     * 管理User1显示和加入情况
     */
    internal lateinit var user1Presenter: TvUserJoinAndShowPresenter

    /**
     * 管理User2显示和加入情况
     */
    internal lateinit var user2Presenter: TvUserJoinAndShowPresenter

    override fun getLayoutId(): Int {
        return R.layout.lay_multi_mode
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initViews()
    }

    fun initViews() {
        // Each cast throws if the fragment has no view or the id is missing or holds another type,
        // since a null result cannot be cast to the non-null view type.
        val actionView = view?.findViewById<View>(R.id.viewAction) as TvMultiModeActionView
        actionPresenter = TvMultiModeActionPresenter(actionView)
        val user1View = view?.findViewById<View>(R.id.viewUser1) as TvUserJoinAndShowView
        user1Presenter = TvUserJoinAndShowPresenter(user1View)
        val user2View = view?.findViewById<View>(R.id.viewUser2) as TvUserJoinAndShowView
        user2Presenter = TvUserJoinAndShowPresenter(user2View)
    }

    fun initViewModel() {
        val viewModel = TvMultiModeViewModel.obtain(requireActivity())
        viewModel.readArguments(arguments)
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            actionPresenter.bind(it)
        }
        viewModel.user1State.observe(viewLifecycleOwner){
            user1Presenter.bind(it)
        }
        viewModel.user2State.observe(viewLifecycleOwner){
            user2Presenter.bind(it)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner){
            // The event's value is ignored; any toast emission closes the hosting activity.
            activity?.finish()
        }
        // Reset both user states once, on the first resume.
        lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event == Lifecycle.Event.ON_RESUME){
                    viewModel.updateUser1State(false)
                    viewModel.updateUser2State(false)
                    // Removal inside the callback is what limits the reset to a single resume;
                    // without it, every return to this screen would clear both users again.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
