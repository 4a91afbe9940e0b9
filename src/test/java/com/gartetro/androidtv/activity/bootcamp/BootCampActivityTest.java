/*
 * Follows a signed-in user from the main screen into the bootcamp and on to a workout's detail
 * screen. Each step calls the current screen's own item-click listener and then reads back the
 * intent that screen started. Between steps, runUntil runs the looper until the backend's
 * responses have filled the next fragment's adapter.
 */
package com.gartetro.androidtv.activity.bootcamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;

import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.MainFragment;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's bootcamp card of a signed-in user opens the bootcamp, which shows today's
 * workout from the backend stand-in (the user started it yesterday: day 2, the core plan); the
 * workout's card opens its detail screen as a bootcamp workout.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCampActivityTest {

    @Test
    public void bootcampCardShowsTodaysWorkoutAndOpensItsDetails() throws Exception {
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment home = OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.mainFragment(main.get()));
        // The header is read from the my_bootcamp string resource, so the lookup still works if
        // the displayed text changes.
        ListRow bootcampRow = OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.row(home.getAdapter(), main.get().getString(R.string.my_bootcamp)));
        // The click goes straight to the fragment's listener with the first card, skipping focus
        // and key handling.
        home.getOnItemViewClickedListener().onItemClicked(null, bootcampRow.getAdapter().get(0), null, bootcampRow);
        Intent toBootcamp = shadowOf(main.get()).getNextStartedActivity();

        ActivityController<BootCampActivity> bootcamp = Robolectric.buildActivity(BootCampActivity.class, toBootcamp).setup();
        // The bootcamp's rows fragment is found by its "rows" tag, and the lookup returns null
        // until it is attached, which keeps runUntil waiting.
        BootCampRowsFragment rows = OlderGenerationTestHost.runUntil(5000,
                () -> (BootCampRowsFragment) bootcamp.get().getFragmentManager().findFragmentByTag("rows"));
        // Returns null both while the adapter is unset and while it is empty, so the wait ends
        // only once today's row exists.
        ListRow today = OlderGenerationTestHost.runUntil(5000,
                () -> rows.getAdapter() == null || rows.getAdapter().size() == 0 ? null : (ListRow) rows.getAdapter().get(0));
        // Also waits for the first row to be laid out before its card is read and clicked.
        OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.shownRow(rows));
        WorkoutsEntity workout = (WorkoutsEntity) today.getAdapter().get(0);
        assertEquals(1, today.getAdapter().size());
        assertEquals("5d3f1a7c9e2b4a0012a1b002", workout.getPlanId());

        rows.getOnItemViewClickedListener().onItemClicked(null, workout, null, today);
        Intent toDetails = shadowOf(bootcamp.get()).getNextStartedActivity();
        assertEquals(TrainDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // A workout opened from the bootcamp is expected to carry type 2, and bootcampId holds the
        // bootcamp's id rather than the plan id checked above.
        assertEquals(2, toDetails.getIntExtra("type", -1));
        assertEquals("5d3f1a7c9e2b4a0012a1a201", toDetails.getStringExtra("bootcampId"));

        // Teardown starts with the screen opened last and ends with the main screen.
        bootcamp.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
