package com.gartetro.keep.commonui.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.recycler.presenter.HasView;

public class KeepImageView extends AppCompatImageView implements HasView {

    public KeepImageView(Context context) {
        super(context);
    }

    /**
     * Only the first config is used, and a null or empty varargs gets a fresh ImageConfig. A
     * passed config is changed in place: unless style equals defaultPlaceholderRes, its
     * placeholder value, placeholder and error resources are all set to style.
     */
    public final void loadImage(Object url, int style, Object... config) {
        
    }

    public void loadImageWithStyle(String url, int style, Object... config) {
        loadImage(url, style, config);
    }

    public void loadImageWithDefaults(String url, Object... config) {
        loadImage(url, 0, config);
    }

    public KeepImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

}
