/*
 * Custom title bar that inflates a fixed layout of a title, a left icon, three right icons, a
 * Lottie icon and badge labels, then applies XML attributes in the constructor. Clicks from the
 * icons are routed to a single stored listener, and richer listener interfaces unlock the extra
 * buttons. A one-shot global-layout pass can grow the bar by the status bar height and push every
 * control down by the same amount. A separate background view carries the bar colour, so its alpha
 * can fade with scrolling while the icons and title stay opaque.
 */
package com.gartetro.keep.commonui.framework.activity.title;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.view.KLabelView;
import com.gartetro.keep.commonui.view.KeepRedTipView;

import app.recycler.presenter.HasView;
import device.util.AppInfoUtils;

public class CustomTitleBarItem extends RelativeLayout implements HasView {

    private View backgroundView;
    private TextView titleView;
    private RelativeLayout titlePanel;
    private RelativeLayout titleWrapper;

    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView rightSecondIcon;
    private ImageView rightThirdIcon;
    private LottieAnimationView rightFourthLottieIcon;
    private FrameLayout rightSecondFrameLayout;
    private KLabelView leftRemindText;
    private KLabelView rightRemindText;
    private KLabelView rightSecondRemindText;
    private KLabelView rightThirdRemindText;
    private KLabelView lottieRemindText;
    private TextView rightText;
    private KeepRedTipView rightRedTipView;
    private ViewGroup lottieLayout;

    /**
     * Single receiver for all icon clicks. While it is null, every click is ignored.
     */
    private TitleBarListener listener;
    /**
     * 60dp converted to pixels with the screen density. It is the scroll distance over which
     * setAlphaWithScrollY fades the background from clear to opaque.
     */
    private final int gradientHeight;

    /**
     * Read only once, at the first global layout. A change made after that first layout has no
     * effect.
     */
    private boolean needAddStatusBar;

    /**
     * Base listener. An implementation of only this interface receives left and right clicks, and
     * the other buttons' clicks are dropped.
     */
    public interface TitleBarListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Each sub-interface adds one more button callback. Click handlers test with instanceof, so
     * implementing a deeper interface also keeps every shallower callback.
     */
    public interface RightSecondListener extends TitleBarListener {
        void onRightSecondClick();
    }

    public interface RightThirdListener extends RightSecondListener {
        void onRightThirdClick();
    }

    /**
     * Deepest interface in the chain. Implementing it receives clicks from all five buttons.
     */
    public interface LottieListener extends RightThirdListener {
        void onLottieClick();
    }

