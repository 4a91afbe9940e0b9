package com.gartetro.androidtv.business.puncheur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.api.ApiTestHost;
import app.api.ServiceHub;
import app.config.AppContextHolder;
import app.module.business.device.puncheur.PuncheurLogListener;
import app.util4.AppResources;
import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.business.puncheur.activity.TvPuncheurLogSummaryActivity;
import com.gartetro.androidtv.business.puncheur.activity.TvPuncheurTrainingActivity;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.person.StatsDetailContent;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import platform.core.business.device.puncheur.PuncheurTrainingManager;
import platform.core.business.device.puncheur.record.WorkoutRecord;
import stubs.devices.BikePeer;
import tv.account.manager.TvAccountManager;

/**
 * The spin bike job: the training page finds the account's bound bike and connects to the bike
 * stand-in, then opens the workout; the bike's readings (cadence, elapsed time) reach the workout
 * screen, and once the ridden workout runs out its summary opens and the bike's log of the ride is
 * saved to the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TvPuncheurTrainingTest {

    @Test
    public void bikeReadingsReachTheWorkoutScreenAndTheRideEndsInItsSummaryAndTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as the app's start does
        AppContextHolder.init(app);
        AppResources.init(app);
        // the summary asks the backend stand-in through the older API layer
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the first seed user, whose bike the stand-in plays at the address the account lists
        String token = ApiTestHost.INSTANCE.login();
        ApiTestHost.INSTANCE.setToken(() -> token);
        // logged in on the TV too: request headers that the app's start set up send the account's token
        TvAccountManager.INSTANCE.loginWithCredentials("F", token, "tester", null);
        BikePeer bike = new BikePeer("D1:22:33:44:55:66");
        PuncheurTrainingManager manager = PuncheurTrainingManager.getInstance();

        // the page, started as launchWorkout starts it, asks which bike is bound and connects to it,
        // then starts again with its bike
        DailyWorkout workout = new Gson().fromJson("{\"id\":\"w1\",\"name\":\"Hill ride\",\"difficulty\":2,\"steps\":["
                + "{\"duration\":60,\"exercise\":{\"name\":\"Climb\"},\"trainingGuides\":[{\"guideType\":\"frequency\"}]}]}",
                DailyWorkout.class);
        Intent intent = new Intent(app, TvPuncheurTrainingActivity.class)
                .putExtra("mode", "workout").putExtra("workout", workout);
        TvPuncheurTrainingActivity connecting =
                Robolectric.buildActivity(TvPuncheurTrainingActivity.class, intent).setup().get();
        Intent again = OlderGenerationTestHost.runUntil(5000, () -> shadowOf(connecting).getNextStartedActivity());
        assertTrue(manager.isConnected());
        assertTrue(connecting.isFinishing());
        TvPuncheurTrainingActivity activity =
                Robolectric.buildActivity(TvPuncheurTrainingActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        bike.pushData(1200, 90, 35, 88, 150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88", ((TextView) activity.findViewById(R.id.tvRpmScore)).getText().toString());
        assertEquals("00:01:30", ((TextView) activity.findViewById(R.id.tvTrainingProgress)).getText().toString());
        assertEquals(90, manager.trainingContext().trainingData().getDuration());

        StatsDetailContent before = ServiceHub.INSTANCE.getTrainingService().getBestRecord("all").execute().body().getData();
        // the rider starts on the bike and rides on past the countdown until the one-minute workout runs out
        bike.start();
        for (int second = 1; second <= 66; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            bike.pushData(10 * second, second, second / 6, 88, 150);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !TvPuncheurLogSummaryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("no summary opened", next != null);
        TvPuncheurLogSummaryActivity summary =
                Robolectric.buildActivity(TvPuncheurLogSummaryActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hill ride", ((TextView) summary.findViewById(R.id.textWorkoutName)).getText().toString());
        assertEquals("00:01:00", ((TextView) summary.findViewById(R.id.textDuration)).getText().toString());
        assertTrue(activity.isFinishing());

        // the summary reads the ride's log from the bike and saves it (its grade shows then): the
        // account's totals count the ride and its calories
        ApiTestHost.INSTANCE.await(() -> summary.findViewById(R.id.animationLevel).getVisibility() == View.VISIBLE ? true : null);
        StatsDetailContent after = ServiceHub.INSTANCE.getTrainingService().getBestRecord("all").execute().body().getData();
        assertEquals(before.getCount() + 1, after.getCount());
        assertEquals(before.getCalorie() + 10, after.getCalorie());
    }

    @Test
    public void aPausedRideCountsNoStrokesForTheRest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AppResources.init(app);
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String token = ApiTestHost.INSTANCE.login();
        ApiTestHost.INSTANCE.setToken(() -> token);
        TvAccountManager.INSTANCE.loginWithCredentials("F", token, "tester", null);
        BikePeer bike = new BikePeer("D1:22:33:44:55:66");
        PuncheurTrainingManager manager = PuncheurTrainingManager.getInstance();
        DailyWorkout workout = new Gson().fromJson("{\"id\":\"w1\",\"name\":\"Hill ride\",\"difficulty\":2,\"steps\":["
                + "{\"duration\":600,\"exercise\":{\"name\":\"Climb\"},\"trainingGuides\":[{\"guideType\":\"frequency\"}]}]}",
                DailyWorkout.class);
        Intent intent = new Intent(app, TvPuncheurTrainingActivity.class)
                .putExtra("mode", "workout").putExtra("workout", workout);
        TvPuncheurTrainingActivity connecting =
                Robolectric.buildActivity(TvPuncheurTrainingActivity.class, intent).setup().get();
        ActivityController<TvPuncheurTrainingActivity> page = Robolectric.buildActivity(TvPuncheurTrainingActivity.class,
                OlderGenerationTestHost.runUntil(5000, () -> shadowOf(connecting).getNextStartedActivity())).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // ten seconds at 88 rpm, then back pauses the ride; the rider rests a minute and rides on
        // from the bike's console, whose readings resumed only then
        bike.start();
        for (int second = 1; second <= 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            bike.pushData(10 * second, second, 0, 88, 150);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int strokes = manager.trainingContext().trainingData().getCount();
        page.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        bike.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bike.pushData(110, 11, 0, 88, 150);
        shadowOf(Looper.getMainLooper()).idle();
        int resumed = manager.trainingContext().trainingData().getCount();

        // the rider stops and leaves, and the bike's link is let go, as the other cases start unconnected
        manager.stopTraining(false, true, false);
        page.pause().stop().destroy();
        manager.getDevice().getLink().disconnect().enqueue();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("strokes " + strokes + " then " + resumed, resumed - strokes <= 2);
    }

    @Test
    public void theSummaryLeftWhileItsRideLogIsFetchedDoesNotCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AppResources.init(app);
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        PuncheurTrainingManager manager = PuncheurTrainingManager.getInstance();
        TvPuncheurLogSummaryActivity.Companion.launchSummary(app, new WorkoutRecord());
        ActivityController<TvPuncheurLogSummaryActivity> summary =
                Robolectric.buildActivity(TvPuncheurLogSummaryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // the ride's log is saved and its detail asked for; the rider leaves before the detail comes
        manager.each(PuncheurLogListener.class, listener -> {
            listener.onLogSaved("log-of-the-ride", false);
            return Unit.INSTANCE;
        });
        summary.pause().stop().destroy();
        AtomicBoolean answered = new AtomicBoolean();
        manager.getLogManager().fetchLogDetail("log-of-the-ride", "trainingFinish", detail -> {
            answered.set(true);
            return Unit.INSTANCE;
        });
        ApiTestHost.INSTANCE.await(() -> answered.get() ? true : null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
