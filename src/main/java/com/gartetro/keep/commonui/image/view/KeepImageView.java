/*
 * An AppCompatImageView that hands image loading to the shared ImageLoader singleton and returns
 * itself from HasView.getView. Both convenience loaders pass through loadImage, which settles on
 * one ImageConfig and applies the style as placeholder and error resources when it differs from
 * ImageConfig.defaultPlaceholderRes. It then calls display with a null last argument.
 */
package com.gartetro.keep.commonui.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;
import app.image.options.ImageConfig;
import app.recycler.presenter.HasView;

public class KeepImageView extends AppCompatImageView implements HasView {

    public KeepImageView(Context context) {
        super(context);
    }

    public final void loadImage(Object url, int style, ImageConfig... config) {
        // Only the first varargs config is read. A null or empty array gets a new default config,
        // and when a style is applied the caller's config object is changed in place.
        ImageConfig imageConfig = (config == null || config.length < 1) ? new ImageConfig() : config[0];
        if (style != ImageConfig.defaultPlaceholderRes) {
            imageConfig.setPlaceholderResValue(style);
            imageConfig.setErrorRes(style);
            imageConfig.setPlaceholderRes(style);
        }
        ImageLoader.getInstance().display(url, this, imageConfig, null);
    }

    public void loadImageWithStyle(String url, int style, ImageConfig... config) {
        loadImage(url, style, config);
    }

    public void loadImageWithDefaults(String url, ImageConfig... config) {
        loadImage(url, ImageConfig.defaultPlaceholderRes, config);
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
