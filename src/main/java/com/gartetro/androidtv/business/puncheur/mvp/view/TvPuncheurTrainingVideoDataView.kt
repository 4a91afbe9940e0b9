/*
 * Container for the training video data panel, built on RelativeLayout. Every constructor passes
 * itself and the video data layout resource to ViewUtils.newInstance with true, so instances made
 * in code and instances made from XML get identical content.
 */
package com.gartetro.androidtv.business.puncheur.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvPuncheurTrainingVideoDataView : RelativeLayout, HasView {

	/**
	 * The same call sits in all three constructors; a layout change must be repeated in each.
	 */
	constructor(context: Context) : super(context) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video_data, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video_data, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_video_data, true)
	}

	/**
	 * This instance is the view HasView exposes.
	 */
	override fun getView(): View {
		return this
	}
}
