/*
 * A dialog configured entirely through a Builder, which stores text, callbacks and flags in
 * package-private fields; build() hands the whole Builder to a private constructor, and the dialog
 * keeps a reference to it. The Builder is read again in onCreate, which inflates the layout, binds
 * the views and applies the stored values. Its callbacks and autoDismiss are also read later, at
 * click time, by the button listeners. BuilderForMigration maps a DialogInterface-style API onto
 * Builder.
 */
package com.gartetro.keep.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

/**
 * 用于替代不同 UI 风格的 AlertDialog
 */
public class KeepAlertDialog extends Dialog {

    public enum Type {
        NORMAL,
        CUSTOM
    }

    public enum Action {
        POSITIVE,
        NEGATIVE
    }

    private RelativeLayout wrapperDialog;

    private ViewGroup contentPanel;
    private TextView titleView;
    private TextView contentView;

    private TextView buttonPositive;
    private TextView buttonNegative;

    private Builder builder;

    /**
     * @param isFullScreenStyle 是否为全屏居中对话框
     */
    private KeepAlertDialog(Context context, boolean isFullScreenStyle) {
        // The full-screen flag only chooses the theme; the layout and window sizing below are the
        // same for both styles.
        super(context, isFullScreenStyle ? R.style.KeepFullScreenAlertDialog : R.style.KeepAlertDialog);

        // Cancelable is set to true here only as a starting value, because onCreate replaces it
        // with builder.cancelable.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private KeepAlertDialog(@NonNull Builder builder) {
        this(builder.context, builder.isFullScreenStyle);
        // The builder is stored only after this(...) returns, and it is first read in onCreate, so
        // the dialog is not usable without one.
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_basic);

        // The window attributes object is edited in place so that the dialog window matches its
        // parent in both directions.
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Views must be bound before the steps below, since every view field stays null until this
        // call.
        replaceButterKnife();

        // CUSTOM mode clears the content panel and inserts builder.view, so title and content are
        // never applied in that mode.
        if (Type.CUSTOM == builder.type) {
            contentPanel.removeAllViews();
            contentPanel.addView(builder.view);
        } else {
            // TextUtils.isEmpty treats both null and "" as empty, so an unset title hides the view
            // rather than showing blank text.
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(builder.title);
            }

