/*
 * Inflates the start count-down wrapper layout into itself on construction; the one-argument
 * constructor forwards null attributes, so both paths inflate the same content.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.training.R;

public class StartCountDownText extends LinearLayout {

    public StartCountDownText(Context context) {
        this(context, null);
    }

    public StartCountDownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.wrapper_start_count_down_text, this);
        TextView textCountDown = findViewById(R.id.text_count_down_in_training);
    }

}