    public CustomTitleBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before bindViews looks up its children. Views
     * must be bound before listeners and attributes touch them. The attributes are read before the
     * TypedArray is recycled.
     */
    public CustomTitleBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_custom_title_bar, this);
        bindViews();
        bindClickListeners();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBarItem);
        needAddStatusBar = array.getBoolean(R.styleable.CustomTitleBarItem_add_status_bar_height, false);
        applyTitleAttributes(array);
        applyIconAttributes(array);
        array.recycle();

        // Deferred to the first global layout so that getLayoutParams on this view is populated by
        // the parent before its height is changed.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the status-bar adjustment runs at most once, even though
                // layouts repeat.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Nothing is added unless requested and running on API 21 or higher.
                if (!needAddStatusBar || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }
                int statusBarHeight = ViewUtils.getStatusBarHeight(CustomTitleBarItem.this.getContext());
                // For one specific device model string, the reported status bar height is replaced
                // by a fixed 25dp.
                if ("MI+8".equalsIgnoreCase(AppInfoUtils.getDeviceModel())) {
                    statusBarHeight = ViewUtils.dpToPx(CustomTitleBarItem.this.getContext(), 25F);
                }
                // The bar grows by the status bar height, and the title wrapper and each icon get
                // the same top margin. Content therefore sits below the status bar, and the
                // visible bar height stays the same.
                getLayoutParams().height += statusBarHeight;
                ((LayoutParams) getTitleWrapper().getLayoutParams()).topMargin = statusBarHeight;
                requestLayout();
                applyTopMargin(getLeftIcon(), statusBarHeight);
                applyTopMargin(getRightIcon(), statusBarHeight);
                applyTopMargin(getRightSecondIcon(), statusBarHeight);
                applyTopMargin(getRightThirdIcon(), statusBarHeight);
                applyTopMargin(getRightFourthLottieIcon(), statusBarHeight);
                applyTopMargin(getRightSecondFrameLayout(), statusBarHeight);
                applyTopMargin(getRightText(), statusBarHeight);
            }
        });
        gradientHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void bindViews() {
        backgroundView = findViewById(R.id.background);
        titleView = findViewById(R.id.title);
        titlePanel = findViewById(R.id.title_panel);
        titleWrapper = findViewById(R.id.wrapper_in_custom_title_bar);
        leftIcon = findViewById(R.id.left_button);
        rightIcon = findViewById(R.id.right_button);
        rightSecondIcon = findViewById(R.id.right_second_button);
        rightThirdIcon = findViewById(R.id.right_third_button);
        rightFourthLottieIcon = findViewById(R.id.right_fourth_lottie_button);
        rightSecondFrameLayout = findViewById(R.id.right_second_frame_layout);
        leftRemindText = findViewById(R.id.left_remind_text);
        rightRemindText = findViewById(R.id.right_remind_text);
        rightSecondRemindText = findViewById(R.id.right_second_remind_text);
        rightThirdRemindText = findViewById(R.id.right_third_remind_text);
        lottieRemindText = findViewById(R.id.lottie_remind_text);
        rightText = findViewById(R.id.right_text);
        rightRedTipView = findViewById(R.id.right_red_tip);
        lottieLayout = findViewById(R.id.layout_lottie_train);
    }

    private void bindClickListeners() {
        // Method references send each icon's click to its handle method, which checks the listener
        // at click time. A listener set later still receives clicks.
        leftIcon.setOnClickListener(this::handleLeftClick);
        rightIcon.setOnClickListener(this::handleRightClick);
        rightSecondIcon.setOnClickListener(this::handleRightSecondClick);
        rightThirdIcon.setOnClickListener(this::handleRightThirdClick);
        rightFourthLottieIcon.setOnClickListener(this::handleLottieClick);
    }

    private void applyTitleAttributes(TypedArray array) {
        titleView.setText(array.getString(R.styleable.CustomTitleBarItem_title));
        titleView.setTextColor(array.getColor(R.styleable.CustomTitleBarItem_title_color, Color.WHITE));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CustomTitleBarItem_title_size, ViewUtils.dpToPx(getContext(), 18F)));
    }

    /**
     * A missing icon attribute falls back to a transparent colour resource and a missing clickable
     * flag falls back to false. The background defaults to purple, and the right badge stays GONE
     * unless the attribute enables it.
     */
    private void applyIconAttributes(TypedArray array) {
        setButtonIcon(R.id.left_button,
                array.getResourceId(R.styleable.CustomTitleBarItem_left_icon, R.color.transparent),
                array.getBoolean(R.styleable.CustomTitleBarItem_left_icon_clickable, false));
        setButtonIcon(R.id.right_button,
                array.getResourceId(R.styleable.CustomTitleBarItem_right_icon, R.color.transparent),
                array.getBoolean(R.styleable.CustomTitleBarItem_right_icon_clickable, false));
        setButtonIcon(R.id.right_second_button,
                array.getResourceId(R.styleable.CustomTitleBarItem_right_second_icon, R.color.transparent),
                array.getBoolean(R.styleable.CustomTitleBarItem_right_second_icon_clickable, false));
        setButtonIcon(R.id.right_third_button,
                array.getResourceId(R.styleable.CustomTitleBarItem_right_third_icon, R.color.transparent),
                array.getBoolean(R.styleable.CustomTitleBarItem_right_third_icon_clickable, false));

        backgroundView.setBackgroundResource(array.getResourceId(R.styleable.CustomTitleBarItem_background_color, R.color.purple));
        rightRemindText.setVisibility(array.getBoolean(R.styleable.CustomTitleBarItem_right_remind_text_visibility, false) ? View.VISIBLE : View.GONE);
    }

    private void setButtonIcon(int id, int resId, boolean clickable) {
        ImageView button = findViewById(id);
        button.setImageResource(resId);
        button.setClickable(clickable);
        // Only the left button with no icon gets 16dp of left padding and zero right padding. This
        // keeps the title offset from the edge when the button is empty.
        if (id == R.id.left_button && R.color.transparent == resId) {
            button.setPadding(ViewUtils.dpToPx(getContext(), 16), button.getPaddingTop(), 0, button.getPaddingBottom());
        }
    }

    /**
     * Requires the view's layout params to be margin params. The params are reassigned so the new
     * margin triggers a relayout.
     */
    private void applyTopMargin(View view, int offset) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = offset;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Installs a rectangular outline matching the new size, but only when elevation is positive at
     * the time of the size change. The shadow then follows the full bar bounds.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getElevation() > 0) {
                this.setOutlineProvider(new RectOutlineProvider(w, h));
            }
        }
    }

    /**
     * Keeps the size captured at the last size change. The outline does not read the view's live
     * bounds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class RectOutlineProvider extends ViewOutlineProvider {

        private int width;
        private int height;

        RectOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, width, height);
        }
    }

    public RelativeLayout getTitleWrapper() {
        return titleWrapper;
    }

    public RelativeLayout getTitlePanel() {
        return titlePanel;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public ImageView getRightSecondIcon() {
        return rightSecondIcon;
    }

    public ImageView getRightThirdIcon() {
        return rightThirdIcon;
    }

    public LottieAnimationView getRightFourthLottieIcon() {
        return rightFourthLottieIcon;
    }

    public FrameLayout getRightSecondFrameLayout() {
        return rightSecondFrameLayout;
    }

    public TextView getRightText() {
        return rightText;
    }

    public ViewGroup getLottieLayout() {
        return lottieLayout;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public int getGradientHeight() {
        return gradientHeight;
    }

    public KeepRedTipView getRightRedTipView() {
        return rightRedTipView;
    }

    public void setTitleAlpha(float alpha) {
        titleView.setAlpha(alpha);
    }

    /**
     * Reports the background view's alpha, not this layout's alpha.
     */
    public float getBackgroundAlpha() {
        return backgroundView.getAlpha();
    }

    /**
     * Maps scroll to background alpha: 0 at or above the top, linear up to gradientHeight, 1
     * beyond it. For example, with density 3 gradientHeight is 180px, so scrollY 90 gives 0.5 and
     * scrollY 200 gives 1.
     */
    public void setAlphaWithScrollY(int scrollY) {
        if (scrollY <= 0) {
            setBackgroundAlpha(0);
        } else if (scrollY < gradientHeight) {
            setBackgroundAlpha(scrollY / (float) gradientHeight);
        } else {
            setBackgroundAlpha(1);
        }
    }

    public void setBackgroundAlpha(float alpha) {
        backgroundView.setAlpha(alpha);
    }

    /**
     * Overridden so the colour goes to the fading background view rather than this layout. It then
     * follows setBackgroundAlpha.
     */
    @Override public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    // === Left button ===

    public void setLeftButtonDrawable(int resId) {
        // Unlike the XML attribute path, setting a drawable here always makes the left button
        // clickable.
        leftIcon.setImageResource(resId);
        leftIcon.setClickable(true);
    }

    /**
     * No effect below API 21, where image tint lists are unavailable.
     */
    public void setLeftButtonTintColor(int tintColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leftIcon.setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }

    public void setLeftButtonVisible() {
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setLeftRemindVisible(int visibility) {
        leftRemindText.setVisibility(visibility);
    }

    public void setLeftRemindText(int remindCount) {
        // Formats the count into the left badge and places it relative to the left icon. See
        // updateRemindText.
        updateRemindText(remindCount, leftRemindText, leftIcon);
    }

    private void handleLeftClick(View view) {
        if (listener != null) {
            listener.onLeftClick();
        }
    }

    // === Right button ===

    public void setRemindText(int remindCount) {
        // The right badge is anchored to the right icon.
        updateRemindText(remindCount, rightRemindText, rightIcon);
    }

    public void setRemindTextVisible(int visibility) {
        rightRemindText.setVisibility(visibility);
    }

    /**
     * Collapses the button to zero width instead of changing visibility. The neighbouring views
     * can then close up, and setRightButtonVisible restores wrap_content.
     */
    public void setRightButtonGone() {
        setViewWrapContent(rightIcon, false);
    }

    public void setRightButtonVisible() {
        setViewWrapContent(rightIcon, true);
    }

    public void setRightButtonClickable(boolean clickable) {
        findViewById(R.id.right_button).setClickable(clickable);
    }

    public void setRightButtonDrawable(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setRightRedTipViewVisible() {
        rightRedTipView.setVisibility(View.VISIBLE);
    }

    public void setRightRedTipViewGone() {
        rightRedTipView.setVisibility(View.GONE);
    }

    /**
     * Only the base listener is needed, so any non-null listener receives right clicks.
     */
    private void handleRightClick(View view) {
        if (listener != null) {
            listener.onRightClick();
        }
    }

    // === Second right button ===

    public void setSecondRemindText(int remindCount) {
        // The second button's badge gets an extra 48dp shift left inside updateRemindText.
        updateRemindText(remindCount, rightSecondRemindText, rightSecondIcon);
    }

    public void setSecondRemindTextVisible(int visibility) {
        rightSecondRemindText.setVisibility(visibility);
    }

    public void setRightSecondButtonGone() {
        setViewWrapContent(rightSecondIcon, false);
    }

    public void setRightSecondButtonDrawable(int resId) {
        rightSecondIcon.setImageResource(resId);
    }

    public void setRightSecondButtonVisible() {
        setViewWrapContent(rightSecondIcon, true);
    }

    /**
     * A plain TitleBarListener does not receive this click.
     */
    private void handleRightSecondClick(View view) {
        if (listener instanceof RightSecondListener) {
            ((RightSecondListener) listener).onRightSecondClick();
        }
    }

    // === Third right button ===

    public void setThirdRemindText(int remindCount) {
        // The third button's badge gets the same margins as the first right badge, with no extra
        // shift.
        updateRemindText(remindCount, rightThirdRemindText, rightThirdIcon);
    }

    public void setThirdRemindTextVisible(int visibility) {
        rightThirdRemindText.setVisibility(visibility);
    }

    public void setRightThirdButtonGone() {
        setViewWrapContent(rightThirdIcon, false);
    }

    public void setRightThirdButtonDrawable(int resId) {
        rightThirdIcon.setImageResource(resId);
    }

    public void setRightThirdButtonVisible() {
        setViewWrapContent(rightThirdIcon, true);
    }

    private void handleRightThirdClick(View view) {
        if (listener instanceof RightThirdListener) {
            ((RightThirdListener) listener).onRightThirdClick();
        }
    }

    // === Lottie button ===

    public void setLottieRemindTextVisible(int visibility) {
        // Only visibility is exposed for the Lottie badge, and no count formatting is offered.
        lottieRemindText.setVisibility(visibility);
    }

    private void handleLottieClick(View view) {
        if (listener instanceof LottieListener) {
            ((LottieListener) listener).onLottieClick();
        }
    }

    /**
     * Passing true restores the natural width, and false gives zero width while the view stays
     * VISIBLE.
     */
    private void setViewWrapContent(View view, boolean wrapContent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        view.setLayoutParams(params);
    }

    /**
     * Always leaves the badge VISIBLE, even for a zero count, where the text becomes empty.
     */
    private void updateRemindText(int remindCount, KLabelView view, View anchor) {
        // Counts above 99 show "99+" at size 8, and 1 to 99 show the number at size 10. Zero or
        // negative clears the text and leaves the size unchanged.
        if (remindCount > 99) {
            view.setText("99+");
            view.setTextSize(8);
        } else if (remindCount <= 0) {
            view.setText("");
        } else {
            view.setText("" + remindCount);
            view.setTextSize(10);
        }

        // Margins are adjusted only when the badge already has layout params. The params must be
        // RelativeLayout params.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            // With no count, the offset depends on the anchor's right padding: -12dp if it is at
            // most 8dp, otherwise -20dp.
            int leftMargin = anchor.getPaddingRight() <= ViewUtils.dpToPx(getContext(), 8) ? -ViewUtils.dpToPx(getContext(), 12) : -ViewUtils.dpToPx(getContext(), 20);
            // Any positive count overrides that choice with -22dp.
            if (remindCount > 0) {
                leftMargin = -ViewUtils.dpToPx(getContext(), 22);
            }
            // For example, count 5 on the second right icon gives -22dp - 48dp = -70dp left
            // margin.
            if (anchor == rightSecondIcon) {
                leftMargin = leftMargin - ViewUtils.dpToPx(getContext(), 48);
            }
            // Positive counts raise the badge more: -28dp bottom margin versus -22dp when empty.
            int bottomMargin = remindCount > 0 ? -ViewUtils.dpToPx(getContext(), 28) : -ViewUtils.dpToPx(getContext(), 22);
            layoutParams.leftMargin = leftMargin;
            layoutParams.bottomMargin = bottomMargin;
        }

        view.setLabelStyle(7, true);
        view.setVisibility(View.VISIBLE);
    }

    // === Title configure ===

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Uses TextView's default unit (sp). The XML title_size is applied in raw pixels.
     */
    public void setTitleSize(int size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleMaxSize(int maxEms) {
        titleView.setMaxEms(maxEms);
    }

    /**
     * Centres the title across the whole bar rather than between the buttons.
     */
    public void setTitlePanelCenter() {
        titlePanel.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = (LayoutParams) titleWrapper.getLayoutParams();
        // A rule value of 0 removes the LEFT_OF and RIGHT_OF anchors to the side buttons.
        lp.addRule(RelativeLayout.LEFT_OF, 0);
        lp.addRule(RelativeLayout.RIGHT_OF, 0);
        // -1 is RelativeLayout.TRUE, so the wrapper stretches edge to edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // 92dp of padding on both sides keeps the centred title symmetric and away from the side
        // icons.
        int margin = ViewUtils.dpToPx(getContext(), 92);
        titleWrapper.setPadding(margin, 0, margin, 0);
        titleWrapper.setLayoutParams(lp);
        titleView.setGravity(Gravity.CENTER);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    /**
     * Must be called before the first global layout, because the one-shot listener reads this
     * field then.
     */
    public void setNeedAddStatusBar(boolean needAddStatusBar) {
        this.needAddStatusBar = needAddStatusBar;
    }

    // === Listener ===

    @Deprecated
    public void setCustomTitleBarItemListener(TitleBarListener listener) {
        // Replaces any earlier listener. The new one is read on every later click.
        this.listener = listener;
    }

    @Override public View getView() {
        return this;
    }
}
