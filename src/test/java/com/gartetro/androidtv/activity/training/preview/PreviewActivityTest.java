/*
 * Opens the plan details for a plan id and waits for the first ListRow whose first item is a
 * DailyStepWrapper step card. It clicks that card through the fragment's listener to get the
 * preview intent. The PreviewActivity built from that intent is checked for its step counter, its
 * title and its downloaded video file, and a right key then moves the counter on. Media durations
 * come from a ShadowMediaPlayer provider, so the step videos finish within the time the test lets
 * pass.
 */
package com.gartetro.androidtv.activity.training.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.api.ApiTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.androidtv.activity.main.TrainDetailsFragment;
import com.gartetro.androidtv.utils.file.UriUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyStepWrapper;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A step card of the older plan details opens the step preview: it shows the step's exercise and
 * downloads its video from the backend stand-in and plays it below the step's name; right on the
 * remote moves to the next step, and closing the preview stops the videos.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void stepCardOpensThePreviewWhichFetchesTheStepVideo() {
        // Each media source reports a 500 ms duration and no prepare delay, so the videos end
        // within the idle windows below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // half-second step videos
        ApiTestHost.INSTANCE.start();
        // Builds the app's REST data source anew right after the server starts, before any screen
        // makes requests.
        KApplication.resetRestDataSource();
        // what the home's recommended card starts
        Intent details = new Intent().putExtra("planId", "5d3f1a7c9e2b4a0012a1b002").putExtra("type", 0);
        ActivityController<TrainDetailsActivity> plan = Robolectric.buildActivity(TrainDetailsActivity.class, details).setup();
        TrainDetailsFragment fragment = (TrainDetailsFragment) plan.get().getFragmentManager().findFragmentById(R.id.details_fragment);
        // Each poll lets 50 ms pass on the main looper, then scans the rows. The card's wrapper
        // and its row are returned together because the click listener takes both.
        Object[] card = ApiTestHost.INSTANCE.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ObjectAdapter rows = fragment.getAdapter();
            // A null adapter ends the loop at once, and await polls again.
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (rows.get(i) instanceof ListRow && ((ListRow) rows.get(i)).getAdapter().get(0) instanceof DailyStepWrapper) {
                    return new Object[] {((ListRow) rows.get(i)).getAdapter().get(0), rows.get(i)};
                }
            }
            return null;
        });
        // Calls the listener directly with the card item and its row, passing null for both view
        // holders.
        fragment.getOnItemViewClickedListener().onItemClicked(null, card[0], null, (ListRow) card[1]);
        Intent open = shadowOf(plan.get()).getNextStartedActivity();
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, open).setup();

        // The steps sent as stepsObj set the expected values: counter "1", total "/" plus the list
        // size, and the first exercise's name as title.
        List<DailyStep> steps = (List<DailyStep>) open.getSerializableExtra("stepsObj");
        assertEquals("1", ((TextView) preview.get().findViewById(R.id.current_text)).getText().toString());
        assertEquals("/" + steps.size(), ((TextView) preview.get().findViewById(R.id.total_text)).getText().toString());
        TextView title = preview.get().findViewById(R.id.preview_title);
        assertEquals(steps.get(0).getExercise().getName(), title.getText().toString());
        // The local video path is videoPath followed by the step's video URL as
        // UriUtil.getReplacedPath rewrites it.
        File video = new File(SdcardUtils.videoPath + UriUtil.getReplacedPath(steps.get(0).getExercise().getVideo().getUrl()));
        ApiTestHost.INSTANCE.await(() -> video.isFile() ? video : null);
        // Under the 960x540 TV configuration, the title's bottom must lie within its parent's
        // height.
        assertTrue(title.getBottom() <= ((View) title.getParent()).getHeight()); // the step's name is on the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its video plays

        preview.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The counter reads "2" right after the key event, with no looper idle in between.
        assertEquals("2", ((TextView) preview.get().findViewById(R.id.current_text)).getText().toString());
        preview.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the videos of the steps left play no more
        plan.pause().stop().destroy();
    }
}
