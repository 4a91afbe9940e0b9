/*
 * Builds a rounded button with an optional icon and a text label inside a ConstraintLayout. The
 * constructor inflates the layout and reads attributes into fields. initViews then pushes those
 * fields into the child views and builds a state-list background. style selects one column in each
 * static table, and style 1 also sets outlined, which makes every fill transparent.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.commonui.R;

import h.l.b.e.widget.RoundDrawable;

public class KeepIconButton extends ConstraintLayout {

	/**
	 * Each table has two entries, so style must be 0 or 1. The two columns differ only in
	 * textColors and borderWidths.
	 */
	public static final int[] normalColors = {
			R.color.keep_loading_default_normal,
			R.color.keep_loading_default_normal
	};
	public static final int[] pressedColors = {
			R.color.keep_loading_default_press,
			R.color.keep_loading_default_press
	};
	public static final int[] disabledColors = {
			R.color.keep_loading_default_disable,
			R.color.keep_loading_default_disable
	};
	public static final int[] textColors = {
			R.color.keep_loading_default_text,
			R.color.keep_loading_default_normal
	};
	public static final int[] borderWidths = {
			R.dimen.keep_loading_border_none,
			R.dimen.keep_icon_border_outline
	};
	public int style;

	//data
	public CharSequence text;
	public Drawable iconDrawable;
	public int textSize;
	public int textColor;
	public boolean outlined = false;

	//view
	public TextView contentText;
	public ImageView iconView;

	public KeepIconButton(Context context) {
		this(context, null);
	}

	public KeepIconButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KeepIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Order matters: initViews reads the children this inflate adds and the fields
		// readAttributes fills.
		inflate(context, R.layout.layout_icon_view, this);
		readAttributes(context, attrs);
		initViews();
	}

	public final void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepIconButton);

		style = typedArray.getInt(R.styleable.KeepIconButton_iconButtonStyle,  0);

		// style 1 is the outlined button
		outlined = style == 1;

		// setEnabled runs before any background exists. The state-list drawable built later still
		// takes on the current state when it is set.
		setEnabled(typedArray.getBoolean(R.styleable.KeepIconButton_android_enabled, true));

		int iconId = typedArray.getResourceId(R.styleable.KeepIconButton_icon, 0);
		// A resource id of 0 means no icon was given. iconDrawable then stays null and
		// setIconDrawable hides iconView.
		if(iconId > 0){
			iconDrawable = context.getResources().getDrawable(iconId);
		}

		textSize = typedArray.getDimensionPixelSize(R.styleable.KeepIconButton_android_textSize,
				context.getResources().getDimensionPixelSize(R.dimen.keep_icon_button_default_text)
		);
		// Without an explicit textColor, the default follows style: style 1 takes
		// keep_loading_default_normal, the same resource its normal outline uses.
		textColor = typedArray.getColor(R.styleable.KeepIconButton_android_textColor,
				context.getResources().getColor(textColors[style]));

		if(typedArray.hasValue(R.styleable.KeepIconButton_android_text)) {
			text = typedArray.getText(R.styleable.KeepIconButton_android_text);
		}

		typedArray.recycle();
	}


	public final void applyBackgroundStates() {
		StateListDrawable stateList = new StateListDrawable();

		// This holds a dimension resource id, which the next line resolves to pixels.
		int borderColor = borderWidths[style];

		int borderWidth = getResources().getDimensionPixelSize(borderColor);

		int radius = getResources().getDimensionPixelSize(R.dimen.keep_loading_radius);

		int normalColor = d.h.b.a.b(getContext(), normalColors[style]);
		// When outlined, the first argument is transparent while the state color still goes in as
		// the third. Otherwise both arguments take the same color.
		RoundDrawable normalRound = new RoundDrawable(
				outlined ? Color.TRANSPARENT : normalColor,
				borderWidth,
				normalColor,
				radius
		);

		int pressedColor = d.h.b.a.b(getContext(), pressedColors[style]);
		RoundDrawable pressedRound = new RoundDrawable(
				outlined ? Color.TRANSPARENT : pressedColor,
				borderWidth,
				pressedColor,
				radius
		);

		int disabledColor = d.h.b.a.b(getContext(), disabledColors[style]);
		RoundDrawable disabledRound = new RoundDrawable(
				outlined ? Color.TRANSPARENT : disabledColor,
				borderWidth,
				disabledColor,
				radius
		);

		// StateListDrawable uses the first matching entry, so disabled is checked before pressed
		// and the wildcard is the fallback. A pressed, disabled button therefore shows
		// disabledRound.
		stateList.addState(new int[]{-android.R.attr.state_enabled}, disabledRound);
		stateList.addState(new int[]{android.R.attr.state_pressed}, pressedRound);
		stateList.addState(StateSet.WILD_CARD, normalRound);

		setBackground(stateList);
	}

	public final void applyTextStyle() {
		// textSize already holds pixels from getDimensionPixelSize, hence COMPLEX_UNIT_PX.
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		contentText.setTextColor(textColor);
	}

	public final void initViews() {
		contentText = (TextView) findViewById(R.id.content_text);
		contentText.setText(text);

		iconView = (ImageView) findViewById(R.id.icon_view);

		setIconDrawable(iconDrawable);

		applyBackgroundStates();

		applyTextStyle();

		setClickable(true);

		int padding = getResources().getDimensionPixelSize(R.dimen.keep_icon_button_vertical_padding);
		setPadding(0, padding, 0, padding);
	}

	public void setIconDrawable(Drawable iconDrawable) {
		// null hides iconView with GONE, and any non-null drawable shows it.
		iconView.setVisibility(iconDrawable != null ? VISIBLE : GONE);
		this.iconDrawable = iconDrawable;
		iconView.setImageDrawable(iconDrawable);
	}

	public void setText(CharSequence text) {
		this.text = text;
		contentText.setText(text);
	}

	public void setText(int textId) {
		// Resolves the resource once and keeps it in text, so the field matches what contentText
		// shows.
		this.text = getResources().getText(textId);
		contentText.setText(this.text);
	}
}
