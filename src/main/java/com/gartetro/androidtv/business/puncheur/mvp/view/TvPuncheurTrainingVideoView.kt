/*
 * Container for the training video screen, built on RelativeLayout. Every constructor passes this
 * view and the video layout resource to ViewUtils.newInstance with true, so the same layout setup
 * runs whichever constructor is used.
 */
package com.gartetro.androidtv.business.puncheur.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvPuncheurTrainingVideoView : RelativeLayout, HasView {

	/**
	 * The call is duplicated across the three constructors; a change to the layout resource must
	 * be applied to each.
	 */
	constructor(context: Context) : super(context) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video, true)
	}

	/**
	 * The view itself is what HasView exposes.
	 */
	override fun getView(): View {
		return this
	}
}
