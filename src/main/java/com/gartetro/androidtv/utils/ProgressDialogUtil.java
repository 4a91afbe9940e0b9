package com.gartetro.androidtv.utils;

import android.app.Dialog;

/**
 * Closes a progress dialog without failing when it is null, already closed, or its window is gone.
 */
public class ProgressDialogUtil {

    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already detached, so there is nothing left to close
            }
        }
    }
}
