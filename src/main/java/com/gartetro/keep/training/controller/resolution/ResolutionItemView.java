/*
 * A text view that acts as its own view holder: getView returns the instance itself, so code that
 * accepts a HasView can use it directly as a View.
 */
package com.gartetro.keep.training.controller.resolution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.recycler.presenter.HasView;

public class ResolutionItemView extends AppCompatTextView implements HasView {

    public ResolutionItemView(Context context) {
        super(context);
    }

    public ResolutionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
