/*
 * Plain holder of public references to the rest screen's circle, rest-time texts, motto preview
 * and motto text parts, and the skip area, each with a getter.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.image.view.KeepImageView;
import com.gartetro.keep.commonui.uilib.CircleRestView;

public class RestView extends RelativeLayout {
    /**
     * Public and mutable; callers may read these directly or through the getters below.
     */
    public CircleRestView restCircleView;
    public TextView textRestTime;
    public TextView textRestTimeAdd;
    public TextView textIconPlus;
    public KeepImageView mottoPreviewImage;
    public TextView mottoPreviewTitle;
    public TextView mottoPreviewDetail;

    public TextView mottoContent;
    public TextView mottoAuthor;
    public RelativeLayout mottoExplainWrapper;
    public RelativeLayout mottoTextWrapper;

    public FrameLayout skipLayout;

    /**
     * Both shorter constructors pass null attrs and a zero style down, ending in the
     * three-argument one.
     */
    public RestView(Context context) {
        this(context, null);
    }

    public RestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No layout is inflated and no field is assigned here, so every field, and each getter, yields
     * null until some other code sets it.
     */
    public RestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getMottoAuthor() {
        return mottoAuthor;
    }

    public TextView getMottoContent() {
        return mottoContent;
    }

    public RelativeLayout getMottoExplainWrapper() {
        return mottoExplainWrapper;
    }

    public TextView getMottoPreviewDetail() {
        return mottoPreviewDetail;
    }

    public KeepImageView getMottoPreviewImage() {
        return mottoPreviewImage;
    }

    public TextView getMottoPreviewTitle() {
        return mottoPreviewTitle;
    }

    public RelativeLayout getMottoTextWrapper() {
        return mottoTextWrapper;
    }

    public CircleRestView getRestCircleView() {
        return restCircleView;
    }

    public FrameLayout getSkipLayout() {
        return skipLayout;
    }

    public TextView getTextIconPlus() {
        return textIconPlus;
    }

    public TextView getTextRestTime() {
        return textRestTime;
    }

    public TextView getTextRestTimeAdd() {
        return textRestTimeAdd;
    }
}
