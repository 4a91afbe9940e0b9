/*
 * Runs one training session. On creation it builds the training data from a saved draft or from
 * the launch intent extras. It then picks an adaptive or default presenter and gives it the
 * layout, a new view state, and the view factory and workout provider that subclasses supply.
 * After that, lifecycle callbacks, back key presses, configuration changes and the two training
 * events are all passed on to that presenter. The draft manager's training flag is set and saved
 * on create, and cleared and saved on destroy.
 */
package com.gartetro.keep.training.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.framework.activity.BaseActivity;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.data.BaseData;
import com.gartetro.keep.training.mvp.view.BaseTrainingLayout;

import com.gartetro.keep.common.utils.ToastUtils;
import app.log.Logger;
import lib.app.base.training.event.TrainingContinueEvent;
import lib.app.base.training.event.TrainingInterruptEvent;
import lib.app.base.training.factory.ViewFactory;
import lib.app.base.training.helper.TrainingDraftHelper;
import lib.app.base.training.helper.TrainingHelper;
import lib.app.base.training.manager.AudioPlayerManager;
import lib.app.base.training.manager.TrainingAudioManager;
import lib.app.base.training.manager.TrainingSessionManager;
import lib.app.base.training.manager.TrainingSoundManager;
import lib.app.base.training.presenter.AdaptiveTrainingPresenter;
import lib.app.base.training.presenter.DefaultTrainingPresenter;
import lib.app.base.training.presenter.TrainingPresenter;
import lib.app.base.training.presenter.provider.WorkoutProvider;
import lib.app.base.training.presenter.state.TrainingViewState;
import lib.app.base.training.sdk.TrainingSdk;
import lib.app.base.training.ui.contract.TrainingContract;

import m.a.a.c;

public abstract class AbTrainingActivity extends BaseActivity implements TrainingContract {

    public TrainingHelper trainingHelper;
    public TrainingPresenter presenter;

    /**
     * Called during onCreate after trainingHelper is assigned, so implementations can read the
     * prepared training data.
     */
    public abstract WorkoutProvider createWorkoutProvider(TrainingHelper trainingHelper);

    /**
     * Called during onCreate to build the factory passed to the presenter.
     */
    public abstract ViewFactory createViewFactory();

    /**
     * Called only from onConfigurationChanged, when orientation or smallest width differs from the
     * values trainingHelper holds; it does not update those values itself.
     */
    public final void updateConfiguration(Configuration newConfig) {
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key goes to the presenter, and it is consumed, so
        // default back handling never runs for it; the matching ACTION_UP falls through to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onBackPressed();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewUtils.fixMateXConfiguration(this, newConfig);
        // screen orientation changed.
        if (newConfig.orientation != trainingHelper.getOrientation()
                || newConfig.smallestScreenWidthDp != trainingHelper.getSmallestScreenWidthDp()) updateConfiguration(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The training flag is set and persisted before the draft check below; onDestroy clears
        // and saves it again.
        TrainingSdk.getInstance().getDraftManager().setTraining(true);
        TrainingSdk.getInstance().getDraftManager().save();
        // Paired with c.b().o(this) in onDestroy.
        c.b().l(this);
        setContentView(R.layout.activity_training);
        //草稿恢复
        if (TrainingSdk.getInstance().getDraftManager().hasDraft()) {
            // This runs before the read, so it happens even when readDraft returns null and the
            // activity finishes.
            TrainingSdk.getInstance().getDraftManager().markRecovered();
            BaseData baseData = TrainingDraftHelper.readDraft();
            // An unreadable draft ends the activity with a toast, leaving presenter null, which is
            // why onDestroy checks it.
            if (baseData == null) {
                Logger.d("newTraining", "recovery failure");
                ToastUtils.show(R.string.data_error);
                finish();
                return;
            }
            trainingHelper = new TrainingHelper(this, baseData);
            trainingHelper.getTrainingData().setRecoverDraft(true);
            // Restores the audio id stored with the draft into the shared audio manager.
            TrainingAudioManager.getInstance().setAudioId(trainingHelper.getTrainingData().getAudioId());
            TrainingSessionManager.getInstance().setRecovered(true);
            Logger.d("newTraining", "recovery draft");
        } else {
            trainingHelper = new TrainingHelper(this, new BaseData(getIntent().getExtras()));
            TrainingSessionManager.getInstance().setRecovered(false);
            Logger.d("newTraining", "new Training");
        }
        // Both paths meet here; data without a daily workout finishes the activity before any
        // presenter is created.
        if (trainingHelper.getTrainingData().getDailyWorkout() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        // The screen is kept on only once the data has passed the checks above; onDestroy clears
        // the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaseTrainingLayout training = findViewById(R.id.wrapper_activity_training);
        TrainingViewState helperState = new TrainingViewState();
        // isAdaptiveMode picks the presenter class; both receive the same arguments, including a
        // provider built from the helper just created.
        if (trainingHelper.isAdaptiveMode()) {
            presenter = new AdaptiveTrainingPresenter(this, trainingHelper, training, helperState, createViewFactory(), createWorkoutProvider(trainingHelper));
        } else {
            presenter = new DefaultTrainingPresenter(this, trainingHelper, training, helperState, createViewFactory(), createWorkoutProvider(trainingHelper));
        }
    }

    @Override
    public void onDestroy() {
        c.b().o(this);
        // Resets the shared audio player type to 0 on exit.
        AudioPlayerManager.getInstance().setPlayerType(0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TrainingSoundManager.getInstance().release();
        TrainingSdk.getInstance().getDraftManager().setTraining(false);
        TrainingSdk.getInstance().getDraftManager().save();
        // presenter is still null when onCreate returned early on bad data.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Forwards an interrupt to the presenter; the continue event below resumes through
     * onContinueEvent.
     */
    public void onEventMainThread(TrainingInterruptEvent event) {
        presenter.onInterruptEvent();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    public void onEventMainThread(TrainingContinueEvent event) {
        presenter.onContinueEvent();
    }
}
