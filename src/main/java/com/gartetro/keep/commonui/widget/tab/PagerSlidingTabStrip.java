/*
 * Shows one tab per page of a pager, or per entry of a TabEntity list, in a horizontally scrolling
 * strip, and draws an underline, a moving indicator bar, dividers between tabs and red dots above
 * chosen titles. Pager callbacks, through PageScrollListener or PageSelectedListener, update
 * currentPosition, positionOffset and selectedPosition, scroll the strip and mark the selected tab
 * view. onDraw reads those fields to place the indicator, blending toward the next tab; when
 * animation is on, a ValueAnimator with IndicatorEvaluator moves indicatorRect instead. Style
 * setters change a field and then call applyTabStyles, which clears tabsMeasured so FIXED mode
 * spreads the tabs across the screen again on the next measure. Tabs come from setViewPager or
 * refreshTabs, which need a pager with an adapter, or from setTabData.
 */
package com.gartetro.keep.commonui.widget.tab;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;
import app.lib.base.core.anim.AnimationEndListener;
import app.lib.base.ui.widget.tab.TabClickHandler;
import app.lib.base.ui.widget.tab.DoubleClickHelper;
import app.lib.base.ui.widget.tab.ViewPager;
import app.lib.base.ui.widget.tab.pager.PageListenerPager;
import app.lib.base.ui.widget.tab.listener.OnPageSelectListener;
import app.lib.base.ui.widget.tab.listener.OnPageChangeListener;
import app.lib.base.ui.widget.tab.entity.TabEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PagerSlidingTabStrip extends HorizontalScrollViewWithListener implements ValueAnimator.AnimatorUpdateListener, HasView {
    /**
     * The order matters: index 0 is read as the text size and index 1 as the text color in the
     * constructor.
     */
    private static final int[] textAttrs = { android.R.attr.textSize, android.R.attr.textColor };
    /**
     * Only one of these two listeners is attached to a pager, chosen by pager type in
     * setViewPager. The select listener is also handed to the tab views that setTabData builds, so
     * a tab click there moves the indicator without any pager.
     */
    private final PageScrollListener pageScrollListener = new PageScrollListener();
    private final PageSelectedListener pageSelectListener = new PageSelectedListener();
    /**
     * Positions of tabs that get a red dot in onDraw. Entries at or past tabCount are skipped, and
     * no dot is drawn at all while there is only one tab.
     */
    ArrayList<Integer> dotTabs;
    private ViewPager viewPager;
    private TabProvider tabProvider;
    /**
     * The tab the indicator animation starts from. PageSelectedListener copies currentPosition
     * here before it overwrites currentPosition.
     */
    private int lastPosition = 0;
    /**
     * The tab the indicator is anchored to. It is also the value saved and restored with the
     * instance state.
     */
    private int currentPosition = 0;
    /**
     * The fraction, from 0 to 1, of the way from the current tab to the next one. onDraw uses it
     * to blend the indicator's position and width.
     */
    private float positionOffset = 0;
    /**
     * The tab whose view is in the selected state. It is changed only through setSelectedTab,
     * which keeps exactly one view selected.
     */
    private int selectedPosition = 0;
    /**
     * Set after a FIXED-mode measure has spread the tabs. Because that pass adds to the tab
     * padding, running it twice would pad the tabs twice.
     */
    private boolean tabsMeasured = false;
    private LinearLayout tabsLayout;
    private RelativeLayout centerWrapper;
    private int tabCount;
    private boolean animEnabled;
    /**
     * A value of -1 means no duration was set. The first animateIndicator call then stores 500 or
     * 250 ms here.
     */
    private long animDuration;
    private int underlineColor = 0x1a000000;
    private int indicatorColor = 0xff666666;
    private int dividerColor = 0x1a000000;
    private boolean textAllCaps = true;
    /**
     * Pixels kept between the left edge and a tab that was scrolled to. calculateScrollOffset
     * overwrites it for every focus mode except CUSTOM, which keeps the attribute value.
     */
    private int scrollOffset = 0;
    /**
     * These defaults are in dp. The constructor converts them to pixels before the attributes are
     * read, so attribute fallbacks are already in pixels.
     */
    private int indicatorHeight = 8;
    /**
     * A value of 0 makes the indicator follow the tab width. A positive value fixes the width and
     * also turns on the movement in onAnimationUpdate.
     */
    private int indicatorWidth = 0;
    private boolean indicatorMatchText = false;
    private boolean indicatorBounce = true;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int tabPaddingLeftRight = 24;
    private int indicatorPaddingBottom = 0;
    private int strokeWidth = 1;
    private int textSizePx = 12;
    private int textColor = 0xff666666;
    private int indicatorTextPadding = 0;
    private TabMode tabMode = TabMode.FIXED;
    private TabFocusMode focusMode = TabFocusMode.FIRST;
    private int tabMinWidth = 0;
    private Paint indicatorPaint;
    private Paint dividerPaint;
    private Paint dotPaint;
    private int typefaceStyle = Typeface.NORMAL;
    private Typeface typeface = null;
    private int tabBackground = 0;
    private Drawable tabBackgroundDrawable = null;
    /**
     * Filled only by onAnimationUpdate. onDraw uses it instead of the computed edges only while
     * its left edge is above 0.
     */
    private Rect indicatorRect = new Rect();
    /**
     * These two objects are reused as the start and end values of the indicator animator.
     * animateIndicator refills them from the tab views before each run.
     */
    private IndicatorBounds currentBounds = new IndicatorBounds();
    private IndicatorBounds previousBounds = new IndicatorBounds();
    private ValueAnimator indicatorAnimator;
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.5f);
    private ArrayList<TabEntity> tabEntities = new ArrayList<>();
    private float dotSize = ViewUtils.dpToPx(getContext(), 6);
    private float dotOffset = ViewUtils.dpToPx(getContext(), 1);
    /**
     * Set to true by refreshTabs just before rebuilding and passed to each custom tab view.
     * applyTabStyles clears it again.
     */
    private boolean tabInitNeeded = true;
    /**
     * The left edge of tabsLayout inside the CENTER wrapper. Tab positions are relative to
     * tabsLayout, so onDraw adds this value in CENTER mode.
     */
    private float tabsLeftOffset = 0;
    private OnTabSelectListener tabSelectListener;
    private OnTabSelectChangeListener tabSelectChangeListener;
    private OnTabInterceptor interceptor;
    private OnTabClickListener tabClickListener;
    private OnTabDoubleClickListener doubleClickListener;
    private ColorStateList textColorStateList;
    private LinearLayout.LayoutParams tabLayoutParams;
    private Locale locale;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styling from the two attribute sets, builds the paints and creates the tab
     * container. No tabs exist until tab data or a pager is supplied.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        setFillViewport(true);
        setWillNotDraw(false);

        // For example, an indicator height of 8 dp becomes 16 px at density 2.0.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.indicatorHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        this.dividerPadding = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        this.indicatorPaddingBottom = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorPaddingBottom, dm);
        this.strokeWidth = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, dm);
        this.textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizePx, dm);

        // get system attrs (android:textSize and android:textColor)
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);

        // The fallbacks are the pixel values just computed, so a layout that omits these
        // attributes keeps the converted defaults.
        textSizePx = a.getDimensionPixelSize(0, textSizePx);
        textColor = a.getColor(1, textColor);

        // Recycled before `a` is reassigned to the custom attribute set.
        a.recycle();

        dotTabs = new ArrayList<>();

        // get custom attrs
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);

        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pIndicatorColor, indicatorColor);
        underlineColor = a
                .getColor(R.styleable.PagerSlidingTabStrip_pUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pDividerColor, dividerColor);

        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pIndicatorHeight, indicatorHeight);
        underlineHeight = a
                .getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pUnderlineHeight, underlineHeight);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pIndicatorWidth, indicatorWidth);
        indicatorMatchText = a.getBoolean(R.styleable.PagerSlidingTabStrip_pIndicatorMatchText, indicatorMatchText);
        indicatorBounce = a.getBoolean(R.styleable.PagerSlidingTabStrip_PIndicatorBounceEnable, true);
        animEnabled = a.getBoolean(R.styleable.PagerSlidingTabStrip_PindicatorAnimEnable, false);
        // -1 marks the duration as unset; animateIndicator then picks a default from the bounce
        // setting.
        animDuration = a.getInt(R.styleable.PagerSlidingTabStrip_Pindicator_anim_duration, -1);
        dividerPadding = a
                .getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pTabDividerPadding, dividerPadding);
        tabPaddingLeftRight = a
                .getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pTabPaddingLeftRight, tabPaddingLeftRight);
        indicatorPaddingBottom = a
                .getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pIndicatorPaddingBottom, indicatorPaddingBottom);
        tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pTabBackground, tabBackground);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pScrollOffset, scrollOffset);
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pTabTextAllCaps, textAllCaps);
        textColorStateList = a.getColorStateList(R.styleable.PagerSlidingTabStrip_pTabTextColor);
        textSizePx = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pTabTextSize, textSizePx);
        tabMinWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pTabItemMinWidth, tabMinWidth);
        // The attribute value is used as an enum ordinal, so it must lie within the enum's range
        // or values() throws ArrayIndexOutOfBoundsException.
        tabMode = TabMode.values()[a.getInt(R.styleable.PagerSlidingTabStrip_pTabMode, 0)];
        focusMode = TabFocusMode.values()[a.getInt(R.styleable.PagerSlidingTabStrip_pFocusMode, 0)];
        a.recycle();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(getResources().getColor(R.color.keepRedDotColor));
        dotPaint.setStyle(Paint.Style.FILL);

        // Inset taken off each side of the indicator when it matches the text width.
        this.indicatorTextPadding = getResources()
                .getDimensionPixelSize(R.dimen.tab_strip_indicator_text_padding);
        // One LayoutParams instance is shared by every tab view in applyTabStyles: the width wraps
        // the content and the height fills the strip.
        tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }

        // Runs last because the container reads underlineHeight for its bottom margin and tabMode
        // for its structure, and both are only final after the attributes are read.
        setupTabsLayout(context);


    }

    /**
     * 设置PagerSlidingTabStrip从ViewPager选中事件
     *
     * @param position 选中的位置
     */
    private void setSelectedTab(int position) {
        // Selecting the tab that is already selected does nothing, so the change listener fires
        // only on a real change. At the start selectedPosition is 0, and tab 0 gets its selected
        // state when its view is created.
        if (this.selectedPosition == position) {
            return;
        }

        if (position >= this.tabCount || position < 0) {
            return;
        }
        // The old tab is cleared and reported with false before the new one is set and reported
        // with true, so listeners see the transition in order.
        View lastChild = tabsLayout.getChildAt(this.selectedPosition);
        if (lastChild != null) {
            lastChild.setSelected(false);

            if (tabSelectChangeListener != null) {
                tabSelectChangeListener.onTabSelectChanged(this.selectedPosition, lastChild, false);
            }
        }

        this.selectedPosition = position;

        View child = tabsLayout.getChildAt(this.selectedPosition);
        if (child != null) {
            child.setSelected(true);

            if (tabSelectChangeListener != null) {
                tabSelectChangeListener.onTabSelectChanged(this.selectedPosition, child, true);
            }
        }
    }

    /**
     * Sets scrollOffset according to focusMode, using measured child widths, so it must run after
     * a measure pass. That is why callers invoke it from onMeasure or from global layout
     * listeners.
     */
    private void calculateScrollOffset() {
        switch (focusMode) {
            case FIRST:
                if (tabsLayout.getChildCount() > 0) {
                    this.scrollOffset = tabsLayout.getChildAt(0).getMeasuredWidth();
                }
                break;
            case INIT_TAB:
                // Adds up the widths of the tabs before the current one for as long as the next
                // tab still fits. With widths 100, 120 and 80, a strip 250 wide and
                // currentPosition 2: the first step gives 100 (100+120 fits), the second gives
                // 220, but 220+80 > 250, so it steps back to 100.
                if (currentPosition > 0 && currentPosition < tabCount) {
                    int width = getMeasuredWidth();
                    this.scrollOffset = 0;
                    for (int i = 0; i < currentPosition; i++) {
                        int width1 = tabsLayout.getChildAt(i).getMeasuredWidth();
                        int width2 = tabsLayout.getChildAt(i + 1).getMeasuredWidth();
                        this.scrollOffset = this.scrollOffset + width1;
                        if (this.scrollOffset + width2 > width) {
                            this.scrollOffset = this.scrollOffset - width1;
                            break;
                        }
                    }
                } else if (currentPosition == 0 && tabsLayout.getChildCount() > 0) {
                    this.scrollOffset = tabsLayout.getChildAt(0).getMeasuredWidth();
                }
                break;
            case CENTER:
                int centrerOffset = (tabsLayout.getChildCount() > 0) ? tabsLayout.getChildAt(0)
                        .getMeasuredWidth() : 0;
                // Centers a tab the width of the first one. For example, a strip 1080 wide with a
                // first tab 200 wide gives (1080-200)/2 = 440.
                this.scrollOffset = (getMeasuredWidth() - centrerOffset) / 2;
                break;
            case CUSTOM:
                break;
            default:
                break;
        }
        // Refreshed on every call so that CENTER mode picks up where the centered container now
        // sits.
        this.tabsLeftOffset = tabsLayout.getLeft();
    }

    private void updateTabViews() {
        applyTabStyles(true);
    }

    /**
     * Reapplies layout params, background, padding and text styling to each of the first tabCount
     * children.
     */
    private void applyTabStyles(boolean layoutChange) {

        for (int i = 0; i < tabCount; i++) {
            View v = tabsLayout.getChildAt(i);
            v.setLayoutParams(tabLayoutParams);
            // The resource background is set first; a drawable given through setTabBackground then
            // replaces it.
            v.setBackgroundResource(tabBackground);
            if (tabBackgroundDrawable != null) {
                v.setBackgroundDrawable(tabBackgroundDrawable);
            }
            // This resets the horizontal padding, which drops any extra padding the FIXED-mode
            // spread added in onMeasure.
            v.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);

            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                tab.setTypeface(typeface, typefaceStyle);
                if (textColorStateList != null) {
                    tab.setTextColor(textColorStateList);
                } else {
                    tab.setTextColor(textColor);
                }

                if (textAllCaps) {
                    // API 14 and later use setAllCaps. Older versions uppercase the stored text
                    // itself, with the locale captured in the constructor.
                    if (Build.VERSION.SDK_INT >= 14) {
                        tab.setAllCaps(true);
                    } else {
                        tab.setText(tab.getText().toString().toUpperCase(locale));
                    }
                }
            }
        }

        // Tab padding was just reset, so FIXED mode must spread the tabs again.
        tabsMeasured = false;

        // Both callers pass true, so every styling pass clears tabInitNeeded.
        if (layoutChange) {
            tabInitNeeded = false;
        }
    }

    public void setInterceptor(OnTabInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getIndicatorPaddingBottom() {
        return indicatorPaddingBottom;
    }

    public int getTabBackground() {
        return tabBackground;
    }

    public TabMode getTabMode() {
        return tabMode;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public LinearLayout getTabsContainer() {
        return tabsLayout;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSizePx;
    }

    /**
     * Moves indicatorRect only when a fixed indicator width is set. Otherwise indicatorRect stays
     * untouched and onDraw uses its own computed edges.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (indicatorWidth <= 0) {
            return;
        }
        IndicatorBounds bounds = (IndicatorBounds) animation.getAnimatedValue();
        // The fraction of travel between the two left edges. For example, previous left 0, target
        // left 200 and animated left 50 give 0.25.
        positionOffset = (bounds.left - previousBounds.left) / (currentBounds.left - previousBounds.left);
        // When moving toward a lower index the fraction is mirrored: 0.25 becomes 0.75. BigDecimal
        // built from the float's string form does the subtraction.
        if (currentPosition < lastPosition) {
            positionOffset = new BigDecimal("1.0").subtract(new BigDecimal(Float.toString(positionOffset))).floatValue();
        }
        View currentView = tabsLayout.getChildAt(currentPosition);
        indicatorRect.left = (int) bounds.left;
        indicatorRect.right = (int) bounds.right;
        // Centers the fixed-width indicator inside the current tab's width, measured from the
        // animated left edge.
        float l = bounds.left + (currentView.getWidth() - indicatorWidth) / 2;
        indicatorRect.left = (int) l;
        indicatorRect.right = indicatorRect.left + indicatorWidth;
        invalidate();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Reload the tabs display & current selection
        applyTabStyles(true);
        // Posted so the scroll runs after the restyled tabs have been laid out again and their
        // left edges are up to date.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(selectedPosition, 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, getChildAt(currentPosition) below would return null.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // draw underline

        indicatorPaint.setColor(underlineColor);
        // The underline spans the full tab container width along the bottom of the view.
        canvas.drawRect(0, height - underlineHeight, tabsLayout.getWidth(), height, indicatorPaint);

        // draw indicator line
        indicatorPaint.setColor(indicatorColor);

        // default: line below current tab
        View currentTab = tabsLayout.getChildAt(currentPosition);
        // This local value shadows the field of the same name. It starts as the current tab's
        // width and the field is read explicitly below.
        int indicatorWidth = currentTab.getWidth();
        int textWidth = measureTextWidth(currentTab);

        // if there is an offset, start interpolating left and right coordinates
        // between current and next tab

        if (currentPosition + 1 < tabCount) {
            View nextTab = tabsLayout.getChildAt(currentPosition + 1);

            // Blends tab width and text width toward the next tab by positionOffset. For example,
            // widths 200 and 100 at offset 0.5 give 150. The text width is capped at the blended
            // tab width.
            int nextWidth = nextTab.getWidth();
            int nextTextWidth = measureTextWidth(tabsLayout.getChildAt(currentPosition + 1));
            indicatorWidth = (int) (indicatorWidth + (nextWidth - indicatorWidth) * positionOffset);
            textWidth = (int) (textWidth + (nextTextWidth - textWidth) * positionOffset);
            if (textWidth > indicatorWidth) {
                textWidth = indicatorWidth;
            }
        }

        // A fixed field width wins over the blended width, and matching the text overrides both.
        int w = this.indicatorWidth != 0 ? this.indicatorWidth : indicatorWidth;
        w = indicatorMatchText ? textWidth : w;

        // Centers width w inside the current tab. For example, a tab at 0 that is 200 wide with w
        // = 80 gives an indicator from 60 to 140.
        float indicatorLeft = currentTab.getLeft() + (currentTab.getWidth() - w) / 2;
        float indicatorRight = currentTab.getRight() - (currentTab.getWidth() - w) / 2;
        // In CENTER mode tab coordinates are relative to the centered container, so its left
        // offset is added to reach this view's coordinates.
        if (this.tabMode == TabMode.CENTER) {
            indicatorLeft += tabsLeftOffset;
            indicatorRight += tabsLeftOffset;
        }
        if (positionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsLayout.getChildAt(currentPosition + 1);
            float nextIndicatorLeft = nextTab.getLeft() + (nextTab.getWidth() - w) / 2;
            float nextIndicatorRight = nextTab.getRight() - (nextTab.getWidth() - w) / 2;
            if (this.tabMode == TabMode.CENTER) {
                nextIndicatorLeft += tabsLeftOffset;
                nextIndicatorRight += tabsLeftOffset;
            }

            // Linear blend toward the next tab's edges. For example, left 60 and next left 260 at
            // offset 0.25 give 110.
            indicatorLeft = (positionOffset * nextIndicatorLeft + (1.0f - positionOffset) * indicatorLeft);
            indicatorRight = (positionOffset * nextIndicatorRight + (1.0f - positionOffset) * indicatorRight);
        }
        // Trims indicatorTextPadding from both ends only when the indicator matches the text.
        indicatorLeft += indicatorMatchText ? indicatorTextPadding : 0;
        indicatorRight -= indicatorMatchText ? indicatorTextPadding : 0;
        // While animating, indicatorRect holds the edges once onAnimationUpdate has set a positive
        // left. Either way the bar sits indicatorPaddingBottom above the bottom and is
        // indicatorHeight tall.
        if (animEnabled) {
            if (indicatorRect.left > 0) {
                canvas.drawRect(indicatorRect.left, (getHeight() - indicatorHeight) - indicatorPaddingBottom, indicatorRect.right, getHeight() - indicatorPaddingBottom, indicatorPaint);
            } else {
                canvas.drawRect(indicatorLeft, (getHeight() - indicatorHeight) - indicatorPaddingBottom, indicatorRight, getHeight() - indicatorPaddingBottom, indicatorPaint);
            }
        } else {
            canvas.drawRect(indicatorLeft, (getHeight() - indicatorHeight) - indicatorPaddingBottom, indicatorRight, getHeight() - indicatorPaddingBottom, indicatorPaint);
        }
        // draw divider
        dividerPaint.setColor(dividerColor);
        // Draws a divider at the right edge of every tab except the last, inset by dividerPadding
        // at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsLayout.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }

        // Dots are drawn only on text tabs, and only when there are at least two tabs.
        if (tabsLayout.getChildCount() > 1 && tabCount > 1) {
            for (Integer position : dotTabs) {
                if (position >= tabCount) {
                    continue;
                }
                View targetTab = tabsLayout.getChildAt(position);
                if (targetTab instanceof TextView) {
                    TextView view = (TextView) targetTab;
                    String title = view.getText().toString();
                    Rect tabBound = new Rect();
                    view.getPaint().getTextBounds(title, 0, title.length(), tabBound);
                    float x;
                    float y;
                    // Places the dot at the top-right corner of the title text. x is the tab
                    // center plus half the text width, the dot radius and dotOffset; y is the tab
                    // center minus half the text height and the radius, plus dotOffset.
                    x = (targetTab.getRight() + targetTab.getLeft()) / 2f + tabBound.width() / 2 + dotSize / 2f + dotOffset;
                    y = (targetTab.getBottom() + targetTab.getTop()) / 2f - tabBound.height() / 2 - dotSize / 2f + dotOffset;
                    canvas.drawCircle(x, y, dotSize / 2f, dotPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FIXED mode spreads the tabs once per style pass. After tabsMeasured is set, later passes
        // take the plain default measure until applyTabStyles clears it.
        if (tabMode == TabMode.FIXED && !tabsMeasured) {
            // With no width limit there is no spare width to share, so FIXED mode behaves like
            // plain scrolling.
            if (View.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                /* If we're not expecting a range of widths, use the system default behavior. */
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int tabMinWidth = this.tabMinWidth;
            if (tabMinWidth > 0) {
                for (int i = 0; i < tabCount; i++) {
                    tabsLayout.getChildAt(i).setMinimumWidth(tabMinWidth);
                }
            }
            if (!tabsMeasured) {
                // The default measure runs first so the strip has a size before the tabs are
                // measured on their own.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            int screenWidth = ViewUtils.getScreenWidthPx(getContext());
            int totalWidth = 0;
            for (int i = 0; i < tabCount; i++) {
                // Each tab is measured at its natural size under a very large AT_MOST limit, so
                // the widths add up to what the tabs need without any stretching.
                int specWidth = View.MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST);
                int specHeight = View.MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST);
                View childAt = tabsLayout.getChildAt(i);
                childAt.measure(specWidth, specHeight);
                totalWidth += tabsLayout.getChildAt(i).getMeasuredWidth();
            }
            if (totalWidth > 0 && screenWidth > 0) {
                calculateScrollOffset();
                // When the tabs need more than the screen width, nothing is spread and the strip
                // stays scrollable.
                if (totalWidth > screenWidth) {
                    tabsMeasured = true;
                    return;
                }
                if (tabMinWidth > 0) {
                    // With a minimum tab width, the spare width becomes equal container padding.
                    // For example, a screen 1080 wide with tabs totalling 600 gives 240 on each
                    // side.
                    int aver = (screenWidth - totalWidth) / 2;
                    tabsLayout.setPadding(aver, 0, aver, 0);
                } else {
                    int extraWidth = screenWidth - totalWidth;
                    // Otherwise each tab gets extra padding on both sides and the rounding
                    // remainder centers the container. For example, 100 spare px over 7 tabs gives
                    // 7 px per side and (100-98)/2 = 1 px of container padding.
                    int averWidth = extraWidth / tabCount / 2;
                    int widthToCenter = (extraWidth - (averWidth * 2 * tabCount)) / 2;
                    tabsLayout.setPadding(widthToCenter, 0, widthToCenter, 0);
                    for (int i = 0; i < tabCount; i++) {
                        View tab = tabsLayout.getChildAt(i);
                        tab.setPadding(tab.getPaddingLeft() + averWidth, tab.getPaddingTop(),
                                tab.getPaddingRight() + averWidth, tab.getPaddingBottom());
                    }
                }
                // Measured again because the padding just changed the children's sizes.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                tabsMeasured = true;
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the indicator position is restored. The selected tab state is rebuilt from the
        // pager when tabs are populated.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.savedPosition;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves currentPosition, not selectedPosition.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPosition = currentPosition;
        return savedState;
    }

    /**
     * Covers every child of the container, not only the first tabCount.
     */
    public void setAllTabEnabled(boolean enabled) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int dividerColorResource) {
        this.dividerColor = getResources().getColor(dividerColorResource);
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int indicatorColorResource) {
        this.indicatorColor = getResources().getColor(indicatorColorResource);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setIndicatorPaddingBottom(int indicatorPaddingBottom) {
        this.indicatorPaddingBottom = indicatorPaddingBottom;
        updateTabViews();
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    /**
     * @param callback Callback to be invoked when tab has been double clicked.
     */
    public void setOnDoubleClickListener(OnTabDoubleClickListener callback) {
        doubleClickListener = callback;
    }

    public void setOnTabClickListener(OnTabClickListener callback) {
        tabClickListener = callback;
    }

    public void setOnTabSelectChangeListener(OnTabSelectChangeListener callback) {
        this.tabSelectChangeListener = callback;
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setTabBackground(int resId) {
        this.tabBackground = resId;
        updateTabViews();
    }

    public void setTabBackground(Drawable drawable) {
        this.tabBackgroundDrawable = drawable;
        updateTabViews();
    }

    /**
     * Builds simple text tabs from the entities, without a pager. Tab clicks go to the select
     * listener and to PageSelectedListener, which moves the indicator. A null or empty list
     * throws.
     */
    public void setTabData(List<TabEntity> list) {

        if (list == null || list.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        // Each call creates a new animator. When an animation ends it resets positionOffset so the
        // indicator settles exactly on the tab.
        indicatorAnimator = ValueAnimator.ofObject(new IndicatorEvaluator(), previousBounds,
                currentBounds);
        indicatorAnimator.addUpdateListener(this);
        indicatorAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                positionOffset = 0f;
                PagerSlidingTabStrip.this.invalidate();
            }
        });

        tabEntities.clear();
        tabEntities.addAll(list);
        // A one-shot listener: after the first layout it removes itself, then computes
        // scrollOffset and scrolls to the current tab, because both need measured widths.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                positionOffset = 0;
                calculateScrollOffset();

                scrollToTab(currentPosition, 0);

            }
        });
        populateTabs();
    }

    /**
     * Only stored here. It takes effect on the next FIXED-mode measure that runs while
     * tabsMeasured is false.
     */
    public void setTabItemMinWidth(int tabMinWidth) {
        this.tabMinWidth = tabMinWidth;
    }

    /**
     * Rebuilds the container, with a centering wrapper in CENTER mode, and repopulates it from the
     * pager. It therefore needs setViewPager to have run first, since refreshTabs reads the
     * pager's adapter.
     */
    public void setTabMode(TabMode tabMode) {
        this.tabMode = tabMode;
        removeAllViews();
        setupTabsLayout(getContext());
        refreshTabs();
        this.tabsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                calculateScrollOffset();
            }
        });
    }


    public void setTabPaddingLeftRight(int tabPaddingleftRight) {
        this.tabPaddingLeftRight = tabPaddingleftRight;
        applyTabStyles(true);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabViews();

    }

    public void setTextColorResource(int textColorResource) {
        this.textColor = getResources().getColor(textColorResource);
        updateTabViews();

    }

    public void setTextColorStateList(int resId) {
        this.textColorStateList = getResources().getColorStateList(resId);
        updateTabViews();
    }

    public void setTextColorStateList(ColorStateList colors) {
        this.textColorStateList = colors;
        updateTabViews();
    }

    public void setTextSize(int textSizePx) {
        this.textSizePx = textSizePx;
        applyTabStyles(true);

    }

    public void setTypeface(Typeface typeface, int style) {

        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabViews();
    }

    public void setViewPager(ViewPager pager) {
        // The adapter provides custom tabs only when it implements TabProvider; otherwise page
        // titles are used.
        setViewPager(pager, pager.getAdapter() instanceof TabProvider ? (TabProvider) pager.getAdapter() : null);
    }

    public void setViewPager(ViewPager pager, TabProvider provider) {
        this.viewPager = pager;
        this.tabProvider = provider;

        // The fields are already assigned when this throws for a pager without an adapter.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // A PageListenerPager reports continuous scrolling, so the indicator follows the finger.
        // Other pagers report only selection, so the indicator jumps or animates.
        if (viewPager instanceof PageListenerPager) {
            ((PageListenerPager) viewPager).addPageChangeListener(pageScrollListener);
        } else {
            this.viewPager.addPageListener(pageSelectListener);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // After the first layout the indicator is synced to the pager's current page and
                // the strip is scrolled there.
                currentPosition = viewPager.getCurrentItem();
                positionOffset = 0;
                calculateScrollOffset();
                scrollToTab(currentPosition, 0);
            }
        });
        refreshTabs();
    }

    /**
     * Width of the whole title drawn with the view's own paint. A tab that is not a TextView
     * reports 0.
     */
    private int measureTextWidth(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            return (int) tv.getPaint().measureText(tv.getText().toString());
        }
        return 0;
    }

    private void setupTabsLayout(Context context) {
        // In CENTER mode a RelativeLayout fills the strip and centers the wrap-content container,
        // so short tab rows sit in the middle.
        if (tabMode == TabMode.CENTER) {
            centerWrapper = new RelativeLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(PagerSlidingTabStrip.LayoutParams.MATCH_PARENT, PagerSlidingTabStrip.LayoutParams.MATCH_PARENT);
            params.bottomMargin = underlineHeight;
            centerWrapper.setLayoutParams(params);

            tabsLayout = new LinearLayout(context);
            tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams childLayoutParams = new RelativeLayout.LayoutParams(PagerSlidingTabStrip.LayoutParams.WRAP_CONTENT, PagerSlidingTabStrip.LayoutParams.MATCH_PARENT);
            childLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tabsLayout.setLayoutParams(childLayoutParams);
            centerWrapper.addView(tabsLayout);
            addView(centerWrapper);
        } else {
            tabsLayout = new LinearLayout(context);
            tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(PagerSlidingTabStrip.LayoutParams.MATCH_PARENT, PagerSlidingTabStrip.LayoutParams.MATCH_PARENT);
            // The bottom margin keeps the tabs from covering the underline drawn in onDraw.
            params.bottomMargin = underlineHeight;
            tabsLayout.setLayoutParams(params);
            addView(tabsLayout);
        }

    }

    /**
     * Adds the view at index position, so calls must run in ascending order, as populateTabs does.
     */
    private void addTabView(final int position, TabItem tabItem) {
        TabItem tab = tabItem;
        View tabView = tab
                .createTabView(getContext(), position, tabSelectListener, interceptor, pageSelectListener);
        if (position == selectedPosition) {
            tabView.setSelected(true);
        }
        tabsLayout.addView(tabView, position);
    }

    private void populateTabs() {
        tabsLayout.removeAllViews();

        tabCount = tabEntities.size();
        for (int i = 0; i < tabCount; i++) {
            addTabView(i, new TabItem(Integer.toString(i), tabEntities.get(i).getTitle()));
        }
        applyTabStyles(true);
        // The select listener is told about a non-zero starting position, for example one restored
        // from saved state. Position 0 is not reported.
        if (tabSelectListener != null && currentPosition != 0) {
            tabSelectListener.onTabSelect(currentPosition);

        }
    }


    private void addAdapterTab(final int position, TabItem tabItem) {

        // Builds a pager-linked tab view whose clicks switch pages and can report double clicks.
        View tabView = tabItem.createCustomTabView(getContext(), position, viewPager, tabInitNeeded,
                tabClickListener, interceptor, doubleClickListener, new TabClickHandler(this));
        if (position == selectedPosition) {
            tabView.setSelected(true);
        }
        tabsLayout.addView(tabView, position);
    }

    /**
     * Discards all tab views and rebuilds them from the pager adapter.
     */
    public void refreshTabs() {
        tabInitNeeded = true;
        populateFromViewPager();
    }

    private void populateFromViewPager() {
        tabsLayout.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        TabItem tabItem;
        for (int i = 0; i < tabCount; i++) {
            // A provider tab is used when present; otherwise a text tab is built from the page
            // title, tagged with its index.
            if (tabProvider != null && tabProvider.getTab(i) != null) {
                tabItem = tabProvider.getTab(i);
            } else {
                tabItem = new TabItem(Integer.toString(i), viewPager.getAdapter().getPageTitle(i));
            }
            addAdapterTab(i, tabItem);
        }

        applyTabStyles(true);
        // If the pager's page equals selectedPosition, this returns early; that tab was already
        // marked selected when its view was added.
        setSelectedTab(viewPager.getCurrentItem());
    }

    /**
     * Scrolls so the tab's left edge, plus positionOffset pixels, sits scrollOffset pixels from
     * the left edge. Positions with no child view are ignored.
     */
    private void scrollToTab(int position, int positionOffset) {
        if (tabCount == 0 || tabsLayout.getChildAt(position) == null) {
            return;
        }

        int newScrollX = tabsLayout.getChildAt(position).getLeft() + positionOffset;

        // The first tab with no offset stays flush at 0. For example, a tab at left 300 with
        // scrollOffset 100 scrolls to 200.
        if (position > 0 || positionOffset > 0) {
            newScrollX = newScrollX - scrollOffset;
        }

        scrollTo(newScrollX, 0);
    }

    /**
     * This reads the field this.currentPosition; the parameter of the same name is shadowed. The
     * animation runs from lastPosition's edges to currentPosition's edges.
     */
    private void animateIndicator(int currentPosition) {

        View currentView = tabsLayout.getChildAt(this.currentPosition);
        currentBounds.left = currentView.getLeft();
        currentBounds.right = currentView.getRight();

        View previousView = tabsLayout.getChildAt(lastPosition);
        previousBounds.left = previousView.getLeft();
        previousBounds.right = previousView.getRight();

        // When the edges are identical there is nothing to animate, so the view is only redrawn.
        if (previousBounds.left == currentBounds.left && previousBounds.right == currentBounds.right) {
            invalidate();
            return;
        }
        // Created here when setTabData has not already built the animator.
        if (indicatorAnimator == null) {
            indicatorAnimator = ValueAnimator.ofObject(new IndicatorEvaluator(), previousBounds,
                    currentBounds);
            indicatorAnimator.addUpdateListener(this);
            indicatorAnimator.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    positionOffset = 0f;
                    PagerSlidingTabStrip.this.invalidate();
                }
            });
        }
        indicatorAnimator.setObjectValues(previousBounds, currentBounds);

        if (indicatorBounce) {
            indicatorAnimator.setInterpolator(overshootInterpolator);
        }

        // The unset duration is resolved once and stored: 500 ms with bounce, 250 ms without.
        if (animDuration < 0) {
            animDuration = indicatorBounce ? 500 : 250;
        }
        indicatorAnimator.setDuration(this.animDuration);
        indicatorAnimator.start();
    }

    @Override
    public View getView() {
        return this;
    }

    public interface OnTabDoubleClickListener {
        void onTabDoubleClick(int position, View v);
    }

    public interface OnTabClickListener {
        void onTabClick(int position, View v);
    }

    public interface OnTabSelectChangeListener {
        void onTabSelectChanged(int position, View v, boolean isSelected);
    }

    public interface OnTabInterceptor {
        void onTabIntercept(int position, View v);
    }

    /**
     * Chooses how calculateScrollOffset sets scrollOffset. CUSTOM keeps the attribute value.
     */
    public enum TabFocusMode {
        FIRST, INIT_TAB, CENTER, CUSTOM
    }

    /**
     * FIXED spreads the tabs over the screen in onMeasure. CENTER wraps them in a centering
     * container. SCROLLABLE uses plain measuring.
     */
    public enum TabMode {
        FIXED, SCROLLABLE, CENTER
    }

    public interface TabProvider {
        TabItem getTab(int position);
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    public interface TabCallback {
    }

    public static class TabLabelProvider {
        public String getLabel() {
            throw null;
        }
    }

    public static class TabItem {
        private String tag;
        private TabLabelProvider labelProvider;
        private View customView;
        private View view;
        private CharSequence title;

        public TabItem(String tag) {
            this.tag = tag;
        }

        public TabItem(String tag, CharSequence title) {
            this(tag);
            this.title = title;
        }

        /**
         * Builds a text tab, or uses the custom view when one is set. The click listener runs the
         * interceptor, then the select listener, then the page listener.
         */
        public View createTabView(Context context, final int position, final OnTabSelectListener listener,
                                  final OnTabInterceptor interceptor, final PageSelectedListener pageListener) {
            if (customView != null) {
                view = customView;
            } else {
                view = createTextView(context, title);
            }

            // An interceptor that throws has its stack trace printed and the click stops there, so
            // neither listener hears about it.
            view.setOnClickListener(v -> {
                if (interceptor != null) {
                    try {
                        interceptor.onTabIntercept(position, v);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return;
                    }
                }
                if (listener != null) {
                    listener.onTabSelect(position);
                }
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            });
            return view;
        }

        /**
         * Builds the pager-linked tab view. A custom view is preferred, then a label from the
         * provider, then the stored title.
         */
        public View createCustomTabView(Context context, final int position, final ViewPager viewPager, boolean tabInitNeeded,
                                        final OnTabClickListener clickListener, final OnTabInterceptor interceptor,
                                        final OnTabDoubleClickListener doubleClickListener, final TabCallback callback) {
            if (customView != null) {
                view = customView;
            } else {
                if (labelProvider != null) {
                    String text = labelProvider.getLabel();
                    view = createTextView(context, text);
                } else {
                    view = createTextView(context, title);
                }
            }

            // DoubleClickHelper splits taps into single-click and double-click callbacks; a
            // throwing interceptor stops the single-click path.
            view.setOnClickListener(new DoubleClickHelper(new DoubleClickHelper.Callback() {
                @Override
                public void onClick(View view) {

                    if (interceptor != null) {
                        try {
                            interceptor.onTabIntercept(position, view);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    if (clickListener != null) {
                        clickListener.onTabClick(position, view);
                    }

                    // The pager is moved only when the tab is not already its current page, so
                    // tapping the current tab triggers no page change.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }

                @Override
                public void onDoubleClick(View view) {
                    if (doubleClickListener != null) {
                        doubleClickListener.onTabDoubleClick(position, view);
                    }
                }
            }));

            // Only this path tags the view, with the tab's tag string, which is the page index as
            // a string when populateFromViewPager creates the item.
            view.setTag(tag);
            return view;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Creates a centered, single-line, focusable TextView. The text style is applied later by
         * applyTabStyles.
         */
        private TextView createTextView(Context context, CharSequence title) {
            TextView v = new TextView(context);
            v.setText(title);
            v.setFocusable(true);
            v.setGravity(Gravity.CENTER);
            v.setSingleLine();
            return v;
        }
    }

    /**
     * Keeps the strip in step with continuous pager scrolling: offsets drive the indicator and the
     * scroll, and selection drives the tab state.
     */
    private class PageScrollListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

            // When the state is 0, the strip snaps to the current page's tab with no partial
            // offset.
            if (state == 0) {
                scrollToTab(viewPager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            if (position >= tabsLayout.getChildCount()) {
                return;
            }

            currentPosition = position;
            PagerSlidingTabStrip.this.positionOffset = positionOffset;

            View selectedChild = tabsLayout.getChildAt(position);
            // The strip scrolls in proportion to the drag. For example, an offset of 0.5 on a tab
            // 200 wide adds 100 px.
            int extraOffset = (selectedChild != null) ? (int) (positionOffset * selectedChild
                    .getWidth()) : 0;
            scrollToTab(position, extraOffset);

            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected state changes here; the indicator position comes from
            // onPageScrolled.
            if (viewPager.getAdapter().getCount() <= position) {
                return;
            }

            setSelectedTab(position);
            invalidate();
        }
    }

    /**
     * Used when only selection events are available. The indicator jumps or animates straight to
     * the new tab.
     */
    private class PageSelectedListener implements OnPageSelectListener {

        @Override
        public void onPageSelected(int position) {
            if (tabCount <= position) {
                return;
            }

            // The old position is kept first, because animateIndicator animates from lastPosition
            // to currentPosition. With animation on, the strip is not scrolled here.
            lastPosition = currentPosition;
            currentPosition = position;
            if (animEnabled) {
                animateIndicator(currentPosition);
            } else {
                scrollToTab(position, 0);
            }
            setSelectedTab(position);
            PagerSlidingTabStrip.this.invalidate();
        }
    }

    private class IndicatorEvaluator implements TypeEvaluator<IndicatorBounds> {

        @Override
        public IndicatorBounds evaluate(float fraction, IndicatorBounds startValue, IndicatorBounds endValue) {
            IndicatorBounds indicatorBounds = new IndicatorBounds();
            // Linear blend of each edge. For example, left 0 to 200 at fraction 0.5 gives 100. The
            // overshoot interpolator can push the fraction past 1, so the bar briefly passes its
            // target.
            indicatorBounds.left = startValue.left + fraction * (endValue.left - startValue.left);
            indicatorBounds.right = startValue.right + fraction * (endValue.right - startValue.right);
            return indicatorBounds;
        }
    }

    private class IndicatorBounds {
        float left;
        float right;
    }

    /**
     * Stores currentPosition after the parent state. The Parcel constructor must read the int in
     * the same order that writeToParcel writes it.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<PagerSlidingTabStrip.SavedState> CREATOR = new Creator<PagerSlidingTabStrip.SavedState>() {
            @Override
            public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
                return new PagerSlidingTabStrip.SavedState(in);
            }

            @Override
            public PagerSlidingTabStrip.SavedState[] newArray(int size) {
                return new PagerSlidingTabStrip.SavedState[size];
            }
        };
        int savedPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            savedPosition = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPosition);
        }
    }

}
