/*
 * Holds 27 letter text views and the colour resources for selected and released states.
 * setTextColor paints every slot with one colour and then recolours the selected slot from its
 * resource id.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

import app.util4.AppResources;

/**
 * 字母索引，类似通讯录的样式
 */
public class LetterIndexView extends LinearLayout {

    /**
     * The array has a fixed length of 27. setTextColor visits every slot, so each one must hold a
     * view before it runs.
     */
    public final TextView[] letterViews = new TextView[27];

    /**
     * 当前被选中的索引
     */
    public int selectedIndex;

    /**
     * 松手时的字符颜色（默认为浅灰色）
     */
    public int actionUpTextColor = R.color.gray_dd;

    /**
     * 选中的字符颜色（默认为浅灰色）
     */
    public int selectedTextColorResId = R.color.gray_dd;

    public LetterIndexView(Context context) {
        super(context);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Takes a colour value, not a resource id. The selected slot is then overwritten with the
     * colour resolved from selectedTextColorResId, and an index outside 0–26, such as -1, leaves
     * no slot highlighted.
     */
    private void setTextColor(int color) {
        for (int i = 0; i < 27; i++) {
            letterViews[i].setTextColor(color);
        }
        if (selectedIndex >= 0 && selectedIndex < 27) { // 当前选中的字符使用选中颜色
            letterViews[selectedIndex].setTextColor(AppResources.getColor(selectedTextColorResId));
        }
    }

    public void setTextColorWhenActionDown(int actionDownTextColor) {

    }

    public void setBackgroundColorByResId(int resId) {
    }

    /**
     * Only stores the resource id; it takes effect on the next setTextColor call.
     */
    public void setTextColorSelectedResId(int colorId) {
        selectedTextColorResId = colorId;
    }


    /**
     * Only stores the value; no shown method reads it.
     */
    public void setTextColorWhenActionUp(int actionUpTextColor) {
        this.actionUpTextColor = actionUpTextColor;
    }
}
