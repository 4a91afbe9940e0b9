/*
 * Draws a small text label, badge or red dot whose background, padding, text size and measured
 * size all follow one integer labelStyle. The constructor reads the style, anchor id, anchor style
 * and corner flags from XML. It then builds the background through updateBackground, which also
 * resets padding and text size. After the first global layout it finds the anchor among the
 * parent's children and places the label beside it with setAnchorView. Shape styles get a
 * RoundDrawable from createStyleDrawable and createLabelBackground, image styles get a drawable
 * resource, and onMeasure forces fixed sizes for the styles that need them. Placement is done with
 * margins, so it only works when the label has RelativeLayout params.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import h.l.b.e.widget.RoundDrawable;

public class KLabelView extends AppCompatTextView {

    /**
     * Current style, one of the LabelStyle constants; changing it through setLabelStyle rebuilds
     * the background.
     */
    public int labelStyle = LabelStyle.SOLID;
    /**
     * Fill colour taken from a ColorDrawable background set in XML; 0 means keep the colour each
     * style picks.
     */
    public int backgroundColor = 0;
    /**
     * Id of the view to anchor to, searched for in the parent's subtree; 0 when not set in XML.
     */
    public int anchorViewId = 0;
    public int anchorStyle = AnchorStyle.TOP_RIGHT;
    /**
     * Bit set of FlatCorner flags; 0 leaves the corner shape to the style.
     */
    public int flatCorners = 0;
    /**
     * When true, updateBackground requests a new layout after changing padding and size; it is
     * false by default, so the constructor's call does not.
     */
    public boolean shouldRelayout = false;

    public KLabelView(Context context) {
        this(context, null);
    }

    public KLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, LabelStyle.SOLID);
    }

    public KLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defaultLabelStyle) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr, defaultLabelStyle);
        updateBackground();
        // The listener removes itself on its first call, so the anchor lookup runs once, after the
        // label and its siblings have been laid out and measured.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    View anchorView = parent.findViewById(anchorViewId);
                    setAnchorView(anchorView);
                }
            }
        });
    }

    public int getLabelStyle() {
        return labelStyle;
    }

    public void setLabelStyle(@LabelStyle int labelStyle) {
        setLabelStyle(labelStyle, false);
    }

    public void setLabelStyle(@LabelStyle int labelStyle, boolean forceRefresh) {
        // The same style without forceRefresh does nothing; forceRefresh rebuilds anyway, for
        // example after backgroundColor or flatCorners changed.
        if (this.labelStyle != labelStyle || forceRefresh) {
            this.labelStyle = labelStyle;
            updateBackground();
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defaultLabelStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KLabelView);
        labelStyle = typedArray.getInt(R.styleable.KLabelView_labelStyle, defaultLabelStyle);
        // The super constructor has already applied the XML background; only a plain colour is
        // kept, and updateBackground then replaces that background with the style's drawable in
        // this colour.
        if (getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) getBackground()).getColor();
        }
        anchorViewId = typedArray.getResourceId(R.styleable.KLabelView_anchorView, 0);
        anchorStyle = typedArray.getInt(R.styleable.KLabelView_anchorStyle, AnchorStyle.TOP_RIGHT);
        flatCorners = typedArray.getInt(R.styleable.KLabelView_flatCorners, 0);
        typedArray.recycle();
    }

    /**
     * The right padding is always horizontalPadding, while left, top and bottom depend on the
     * style. Styles not listed here (NEW, HOT, ROUND_NEW, ROUND_LIMITED) get zero padding on every
     * side.
     */
    public final void updatePadding() {
        int leftPadding = 0;
        int horizontalPadding = 0;
        int verticalPadding = 0;
        int topPadding = 0;
        int bottomPadding = 0;
        switch (labelStyle) {
            case LabelStyle.SOLID:
            case LabelStyle.HOLLOW:
            case LabelStyle.LIGHT:
            case LabelStyle.NONE:
            case LabelStyle.ROUND:
            case LabelStyle.ROUND2:
                horizontalPadding = getResources().getDimensionPixelSize(R.dimen.keep_label_horizontal_padding);
                leftPadding = horizontalPadding;
                verticalPadding = getResources().getDimensionPixelSize(R.dimen.keep_label_vertical_padding);
                topPadding = verticalPadding;
                bottomPadding = verticalPadding;
                break;
            case LabelStyle.BADGE:
                // Badges get no left padding
                horizontalPadding = getResources().getDimensionPixelSize(R.dimen.keep_badge_horizontal_padding);
                verticalPadding = getResources().getDimensionPixelSize(R.dimen.keep_badge_vertical_padding);
                topPadding = verticalPadding;
                bottomPadding = verticalPadding;
                break;
            case LabelStyle.RED_DOT:
            case LabelStyle.RED_DOT2:
                // Red dots get no vertical padding, and an empty dot gets none at all, so it keeps
                // the fixed size onMeasure gives it.
                horizontalPadding = getText().length() == 0 ? 0 : getResources().getDimensionPixelSize(R.dimen.keep_red_dot_horizontal_padding);
                leftPadding = horizontalPadding;
                break;
            case LabelStyle.BADGE_SMALL:
                horizontalPadding = getResources().getDimensionPixelSize(R.dimen.keep_badge_horizontal_padding_small);
                leftPadding = horizontalPadding;
                verticalPadding = getResources().getDimensionPixelSize(R.dimen.keep_badge_vertical_padding);
                topPadding = verticalPadding;
                bottomPadding = verticalPadding;
                break;
            default:
                break;
        }

        // Arguments are left, top, right and bottom.
        setPadding(leftPadding, topPadding, horizontalPadding, bottomPadding);
    }

    public final void updateTextSize() {
        // Only NEW, HOT, BADGE and the red dots set a size; the 0 left by any other style means
        // the current text size is kept.
        int textSize = 0;
        switch (labelStyle) {
            case LabelStyle.NEW:
            case LabelStyle.HOT:
            case LabelStyle.BADGE:
                textSize = getResources().getDimensionPixelSize(R.dimen.keep_badge_default_text_size);
                break;
            case LabelStyle.RED_DOT:
            case LabelStyle.RED_DOT2:
                textSize = getResources().getDimensionPixelSize(R.dimen.keep_red_dot_text_size);
                break;
            default:
                break;
        }

        if (textSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Builds the background for the current style, then refreshes padding and text size, which
     * also depend on the style; call it again after changing labelStyle, backgroundColor or
     * flatCorners.
     */
    public final void updateBackground() {
        Drawable drawable = null;
        int drawableResId = 0;
        switch (labelStyle) {
            case LabelStyle.SOLID:
            case LabelStyle.LIGHT:
            case LabelStyle.BADGE_SMALL:
            case LabelStyle.BADGE:
            case LabelStyle.ROUND:
            case LabelStyle.ROUND2:
                drawable = createStyleDrawable(getContext(), labelStyle, false, backgroundColor, flatCorners);
                break;
            case LabelStyle.NONE:
            case LabelStyle.HOLLOW:
            // Passed as hollow, so these styles get a 1 px stroke.
            case LabelStyle.RED_DOT2:
                drawable = createStyleDrawable(getContext(), labelStyle, true, backgroundColor, flatCorners);
                break;
            case LabelStyle.RED_DOT:
                drawable = createStyleDrawable(getContext(), labelStyle, false, backgroundColor, flatCorners);
                break;
            case LabelStyle.NEW:
                drawableResId = R.drawable.bg_badge_new;
                break;
            case LabelStyle.HOT:
                drawableResId = R.drawable.bg_badge_hot;
                break;
            case LabelStyle.ROUND_NEW:
                drawableResId = R.drawable.bg_corner_new;
                break;
            case LabelStyle.ROUND_LIMITED:
                drawableResId = R.drawable.bg_corner_limit;
                break;
            default:
                break;
        }

        // Image styles use a resource drawable; a style with no case leaves drawable null, which
        // clears the background.
        if (drawableResId != 0) {
            drawable = getResources().getDrawable(drawableResId);
        }
        setBackgroundDrawable(drawable);
        updatePadding();
        updateTextSize();
        if (shouldRelayout) {
            requestLayout();
        }
    }

    /**
     * Starts from the primary label colour, with that colour as the stroke when hollow and with
     * the default radius, then adjusts per style; image styles return null. For example, HOLLOW
     * with isHollow true ends with no fill and a primary-colour stroke, while NONE has no fill and
     * uses the ignore colour as its stroke.
     */
    public static Drawable createStyleDrawable(Context context, @LabelStyle int labelStyle, boolean isHollow, int backgroundColor, int flatCorners) {
        int colorId = ContextCompat.getColor(context, R.color.keepLabelColorPrimary);
        int colorStrokeId = isHollow ? colorId : 0;
        int radius = context.getResources().getDimensionPixelSize(R.dimen.keep_label_default_radius);
        switch (labelStyle) {
            case LabelStyle.BADGE:
                radius = context.getResources().getDimensionPixelSize(R.dimen.keep_badge_default_radius);
                break;
            case LabelStyle.LIGHT:
                colorId = ContextCompat.getColor(context, R.color.keepLabelColorLight);
                break;
            case LabelStyle.NEW:
            case LabelStyle.HOT:
            case LabelStyle.ROUND_NEW:
            case LabelStyle.ROUND_LIMITED:
                return null;
            case LabelStyle.HOLLOW:
                colorId = 0;
                break;
            case LabelStyle.NONE:
                colorId = 0;
                colorStrokeId = ContextCompat.getColor(context, R.color.keepLabelColorIgnore);
                break;
            case LabelStyle.RED_DOT:
                radius = context.getResources().getDimensionPixelSize(R.dimen.keep_red_dot_default_radius);
                colorId = ContextCompat.getColor(context, R.color.keepRedDotColor);
                break;
            case LabelStyle.RED_DOT2:
                radius = context.getResources().getDimensionPixelSize(R.dimen.keep_red_dot_default_radius);
                colorId = ContextCompat.getColor(context, R.color.keepRedDotBgColor);
                colorStrokeId = ContextCompat.getColor(context, R.color.keepRedDotColor);
                break;
            default:
                break;
        }

        // A non-zero backgroundColor replaces the fill and recomputes the stroke from it. A hollow
        // label is then stroked in that colour too, and the stroke colours chosen for NONE and
        // RED_DOT2 are dropped. The radius stays as the style chose it.
        if (backgroundColor != 0) {
            colorId = backgroundColor;
            colorStrokeId = isHollow ? colorId : 0;
        }

        // Stroke width is 1 for hollow labels and 0 otherwise.
        return createLabelBackground(colorId, isHollow ? 1 : 0, colorStrokeId, radius, labelStyle, flatCorners);
    }

    public static Drawable createLabelBackground(int colorId, int strokeWidth, int colorStrokeId, int radius, int labelStyle, int flatCorners) {
        float cornerRadius = radius;
        RoundDrawable drawable = new RoundDrawable(colorId, strokeWidth, colorStrokeId, cornerRadius);
        // With no flags, ROUND and ROUND2 round opposite pairs of corners, and other styles keep
        // the uniform radius given to the RoundDrawable constructor. Arguments follow the same
        // order as the flag branch below: top-left, top-right, bottom-right, bottom-left.
        if (flatCorners == 0) {
            if (labelStyle == LabelStyle.ROUND) {
                drawable.setRadii(0, cornerRadius, cornerRadius, 0);
            } else if (labelStyle == LabelStyle.ROUND2) {
                drawable.setRadii(cornerRadius, 0, 0, cornerRadius);
            }
        } else {
            // A set flag gives that corner the radius and a clear one makes it square: flatCorners
            // 0x9 (TOP_LEFT | BOTTOM_LEFT) yields radii r, 0, 0, r.
            drawable.setRadii((flatCorners & FlatCorner.TOP_LEFT) != 0 ? cornerRadius : 0,
                    (flatCorners & FlatCorner.TOP_RIGHT) != 0 ? cornerRadius : 0,
                    (flatCorners & FlatCorner.BOTTOM_RIGHT) != 0 ? cornerRadius : 0,
                    (flatCorners & FlatCorner.BOTTOM_LEFT) != 0 ? cornerRadius : 0);
        }
        return drawable;
    }

    /**
     * Replaces the incoming specs for styles with a fixed size; other styles are measured with the
     * specs as given.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Resources resources = getResources();
        switch (labelStyle) {
            case LabelStyle.NEW:
            case LabelStyle.HOT:
                width = resources.getDimensionPixelSize(R.dimen.keep_badge_default_width);
                height = resources.getDimensionPixelSize(R.dimen.keep_badge_default_height);
                widthSpecMode = MeasureSpec.EXACTLY;
                heightSpecMode = MeasureSpec.EXACTLY;
                break;
            case LabelStyle.BADGE:
                height = resources.getDimensionPixelSize(R.dimen.keep_badge_default_height);
                heightSpecMode = MeasureSpec.EXACTLY;
                break;
            case LabelStyle.RED_DOT:
            case LabelStyle.RED_DOT2:
                // An empty dot is a square of the small dot size. With text, the height is fixed
                // to the dot size and the width wraps the text up to the incoming width.
                if (getText().length() == 0) {
                    width = resources.getDimensionPixelSize(R.dimen.keep_red_dot_small_size);
                    height = width;
                    widthSpecMode = MeasureSpec.EXACTLY;
                    heightSpecMode = MeasureSpec.EXACTLY;
                } else {
                    widthSpecMode = MeasureSpec.AT_MOST;
                    int anchorHeight = resources.getDimensionPixelSize(R.dimen.keep_red_dot_size);
                    height = anchorHeight;
                    heightSpecMode = MeasureSpec.EXACTLY;
                }
                break;
            case LabelStyle.ROUND_NEW:
            case LabelStyle.ROUND_LIMITED:
                width = resources.getDimensionPixelSize(R.dimen.keep_corner_size);
                height = width;
                widthSpecMode = MeasureSpec.EXACTLY;
                heightSpecMode = MeasureSpec.EXACTLY;
                break;
            default:
                break;
        }

        int widthSpec = MeasureSpec.makeMeasureSpec(width, widthSpecMode);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, heightSpecMode);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Set an anchor view of label. <br/>
     * This will set the margins of label. Parent layout of label is required to be RelativeLayout.
     *
     * @param anchorView anchor view of label, the bottom left corner of label will be the top right corner of anchor view
     */
    public void setAnchorView(View anchorView) {
        setAnchorView(anchorView, 0);
    }

    /**
     * Set an anchor view of label. <br/>
     * This will set the margins of label. Parent layout of label is required to be RelativeLayout.
     *
     * @param anchorView anchor view of label, the bottom left corner of label will be the top right corner of anchor view
     * @param padding    0 to put the label at the top right corner of anchor view, 1 to put it on the right side of anchor view
     */
    public void setAnchorView(View anchorView, int padding) {
        setAnchorView(anchorView, padding, true);
    }

    /**
     * Set an anchor view of label. <br/>
     * This will set the margins of label. Parent layout of label is required to be RelativeLayout.
     *
     * @param anchorView  anchor view of label, the bottom left corner of label will be the top right corner of anchor view
     * @param padding     0 to put the label at the top right corner of anchor view, 1 to put it on the right side of anchor view
     * @param paddingAuto should label add padding between anchor view
     */
    public void setAnchorView(View anchorView, int padding, boolean paddingAuto) {
        // Leaves the label unchanged unless it has RelativeLayout params and an anchor is given.
        if (!(getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (anchorView == null) {
            return;
        }

        Resources resources = getResources();

        // Only the left and bottom margins are reset, so a padding value other than 0 or 1 leaves
        // both at zero; mode 0 never touches topMargin.
        layoutParams.leftMargin = 0;
        layoutParams.bottomMargin = 0;
        // Mode 0 pulls the label over the anchor's top-right corner with negative margins, and
        // each step below subtracts more.
        if (padding == 0) {
            if (getText().length() == 0) {
                // An empty dot overlaps the corner by half its size: with a small size of 8 px,
                // both margins become -4.
                layoutParams.leftMargin = - resources.getDimensionPixelSize(R.dimen.keep_red_dot_small_size) / 2;
                layoutParams.bottomMargin = layoutParams.leftMargin;
            } else {
                int dotHeight = resources.getDimensionPixelSize(R.dimen.keep_red_dot_size);
                int dotPadding = resources.getDimensionPixelSize(R.dimen.keep_red_dot_horizontal_padding);
                int width = getMeasuredWidth();
                layoutParams.bottomMargin = -dotHeight / 2;
                // TOP_RIGHT_AS_CENTER centres the label horizontally on the corner using half the
                // measured width, so the label must already be measured; the other anchor styles
                // overlap by the dot padding.
                layoutParams.leftMargin = (anchorStyle == AnchorStyle.TOP_RIGHT_AS_CENTER) ? (-width / 2) : (-dotPadding);
            }

            if (anchorView instanceof ImageView) {
                // When the helper returns a rectangle, its top and left are subtracted from the
                // margins as well.
                Rect rect = ViewUtils.getImageViewInsideSize((ImageView) anchorView);
                if (rect != null) {
                    layoutParams.bottomMargin = layoutParams.bottomMargin - rect.top;
                    layoutParams.leftMargin = layoutParams.leftMargin - rect.left;
                }
            }

            // The cast requires the anchor's params to be MarginLayoutParams; the anchor's own top
            // and right margins are subtracted as well.
            ViewGroup.MarginLayoutParams anchorMarginLayoutParams = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            layoutParams.bottomMargin = layoutParams.bottomMargin - anchorMarginLayoutParams.topMargin;
            layoutParams.leftMargin = layoutParams.leftMargin - anchorMarginLayoutParams.rightMargin;

            if (paddingAuto) {
                // An extra 4 dp, converted to pixels, is taken off both margins.
                int offset = ViewUtils.dpToPx(getContext(), 4f);
                layoutParams.bottomMargin = layoutParams.bottomMargin - offset;
                layoutParams.leftMargin = layoutParams.leftMargin - offset;
            }
        } else if (padding == 1) {
            int height;
            int leftMargin;
            if (getText().length() == 0) {
                height = resources.getDimensionPixelSize(R.dimen.keep_red_dot_small_size);
                leftMargin = resources.getDimensionPixelSize(R.dimen.keep_red_dot_default_left_margin);
            } else {
                height = resources.getDimensionPixelSize(R.dimen.keep_red_dot_size);
                leftMargin = resources.getDimensionPixelSize(R.dimen.keep_red_dot_horizontal_padding);
            }

            Rect anchorRect = new Rect();
            Rect parentRect = new Rect();

            ViewGroup parent = (ViewGroup) getParent();
            parent.getGlobalVisibleRect(parentRect);

            anchorView.getGlobalVisibleRect(anchorRect);
            // Example: a parent 100 px tall, an anchor of 60 px and a label height of 16 px give a
            // top margin of (100 - 60 - 16) / 2 = 12. The left margin is the anchor's right edge
            // relative to the parent plus the gap.
            layoutParams.topMargin = (parentRect.height() - anchorRect.height() - height) / 2;
            layoutParams.leftMargin = anchorRect.left - parentRect.left + anchorRect.width() + leftMargin;
        }
        requestLayout();
    }

    /**
     * In setAnchorView only TOP_RIGHT_AS_CENTER changes placement; the other values use the
     * dot-padding offset.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AnchorStyle.TOP_RIGHT, AnchorStyle.TOP_RIGHT_AS_CENTER, AnchorStyle.RIGHT})
    public @interface AnchorStyle {
        int TOP_RIGHT = 0;
        int TOP_RIGHT_AS_CENTER = 1;
        int RIGHT = 2;
    }

    /**
     * Read from the labelStyle attribute with getInt; each method switches on these values and
     * treats a value it does not list as its default case.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LabelStyle.SOLID, LabelStyle.LIGHT, LabelStyle.NONE, LabelStyle.HOLLOW, LabelStyle.BADGE,
            LabelStyle.RED_DOT, LabelStyle.RED_DOT2, LabelStyle.NEW, LabelStyle.HOT, LabelStyle.ROUND,
            LabelStyle.ROUND2, LabelStyle.ROUND_NEW, LabelStyle.ROUND_LIMITED, LabelStyle.BADGE_SMALL})
    public @interface LabelStyle {
        int SOLID = 0;

        int HOLLOW = 1;

        int LIGHT = 2;

        int NONE = 3;

        int NEW = 4;

        int HOT = 5;

        int BADGE = 6;

        int RED_DOT = 7;

        int RED_DOT2 = 8;

        int ROUND_NEW = 9;

        int ROUND_LIMITED = 10;

        int ROUND = 11;

        int ROUND2 = 12;

        int BADGE_SMALL = 13;
    }

    /**
     * Bit flags OR'd together into flatCorners; a set bit gives that corner the radius in
     * createLabelBackground.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FlatCorner.TOP_LEFT, FlatCorner.TOP_RIGHT, FlatCorner.BOTTOM_RIGHT, FlatCorner.BOTTOM_LEFT})
    public @interface FlatCorner {
        int TOP_LEFT = 0x01;
        int TOP_RIGHT = 0x2;
        int BOTTOM_RIGHT = 0x4;
        int BOTTOM_LEFT = 0x8;
    }
}
