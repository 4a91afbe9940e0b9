/*
 * Starts a download task in KPlayerCore from a DownloadInfo. Each overload copies six fields of
 * the info into a string map under fixed keys and passes that map to startDownloadTask2. The first
 * overload sends no listener and ignores the result. The second checks for null input, holds the
 * listener only weakly, and turns the native handle into a TimeValue.
 */
package com.calnozo.player.downloader;

import com.calnozo.player.KPlayerCore;

import app.codec2.Logger;
import player.types.DownloadInfo;
import player.types.PlayerListener;
import player.types.TimeValue;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class KDownloader {
    private static final String TAG = KDownloader.class.getSimpleName();

    /**
     * Fire-and-forget variant: info must be non-null, since its fields are read with no check.
     */
    public static void performRequest(DownloadInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", info.name);
        params.put("bizType", "" + info.mode.value());
        params.put("startTime", "" + info.lastModified);
        params.put("expire", "" + info.priority);
        params.put("md5", "" + info.url);
        params.put("fileSize", "" + info.size);
        KPlayerCore.startDownloadTask2(params, null);
    }

    public static TimeValue performRequest(DownloadInfo info, PlayerListener listener) {
        if (info == null) return null;
        // The weak reference lets the listener be garbage collected even while the task still
        // refers to it.
        WeakReference<PlayerListener> l = new WeakReference<>(listener);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", info.name);
        params.put("bizType", "" + info.mode.value());
        params.put("startTime", "" + info.lastModified);
        params.put("expire", "" + info.priority);
        params.put("md5", "" + info.url);
        params.put("fileSize", "" + info.size);
        long ref = KPlayerCore.startDownloadTask2(params, l);
        // A zero handle means task creation failed, so callers get null here and also when info is
        // null.
        if (ref == 0) {
            Logger.error(TAG, "create download task err");
            return null;
        }
        return new TimeValue(ref);
    }
}
