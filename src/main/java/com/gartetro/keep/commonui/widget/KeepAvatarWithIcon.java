/*
 * Inflates a circular avatar and a verified icon into this ConstraintLayout, then applies styled
 * attributes once while the view is built. The attributes set the avatar's size, border, selector,
 * shadow and image, and the icon's size. The declared layout width and height are stored so
 * setVerified can restore them. Marking the view verified shows the icon, shifts the avatar in by
 * a 1dp margin and, when a positive width was declared, grows the whole view by 1dp.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.uilib.FastCircularImageView;

@Deprecated
public class KeepAvatarWithIcon extends ConstraintLayout {

    public FastCircularImageView avatarView;
    public ImageView iconView;
    /**
     * Taken from android:layout_width. It is 0 when absent and -1 or -2 for match_parent or
     * wrap_content.
     */
    public int defaultWidth;
    public int defaultHeight;

    public boolean verified = false;

    /**
     * When the attribute is absent it defaults to -2, the value of WRAP_CONTENT.
     */
    public int iconSize;

    public KeepAvatarWithIcon(Context context) {
        this(context, null);
    }

    public KeepAvatarWithIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepAvatarWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final int getBorderWidthPx(Context context) {
        // Rounds 0.5dp to pixels, for example density 3 gives 2, and densities 1 and 2 give 1.
        return (int) (context.getResources().getDisplayMetrics().density * 0.5 + 0.5);
    }

    public final void applyAttributes(Context context, TypedArray attrs) {
        boolean border = attrs.getBoolean(R.styleable.KeepAvatarWithIcon_border, true);
        boolean selector = attrs.getBoolean(R.styleable.KeepAvatarWithIcon_selector, false);
        int layoutWidth = attrs.getLayoutDimension(R.styleable.KeepAvatarWithIcon_android_layout_width, 0);
        int layoutHeight = attrs.getLayoutDimension(R.styleable.KeepAvatarWithIcon_android_layout_height, 0);
        // The cast requires the inflated avatar's params to be ConstraintLayout.LayoutParams.
        MarginLayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
        // Only explicit pixel sizes are copied; a missing size (0) or match_parent/wrap_content
        // (negative) leaves the layout file's size.
        if (layoutWidth > 0) {
            layoutParams.width = layoutWidth;
        }
        if (layoutHeight > 0) {
            layoutParams.height = layoutHeight;
        }
        avatarView.setLayoutParams(layoutParams);
        // The border is on unless the attribute turns it off, with a 0.5dp default width.
        if (border) {
            int defaultBorderWidth = getBorderWidthPx(context);
            avatarView.setBorderWidth(attrs.getDimensionPixelOffset(R.styleable.KeepAvatarWithIcon_border_width, defaultBorderWidth));
            avatarView.setBorderColor(attrs.getColor(R.styleable.KeepAvatarWithIcon_border_color, 0xFFC5C6CC));
        }
        if (selector) {
            // 2dp rounded to pixels, for example density 3 gives 6.
            int offset = (int) (context.getResources().getDisplayMetrics().density * 2.0F + 0.5F);
            avatarView.setSelectorColor(attrs.getColor(R.styleable.KeepAvatarWithIcon_selector_color, 0));
            avatarView.setSelectorStrokeWidth(attrs.getDimensionPixelOffset(R.styleable.KeepAvatarWithIcon_selector_stroke_width, offset));
            avatarView.setSelectorStrokeColor(attrs.getColor(R.styleable.KeepAvatarWithIcon_selector_stroke_color, 0xFF0000FF));
        }
        boolean hasShadow = attrs.getBoolean(R.styleable.KeepAvatarWithIcon_shadow, false);
        if (hasShadow) {
            int color = attrs.getColor(R.styleable.KeepAvatarWithIcon_shadow_color, 0xFF000000);
            avatarView.enableShadow(color);
        }
        int srcCompatIndex = R.styleable.KeepAvatarWithIcon_srcCompat;
        // The image is set only when srcCompat is given, so otherwise the layout file's image
        // stays.
        if (attrs.hasValue(srcCompatIndex)) {
            avatarView.setImageResource(attrs.getResourceId(srcCompatIndex, 0));
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // Inflation has to come first, because the lookups and applyAttributes below need the
        // child views.
        ViewGroup.inflate(context, R.layout.layout_avatar_with_icon, this);
        avatarView = findViewById(R.id.img_avatar);
        iconView = findViewById(R.id.avatar_verified_icon);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeepAvatarWithIcon);
        applyAttributes(context, array);
        // The declared size is read again and kept so that clearing the verified state can restore
        // it.
        defaultWidth = array.getLayoutDimension(R.styleable.KeepAvatarWithIcon_android_layout_width, 0);
        defaultHeight = array.getLayoutDimension(R.styleable.KeepAvatarWithIcon_android_layout_height, 0);

        iconSize = array.getDimensionPixelSize(R.styleable.KeepAvatarWithIcon_iconSize, -2);
        MarginLayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        iconView.setLayoutParams(layoutParams);
        // The array is recycled after its last read and must not be used afterwards.
        array.recycle();
    }

    public FastCircularImageView getAvatarView() {
        return avatarView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Requires this view to already have margin layout params, which it gets once added to a
     * parent. The early return for an unchanged state keeps the 1dp growth from being added twice.
     */
    public void setVerified(boolean verified) {
        if (this.verified == verified) {
            return;
        }

        MarginLayoutParams imgAvatarParams = (MarginLayoutParams) avatarView.getLayoutParams();
        MarginLayoutParams avatarWithIconParams = (MarginLayoutParams) getLayoutParams();

        if (verified) {
            iconView.setVisibility(View.VISIBLE);
            int correction = ViewUtils.dpToPx(getContext(), 1);
            imgAvatarParams.bottomMargin = correction;
            imgAvatarParams.rightMargin = correction;
            // Grows from the current params, for example 144px at density 3 becomes 147px, and
            // only when a positive width was declared.
            if (defaultWidth > 0) {
                avatarWithIconParams.width = avatarWithIconParams.width + correction;
                avatarWithIconParams.height = avatarWithIconParams.height + correction;
            }
        } else {
            iconView.setVisibility(View.GONE);
            // 将头像恢复原位
            imgAvatarParams.rightMargin = 0;
            imgAvatarParams.bottomMargin = 0;
            // Restores the declared values, which may be the -1 or -2 constants.
            avatarWithIconParams.width = defaultWidth;
            avatarWithIconParams.height = defaultHeight;
        }
        // Margin and size changes take effect only after a new layout pass.
        requestLayout();
        this.verified = verified;
    }
}
