/*
 * Plays a timed series of commentary clips during training or rest. Each public entry point takes
 * the current commentary list from BaseData and replaces the step placeholders with action audio.
 * initAndPlay then loads the clips into a SparseArray keyed by tenths of a second, and a
 * single-thread scheduler ticks every 100 ms, playing and removing the clip whose key matches the
 * tick counter. The tick task and initAndPlay/cancel synchronize on this instance, so restarting
 * or cancelling never interleaves with a tick.
 */
package com.gartetro.keep.training.core.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseArray;

import com.gartetro.keep.data.model.home.CommentaryData;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.training.core.BaseData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CommentaryMediaPlayerHelper extends BaseMediaPlayerHelper {

    private static final String CURRENT_STEP_ID = "{{step}}";
    private static final String NEXT_STEP_ID = "{{step.next}}";

    private ScheduledFuture<?> scheduleFuture;
    private static final int MIN_TIME_CALLBACK = 100;
    private static final float MUTE_VOLUME = 0.01f;
    /**
     * Supplies the commentary lists and the previous, current and next action audio used for
     * placeholder substitution.
     */
    private final BaseData baseData;
    private final ScheduledExecutorService schedule;
    /**
     * Maps a time in tenths of a second to a clip resource; entries are removed once played, so an
     * empty array means the run is finished.
     */
    private final SparseArray<String> commentaryArray;
    /**
     * Tick counter in 100 ms units, compared against commentaryArray keys; it does not advance
     * while paused, so the timeline freezes with the pause.
     */
    private int currIndex;

    public CommentaryMediaPlayerHelper(BaseData baseData) {
        super("play_volume", "shouldPlayCommentary", 1F, false);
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

    /**
     * 用当前动作或/和下一个动作名称替换音效列表中的解说音效本地 id
     */
    private void replaceStepAudioAndPlay(List<CommentaryData.CommentaryItemData> commentaryItemList, boolean isActionRest) {
        List<CommentaryData.CommentaryItemData> commentaryItemListAfterReplace = new ArrayList<>();
        for (CommentaryData.CommentaryItemData commentaryItem : commentaryItemList) {
            CommentaryData.CommentaryItemData newCommentaryItem = new CommentaryData.CommentaryItemData();
            newCommentaryItem.setPointValue(commentaryItem.getPointValue());
            if (CURRENT_STEP_ID.equals(commentaryItem.getResource())) {
                newCommentaryItem.setResource(
                        isActionRest ? baseData.getPreActionAudio() : baseData.getCurrActionAudio());
            } else if (NEXT_STEP_ID.equals(commentaryItem.getResource())) {
                newCommentaryItem.setResource(
                        isActionRest ? baseData.getCurrActionAudio() : baseData.getNextActionAudio());
            } else {
                newCommentaryItem.setResource(commentaryItem.getResource());
            }
            commentaryItemListAfterReplace.add(newCommentaryItem);
        }
        initAndPlay(commentaryItemListAfterReplace);
    }

    private synchronized void initAndPlay(List<CommentaryData.CommentaryItemData> commentaryItemList) {
        // Resets the counter and stops any running timer before loading, so a new list always
        // starts from time zero.
        currIndex = 0;
        cancelSchedule();
        initCommentaryArray(commentaryItemList);
        if (commentaryArray.size() > 0) {
            playCommentaryArrayWithTimer();
        }
    }

    private void initCommentaryArray(List<CommentaryData.CommentaryItemData> commentaryItemList) {
        commentaryArray.clear();
        if (commentaryItemList != null) {
            for (CommentaryData.CommentaryItemData commentary : commentaryItemList) {
                // Converts seconds to tick keys, truncating: 2.5 becomes 25, and 0.29 becomes 2.
                // Two items that map to the same key leave only the later resource.
                int deltaTime = (int) (commentary.getPointValue() * 10.0);
                commentaryArray.put(deltaTime, commentary.getResource());
            }
        }
    }

    private void playCommentaryArrayWithTimer() {
        scheduleFuture = schedule.scheduleAtFixedRate(() -> {
            synchronized (this) {
            if (Thread.currentThread().isInterrupted()) { // cancelled while waiting for the lock
                return;
            }
            if (commentaryArray.size() == 0) {
                currIndex = 0;
                cancelSchedule();
            } else if (!isPause()) {
                // With keys 0 and 25, the first clip plays on the first tick and the second on the
                // 26th tick, about 2.5 s later if never paused.
                String commentaryFile = commentaryArray.get(currIndex);
                if (commentaryFile != null) {
                    playSoundList(commentaryFile);
                    // Removing the played entry lets the size check above end the timer once every
                    // clip has played.
                    commentaryArray.remove(currIndex);
                }
                currIndex++;
            }
            }
        }, 0, MIN_TIME_CALLBACK, TimeUnit.MILLISECONDS);
    }

    private void playSoundList(String commentaryFile) {
        if (mediaPlayer != null && !TextUtils.isEmpty(commentaryFile)) {
            try {
                mediaPlayer.reset();
                setMediaData(commentaryFile);
                // When commentary is switched off the clip still plays, but at near-silent volume,
                // so the timing stays the same.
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
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                return false;
            });
        }
    }

    /**
     * load sound source
     *
     * @param commentarySoundFile commentarySoundFile
     * @throws IOException IOException
     */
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
        // Paths under the video storage directory are used as given; any other resource is treated
        // as a name relative to the commentary directory.
        if (commentarySoundFile.startsWith(SdcardUtils.videoPath)) {// 本地storage的path
            mediaPlayer.setDataSource(commentarySoundFile);
        } else { // 解说目录下的文件
            mediaPlayer.setDataSource(FilePathUtils.getCommentaryPath() + commentarySoundFile);
        }
    }

    private void cancelSchedule() {
        if (scheduleFuture != null) {
            // Interrupts a tick that is already running; the tick checks the interrupt flag once
            // it holds the lock.
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

    @Override
    public void resume() {
        setIsPause(false);
    }

    public synchronized void cancel() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
        }
        // Resetting the player stops the clip being played; cancelling the timer stops any later
        // clips.
        cancelSchedule();
    }

    @Override
    public void destroy() {
        super.destroy();
        // After shutdownNow the executor rejects new schedules, so playback cannot be started
        // again after destroy.
        schedule.shutdownNow();
    }
}
