/*
 * Exercises the older training flow under Robolectric. The long test goes from
 * TrainDetailsActivity, through the download of the workout's videos, into TrainingActivity. There
 * the centre and right keys pause, resume and move through steps, and the flow carries on to
 * SelectMoodActivity and then QCLoginActivity. Each next screen is built from the intent the
 * previous one started. Two shorter tests parse a one-step workout from JSON: one checks the order
 * of the explain sounds, the other the MottoView rest countdown. Waits go through
 * OlderGenerationTestHost.run and runUntil, which let a set span of time pass.
 */
package com.gartetro.androidtv.activity.training.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;

import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.login.QCLoginActivity;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.commonui.uilib.CircleRestView;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.core.ui.MottoView;
import com.gartetro.keep.training.core.player.SoundListHelper;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import start.StartRun;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A guest starts a plan's training from its detail screen: the workout's files are downloaded
 * from the backend stand-in, the training screen opens, the remote's right key moves through the
 * steps, and when the last step's counts are done the mood screen opens with the training's data;
 * choosing a mood asks the guest to log in to upload it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    private static final String PLAN_ID = "5d3f1a7c9e2b4a0012a1b001";

    @Test
    public void trainingRunsThroughItsStepsToTheMoodScreen() throws Exception {
        // Every test in this class calls this setup first, before any screen or BaseData is built.
        StartRun.setUpTvBox(RuntimeEnvironment.getApplication());
        OlderGenerationTestHost.start();
        // login_type "1" marks a guest, so choosing a mood later leads to the QR login instead of
        // an upload.
        SpWrapper.COMMON.commonSave("login_type", "1"); // a guest, as GenderActivity leaves it
        Intent intent = new Intent(KApplication.getContext(), TrainDetailsActivity.class)
                .putExtra("planId", PLAN_ID).putExtra("planName", "HIIT fat burner").putExtra("type", 0);
        ActivityController<TrainDetailsActivity> details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup();
        DetailsFragment fragment = (DetailsFragment) details.get().getFragmentManager().findFragmentById(R.id.details_fragment);
        // runUntil polls for up to 5000 ms until the fragment's adapter exists and yields its
        // first item, the overview row.
        DetailsOverviewRow row = OlderGenerationTestHost.runUntil(5000,
                () -> fragment.getAdapter() == null ? null : (DetailsOverviewRow) fragment.getAdapter().get(0));
        // The first action of the row is the one whose click starts the download and the training.
        Action start = (Action) row.getActionsAdapter().get(0);
        ((FullWidthDetailsOverviewRowPresenter) fragment.getAdapter().getPresenter(row)).getOnActionClickedListener().onActionClicked(start);

        // The videos are downloaded before TrainingActivity is started, as the asserts below
        // check. So waiting up to 10 s for the next started activity also covers the download.
        Intent toTraining = OlderGenerationTestHost.runUntil(10000, () -> shadowOf(details.get()).getNextStartedActivity());
        assertEquals(TrainingActivity.class.getName(), toTraining.getComponent().getClassName());
        assertTrue(KApplication.getTrainDataProvider().getIsCollectionDownloaded().get(PLAN_ID));
        // each step's video lies where the training plays it from
        for (DailyStep step : ((DailyWorkout) toTraining.getSerializableExtra(BaseData.WORKOUT_INTENT_KEY)).getSteps()) {
            // getMovieFileName maps the step's video URL to the local path the player reads; each
            // step must have a regular file there.
            assertTrue(new File(FilePathUtils.getMovieFileName(step.getExercise().getVideo().getUrl())).isFile());
        }

        ActivityController<TrainingActivity> training = Robolectric.buildActivity(TrainingActivity.class, toTraining).setup();
        // Reaches three private fields deep to hold the countdown MediaPlayer. It is kept so that,
        // after the training is destroyed, its shadow state can be checked for END.
        MediaPlayer countdown = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                training.get(), "coachMediaPlayerHelper"), "oldVideoPlayHelper"), "mCountdownPlayer");
        // the music plays; the remote's centre key pauses the training and its music, and resumes both
        OlderGenerationTestHost.run(1500);
        // The music player is read only after 1.5 s have run, by which time the test expects it to
        // be playing.
        MediaPlayer music = ReflectionHelpers.getField(ReflectionHelpers.getField(training.get(), "bgMusicMediaPlayerHelper"), "mediaPlayer");
        assertTrue(music.isPlaying());
        // The first pass presses centre to pause, which shows the pause view and stops the music.
        // The second press resumes, so both expected values flip with pause.
        for (boolean pause : new boolean[] {true, false}) {
            training.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            OlderGenerationTestHost.run(300);
            assertEquals(pause, training.get().findViewById(R.id.pause_in_motto).isShown());
            assertEquals(!pause, music.isPlaying());
        }
        // Three right presses, 1.5 s apart, move through the steps. The asserts below expect only
        // the last step to be recorded in the log.
        for (int step = 1; step <= 3; step++) {
            OlderGenerationTestHost.run(1500);
            training.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // Up to 60 s may pass here, time for the last step to count its reps and the training to
        // start the mood screen.
        Intent toMood = OlderGenerationTestHost.runUntil(60000, () -> shadowOf(training.get()).getNextStartedActivity());
        assertEquals(SelectMoodActivity.class.getName(), toMood.getComponent().getClassName());
        BaseData done = (BaseData) toMood.getSerializableExtra(SelectMoodActivity.INTENT_KEY_BASE_DATA);
        // the skipped steps were left before their first count; the last one was trained through
        assertEquals(1, done.getExerciseCount());
        assertEquals("ex_push_up", done.getGroupLogDataList().get(0).getExercise());
        assertEquals(8, done.getGroupLogDataList().get(0).getActualRep());
        assertTrue(training.get().isFinishing());

        ActivityController<SelectMoodActivity> mood = Robolectric.buildActivity(SelectMoodActivity.class, toMood).setup();
        // The training-count text carries the number 1, since this is the first finished training
        // here.
        assertEquals("你完成了第1次的训练", ((TextView) mood.get().findViewById(R.id.text_train_count)).getText().toString());
        // line() joins the shown texts of the view's row, so the time row must end with the minute
        // unit, and the exercise row reads the count and unit as one string.
        assertTrue(line(mood.get().findViewById(R.id.text_time)).endsWith(" 分钟"));
        assertEquals("1 个动作", line(mood.get().findViewById(R.id.text_exercise)));
        // a guest's mood asks for a login to upload the log
        mood.get().findViewById(R.id.btn_face_three).performClick();
        // The mood click started QCLoginActivity, and that intent builds the login screen, whose
        // tip asks for a login before the log is uploaded.
        ActivityController<QCLoginActivity> login = Robolectric.buildActivity(QCLoginActivity.class, shadowOf(mood.get()).getNextStartedActivity()).setup();
        TextView tip = (TextView) ((ViewGroup) login.get().findViewById(R.id.layout_send_training_log_tip)).getChildAt(0);
        assertEquals("用手机扫码登录后上传训练记录", tip.getText().toString());

        login.pause().stop().destroy();

        mood.pause().stop().destroy();
        training.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(countdown).getState()); // the voice-cue player is released with the training
        details.pause().stop().destroy();
        FileDownloader.getImpl().unBindService(); // its service outlives the test otherwise
    }

    @Test
    public void aStepOfSixGroupsIsAnnouncedBeforeItStarts() throws Exception {
        StartRun.setUpTvBox(RuntimeEnvironment.getApplication());
        // One step of 6 groups with 10 per group, of type times. Only the fields the explain
        // sounds need are given.
        DailyWorkout workout = new Gson().fromJson("{\"_id\":\"w1\",\"steps\":[{\"_id\":\"s1\",\"group\":6,"
                + "\"pergroup\":10,\"type\":\"times\",\"exercise\":{\"_id\":\"ex_push_up\"}}]}", DailyWorkout.class);
        Bundle extras = new Bundle();
        extras.putSerializable(BaseData.WORKOUT_INTENT_KEY, workout);
        List<String> sounds = SoundListHelper.getExplainSoundList(new BaseData(extras));
        // The sound for the number 6 must be followed directly by per_group.mp3. If the number
        // sound were absent, indexOf would give -1 and the check would read index 0.
        assertEquals("per_group.mp3", sounds.get(sounds.indexOf("number/N006.mp3") + 1)); // "6 groups, each ..."
    }

    @Test
    public void aRestCountsDownOnceASecondFromItsLength() throws Exception {
        StartRun.setUpTvBox(RuntimeEnvironment.getApplication());
        // Beyond the step fields, this workout carries moods, an equipment name and an empty video
        // object, so that TrainingActivity can be set up from it.
        DailyWorkout workout = new Gson().fromJson("{\"_id\":\"w1\",\"moods\":[\"Energy\"],\"steps\":[{\"_id\":\"s1\","
                + "\"group\":2,\"pergroup\":10,\"type\":\"times\",\"exercise\":{\"_id\":\"ex_push_up\",\"equipment\":{\"name\":\"mat\"},"
                + "\"video\":{}}}]}", DailyWorkout.class);
        Intent intent = new Intent(KApplication.getContext(), TrainingActivity.class).putExtra(BaseData.WORKOUT_INTENT_KEY, workout);
        ActivityController<TrainingActivity> training = Robolectric.buildActivity(TrainingActivity.class, intent).setup();
        MottoView motto = training.get().findViewById(R.id.motto_view_in_training);
        // Starts a 3-second rest with the activity's own baseData, which is read through
        // reflection.
        motto.setDataForRest(3, ReflectionHelpers.getField(training.get(), "baseData"));
        // After 1.5 s one tick has passed, 3 - 1 = 2, showing the countdown drops by one each
        // second from the given length.
        OlderGenerationTestHost.run(1500);
        assertEquals(2, ((CircleRestView) motto.findViewById(R.id.rest_circleview)).getCurrentText()); // a second of three gone
        training.pause().stop().destroy();
    }

    /** The shown texts of the line that holds this view, as the screen reads them. */
    private static String line(View view) {
        List<String> texts = new ArrayList<>();
        // The row is the view's parent; each of its children is cast to TextView, so every child
        // of that row must be a TextView.
        ViewGroup line = (ViewGroup) view.getParent();
        for (int i = 0; i < line.getChildCount(); i++) {
            if (line.getChildAt(i).isShown()) texts.add(((TextView) line.getChildAt(i)).getText().toString());
        }
        // Shown texts are joined with single spaces in child order; hidden children add nothing.
        return String.join(" ", texts);
    }
}
