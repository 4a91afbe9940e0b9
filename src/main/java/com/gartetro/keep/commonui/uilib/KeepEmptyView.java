/*
 * Shows a centred placeholder with an icon, a title, a description and a button for no network,
 * server error, 404, empty search, missing location permission, or caller-supplied resources.
 * Callers choose a state through setState or setData. Each of those calls only records fields and
 * schedules updateRunnable, which turns the state into resource ids and then shows, hides and
 * colours the child views. Updates are posted to the view's queue, so several changes in a row
 * collapse into one redraw. Button clicks go through dispatchClick, which opens the permission
 * settings in the permission state and otherwise forwards to the stored listener.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R$color;
import com.gartetro.keep.commonui.R$drawable;
import com.gartetro.keep.commonui.R$id;
import com.gartetro.keep.commonui.R$layout;
import com.gartetro.keep.commonui.R$string;

import app.permission.PermissionManager;
import app.recycler.presenter.HasView;

public class KeepEmptyView extends LinearLayout implements HasView {
    /**
     * State codes read by resolveStateResources; 0, the initial value, and any unlisted code fall
     * to the default branch, which hides every child view.
     */
    private static final int STATE_NO_NETWORK = 1;
    private static final int STATE_SERVER_ERROR = 2;
    private static final int STATE_ERROR_404 = 3;
    private static final int STATE_NO_SEARCH = 4;
    private static final int STATE_CUSTOM = 5;
    private static final int STATE_NOT_LOCATION_PERMISSION = 6;

    /**
     * Writing state or dark directly takes effect only at the next scheduled update; setState
     * schedules one.
     */
    public int state = 0;
    public boolean dark = false;

    // Resources supplied through setData, used in the custom state
    public int customIconRes;
    public int customTitleRes;
    public int customDescriptionRes;
    public int customButtonTextRes;

    /**
     * Resolved ids for the current state, rewritten on every update run; zero or View.NO_ID hides
     * the matching view.
     */
    public int iconRes;
    public int titleRes;
    public int descriptionRes;
    public int buttonTextRes;

    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;
    public Button refreshButton;

    /**
     * Listener for the button only, not the whole layout; while it is null the button stays hidden
     * outside the permission state.
     */
    public OnClickListener clickListener;

    public KeepEmptyView(Context context) {
        this(context, null);
    }

    public KeepEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Inflates the children into this layout, so bindViews can find them right away.
        LayoutInflater.from(context).inflate(R$layout.ui_keep_empty_layout, this);
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void dispatchClick(View view) {
        // The permission state ignores clickListener and opens the settings screen instead.
        if (state == STATE_NOT_LOCATION_PERMISSION) {
            PermissionManager.getInstance(view.getContext()).launchSettings();
        } else if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener for the button instead of making the whole view clickable; the
        // update then re-checks whether the button may show.
        this.clickListener = l;
        scheduleUpdate();
    }

    public void setState(int state) {
        setState(state, false);
    }

    public void setState(int state, boolean dark) {
        this.state = state;
        this.dark = dark;
        scheduleUpdate();
    }

    public void setData(EmptyViewParams params) {
        // Switches to the custom state and replaces the listener with the one in params, even when
        // that one is null.
        this.state = STATE_CUSTOM;
        this.customIconRes = params.iconRes;
        this.customTitleRes = params.titleRes;
        this.customDescriptionRes = params.descriptionRes;
        this.customButtonTextRes = params.buttonRes;
        this.dark = params.dark;
        this.clickListener = params.clickListener;
        scheduleUpdate();
    }

    /**
     * Maps state and dark to the four resource ids; for example state 2 with dark true gives the
     * dark server icon, the server error title and tips, and no button text.
     */
    public final void resolveStateResources() {
        switch (state) {
            case STATE_NO_NETWORK:
                iconRes = dark ? R$drawable.empty_icon_dark_network : R$drawable.empty_icon_network;
                titleRes = R$string.empty_no_network;
                descriptionRes = R$string.empty_no_network_tips;
                buttonTextRes = R$string.empty_button_refresh;
                break;

            case STATE_SERVER_ERROR:
                iconRes = dark ? R$drawable.empty_icon_dark_server : R$drawable.empty_icon_server;
                titleRes = R$string.empty_server_error;
                descriptionRes = R$string.empty_server_error_tips;
                buttonTextRes = View.NO_ID;
                break;

            case STATE_ERROR_404:
                iconRes = dark ? R$drawable.empty_icon_dark_server : R$drawable.empty_icon_server;
                titleRes = R$string.empty_error404;
                descriptionRes = R$string.empty_try_later;
                buttonTextRes = View.NO_ID;
                break;

            // No dark variant here, so both themes use the same search icon.
            case STATE_NO_SEARCH:
                iconRes = R$drawable.empty_icon_search;
                titleRes = R$string.empty_no_search;
                descriptionRes = View.NO_ID;
                buttonTextRes = View.NO_ID;
                break;

            case STATE_CUSTOM:
                iconRes = customIconRes;
                titleRes = customTitleRes;
                descriptionRes = customDescriptionRes;
                buttonTextRes = customButtonTextRes;
                break;

            case STATE_NOT_LOCATION_PERMISSION:
                iconRes = R$drawable.empty_icon_no_loctation;
                titleRes = R$string.empty_open_location_permission;
                descriptionRes = View.NO_ID;
                buttonTextRes = R$string.open_permission;
                // In this state dispatchClick opens the permission settings; the caller's
                // listener is kept for other states.
                break;

            default:
                iconRes = View.NO_ID;
                titleRes = View.NO_ID;
                descriptionRes = View.NO_ID;
                buttonTextRes = View.NO_ID;
                break;
        }
    }

    /**
     * Looks up the children by id; the inflated layout must contain all four, since the button is
     * used at once. It runs again in onFinishInflate.
     */
    public final void bindViews() {
        iconView = findViewById(R$id.imageview_icon);

        titleView = findViewById(R$id.textview_title);

        descriptionView = findViewById(R$id.textview_description);

        refreshButton = (Button) findViewById(R$id.button_refresh);
        refreshButton.setOnClickListener(this::dispatchClick);
    }

    /**
     * Resolves the ids first, then applies colours and toggles each child; it runs from the view's
     * message queue.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            resolveStateResources();
            // Text colours follow dark in every state, custom included.
            if (dark) {
                titleView.setTextColor(getResources().getColor(R$color.empty_keep_text_dark));
                descriptionView.setTextColor(getResources().getColor(R$color.empty_keep_text2_dark));
            } else {
                titleView.setTextColor(getResources().getColor(R$color.empty_keep_text_light));
                descriptionView.setTextColor(getResources().getColor(R$color.empty_keep_text2_light));
            }
            // Only positive ids count as set; zero and View.NO_ID both hide the view.
            if (iconRes > 0) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(iconRes);
            } else {
                iconView.setVisibility(GONE);
            }

            if (titleRes > 0) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(titleRes);
            } else {
                titleView.setVisibility(GONE);
            }

            if (descriptionRes > 0) {
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(descriptionRes);
            } else {
                descriptionView.setVisibility(GONE);
            }

            // The button needs both a text resource and a listener (the permission state has its
            // own). Either one missing hides it.
            if (buttonTextRes > 0
                    && (clickListener != null || state == STATE_NOT_LOCATION_PERMISSION)) {
                refreshButton.setVisibility(VISIBLE);
                refreshButton.setText(buttonTextRes);
            } else {
                refreshButton.setVisibility(GONE);
            }
        }
    };

    public final void scheduleUpdate() {
        // Dropping the pending run before posting again turns several calls within one frame into
        // a single update that uses the latest fields.
        this.removeCallbacks(updateRunnable);
        this.post(updateRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Schedules an update on each attach so the children match the current fields.
        scheduleUpdate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Rebinds the children and schedules an update once XML inflation of this view finishes.
        bindViews();
        scheduleUpdate();
    }

    public static class EmptyViewParams {
        public int iconRes;
        public int titleRes;
        public int descriptionRes;
        public int buttonRes;
        public boolean dark;
        public OnClickListener clickListener;
    }
}
