/*
 * Drives the app's start-up chain against the test backend: a signed-in session is set up, then
 * each screen is built from the intent the previous screen started. Between screens the test waits
 * with runUntil, which runs the main looper alongside real time. The order matters: the splash
 * moves on only after its config request and delay, and the main screen's rows fill only after the
 * home data arrives.
 */
package com.gartetro.androidtv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;

import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.MainFragment;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older generation's start: the ad screen (no ad outside the "letv" flavour) opens the splash,
 * which fetches the config from the backend stand-in and after 1.5 s opens the main screen of a
 * signed-in user, whose rows come from the stand-in's older home.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void adOpensSplashWhichOpensTheMainRowsOfTheSignedInUser() throws Exception {
        // start has to run before signIn, because signIn calls the backend through the
        // RestDataSource that start resets.
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();

        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        // getNextStartedActivity pops the intent, so it is kept in a variable and reused to build
        // the splash.
        Intent toSplash = shadowOf(ad.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(ad.get().isFinishing());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        // runUntil works in 100 ms steps, so its 5000 ms limit covers the splash delay plus the
        // config request.
        Intent toMain = OlderGenerationTestHost.runUntil(5000, () -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(KApplication.getCommonConfigProvider().getConfigEntity().getData() != null);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainFragment rows = OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.mainFragment(main.get()));
        // This wait comes after the fragment wait because the fragment attaches before its adapter
        // holds the home rows.
        ListRow myCourses = OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.row(rows.getAdapter(), "我的课程"));
        assertEquals("Core starter", ((HomeJoinedPlanEntity) myCourses.getAdapter().get(0)).getName());

        // The controllers are torn down newest first, each taken through pause and stop so their
        // lifecycle callbacks run before the next test.
        main.pause().stop().destroy();
        splash.pause().stop().destroy();
        ad.pause().stop().destroy();
    }
}
