/*
 * Inflates view_red_tip into this layout and keeps its title and label children in public fields.
 * When XML attributes are present, it styles both children from them; otherwise the label is
 * hidden. setTitle and setLabelStyle only forward to those children, so they work only after a
 * constructor has run init.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.commonui.R;

public class KeepRedTipView extends ConstraintLayout {

    public TextView titleView;
    public KLabelView labelView;

    public KeepRedTipView(Context context) {
        super(context);
        init(null);
    }

    public KeepRedTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeepRedTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.view_red_tip, this, true);
        titleView = findViewById(R.id.title);
        labelView = findViewById(R.id.label);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeepRedTipView);
            // With no textColor attribute, the title is white.
            titleView.setTextColor(a.getColor(R.styleable.KeepRedTipView_android_textColor, Color.parseColor("#FFFFFF")));
            titleView.setText(a.getString(R.styleable.KeepRedTipView_android_text));
            // When no textSize is given, 17sp is used.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.KeepRedTipView_android_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics())));
            labelView.setText(a.getString(R.styleable.KeepRedTipView_labelText));
            // The attribute's int goes straight into setVisibility, so it must be one of the View
            // visibility constants; with no attribute the label is GONE.
            labelView.setVisibility(a.getInt(R.styleable.KeepRedTipView_labelVisibility, GONE));
            a.recycle();

            // A second lookup against the KLabelView styleable lets the same XML tag carry
            // labelStyle for the child label; with no value it is 0.
            final TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KLabelView);
            labelView.setLabelStyle(b.getInt(R.styleable.KLabelView_labelStyle, 0));
            b.recycle();

        } else {
            // Without attributes (the code-only constructor), only the label is set up, and it is
            // hidden; the title keeps whatever the layout gives it.
            labelView.setVisibility(GONE);
        }
    }

    public void setLabelStyle(int labelStyle) {
        labelView.setLabelStyle(labelStyle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
