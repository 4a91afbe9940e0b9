/*
 * Row view for one training ranking entry, built on LinearLayout. Unlike the other views here, its
 * constructors set up no layout themselves. The companion create passes the parent to
 * ViewUtils.newInstance with the ranking item layout and casts the returned view to this type.
 */
package com.gartetro.androidtv.business.puncheur.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvPuncheurTrainingVideoRankItemView : LinearLayout, HasView {
	/**
	 * The plain constructors only call super, so content comes from the layout that create
	 * supplies.
	 */
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun getView(): View {
		return this
	}

	companion object Creator {
		/**
		 * The as cast throws ClassCastException if the layout's root view is not a
		 * TvPuncheurTrainingVideoRankItemView.
		 */
		fun create(parent: ViewGroup): TvPuncheurTrainingVideoRankItemView {
			return ViewUtils.newInstance(parent, R.layout.item_puncheur_training_ranking_view) as TvPuncheurTrainingVideoRankItemView
		}
	}
}
