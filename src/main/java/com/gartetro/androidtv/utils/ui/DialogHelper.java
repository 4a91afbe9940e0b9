/*
 * Shows confirmation dialogs built through CustomDialog.Builder with a message, an optional title
 * and one or two buttons. The shorter showDialog overloads pass fixed values on to fuller ones,
 * and the default negative label is "取消". The showDialog variants do nothing when the activity is
 * finishing or already destroyed. The two-button variant with a custom negative listener and the
 * single-button variant also turn off dismissal by touching outside the dialog.
 */
package com.gartetro.androidtv.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogHelper {
    /**
     * Shortest form: no title, and the negative button only dismisses the dialog.
     */
    public static void showDialog(Activity activity, String message, String positiveBtn, DialogInterface.OnClickListener onClickListener) {
        showDialog(activity, message, null, positiveBtn, onClickListener);
    }

    /**
     * The negative button closes the dialog without calling onClickListener, so only the positive
     * choice reaches the caller.
     */
    public static void showDialog(Activity activity, String message, String title, String positiveBtn, DialogInterface.OnClickListener onClickListener) {
        // Skipping the dialog here prevents showing a window on an activity that is being torn
        // down.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(activity);
            customBuilder.setMessage(message);
            // A null or empty title is not set, so the builder's own default title handling
            // applies.
            if (!TextUtils.isEmpty(title)) {
                customBuilder.setTitle(title);
            }
            customBuilder.setPositiveButton(positiveBtn, onClickListener);
            // The dismiss-only listener means cancel needs no caller code.
            customBuilder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            customBuilder.create().show();
        }
    }

    /**
     * Uses "取消" as the negative label and passes both listeners on, so the caller must dismiss the
     * dialog in its own negative listener if needed.
     */
    public static void showDialog(Activity activity, String message, String title, String positiveBtn, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener negativeOnClickListener) {
        showDialog(activity, message, title, positiveBtn, "取消", positiveOnClickListener, negativeOnClickListener);
    }

    public static void showDialog(Activity activity, String message, String title, String positiveBtn,
                                  String negativeBtn, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener negativeOnClickListener) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(activity);
            customBuilder.setMessage(message);
            if (!TextUtils.isEmpty(title)) {
                customBuilder.setTitle(title);
            }
            customBuilder.setPositiveButton(positiveBtn, positiveOnClickListener);
            customBuilder.setNegativeButton(negativeBtn, negativeOnClickListener);
            Dialog dialog = customBuilder.create();
            // Only outside touches are blocked here; this variant does not change whether the back
            // key can cancel.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Unlike the showDialog variants, this one does not check whether the activity is finishing or
     * destroyed before building and showing the dialog.
     */
    public static void showDialogNoCancelBtn(Activity activity, String message, String title, String positiveBtn, DialogInterface.OnClickListener onClickListener) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(activity);
        customBuilder.setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            customBuilder.setTitle(title);
        }
        customBuilder.setPositiveButton(positiveBtn, onClickListener);
        Dialog dialog = customBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
