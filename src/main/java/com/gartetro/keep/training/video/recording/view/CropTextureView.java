/*
 * A TextureView subclass that adds no behavior and exposes the standard code and layout
 * constructors.
 */
package com.gartetro.keep.training.video.recording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CropTextureView extends TextureView {
    public CropTextureView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from layout XML.
     */
    public CropTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
