/*
 * Checks the cache screen from start to finish. A 2 MiB file is written to the video folder and
 * the screen is opened, so its size tip can be read. The confirm button is then clicked, and the
 * test waits for the activity to finish. Last, it checks that the file is gone and reads the
 * latest toast text.
 */
package com.gartetro.androidtv.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.api.ApiTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings row's cache entry: the screen shows the size of the downloaded videos and clears
 * them on confirm, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManageActivityTest {

    @Test
    public void showsTheCacheSizeAndClearsIt() throws Exception {
        File video = new File(SdcardUtils.videoPath, "step.mp4");
        video.getParentFile().mkdirs();
        // setLength makes a file of 2 * 1024 * 1024 = 2,097,152 bytes, which the tip shows as
        // 2.00M. The file must exist before setup, because the tip is read right after the screen
        // opens.
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(2 * 1024 * 1024);
        }
        ActivityController<CacheManageActivity> screen = Robolectric.buildActivity(CacheManageActivity.class).setup();
        String tip = ((TextView) screen.get().findViewById(R.id.text_cache_size_tip)).getText().toString();
        assertTrue(tip, tip.startsWith("当前缓存为：2.00M"));

        screen.get().findViewById(R.id.btn_clear_cache_verify).performClick();
        // Clearing ends asynchronously. await keeps polling while the lambda returns null, and
        // here it returns non-null only once isFinishing is true.
        ApiTestHost.INSTANCE.await(() -> screen.get().isFinishing() ? true : null);
        // Runs the main looper's pending work, such as showing the toast, before the screen is
        // torn down and asserted on.
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        assertFalse(video.exists());
        assertEquals("清理完成", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
