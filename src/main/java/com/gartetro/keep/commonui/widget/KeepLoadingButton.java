/*
 * Shows a rounded button with a label and a loading spinner. Two attribute indexes drive all
 * styling: buttonSize picks a row of loadingIcons and an entry in textSizes, and buttonStyle picks
 * a column in every other table. The constructor inflates, reads attributes, and then initViews
 * calls updateStyle. Every size or style change reruns updateStyle to rebuild the icon, background
 * and text look. setLoading toggles the spinner's visibility and animation together with the
 * enabled state.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;

import h.l.b.e.widget.RoundDrawable;

public class KeepLoadingButton extends ConstraintLayout implements HasView {


    /**
     * Rows are sizes (0 small, 1 medium) and columns are styles 0 to 4. For example, size 1 with
     * style 1 gives the gray medium spinner, and every other style uses white.
     */
    public static final int[][] loadingIcons = {
            new int[] {
            	R.drawable.ic_rotating_loading_white_small,
            	R.drawable.ic_rotating_loading_gray_small,
            	R.drawable.ic_rotating_loading_white_small,
            	R.drawable.ic_rotating_loading_white_small,
            	R.drawable.ic_rotating_loading_white_small
            },
            new int[] {
            	R.drawable.ic_rotating_loading_white_medium,
            	R.drawable.ic_rotating_loading_gray_medium,
            	R.drawable.ic_rotating_loading_white_medium,
            	R.drawable.ic_rotating_loading_white_medium,
            	R.drawable.ic_rotating_loading_white_medium
            }
    };

    /**
     * Used only when textSize is still 0.
     */
    public static final int[] textSizes = {
            R.dimen.keep_loading_normal_text,
            R.dimen.keep_loading_large_text
    };
    /**
     * The five color tables and borderWidths all share buttonStyle as their index. A new style
     * therefore needs an entry in each of them, plus a column in both loadingIcons rows.
     */
    public static final int[] normalColors = {
            R.color.keep_loading_default_normal,
            R.color.white,
            R.color.keep_loading_default_normal,
            R.color.white,
            R.color.purple
    };
    public static final int[] pressedColors = {
            R.color.keep_loading_default_press,
            R.color.gray_cc,
            R.color.keep_loading_default_press,
            R.color.gray_cc,
            R.color.keep_loading_purple_press
    };
    public static final int[] disabledColors = {
            R.color.keep_loading_default_disable,
            R.color.white_20,
            R.color.keep_loading_default_disable,
            R.color.white_20,
            R.color.keep_loading_purple_disable
    };

    public static final int[] textColors = {
            R.color.keep_loading_default_text,
            R.color.gray_33,
            R.color.light_green,
            R.color.white,
            R.color.purple
    };

    public static final int[] borderWidths = {
            R.dimen.keep_loading_border_none,
            R.dimen.keep_loading_border_none,
            R.dimen.keep_loading_border_outline,
            R.dimen.keep_loading_border_outline,
            R.dimen.keep_loading_border_outline
    };

    public int buttonSize;
    public int buttonStyle;
    /**
     * Recomputed in updateStyle from buttonStyle; it is true for styles 2 to 4, and those pass a
     * transparent fill.
     */
    public boolean lightStyle = false;
    public int radius;

    public CharSequence text;
    public float textSize;

    public TextView contentText;
    public ImageView loadingView;

    /**
     * Re-read from loadingView after each icon change, so it refers to the drawable currently
     * shown.
     */
    public AnimationDrawable loadingAnimation;

    public boolean loading = false;

    //true if background used when inflate layout
    public boolean hasBackground = false;
    /**
     * -1 means unset; any value of 0 or more overrides the loading icon's right margin.
     */
    public int iconPadding = -1;

    public KeepLoadingButton(Context context) {
        this(context, null);
    }

    public KeepLoadingButton(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public KeepLoadingButton(Context context, AttributeSet set, int style) {
        super(context, set, style);
        inflate(context, R.layout.layout_loading_button, this);
        readAttributes(context, set);
        initViews();
    }

    public final void readAttributes(Context context, AttributeSet set) {
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.KeepLoadingButton);

        buttonSize = typedArray.getInt(R.styleable.KeepLoadingButton_loadingButtonSize, 0);
        buttonStyle = typedArray.getInt(R.styleable.KeepLoadingButton_loadingButtonStyle, 0);

        radius = typedArray.getDimensionPixelSize(R.styleable.KeepLoadingButton_buttonRadius,
                getResources().getDimensionPixelSize(R.dimen.keep_loading_radius));
        iconPadding = typedArray.getDimensionPixelSize(R.styleable.KeepLoadingButton_iconPadding, -1);

        if (typedArray.hasValue(R.styleable.KeepLoadingButton_android_text)) {
            text = typedArray.getText(R.styleable.KeepLoadingButton_android_text);
            // textSize is read only together with a text attribute. Otherwise it stays 0 and
            // applyTextStyle falls back to textSizes.
            textSize = typedArray.getDimension(R.styleable.KeepLoadingButton_android_textSize, 0f);
        }

        boolean enabledAttr = typedArray.getBoolean(R.styleable.KeepLoadingButton_android_enabled, true);
        // Checked after the superclass constructor has applied any android:background. An XML
        // background therefore makes updateStyle skip the generated state list.
        hasBackground = getBackground() != null;

        setEnabled(enabledAttr);

        typedArray.recycle();
    }

    public final void applyBackgroundStates() {
        StateListDrawable stateList = new StateListDrawable();

        int borderWidth = getResources().getDimensionPixelSize(borderWidths[buttonStyle]);

        int normalColor = d.h.b.a.b(getContext(), normalColors[buttonStyle]);
        RoundDrawable normalRound = new RoundDrawable(
                lightStyle ? Color.TRANSPARENT : normalColor,
                borderWidth,
                normalColor,
                radius
        );

        int pressedColor = d.h.b.a.b(getContext(), pressedColors[buttonStyle]);
        RoundDrawable pressedRound = new RoundDrawable(
                lightStyle ? Color.TRANSPARENT : pressedColor,
                borderWidth, pressedColor, radius
        );

        int disabledColor = d.h.b.a.b(getContext(), disabledColors[buttonStyle]);
        RoundDrawable disabledRound = new RoundDrawable(
        		lightStyle ? Color.TRANSPARENT : disabledColor,
                borderWidth,
                disabledColor,
                radius);

        stateList.addState(new int[]{-android.R.attr.state_enabled}, disabledRound);
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressedRound);
        stateList.addState(StateSet.WILD_CARD, normalRound);

        this.setBackground(stateList);
    }

    public final void applyTextStyle() {
        float configTextSize = textSize;

        if (configTextSize == 0f) {
            // Example: textSize 0 with buttonSize 1 takes keep_loading_large_text, while a size
            // read from XML, such as 18px, is used unchanged.
            configTextSize = getResources().getDimensionPixelSize(textSizes[buttonSize]);
        }

        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, configTextSize);
        // Text color always comes from the style table, so a color given to setTextColor lasts
        // only until the next updateStyle.
        contentText.setTextColor(d.h.b.a.b(getContext(), textColors[buttonStyle]));
    }

    public final void initViews() {
        contentText = (TextView) findViewById(R.id.content_text);
        loadingView = (ImageView) findViewById(R.id.loading_view);

        contentText.setText(text);
        // With textSize 0 this sets size 0; updateStyle below then replaces it through
        // applyTextStyle.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if(iconPadding >= 0){
            ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams)
                    loadingView.getLayoutParams();
            // Edits loadingView's existing params in place; the cast relies on them being
            // MarginLayoutParams.
            contentLayoutParams.rightMargin = iconPadding;
        }

        updateStyle();
        setClickable(true);
    }

    /**
     * update all style
     */
    public final void updateStyle() {
        // buttonSize must be 0 or 1 and buttonStyle 0 to 4, since both index loadingIcons. The
        // cast below needs each of these resources to produce an AnimationDrawable.
        loadingView.setImageResource(loadingIcons[buttonSize][buttonStyle]);
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        // The new drawable replaces the old one, so a spinner that is already loading is started
        // again on it.
        if (loading) {
            loadingAnimation.start();
        }

        // styles 2, 3 and 4 draw an outline without fill
        lightStyle = buttonStyle == 2
                || buttonStyle == 3
                || buttonStyle == 4;

        // Skipped when the view had a background at inflation, so that background survives every
        // style change.
        if (!hasBackground) {
            applyBackgroundStates();
        }

        applyTextStyle();
    }

	public CharSequence getText(){
		return contentText.getText();
	}

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;

        updateStyle();
    }

    public void setButtonStyle(int buttonStyle) {
        // An unchanged style returns early and skips the rebuild. setButtonSize has no such check
        // and rebuilds on every call.
        if (this.buttonStyle == buttonStyle) {
            return;
        }

        this.buttonStyle = buttonStyle;
        updateStyle();
    }

    public void setLoading(boolean loading) {
        // Repeating the current value does nothing, so start and stop are never called twice in a
        // row from here.
        if (this.loading == loading) {
            return;
        }

        this.loading = loading;
        // Disabling while loading blocks clicks and switches the generated background to its
        // disabled entry.
        setEnabled(!loading);

        loadingView.setVisibility(loading ? VISIBLE : INVISIBLE);

        if (loading) {
            loadingAnimation.start();
        } else {
            loadingAnimation.stop();
        }
    }

    /**
     * Changes only contentText; the text field read from XML keeps its value.
     */
    public void setText(String text){
		contentText.setText(text);
	}

    public void setText(int textId) {
        contentText.setText(textId);
    }

    public void setTextSize(int size) {
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
    
    public void setTextColor(int color){
    	contentText.setTextColor(color);
    }

	@Override
	public View getView() {
		return this;
	}
}
