// Stand-in for WheelPicker's base class (the library is not served here): a wheel of text items
// on the platform's NumberPicker, reporting the chosen item.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelPicker extends NumberPicker {

    protected List<String> data = new ArrayList<>();

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        this.data = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    public void setItemIndex(int index) {
        setValue(index);
    }

    /**
     * Only onWheelSelected is ever called; onWheelScrolling and onWheelScrollStateChanged never
     * fire, unlike the library's wheel, which reports scrolling.
     */
    public void setOnWheelChangeListener(final OnWheelChangeListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onWheelSelected(newVal, data.get(newVal)));
    }

    public void clearCache() {
    }

    public interface OnWheelChangeListener {
        void onWheelScrolling(float deltaX, float deltaY);

        void onWheelSelected(int index, String data);

        void onWheelScrollStateChanged(int state);
    }
}
