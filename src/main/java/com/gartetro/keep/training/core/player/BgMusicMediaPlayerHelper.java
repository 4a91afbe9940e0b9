/*
 * Plays background music for a training session from a track list built for the workout's first
 * mood. The list comes from a stored playlist and falls back to bundled assets when empty. Each
 * track is loaded into one reused MediaPlayer, from an asset or from a music file path, and
 * started once prepared if playback is still wanted. Completion advances to the next track with
 * wraparound, so the list plays as a loop. The shouldPlay flag, volume and player come from the
 * base class and gate every play path, and slowClose fades the volume in steps before destroying
 * the player.
 */
package com.gartetro.keep.training.core.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.music.MusicEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.player.AssetMusicHelper;
import com.gartetro.keep.training.utils.MusicRealmHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BgMusicMediaPlayerHelper extends BaseMediaPlayerHelper {

    /**
     * The fade takes 16 steps 100 ms apart, about 1600 ms, so it finishes before the player is
     * destroyed at 2000 ms.
     */
    private static final int LOOP_COUNT = 16;
    private static final int SLOW_CLOSE_DURATION = 2000;
    private static final int SLOW_CLOSE_DURATION_PER_LOOP = 100;

    private List<MusicEntity> bgMusicList = new ArrayList<>();
    private int currentMusicIndex;
    private int turnDownCount;

    public BgMusicMediaPlayerHelper(BaseData baseData) {
        super("bgmusic_volume",
                "shouldbacksound",
                0.3f,
                false);
        initBgMusicList(baseData);
    }

    public List<MusicEntity> getMusicList() {
        return bgMusicList;
    }

    public String getCurrentMusicName() {
        return bgMusicList.get(currentMusicIndex).getName();
    }

    /**
     * With playback off the player is destroyed at once; otherwise the fade starts and destroy
     * runs on a Handler two seconds later.
     */
    public void slowClose() {
        if (!shouldPlay) {
            destroy();
        } else {
            turnDownIfNeed();
            new Handler().postDelayed(BgMusicMediaPlayerHelper.this::destroy, SLOW_CLOSE_DURATION);
        }
    }

    final void turnDownIfNeed() {
        if (mediaPlayer != null && turnDownCount < LOOP_COUNT) {
            turnDownCount++;
            // Linear fade from the stored volume: with volume 0.3 each step removes 0.01875, so
            // step 1 gives 0.28125 and step 16 gives 0. Each call reschedules itself until the
            // count reaches 16 or the player is gone.
            float newVolume = volume - (volume / LOOP_COUNT) * turnDownCount;
            mediaPlayer.setVolume(newVolume, newVolume);
            new Handler().postDelayed(BgMusicMediaPlayerHelper.this::turnDownIfNeed, SLOW_CLOSE_DURATION_PER_LOOP);
        }
    }

    private void initBgMusicList(BaseData baseData) {
        // Any Throwable, including one from an empty mood list, is reported and leaves the list
        // unchanged, so the asset fallback below covers both a failure and an empty result.
        try {
            bgMusicList = MusicRealmHelper.getWorkoutByPlaylist(baseData.getDailyWorkout().get_id(), baseData
                    .getDailyWorkout().getMoods().get(0));
            currentMusicIndex = 0;
        } catch (Throwable throwable) {
            CaughtReportHandler.caughtReport(throwable);
        }
        if (CollectionUtils.isEmpty(bgMusicList)) {
            bgMusicList = AssetMusicHelper.getMusicListByMood(baseData.getDailyWorkout().getMoods().get(0));
        }
    }

    @Override
    public void setShouldPlay(boolean shouldPlay) {
        // Acts only on a real change; disabling resets the player to stop the sound but keeps the
        // instance for reuse.
        if (shouldPlay != this.shouldPlay) {
            super.setShouldPlay(shouldPlay);
            if (shouldPlay) {
                playBgMusic();
            } else if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    }

    public void initAndPlay() {
        if (shouldPlay) {
            playBgMusic();
        }
    }

    public void playBgMusic() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        mediaPlayer.setLooping(false);

        // Restarts from the first track when the index is out of range for the current list.
        if (currentMusicIndex >= bgMusicList.size() || currentMusicIndex < 0) {
            currentMusicIndex = 0;
        }
        MusicEntity currMusicEntity = bgMusicList.get(currentMusicIndex);
        // Tracks with status "default" are bundled assets opened by descriptor, which
        // try-with-resources closes after the data source is set. Other tracks are read from a
        // music file path, and IO failures are only printed.
        if (currMusicEntity.getStatus().equals("default")) {
            AssetManager assetManager = ApplicationContextWrapper.getContext().getAssets();
            try (AssetFileDescriptor fileDescriptor = assetManager.openFd(AssetMusicHelper.getAssetFileNameByMusicId(currMusicEntity.get_id()))) {
                setBgMusicAndStart(fileDescriptor);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                setBgMusicAndStart(FilePathUtils.getMusicPath(currMusicEntity.get_id()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setBgMusicAndStart(AssetFileDescriptor fileDescriptor) throws IOException {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(
                    fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
        } catch (IllegalStateException e) {
            // If setDataSource throws IllegalStateException, the player is released and replaced
            // by a fresh one, and the source is set again. An IOException on the first attempt
            // propagates to playBgMusic.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(
                        fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Listeners are attached after prepareAsync. The prepared callback rechecks shouldPlay, so
        // a track disabled during preparation stays silent, and completion moves to the next track
        // because looping is off.
        mediaPlayer.prepareAsync();
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(player -> {
            if (shouldPlay) {
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });
        mediaPlayer.setOnCompletionListener(player -> playNextBgMusic());
    }

    /**
     * Same sequence as the descriptor overload, for a file path.
     */
    private void setBgMusicAndStart(String filePath) throws IOException {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(filePath);
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(filePath);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(player -> {
            if (shouldPlay) {
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });
        mediaPlayer.setOnCompletionListener(player -> playNextBgMusic());
    }

    public void playNextBgMusic() {
        if (shouldPlay) {
            // Wraps forward: with three tracks, index 2 becomes 3 and then 0. Does nothing when
            // playback is off.
            currentMusicIndex++;
            if (currentMusicIndex >= bgMusicList.size()) {
                currentMusicIndex = 0;
            }
            playBgMusic();
        }
    }

    public void playPreBgMusic() {
        if (shouldPlay) {
            // Wraps backward: index 0 becomes -1 and then the last index.
            currentMusicIndex--;
            if (currentMusicIndex < 0) {
                currentMusicIndex = bgMusicList.size() - 1;
            }
            playBgMusic();
        }
    }

    @Override
    public void resume() {
        super.resume();
        // After the base resume, a disabled player is reset so no previously loaded track plays
        // on.
        if (!shouldPlay) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void setRunAssistant(boolean shouldPlay) {
        super.setRunAssistant(shouldPlay);
        setShouldPlay(false);
    }
}
