/*
 * Draws a badge on top of an AppCompat image view. Each constructor creates a BadgeDrawer bound to
 * this view. onSizeChanged passes the new width and height to it, and onDrawForeground paints it
 * after the superclass foreground, so the badge sits above the image. getView hands the view
 * itself to the BadgeHost contract.
 */
package com.gartetro.keep.commonui.image.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import lib.infra.base.ui.widget.badge.BadgeHost;
import lib.infra.base.ui.graphics.drawable.BadgeDrawer;

public class BadgeImageView extends AppCompatImageView implements BadgeHost {
    public BadgeDrawer badge;

    public BadgeImageView(Context context) {
        super(context);
        initBadge();
    }

    /**
     * Final because every constructor calls it, and an override would run before a subclass's own
     * fields are initialized.
     */
    public final void initBadge() {
        this.badge = new BadgeDrawer(this);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        BadgeDrawer badgeDrawer = this.badge;
        if (badgeDrawer != null) {
            badgeDrawer.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        BadgeDrawer badgeDrawer = this.badge;
        if (badgeDrawer != null) {
            badgeDrawer.onSizeChanged(w, h);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public BadgeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBadge();
    }

    public BadgeImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initBadge();
    }
}
