/*
 * A FrameLayout holding one header TextView, found by id when inflation finishes and returned by
 * getTextviewHeader. The layout returns itself, with its own type, from getView.
 */
package com.gartetro.keep.commonui.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;

public class CommonSimpleHeaderView extends FrameLayout implements HasView {

    public TextView textHeader;

    public CommonSimpleHeaderView(Context context) {
        super(context);
    }

    public final void initViews() {
        textHeader = (TextView) findViewById(R.id.text_header);
    }

    public TextView getTextviewHeader() {
        return textHeader;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children only exist after inflation, so textHeader is null before this runs.
        initViews();
    }

    public CommonSimpleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CommonSimpleHeaderView getView() {
        return this;
    }

}
