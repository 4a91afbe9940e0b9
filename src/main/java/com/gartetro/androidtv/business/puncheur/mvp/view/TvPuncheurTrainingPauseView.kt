/*
 * Container for the training pause screen, built on RelativeLayout. Every constructor passes this
 * view and the pause layout resource to ViewUtils.newInstance with true, so the same setup runs
 * whether the view is created in code or from XML attributes.
 */
package com.gartetro.androidtv.business.puncheur.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvPuncheurTrainingPauseView : RelativeLayout, HasView {

	/**
	 * The three constructors repeat the same call, so changing the layout resource means changing
	 * it in each of them.
	 */
	constructor(context: Context) : super(context) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_pause, true)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_pause, true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		ViewUtils.newInstance(this, R.layout.tv_view_puncheur_training_pause, true)
	}

	/**
	 * Returns itself, so the view HasView exposes is this layout and not a wrapper.
	 */
	override fun getView(): View {
		return this
	}
}
