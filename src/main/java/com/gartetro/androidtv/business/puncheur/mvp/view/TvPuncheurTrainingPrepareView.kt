/*
 * Container for the training prepare screen, built on RelativeLayout. Each of its three
 * constructors hands this view and the prepare layout resource to ViewUtils.newInstance with true,
 * and getView returns the same instance, so callers that only know HasView reach this layout.
 */
package com.gartetro.androidtv.business.puncheur.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvPuncheurTrainingPrepareView : RelativeLayout, HasView {

	constructor(context: Context) : super(context) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_prepare, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_prepare, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_prepare, true)
	}

	/**
	 * Returns this instance rather than a child or wrapper.
	 */
	override fun getView(): View {
		return this
	}
}
