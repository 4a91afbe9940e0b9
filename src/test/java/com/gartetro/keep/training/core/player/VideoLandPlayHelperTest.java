package com.gartetro.keep.training.core.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import start.StartRun;

/**
 * The older training's voice cues at a timed step's end: "5 seconds left", then 5 ... 1 and the
 * end, and on a whole minute left the three-part "remain N minutes" are opened from the assets
 * and played.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLandPlayHelperTest {

    @Test
    public void countdownAndHoldVoicesPlayFromTheAssets() throws Exception {
        StartRun.setUpTvBox(RuntimeEnvironment.getApplication());
        VideoLandPlayHelper helper = new VideoLandPlayHelper();
        MediaPlayer voice = ReflectionHelpers.getField(helper, "mCountdownPlayer");
        for (int index : new int[] {23, 25, 26, 27, 28, 29, 30}) { // a 30-second step: 7 seconds left, then 5 ... 0
            helper.handleDidiTimerCallBack(30, index, false);
            assertTrue("second " + index, voice.isPlaying());
        }
        helper.handleDidiTimerCallBack(120, 60, false); // one minute left of two
        for (int part = 0; part < 3; part++) {
            assertTrue("hold part " + part, voice.isPlaying());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the part ends, the next starts
        }
    }
}
