/*
 * Shows a block of text that, once it wraps past maxCollapsedLines lines, is clipped to that many
 * lines with a toggle label below it. Clicking the text or the toggle animates the layout height
 * between the clipped and the full size. Each onMeasure pass outside an animation decides whether
 * the toggle is needed, and it records the full text height and the collapsed layout height.
 * setCollapsedStatus feeds those heights to ExpandAnimation, which rewrites the layout height and
 * the text's max height on every frame. The collapsed flag can also live outside the view in a
 * SparseBooleanArray keyed by position, so the three-argument setText restores each key's state
 * when the view is reused.
 */
package com.gartetro.keep.commonui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public TextView contentTextView;
    public boolean collapsed = true;
    /**
     * Shared store of collapsed flags, written on every toggle and read by the three-argument
     * setText. It is null until that method is called, and until then toggles are not recorded.
     */
    public SparseBooleanArray expandStates;
    public TextView toggleTextView;
    // Height of this layout that is not taken by the content text
    public Runnable hiddenHeightUpdater = new Runnable() {
        @Override
        public void run() {
            // Posted rather than run inside onMeasure because the child heights are only valid
            // after layout. For example, a 300 px layout holding 240 px of text gives a
            // hiddenHeight of 60 px.
            hiddenHeight = getHeight() - contentTextView.getHeight();
        }
    };
    // Key of this view's state in expandStates
    public int position;

    /**
     * True from the start of a toggle animation until its end callback; while it is set, onMeasure
     * skips its line-count logic.
     */
    public boolean animating;

    /**
     * Layout height measured in the collapsed state, used as the end height of a collapse
     * animation; only a measure pass made while collapsed updates it.
     */
    public int collapsedHeight;
    public int hiddenHeight;
    /**
     * Height of all text lines with no line limit, taken before the lines are capped.
     */
    public int textHeight;
    public int contentTextColor;
    public float contentTextSize;
    public float contentLineSpacing;
    public int collapseExpandTextColor;
    public String expandText;
    public String collapseText;

    public int maxCollapsedLines;
    public int animDuration;
    public OnExpandStateChangeListener expandStateListener;
    public int expandCollapseGravity;

    /**
     * Goes through the two-argument constructor, so the layout is already inflated and the
     * attributes read before initViews looks up the children.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Needs the inflated children, so it runs from onFinishInflate, or from the one-argument
     * constructor, which is used when no inflation happens.
     * A gravity value other than 0, 1 or 2 leaves the params' default gravity.
     */
    public final void initViews() {
        contentTextView = (TextView) findViewById(R.id.expandable_text);
        contentTextView.setTextColor(contentTextColor);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentTextView.setLineSpacing(0, contentLineSpacing);
        contentTextView.setOnClickListener(this);

        toggleTextView = (TextView) findViewById(R.id.expand_collapse);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (expandCollapseGravity == 0) {
            params.gravity = Gravity.START;
        } else if (expandCollapseGravity == 1) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (expandCollapseGravity == 2) {
            params.gravity = Gravity.END;
        }
        toggleTextView.setLayoutParams(params);
        toggleTextView.setText(collapsed ? expandText : collapseText);
        toggleTextView.setTextColor(collapseExpandTextColor);
        toggleTextView.setCompoundDrawablePadding(10);
        toggleTextView.setOnClickListener(this);
        toggleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    public CharSequence getText() {
        if (contentTextView == null) {
            return "";
        }
        return contentTextView.getText();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Inflates the children before any attribute is read, which initViews relies on to find
        // them. The view starts GONE and only becomes visible when setText gets non-empty text.
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults when an attribute is absent: 8 lines, 300 ms, 49 px text, a line spacing
        // multiplier of 1, black text and toggle gravity 2, which maps to END.
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        contentTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_contentTextSize, 49f);
        contentLineSpacing = typedArray.getFloat(R.styleable.ExpandableTextView_contentLineSpacingMultiplier, 1.0f);
        contentTextColor = typedArray.getColor(R.styleable.ExpandableTextView_contentTextColor, Color.BLACK);
        expandCollapseGravity = typedArray.getInt(R.styleable.ExpandableTextView_collapseExpandGravity, 2);
        expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);
        collapseExpandTextColor = typedArray.getColor(R.styleable.ExpandableTextView_collapseExpandTextColor, Color.BLACK);
        // A missing string attribute comes back null, so fall back to the app's expand and
        // collapse strings.
        if (expandText == null) {
            expandText = getContext().getString(R.string.expand);
        }
        if (collapseText == null) {
            collapseText = getContext().getString(R.string.collapse);
        }
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        setCollapsedStatus();
    }

    @Override
    public void onFinishInflate() {
        initViews();
    }

    /**
     * Blocks touch events while the expand/collapse animation runs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // During an animation the height is set from outside, so only a plain measure runs;
        // resetting max lines here would undo the animated clip.
        if (animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Measure the full text first
        toggleTextView.setVisibility(View.GONE);
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits keeps the toggle hidden and the first measurement stands; textHeight and
        // collapsedHeight keep whatever earlier passes stored.
        if (contentTextView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        // Read after the unlimited measure, so it covers every line; expand animations aim for it.
        textHeight = computeTextHeight(contentTextView);

        if (collapsed) {
            contentTextView.setMaxLines(maxCollapsedLines);
        }
        toggleTextView.setVisibility(View.VISIBLE);

        // Measured again because the line cap and the now-visible toggle change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only a collapsed measure gives the height a collapse returns to; hiddenHeight is
        // refreshed once layout has run, through the posted runnable.
        if (collapsed) {
            contentTextView.post(hiddenHeightUpdater);
            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setCollapsedStatus() {
        // Ignored when the text fits, since onMeasure then leaves the toggle GONE.
        if (toggleTextView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The flag flips before the animation starts, so the label and the stored state show the
        // target state at once.
        collapsed = !collapsed;
        toggleTextView.setText(collapsed ? expandText : collapseText);

        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }

        animating = true;

        Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding grows the layout by the text's missing height. With getHeight 300,
            // textHeight 800 and a current text height of 240, the target is 300 + 800 - 240 =
            // 860.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + textHeight - contentTextView.getHeight());
        }

        // Keeps the last frame's transformation until onAnimationEnd clears it; the height itself
        // stays in the layout params written by applyTransformation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ExpandableTextView.this.clearAnimation();
                animating = false;

                if (expandStateListener != null) {
                    // Passes the expanded state, which is the inverse of collapsed.
                    expandStateListener.onExpandStateChanged(contentTextView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // Drops any animation still attached before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }


    /**
     * On API 16 and above the current extra spacing is kept and only the multiplier changes; below
     * that, 1.0 is passed as the extra spacing.
     */
    public void setContentTextViewLineSpace(float lineSpacingMultiplier) {
        contentTextView.setLineSpacing(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? contentTextView.getLineSpacingExtra() : 1.0f, lineSpacingMultiplier);
    }


    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Throws for HORIZONTAL because measuring and animating stack the text above the toggle;
        // readAttributes sets VERTICAL itself.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }


    public void setText(CharSequence text) {
        contentTextView.setText(text);
        // Empty or null text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Requires the view to already have layout params, since the height is reset on them below.
     */
    public void setText(CharSequence text, SparseBooleanArray expandStates, int position) {
        this.expandStates = expandStates;
        this.position = position;
        // Keys that were never stored default to collapsed.
        boolean isCollapsed = expandStates.get(position, true);
        // Removes a transformation left by a previous toggle before the restored state is applied.
        clearAnimation();
        collapsed = isCollapsed;
        toggleTextView.setText(isCollapsed ? expandText : collapseText);
        setText(text);
        // An earlier animation left a fixed pixel height in the params; going back to WRAP_CONTENT
        // lets onMeasure size the view for the new text and state.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }


    public interface OnExpandStateChangeListener {
        /**
         * @param textView - TextView being expanded/collapsed.
         * @param isExpanded - the new expanded state.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Moves the target's height from startHeight to endHeight, using the enclosing view's
     * animDuration read when the animation is created.
     */
    public class ExpandAnimation extends Animation {
        public final int endHeight;
        public final int startHeight;
        public final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend by interpolatedTime, truncated to an int: start 300, end 860 and time
            // 0.5 give 580. With hiddenHeight 60 the text may then be at most 520 px, so the
            // toggle row keeps its space.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentTextView.setMaxHeight(newHeight - hiddenHeight);
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }


    public static int computeTextHeight(TextView tv) {
        // getLineTop at index lineCount is the bottom of the last line, so adding the compound
        // paddings gives the full text height. It needs a text layout, which exists once onMeasure
        // has run.
        return tv.getLayout().getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
    }
}
