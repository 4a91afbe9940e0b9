/*
 * Adds badge drawing to KeepImageView in the same way. Each constructor creates a BadgeDrawer
 * bound to this view, size changes are passed on to it, and it is painted after the superclass
 * foreground so it overlays the image. getView returns the view itself.
 */
package com.gartetro.keep.commonui.image.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import lib.infra.base.ui.graphics.drawable.BadgeDrawer;

public class BadgeKeepImageView extends KeepImageView {
    public BadgeDrawer badge;

    public BadgeKeepImageView(Context context) {
        super(context);
        initBadge();
    }

    public final void initBadge() {
        this.badge = new BadgeDrawer(this);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // The field is public and may be replaced or set to null from outside, so it is read once
        // into a local and skipped when absent.
        BadgeDrawer badgeDrawer = this.badge;
        if (badgeDrawer != null) {
            badgeDrawer.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawer is told the new size before the next draw, so it can place the badge against
        // the current bounds.
        BadgeDrawer badgeDrawer = this.badge;
        if (badgeDrawer != null) {
            badgeDrawer.onSizeChanged(w, h);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public BadgeKeepImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBadge();
    }

    public BadgeKeepImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initBadge();
    }
}
