/*
 * A LinearLayout whose container, close icon, notice text and operation text are found by id once
 * inflation finishes. They are exposed as public fields and getters for other code to use. Until
 * onFinishInflate has run, or when the inflated layout lacks one of the ids, the matching field
 * stays null.
 */
package com.gartetro.keep.commonui.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;

public class CommonNoticeView extends LinearLayout implements HasView {

    public LinearLayout layoutContainer;
    public ImageView imgClose;
    public TextView textNotice;
    public TextView textOperation;

    public CommonNoticeView(Context context) {
        super(context);
    }

    public final void initViews() {
        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        imgClose = (ImageView) findViewById(R.id.img_close);
        textNotice = (TextView) findViewById(R.id.text_notice);
        textOperation = (TextView) findViewById(R.id.text_operation);
    }

    public ImageView getImgClose() {
        return imgClose;
    }

    public LinearLayout getLayoutContainer() {
        return layoutContainer;
    }

    public TextView getTextNotice() {
        return textNotice;
    }

    public TextView getTextOperation() {
        return textOperation;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation has finished, so the lookups run here and not in the
        // constructors. A subclass overriding this must call super first to get these four fields.
        initViews();
    }

    public CommonNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
