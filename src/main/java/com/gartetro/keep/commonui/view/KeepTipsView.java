/*
 * A text view that draws a tip bubble whose background is chosen by arrow position and style.
 * setStyle sets the text colour and then calls setArrowPosition, which picks a drawable from the
 * light or dark table and applies a fixed text size and padding. The pivot getters place an
 * animation pivot near the arrow's edge, using the same position numbers.
 */
package com.gartetro.keep.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

@SuppressLint("AppCompatCustomView")
public class KeepTipsView extends TextView {

    /**
     * arrowPosition indexes this table and darkBackgroundIds. Both list eight drawables in the
     * same order, so an index means the same arrow side in either style.
     */
    public static final int[] lightBackgroundIds = new int[]{
            R.drawable.bg_tips_bottom_center,
            R.drawable.bg_tips_top_right,
            R.drawable.bg_tips_bottom_left,
            R.drawable.bg_tips_bottom_right,
            R.drawable.bg_tips_right,
            R.drawable.bg_tips_top_left,
            R.drawable.bg_tips_left,
            R.drawable.bg_tips_top_center,
    };
    public static final int[] darkBackgroundIds = new int[]{
            R.drawable.bg_tips_bottom_center_dark,
            R.drawable.bg_tips_top_right_dark,
            R.drawable.bg_tips_bottom_left_dark,
            R.drawable.bg_tips_bottom_right_dark,
            R.drawable.bg_tips_right_dark,
            R.drawable.bg_tips_top_left_dark,
            R.drawable.bg_tips_left_dark,
            R.drawable.bg_tips_top_center_dark,
    };

    public int arrowPosition; // 箭头位置, 等于 [0-7], 对应背景数组的下标
    public int tipsStyle = 0; // 风格, 0为亮, 其他为暗


    public KeepTipsView(Context context) {
        this(context, null);
    }

    public KeepTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, context);
    }

    public final void initAttributes(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeepTipsView);
        // The style is stored before the position is applied, because setArrowPosition reads
        // tipsStyle to choose a table. With neither attribute set, the values are 0 and 0: light
        // style, first drawable.
        setStyle(a.getInt(R.styleable.KeepTipsView_tipsStyle, 0), a.getInt(R.styleable.KeepTipsView_arrowPosition, 0));
        a.recycle();
    }

    public final void applyBackground(int arrowResId) {
        // The one-argument setTextSize is in sp. Padding is 10dp horizontally and 8dp vertically,
        // set before the background is applied.
        setTextSize(13);
        int paddingVertical = ViewUtils.dpToPx(getContext(), 8);
        int paddingHorizontal = ViewUtils.dpToPx(getContext(), 10);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        ViewUtils.setBackgroundResourceAndKeepPadding(this, arrowResId);
    }

    /**
     * Positions 0 and 7 pivot at the centre, 1 and 3 at 30dp from the right edge, 2 and 5 at 30dp
     * from the left, 4 at the right edge, and 6 or any other value at 0. The halving is integer
     * division, so a width of 101 gives 50.
     */
    private float getAnimationPivotX() {
        switch (arrowPosition) {
            case 0:
            case 7:
                return getWidth() / 2;
            case 1:
            case 3:
                return getWidth() - ViewUtils.dpToPx(getContext(), 30);
            case 2:
            case 5:
                return ViewUtils.dpToPx(getContext(), 30);
            case 4:
                return getWidth();
        }
        return 0;
    }

    /**
     * Positions 0, 2 and 3 pivot at the bottom, 4 and 6 at 5dp above the middle, and all others at
     * 0. For example, a height of 40px at density 2 gives 20 - 10 = 10.
     */
    public float getAnimationPivotY() {
        switch (arrowPosition) {
            case 0:
            case 2:
            case 3:
                return getHeight();
            case 4:
                return getHeight() / 2 - ViewUtils.dpToPx(getContext(), 5);
            case 6:
                return getHeight() / 2 - ViewUtils.dpToPx(getContext(), 5);
        }
        return 0;
    }

    public void setArrowPosition(int position) {
        // The raw value is stored before it is clamped. Position 9 therefore draws the first
        // background, while both pivot getters fall through to 0.
        arrowPosition = position;
        if (position < 0 || position >= darkBackgroundIds.length) {
            position = 0;
        }

        applyBackground(tipsStyle == 0 ? lightBackgroundIds[position] : darkBackgroundIds[position]);

    }

    public void setStyle(int style, int position) {
        tipsStyle = style;
        // Style 0 uses purple text; any other value uses white text and the dark table.
        setTextColor(getResources().getColor(style == 0 ? R.color.purple : R.color.white));
        setArrowPosition(position);
    }
}
