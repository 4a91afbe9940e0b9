/*
 * A ConstraintLayout that returns itself from getView, so presenters bind straight to it; both
 * constructors only pass through to the parent.
 */
package com.gartetro.androidtv.business.account.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvLoginAgreementPrivacyView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this
}
