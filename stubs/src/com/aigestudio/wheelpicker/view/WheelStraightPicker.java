// Stand-in for WheelPicker's straight wheel (the library is not served here).
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelStraightPicker extends AbstractWheelPicker {

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
