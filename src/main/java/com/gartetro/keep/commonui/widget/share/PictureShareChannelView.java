/*
 * A share panel whose child views are looked up by id once its layout has been inflated and then
 * handed out through getters. It holds the save button and five channel icons, a tip text, an
 * up-arrow icon, a long-picture mask layout and an arrow animator. The fields stay null until
 * onFinishInflate runs, so callers must read them only after inflation.
 */
package com.gartetro.keep.commonui.widget.share;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;

/**
 * 图片分享渠道视图
 */

public class PictureShareChannelView extends LinearLayout implements HasView{

    /**
     * Public and also exposed by getters; each view field is filled from the inflated children in
     * onFinishInflate and stays null when no child carries the matching id.
     */
    public ImageView imgSave;
    public ImageView imgWechat;
    public ImageView imgMoment;
    public ImageView imgQq;
    public ImageView imgQzone;
    public ImageView imgWeibo;
    public TextView textGlideTip;
    public ImageView imgIconArrowUp;
    public LinearLayout layoutLongPicMask;
    /**
     * Filled by no code in this class, so getArrowAnimator returns whatever a caller stored here,
     * or null.
     */
    public ObjectAnimator arrowAnimator;

    public PictureShareChannelView(Context context) {
        super(context);
    }

    public PictureShareChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureShareChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the widget itself, so a caller that expects a HasView gets this panel directly.
     */
    @Override
    public View getView() {
        return this;
    }

    public ObjectAnimator getArrowAnimator() {
        return arrowAnimator;
    }

    public ImageView getImgIconArrowUp() {
        return imgIconArrowUp;
    }

    public ImageView getImgSave() {
        return imgSave;
    }

    public ImageView getImgWechat() {
        return imgWechat;
    }

    public ImageView getImgMoment() {
        return imgMoment;
    }

    public ImageView getImgQq() {
        return imgQq;
    }

    public ImageView getImgQzone() {
        return imgQzone;
    }

    public ImageView getImgWeibo() {
        return imgWeibo;
    }

    public LinearLayout getLayoutLongPicMask() {
        return layoutLongPicMask;
    }

    public TextView getTextGlideTip() {
        return textGlideTip;
    }

    /**
     * Runs after the XML children have been added, which is the earliest point at which
     * findViewById can find them; building the view in code without inflating children leaves
     * every field null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The casts assume each id belongs to a view of the declared type in the layout; a
        // different type there would throw ClassCastException here.
        layoutLongPicMask = (LinearLayout) findViewById(R.id.layout_long_pic_mask);
        textGlideTip = (TextView) findViewById(R.id.text_glide_tip);
        imgIconArrowUp = (ImageView) findViewById(R.id.img_icon_arrow_up);

        imgSave = (ImageView) findViewById(R.id.img_save);
        imgWechat = (ImageView) findViewById(R.id.img_wechat);
        imgMoment = (ImageView) findViewById(R.id.img_moment);
        imgQq = (ImageView) findViewById(R.id.img_qq);
        imgQzone = (ImageView) findViewById(R.id.img_qzone);
        imgWeibo = (ImageView) findViewById(R.id.img_weibo);
    }
}