            if (TextUtils.isEmpty(builder.content)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(builder.content);
            }
        }

        // The negative button is hidden for empty text, which is the default for
        // BuilderForMigration because it sets "".
        if (TextUtils.isEmpty(builder.negativeText)) {
            buttonNegative.setVisibility(View.GONE);
        } else {
            // When it is shown, the negative button takes initial focus, even in touch mode.
            buttonNegative.setFocusable(true);
            buttonNegative.setFocusableInTouchMode(true);
            buttonNegative.requestFocus();
            buttonNegative.setText(builder.negativeText);
        }

        // The positive button is never hidden; if no positive text was given, it simply gets a
        // null text.
        buttonPositive.setText(builder.positiveText);

        setCancelable(builder.cancelable);
    }

    // Binds the views and click listeners manually
    private void replaceButterKnife() {
        wrapperDialog = (RelativeLayout) findViewById(R.id.wrapper_dialog);
        contentPanel = (ViewGroup) findViewById(R.id.content_panel);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        buttonPositive = (TextView) findViewById(R.id.button_positive);
        // The callback runs before tryToDismiss, so it still sees a showing dialog and can close
        // it itself when autoDismiss is off.
        buttonPositive.setOnClickListener(v -> {
            if (builder.onPositiveCallback != null) {
                builder.onPositiveCallback.onClick(KeepAlertDialog.this, Action.POSITIVE);
            }
            tryToDismiss();
        });

        buttonNegative = (TextView) findViewById(R.id.button_negative);
        buttonNegative.setOnClickListener(v -> {
            if (builder.onNegativeCallback != null) {
                builder.onNegativeCallback.onClick(KeepAlertDialog.this, Action.NEGATIVE);
            }
            tryToDismiss();
        });
    }


    /**
     * After closeManually(), neither button dismisses the dialog, and the caller's callback must
     * do it.
     */
    private void tryToDismiss() {
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull KeepAlertDialog dialog, @NonNull Action action);
    }

    /**
     * The dialog reads these fields directly, and it keeps using this instance after build, so
     * later changes to callbacks or autoDismiss still affect clicks.
     */
    public static class Builder {

        final Context context;
        final Type type;
        View view;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositiveCallback;
        SingleButtonCallback onNegativeCallback;
        /**
         * Defaults: buttons dismiss the dialog and back-press cancels it.
         */
        boolean autoDismiss = true;
        boolean cancelable = true;
        boolean isFullScreenStyle;

        public Builder(final Context context) {
            this(context, Type.NORMAL);
        }

        public Builder(final Context context, final Type type) {
            this.context = context;
            this.type = type;
            // Every Builder starts with the negative button labeled by R.string.cancel, so it is
            // visible unless the text is replaced with "".
            negativeText(R.string.cancel);
        }

        public Builder customView(View view) {
            this.view = view;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            title(context.getText(titleRes));
            return this;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            content(context.getText(contentRes));
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * A resource id of 0 is ignored and the previous text kept, which lets callers pass 0 for
         * "no change".
         */
        public Builder positiveText(@StringRes int positiveRes) {
            if (positiveRes != 0) {
                positiveText(context.getText(positiveRes));
            }
            return this;
        }

        public Builder positiveText(@NonNull CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder negativeText(@StringRes int negativeRes) {
            // Same 0-id rule as positiveText; for example, negativeText(0) keeps the default
            // cancel label.
            return negativeRes != 0 ? negativeText(context.getText(negativeRes)) : this;
        }

        public Builder negativeText(@NonNull CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder closeManually() {
            // Turns off dismissal in tryToDismiss for both buttons.
            autoDismiss = false;
            return this;
        }

        public Builder cancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder isFullScreenStyle(final boolean isFullScreenStyle) {
            this.isFullScreenStyle = isFullScreenStyle;
            return this;
        }

        public KeepAlertDialog build() {
            // Each call creates a new dialog, but all of them share this same Builder.
            return new KeepAlertDialog(this);
        }

    }

    @Deprecated
    public static class BuilderForMigration extends Builder {

        public BuilderForMigration(Context context) {
            this(context, Type.NORMAL);
        }

        public BuilderForMigration(Context context, Type type) {
            super(context, type);
            // old API methods always don't show negative button
            super.negativeText("");
        }

        @Deprecated
        public BuilderForMigration setTitle(final CharSequence title) {
            super.title(title);
            return this;
        }

        @Deprecated
        public BuilderForMigration setTitle(@StringRes final int titleRes) {
            super.title(titleRes);
            return this;
        }

        @Deprecated
        public BuilderForMigration setMessage(final CharSequence message) {
            super.content(message);
            return this;
        }

        @Deprecated
        public BuilderForMigration setMessage(@StringRes final int contentRes) {
            super.content(contentRes);
            return this;
        }

        @Deprecated
        public BuilderForMigration setPositiveButton(@StringRes final int positiveRes, final DialogInterface.OnClickListener listener) {
            // With a 0 id the text stays unchanged, but the callback is still installed.
            super.positiveText(positiveRes);
            // Wraps the old listener, reporting BUTTON_POSITIVE regardless of the Action; a null
            // listener becomes a no-op, and the dialog is still dismissed.
            super.onPositive((dialog, action) -> {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            return this;
        }

        @Deprecated
        public BuilderForMigration setPositiveButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
            super.positiveText(text);
            super.onPositive((dialog, action) -> {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            return this;
        }

        @Deprecated
        public BuilderForMigration setNegativeButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
            super.negativeText(text);
            // Same wrapping for the negative side; passing empty text keeps the button hidden,
            // while the callback is still stored.
            super.onNegative((dialog, action) -> {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return this;
        }

        @Deprecated
        public BuilderForMigration setNegativeButton(@StringRes final int negativeRes, final DialogInterface.OnClickListener listener) {
            super.negativeText(negativeRes);
            super.onNegative((dialog, action) -> {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return this;
        }

        @Deprecated
        public KeepAlertDialog create() {
            // create() is simply build() under the old name.
            return super.build();
        }

    }

    public void updateUiAfterOrientationChanged() {
        // Before onCreate, wrapperDialog is null, so calling this early does nothing.
        if (wrapperDialog != null) {
            // The cast requires the wrapper's parent in dialog_alert_basic to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wrapperDialog.getLayoutParams();
            // Both side margins are re-read from resources, so a configuration-specific value of
            // dialog_alert_margin_left is applied after rotation.
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_alert_margin_left);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_alert_margin_left);
            // requestLayout is needed because changing the margin fields alone does not re-measure
            // the view.
            wrapperDialog.requestLayout();
        }
    }

}
