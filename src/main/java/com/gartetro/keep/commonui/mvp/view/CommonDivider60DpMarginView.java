/*
 * A RelativeLayout that adds nothing to its parent's behaviour. Its onFinishInflate override only
 * calls the superclass and getView returns the layout itself, so every child and size comes from
 * the layout that inflates it.
 */
package com.gartetro.keep.commonui.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.recycler.presenter.HasView;

public class CommonDivider60DpMarginView extends RelativeLayout implements HasView {


    public CommonDivider60DpMarginView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public CommonDivider60DpMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
