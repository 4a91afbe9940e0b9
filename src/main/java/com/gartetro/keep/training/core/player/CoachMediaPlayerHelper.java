/*
 * Plays coaching voice prompts for a training step through one MediaPlayer and a single-thread
 * scheduler. A step runs in phases: an explanation list played back to back through completion
 * callbacks, then a countdown list driven by a fixed-rate timer, then either a silent
 * once-a-second tick (time-count mode) or a count list timed at the average count time. Each phase
 * sets the shared currSoundList, currIndex, timer flag and completion listener, and that listener
 * starts the next phase. Progress goes out as EventBus events, and each tick checks the pause
 * state first.
 */
package com.gartetro.keep.training.core.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.event.ChronometerResumeEvent;
import com.gartetro.keep.training.event.CountDownAndGoEvent;
import com.gartetro.keep.training.event.GroupPlayFinishEvent;
import com.gartetro.keep.training.event.PlayCountChangeEvent;
import com.gartetro.keep.training.utils.WorkoutModeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CoachMediaPlayerHelper extends BaseMediaPlayerHelper {

    /**
     * Runs the timer-driven phases; destroy sets it to null, and recreateScheduleIfNeed only
     * rebuilds it while context is still set.
     */
    private ScheduledExecutorService schedule;
    /**
     * Index of the next sound to play, and also the tick counter in time-count mode; it is written
     * from the scheduler thread and from player callbacks.
     */
    private volatile int currIndex;
    private List<String> currSoundList;
    private OnSoundListCompleteListener onSoundListCompleteListener;
    /**
     * True while a timer drives playback; it selects synchronous prepare and stops completion
     * callbacks from chaining the next sound.
     */
    private boolean playSoundListWithTimer;
    /**
     * Null when no timer is running, which resume relies on.
     */
    private volatile ScheduledFuture<?> scheduleFuture;
    private Context context;
    private final BaseData baseData;

    private final VideoLandPlayHelper oldVideoPlayHelper;
    /**
     * The countdown event carries COUNT_DOWN_NUMBER - currIndex, so indexes 0, 1, 2 post 3, 2, 1.
     */
    private static final int COUNT_DOWN_NUMBER = 3;
    private final Runnable playCountAndDidiRunnable;

    interface OnSoundListCompleteListener {
        void onComplete();
    }

    public CoachMediaPlayerHelper(BaseData baseData, Context context) {
        super("play_volume", "isplaysounddisable", 1f, true);
        this.baseData = baseData;
        this.context = context;
        schedule = Executors.newScheduledThreadPool(1);
        oldVideoPlayHelper = new VideoLandPlayHelper();
        // Posts the 1-based count before playing, because playSoundList advances currIndex; if a
        // tick throws, the index still moves on so the next tick tries the next sound.
        playCountAndDidiRunnable = () -> {
            try {
                if (!isPause() && !shouldEndPlay()) {
                    EventBus.getDefault().post(new PlayCountChangeEvent(currIndex + 1));
                    playSoundList();
                }
            } catch (Throwable e) {
                CaughtReportHandler.caughtReport(e);
                currIndex++;
            }
        };

        setShouldPlay(true);
    }

    /**
     * Once the list is used up it resets the index to 0 before calling the listener, so the next
     * phase starts counting from zero; the listener runs on whichever thread made this call.
     */
    private boolean shouldEndPlay() {
        if (currIndex >= currSoundList.size()) {
            currIndex = 0;
            if (playSoundListWithTimer) {
                cancelSchedule();
            }
            if (onSoundListCompleteListener != null) {
                onSoundListCompleteListener.onComplete();
            }
            return true;
        }
        return false;
    }

    /**
     * Muting sets volume 0 instead of stopping, so playback and timers keep their position.
     */
    protected void setShouldPlay(boolean shouldPlay) {
        super.setShouldPlay(shouldPlay);
        if (shouldPlay) {
            setMediaPlayerVolume(volume);
        } else {
            setMediaPlayerVolume(0f);
        }
    }

    private void setMediaPlayerVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
        oldVideoPlayHelper.setVolume(volume);
    }

    public void setVolume(float volume) {
        super.setVolume(volume);
        if (oldVideoPlayHelper != null) {
            oldVideoPlayHelper.setVolume(volume);
        }
    }

    /**
     * Entry point for a step; nothing plays for full-video steps or during a questionnaire.
     */
    public void initAndPlay() {
        if (baseData.isFullVideo() || baseData.isInQuestionnaire()) {
            return;
        }

        oldVideoPlayHelper.stopPlayCountdown();

        // Cancels the previous phase's timer so its ticks cannot interleave with the new list.
        cancelSchedule();
        playSoundListWithoutTimer(SoundListHelper.getExplainSoundList(baseData), this::playCountDownAndGo);
    }

    private void playSoundListWithoutTimer(final List<String> soundList, OnSoundListCompleteListener onSoundListCompleteListener) {
        currSoundList = soundList;
        // Clearing the timer flag makes playSoundList use async prepare and chain sounds on
        // completion.
        resetPlayConfig();
        this.onSoundListCompleteListener = onSoundListCompleteListener;
        playSoundList();
    }

    /**
     * The first tick comes after 200 ms and then one every 1000 ms; when the list runs out,
     * shouldEndPlay cancels the timer and the listener below resumes the chronometer and picks the
     * next phase.
     */
    final void playCountDownAndGo() {
        playSoundListWithTimer(() -> {
            try {
                if (!isPause() && !shouldEndPlay()) {
                    EventBus.getDefault().post(new CountDownAndGoEvent(COUNT_DOWN_NUMBER - currIndex));
                    playSoundList();
                }
            } catch (Throwable e) {
                CaughtReportHandler.caughtReport(e);
                currIndex++;
            }
        }, SoundListHelper.getCountDownAndGoList(), () -> {
            EventBus.getDefault().post(new ChronometerResumeEvent());
            if (WorkoutModeHelper.isTimeCountMode(baseData.getCurrStep())) {
                playDidiAndCountDownFinish();
            } else {
                playCount();
            }
        }, 200L, 1000L);
    }

    /**
     * Ticks every second starting immediately, with no sound; with 3 step times the ticks post
     * counts 1, 2 and 3, and the fourth tick cancels the timer and posts the group finish.
     */
    private synchronized void playDidiAndCountDownFinish() {
        recreateScheduleIfNeed();
        if (schedule != null) {
            scheduleFuture = schedule.scheduleAtFixedRate(() -> {
                try {
                    if (!isPause()) {
                        int currentTimes = baseData.getCurrStepTimes();
                        if (currIndex >= currentTimes) {
                            cancelSchedule();
                            EventBus.getDefault().post(new GroupPlayFinishEvent());
                        } else {
                            EventBus.getDefault().post(new PlayCountChangeEvent(currIndex + 1));
                            oldVideoPlayHelper.handleDidiTimerCallBack(currentTimes, currIndex + 1, !baseData.getCurrStep().isVideoCover());
                            currIndex++;
                        }
                    }
                } catch (Throwable e) {
                    CaughtReportHandler.caughtReport(e);
                    currIndex++;
                }

            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Interrupts a tick in progress; it is synchronized with timer setup so the future is not
     * replaced mid-cancel.
     */
    public synchronized void cancelSchedule() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

    /**
     * The count list is built from the step's times and ignore list; the first count comes after
     * 1000 ms, then one per average count time.
     */
    private void playCount() {
        playSoundListWithTimer(playCountAndDidiRunnable,
                SoundListHelper.getCountList(baseData.getCurrStepTimes(), (ArrayList) baseData.getCurrIgnoreList()),
                () -> EventBus.getDefault().post(new GroupPlayFinishEvent())
                , 1000, baseData.getAverageCountTime());
    }

    /**
     * State is reset and the old timer cancelled before the new list and listener are stored, so
     * the first tick of the new timer already sees them.
     */
    private synchronized void playSoundListWithTimer(Runnable runnable, final List<String> soundList, OnSoundListCompleteListener onSoundListCompleteListener, long initDelay, long period) {
        resetPlayConfig();
        cancelSchedule();
        playSoundListWithTimer = true;
        currSoundList = soundList;
        this.onSoundListCompleteListener = onSoundListCompleteListener;
        recreateScheduleIfNeed();
        if (schedule != null) {
            scheduleFuture = schedule.scheduleAtFixedRate(runnable, initDelay, period, TimeUnit.MILLISECONDS);
        }
    }

    private void recreateScheduleIfNeed() {
        try {
            if (schedule == null && context != null) {
                if (scheduleFuture != null) {
                    scheduleFuture.cancel(true);
                }
                schedule = Executors.newScheduledThreadPool(1);
            }
        } catch (Throwable e) {
            CaughtReportHandler.caughtReport(e);
        }
    }

    private void resetPlayConfig() {
        playSoundListWithTimer = false;
        currIndex = 0;
    }

    /**
     * With no player it only creates one and returns without advancing, so in timer mode the next
     * tick retries the same index, while an untimed chain stops here.
     */
    private void playSoundList() {
        if (mediaPlayer == null || currSoundList == null) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            return;
        }

        try {
            // Reset returns the player to idle so a new data source can be set.
            mediaPlayer.reset();

            String filePath = currSoundList.get(currIndex);
            setMediaData(filePath);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (shouldPlay) {
                setMediaPlayerVolume(volume);
            } else {
                setMediaPlayerVolume(0f);
            }

            // In timer mode the sound is prepared and started on the scheduler thread within the
            // tick; otherwise it starts from the prepared callback, and not at all if paused by
            // then.
            if (playSoundListWithTimer) {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                mediaPlayer.setOnPreparedListener(mp -> {
                    if (!isPause() && mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.prepareAsync();
            }
            // Advanced as soon as the sound starts, so the completion callback or the next tick
            // reads the following entry.
            currIndex++;
            mediaPlayer.setOnCompletionListener(mp -> playNextWhenWithoutTimer());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
        } catch (Exception e) {
            currIndex++;
            playNextWhenWithoutTimer();
        }
    }

    private void playNextWhenWithoutTimer() {
        if (!playSoundListWithTimer && !shouldEndPlay()) {
            playSoundList();
        }
    }

    /**
     * If the retry also fails, the exception reaches playSoundList, which skips the entry.
     */
    private void setMediaData(String filePath) throws IOException {
        try {
            setMediaDataInTry(filePath);
        } catch (IllegalStateException e) { // retry once with a fresh player
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            setMediaDataInTry(filePath);
        }
    }

    private void setMediaDataInTry(String filePath) throws IOException {
        // Files under the sdcard video path are opened by path; anything else is read from the app
        // assets.
        if (filePath.startsWith(SdcardUtils.videoPath)) {
            mediaPlayer.setDataSource(currSoundList.get(currIndex));
        } else {
            AssetManager assetManager = context.getAssets();
            // The asset descriptor is closed once the data source has been set from its offset and
            // length.
            try (AssetFileDescriptor fileDescriptor = assetManager.openFd(filePath)) {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            }
        }
    }

    /**
     * After the finish list completes, the helper destroys itself.
     */
    public void playFinish() {
        playSoundListWithoutTimer(SoundListHelper.getFinishSound(), () -> {
            destroy();
        });
    }

    public void playRest() {
        if (baseData.shouldPlayRestSound()) {
            // Passing no listener leaves nothing to start after the rest sound.
            playSoundListWithoutTimer(SoundListHelper.getRestSound(), null);
        }
    }

    public void playRestEnd() {
        if (baseData.shouldPlayRestSound()) {
            // After the rest-end sound, the next step starts through initAndPlay; with the sound
            // turned off it starts at once.
            playSoundListWithoutTimer(SoundListHelper.getRestEndSound(), this::initAndPlay);
        } else {
            initAndPlay();
        }
    }


    /**
     * Nulling schedule and context after shutdownNow keeps recreateScheduleIfNeed from starting a
     * new scheduler.
     */
    public void destroy() {
        super.destroy();
        if (schedule != null) {
            schedule.shutdownNow();
            schedule = null;
        }
        oldVideoPlayHelper.release();
        context = null;
    }


    /**
     * Timer phases pick up again on their own, because each tick checks the pause state.
     */
    public void resume() {
        setIsPause(false);
        if (scheduleFuture == null && mediaPlayer != null) {// no timer running, so restart the player by hand
            mediaPlayer.start();
        }
    }
}
