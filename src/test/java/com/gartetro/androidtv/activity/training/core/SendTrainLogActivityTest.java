/*
 * Drives the training-log upload screen against the ApiTestHost server, with a signed-in user in
 * each test. fromMoodScreen builds an intent shaped like the mood screen's output and opens
 * SendTrainLogActivity with it. In one test the server receives exactly one more "traininglog"
 * request and the QR image gets a drawable. In the other the server is down, and the test checks
 * the failure label, the hidden progress and tip views, and the error toast.
 */
package com.gartetro.androidtv.activity.training.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiTestHost;
import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.training.core.BaseData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * After the mood is chosen, the signed-in user's training log is uploaded to the backend stand-in
 * and the screen shows the QR code of the saved log; when the stand-in cannot be reached, the
 * upload is retried and then the failure is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTrainLogActivityTest {

    private static final String PLAN_ID = "5d3f1a7c9e2b4a0012a1b002";

    @Test
    public void uploadReachesTheStandInAndShowsTheLogsQrCode() throws Exception {
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();
        // Counting the requests first means earlier uploads to the same server don't matter. The
        // test then expects exactly before + 1 and reads the new request at index before.
        int before = ApiTestHost.INSTANCE.getServer().received("traininglog").size();

        ActivityController<SendTrainLogActivity> send = Robolectric.buildActivity(SendTrainLogActivity.class, fromMoodScreen()).setup();
        ImageView qr = send.get().findViewById(R.id.id_upload_train_log_qc);
        // await returns once the QR ImageView holds a drawable, after the upload has been answered
        // and the code drawn.
        ApiTestHost.INSTANCE.await(() -> qr.getDrawable());

        assertEquals(before + 1, ApiTestHost.INSTANCE.getServer().received("traininglog").size());
        String log = ApiTestHost.INSTANCE.getServer().received("traininglog").get(before).text();
        // The uploaded text must contain this id, which is not PLAN_ID itself.
        assertTrue(log, log.contains("5d3f1a7c9e2b4a0012a1c002"));
        assertEquals(View.VISIBLE, send.get().findViewById(R.id.layout_send_training_log_tip).getVisibility());
        assertEquals(View.GONE, send.get().findViewById(R.id.id_get_qc_failed).getVisibility());
        send.pause().stop().destroy();
    }

    @Test
    public void uploadThatCannotReachTheStandInEndsInTheFailureView() throws Exception {
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();
        Intent intent = fromMoodScreen();

        // withServerDown runs the block while the server can't be reached and returns its result.
        // So the controller is built, waited on and handed back inside it, and every upload
        // attempt made there fails.
        ActivityController<SendTrainLogActivity> send = ApiTestHost.INSTANCE.withServerDown(() -> {
            ActivityController<SendTrainLogActivity> controller = Robolectric.buildActivity(SendTrainLogActivity.class, intent).setup();
            View failed = controller.get().findViewById(R.id.id_get_qc_failed);
            // Returning null keeps await polling until the failure view turns VISIBLE.
            ApiTestHost.INSTANCE.await(() -> failed.getVisibility() == View.VISIBLE ? failed : null);
            return controller;
        });

        assertEquals(View.GONE, send.get().findViewById(R.id.id_upload_train_log_qc_progressbar).getVisibility());
        assertEquals(View.GONE, send.get().findViewById(R.id.layout_send_training_log_tip).getVisibility());
        assertEquals("上传失败", ((TextView) send.get().findViewById(R.id.id_get_qc_failed)).getText().toString());
        // isShown is false when the view or any ancestor is not visible, so this holds even if
        // only an enclosing layout is GONE.
        assertFalse(send.get().findViewById(R.id.id_upload_train_log_tip).isShown());
        assertEquals("服务器故障，上传训练记录失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        send.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the toast manager lets go of its view
    }

    /** The intent SelectMoodActivity builds, for a training of the plan's workout that TrainingActivity ran. */
    private static Intent fromMoodScreen() throws Exception {
        // Fetches the plan synchronously through the app's REST data source and takes its first
        // workout. This needs the test server started and signed in first, as both tests do.
        DailyWorkout workout = KApplication.getRestDataSource().getTrainingService().getPlan(PLAN_ID, "F")
                .execute().body().getData().getWorkouts().get(0);
        Bundle training = new Bundle();
        training.putSerializable(BaseData.WORKOUT_INTENT_KEY, workout);
        training.putString(BaseData.PLAN_ID_INTENT_KEY, PLAN_ID);
        // BaseData is built from the same extras TrainingActivity receives: the workout under
        // WORKOUT_INTENT_KEY and the plan id.
        BaseData baseData = new BaseData(training);
        Bundle mood = new Bundle();
        // Fills the keys SelectMoodActivity defines: the chosen emoji index 3, the training's
        // BaseData and a total timer of 95.
        mood.putInt(SelectMoodActivity.INTENT_KEY_CURRENT_EMOJI, 3);
        mood.putSerializable(SelectMoodActivity.INTENT_KEY_BASE_DATA, baseData);
        mood.putInt(SelectMoodActivity.INTENT_KEY_TOTAL_TIMER, 95);
        return new Intent(KApplication.getContext(), SendTrainLogActivity.class).putExtras(mood);
    }
}
