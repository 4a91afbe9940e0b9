/*
 * Runs a one-time playback probe that decides whether the ijk player is used instead of the
 * platform player. On the first run, testVideo plays a bundled raw clip with the Android player
 * forced on, in a view added to the activity's content area. Any error during that run sets the
 * shared IjkListConfig.shouldUseIjkPlayer flag and the stored preference to true. On later runs
 * the stored choice is copied into that flag.
 */
package com.gartetro.keep.training.utils;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.data.preference.provider.TrainDataProvider;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.ijk.IjkListConfig;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;

public class VideoTestHelper {

    private static final String TAG = "VideoTest";
    private TextureVideoViewWIthIjk videoView;

    public void testVideo(Activity activity, TrainDataProvider preferenceProvider) {
        Log.d(TAG, "testVideo");
        if (!preferenceProvider.isVideoTested()) {
            Log.d(TAG, "not tested");
            // The tested flag is saved before playback starts, so the probe is not repeated on
            // later launches even if this run never reaches a callback.
            preferenceProvider.setVideoTested(true);
            preferenceProvider.saveData();
            doTestVideo(activity, preferenceProvider);
        } else {
            IjkListConfig.shouldUseIjkPlayer = preferenceProvider.isShouldUseIjk();
        }
    }

    private void doTestVideo(Activity activity, TrainDataProvider preferenceProvider) {
        try {
            ViewGroup container = activity.findViewById(android.R.id.content);
            videoView = (TextureVideoViewWIthIjk) LayoutInflater.from(activity).inflate(R.layout.layout_video_test, container, false);
            container.addView(videoView, 0);
            videoView.setForceUseAndroidPlayer(true);
            videoView.setVideoURI(getStartVideoUrl(activity));
            videoView.requestFocus();
            videoView.setOnErrorListener((mp, what, extra) -> {
                Log.d(TAG, "play error");
                removeVideoView();
                setShouldUseIjk(preferenceProvider, true);
                return true;
            });
            // On success, only an analytics event is sent and the view is removed. The stored
            // preference and the shared flag keep their existing values.
            videoView.setOnCompletionListener(mp -> {
                Log.d(TAG, "play complete");
                AnalyticsAPI.track("tc_usage_of_ijk", "using", "false");
                removeVideoView();
            });
            videoView.start();
        } catch (Throwable e) {
            setShouldUseIjk(preferenceProvider, true);
            removeVideoView();
        }
    }

    private void removeVideoView() {
        Log.d(TAG, "removeVideoView");
        // The reference is cleared only after an actual removal, so later calls do nothing.
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            videoView = null;
        }
    }

    public void destroy() {
        removeVideoView();
    }

    private void setShouldUseIjk(TrainDataProvider preferenceProvider, boolean shouldUseIjk) {
        Log.d(TAG, "setShouldUseIjk:" + shouldUseIjk);
        AnalyticsAPI.track("tc_usage_of_ijk", "using", String.valueOf(shouldUseIjk));
        preferenceProvider.setShouldUseIjk(shouldUseIjk);
        preferenceProvider.saveData();
        IjkListConfig.shouldUseIjkPlayer = shouldUseIjk;
    }

    private Uri getStartVideoUrl(Activity activity) {
        // Builds an android.resource URI from the package name and the integer resource id of
        // R.raw.test.
        return Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + R.raw.test);
    }


}
