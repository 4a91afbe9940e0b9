/*
 * A switch whose track and thumb are tinted with two-colour state lists built from resource
 * colours, once, in its only constructor.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.gartetro.keep.commonui.R;

public class KeepSwitchButton extends SwitchCompat {

    public KeepSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public final void initColors() {
        // The unchecked spec comes first and the checked spec second, so both colour arrays must
        // list the off colour first and the on colour second. A ColorStateList uses the first spec
        // that matches.
        final int[][] trackeState = new int[][] {
                new int[] {-android.R.attr.state_checked},
                new int[] {android.R.attr.state_checked},
        };
        final int[] thumbColors = new int[] {
                getResources().getColor(R.color.setting_switch_thumb_off),
                getResources().getColor(R.color.setting_switch_thumb_on),
        };

        final int[] trackColors = new int[] {
                getResources().getColor(R.color.setting_switch_track_off),
                getResources().getColor(R.color.setting_switch_track_on),
        };

        DrawableCompat.setTintList(DrawableCompat.wrap(getTrackDrawable()), new ColorStateList(trackeState, trackColors));
        // The thumb reuses the track's state specs, so the same off/on order applies to
        // thumbColors.
        DrawableCompat.setTintList(DrawableCompat.wrap(getThumbDrawable()), new ColorStateList(trackeState, thumbColors));
    }
}
