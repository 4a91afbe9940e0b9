/*
 * Plays timed commentary clips during a training session. Each init method takes commentary
 * entries from BaseData, swaps the {{step}} and {{step.next}} placeholders for real action audio,
 * and files each clip in a SparseArray keyed by its time in tenths of a second. A single-thread
 * scheduler then ticks every 100 ms and treats currIndex as elapsed tenths. On each unpaused tick
 * it plays and removes the clip at that key, and the task cancels itself once the array is empty.
 * Pausing freezes currIndex so the timeline carries on where it stopped, and code that touches the
 * array or the future locks on this instance.
 */
package com.gartetro.androidtv.activity.training.core.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseArray;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.common.TrainingConstants;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CommentaryMediaPlayerHelper extends BaseMediaPlayerHelper {

    /**
     * Used instead of the configured volume when shouldPlay is false, so clips still play, only
     * nearly silent.
     */
    private static final float MUTE_VOLUME = 0.01f;
    /**
     * Tick period in milliseconds; it matches the tenths-of-a-second keys, so each tick moves the
     * timeline forward by one key.
     */
    private static final int MIN_TIME_CALLBACK = 100;
    private static final boolean OPEN_FUNCTION = true;
    private static final String CURRENT_STEP_ID = "{{step}}";
    private static final String NEXT_STEP_ID = "{{step.next}}";
    /**
     * Keys are times in tenths of a second and values are clip paths; entries are removed as they
     * play, so an empty array means the timeline is finished.
     */
    private SparseArray<String> commentaryArray;
    /**
     * Next key to check, counting ticks since playback started; it only advances while not paused.
     */
    private int currIndex;
    private ScheduledExecutorService schedule;
    private ScheduledFuture<?> scheduleFuture;
    private final BaseData baseData;

    public CommentaryMediaPlayerHelper(BaseData baseData) {
        super(TrainingConstants.COMMENTARY_VOLUME, TrainingConstants.SHOULD_PLAY_COMMNENTARY, 0.2f, false);
        this.baseData = baseData;
        schedule = Executors.newScheduledThreadPool(1);
        commentaryArray = new SparseArray<>();
        setShouldPlay(true);
    }

    public void initTrainingCommentaryAndPlay() {
        replaceStepAudioAndPlay(baseData.getCurrTrainCommentary(), false);
    }

    public void initRestCommentaryInActionsAndPlay() {
        replaceStepAudioAndPlay(baseData.getCurrRestCommentaryInActions(), true);
    }

    public void initRestCommentaryInGroupsAndPlay() {
        replaceStepAudioAndPlay(baseData.getCurrRestCommentaryInGroups(), false);
    }

    /**
     * 将steps中的{{step}} 或 {{step.next}} 替换为真实的audio,再进行播放
     */
    private void replaceStepAudioAndPlay(List<DailyStep.CommentaryEntity.SetsEntity> setsEntities, boolean isActionRest) {
        List<DailyStep.CommentaryEntity.SetsEntity> setsEntityListAfterReplace = new ArrayList<>();
        for (DailyStep.CommentaryEntity.SetsEntity set : setsEntities) {
            // Fresh entries are built so the list from BaseData keeps its placeholders for later
            // calls.
            DailyStep.CommentaryEntity.SetsEntity newSet = new DailyStep.CommentaryEntity.SetsEntity();
            newSet.setTime(set.getTime());
            if (CURRENT_STEP_ID.equals(set.getId())) {
                // Between actions the one just finished counts as {{step}} and the current action
                // as {{step.next}}; otherwise they map to the current and the next action.
                newSet.setId(isActionRest ? baseData.getPreActionAudio() : baseData.getCurrActionAudio());
            } else if (NEXT_STEP_ID.equals(set.getId())) {
                newSet.setId(isActionRest ? baseData.getCurrActionAudio() : baseData.getNextActionAudio());
            } else {
                newSet.setId(set.getId());
            }
            setsEntityListAfterReplace.add(newSet);
        }
        initAndPlay(setsEntityListAfterReplace);
    }

    private synchronized void initAndPlay(List<DailyStep.CommentaryEntity.SetsEntity> setsEntities) {
        currIndex = 0;
        // Cancelling the old task before rebuilding means a new commentary list replaces one still
        // playing rather than running alongside it.
        cancelSchedule();
        initCommentaryArray(setsEntities);
        if (commentaryArray.size() > 0) {
            playCommentaryArrayWithTimer();
        }
    }

    private void initCommentaryArray(List<DailyStep.CommentaryEntity.SetsEntity> setsEntities) {
        commentaryArray.clear();
        if (setsEntities != null) {
            for (DailyStep.CommentaryEntity.SetsEntity commentary : setsEntities) {
                // Example: a clip at 2.5 s gets key 25 and plays on the 26th tick, about 2.5 s
                // after start, since the first tick runs at once. Two clips whose times truncate
                // to the same key overwrite each other, and the later one is kept.
                commentaryArray.put((int) (commentary.getTime() * 10.0), commentary.getId());
            }
        }
    }

    private void playCommentaryArrayWithTimer() {
        // cancel() shuts the executor down, so a new one is made here to let the helper start
        // again.
        if (schedule.isShutdown()) {
            schedule = Executors.newScheduledThreadPool(1);
        }
        scheduleFuture = schedule.scheduleAtFixedRate(() -> {
            synchronized (this) {
            if (Thread.currentThread().isInterrupted()) { // cancelled while waiting for the lock
                return;
            }
            if (commentaryArray.size() == 0) {
                currIndex = 0;
                cancelSchedule();
            } else {
                // 如果在中途暂停，就停在当前位置不增加索引
                if (!isPause()) {
                    String commentaryFile = commentaryArray.get(currIndex);
                    if (commentaryFile != null) {
                        playSoundList(commentaryFile);
                        commentaryArray.remove(currIndex);
                    }
                    // The index advances even when no clip sits at this key, so ticks are what
                    // measure time.
                    currIndex++;
                }
            }
            }
        }, 0, MIN_TIME_CALLBACK, TimeUnit.MILLISECONDS);
    }

    private void playSoundList(String commentaryFile) {
        if (mediaPlayer == null || TextUtils.isEmpty(commentaryFile)) {
            return;
        }
        try {
            // The player is reset before every clip, so a new clip cuts off one still playing.
            mediaPlayer.reset();
            setMediaData(commentaryFile);
            if (shouldPlay) {
                mediaPlayer.setVolume(volume, volume);
            } else {
                mediaPlayer.setVolume(MUTE_VOLUME, MUTE_VOLUME);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning false from the error listener makes MediaPlayer go on to call its completion
        // listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
    }

    private void setMediaData(String commentarySoundFile) throws IOException {
        try {
            setMediaDataInTry(commentarySoundFile);
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            setMediaDataInTry(commentarySoundFile);
        }
    }

    private void setMediaDataInTry(String commentarySoundFile) throws IOException {
        // Paths under the video directory are used as they are; anything else is treated as a name
        // inside the commentary folder.
        if (commentarySoundFile.startsWith(SdcardUtils.videoPath)) {
            mediaPlayer.setDataSource(commentarySoundFile);
        } else {
            mediaPlayer.setDataSource(FilePathUtils.getCommentaryPath() + commentarySoundFile);
        }
    }

    private void cancelSchedule() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

    @Override
    public void resume() {
        // The timer keeps ticking while paused, so clearing the flag is enough for the next tick
        // to continue from the held index.
        setIsPause(false);
    }

    /**
     * Stops the current clip and the timeline, then shuts the executor down; a later init call
     * builds a new executor.
     */
    public synchronized void cancel() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        cancelSchedule();
        schedule.shutdown();
    }

}
