/*
 * Kinds of workout download failure, each mapped to the string resource shown as a toast for it.
 * Each constant overrides the abstract getToastStringResId, so adding a constant without an
 * override fails to compile.
 */
package com.gartetro.keep.domain.download.task;

import androidx.annotation.StringRes;

import com.gartetro.keep.domain.R;

public enum WorkoutDownloadErrorType {

    NO_CONNECTION {
        @StringRes
        @Override
        public int getToastStringResId() {
            return R.string.download_error_no_connection;
        }
    }, NO_SPACE {
        @StringRes
        @Override
        public int getToastStringResId() {
            return R.string.download_error_no_space;
        }
    }, NO_PERMISSION {
        @StringRes
        @Override
        public int getToastStringResId() {
            return R.string.download_error_no_permission;
        }
    }, MD5_CHECK_FAIL {
        @StringRes
        @Override
        public int getToastStringResId() {
            return R.string.download_error_md5_check_fail;
        }
    }, OTHER_NETWORK {
        @StringRes
        @Override
        public int getToastStringResId() {
            return R.string.download_error_other_network;
        }
    };

    /**
     * Returns an Android string resource ID, not text, so callers must resolve it through
     * resources before showing the toast.
     */
    @StringRes
    public abstract int getToastStringResId();
}
