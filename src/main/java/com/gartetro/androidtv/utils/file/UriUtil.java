/*
 * Turns a URL's path into a flat, file-name-safe string and hands train image paths to
 * FilePathUtils.
 */
package com.gartetro.androidtv.utils.file;

import android.net.Uri;
import android.text.TextUtils;

import com.gartetro.keep.domain.utils.file.FilePathUtils;

public class UriUtil {
    private static String getUrlPath(String url) {
        String path = "";
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                path = uri.getPath();
            }
        }
        return path;
    }

    public static String getReplacedPath(String url) {
        return getUrlPath(url).replace("/", "_").replace(":", "_");
    }

    public static String getTrainImagePath(String url) {
        return FilePathUtils.getTrainImagePath(url);
    }
}
