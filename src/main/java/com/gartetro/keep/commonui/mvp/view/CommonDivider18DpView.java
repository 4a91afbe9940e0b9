/*
 * An empty View that adds no drawing or layout of its own and only returns itself, typed as plain
 * View, from HasView.getView.
 */
package com.gartetro.keep.commonui.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.recycler.presenter.HasView;

public class CommonDivider18DpView extends View implements HasView {

    public CommonDivider18DpView(Context context) {
        super(context);
    }

    public CommonDivider18DpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
