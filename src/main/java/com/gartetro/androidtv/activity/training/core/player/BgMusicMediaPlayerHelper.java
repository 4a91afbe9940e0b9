/*
 * Plays background music from a list of names that are either bundled assets (names beginning with
 * "bgm") or files under SdcardUtils.musicPath. initAndPlay must run first. It rewrites default
 * song names in bgMusic to asset file names, picks a track (the given single song or a random one)
 * and starts it when shouldPlay is set. Each track loads with prepareAsync and starts in the
 * prepared callback. When a track completes, the next track plays on API 19; on other versions the
 * track at currentMusicIndex plays again. currentMusicIndex is the shared cursor that playNext,
 * playPre and setShouldPlay move or read.
 */
package com.gartetro.androidtv.activity.training.core.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.common.TrainingConstants;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * tv端
 * 背景音乐播放辅助类
 * 音乐文件分为两种，一种是assets文件夹中的，一种是sd卡上的
 */
public class BgMusicMediaPlayerHelper extends BaseMediaPlayerHelper {

    /**
     * 音乐列表，默认音乐会被换成assets中的文件名
     */
    private List<String> bgMusic = new ArrayList<>();

    /**
     * 指定要播放的单曲
     * 如果没有指定音乐就会传入空字符串
     */
    private String singleMusic;

    /**
     * 当前播放的音乐下标，应该只有bgMusic列表中对应的音乐
     */
    private int currentMusicIndex;

    /**
     * 默认音乐名称，下标与assets文件夹中的音乐文件对应
     */
    private String[] defaultMusic;

    /**
     * 当没有指定播放的音乐singleMusic时，会随机从音乐列表bgMusic中选出一首音乐播放
     */
    public BgMusicMediaPlayerHelper(final List<String> bgMusic, final String singleMusic, float defaultVolume) {

        // The play flag is not reversed, so the boolean saved under this key is shouldPlay itself.
        super(TrainingConstants.BG_MUSIC_VOLUME, "shouldbacksound", defaultVolume, false);

        // The list is kept by reference and initAndPlay rewrites its entries in place, so the
        // caller's list changes too.
        this.bgMusic = bgMusic;
        this.singleMusic = singleMusic;
        defaultMusic = KApplication.getContext().getResources().getStringArray(R.array.music_names);
    }


    /**
     * 设置是否播放背景音乐，开启时播放当前音乐，关闭时重置播放器
     */
    @Override
    public void setShouldPlay(boolean shouldPlay) {
        // Acts only when the flag changes. Turning it on reloads the track at currentMusicIndex;
        // turning it off resets the player, which stops sound.
        if (shouldPlay != this.shouldPlay) {
            super.setShouldPlay(shouldPlay);
            if (shouldPlay) {
                playBgMusic();
            } else {
                mediaPlayer.reset();
            }
        }
    }

    /**
     * 初始化，获取要播放的音乐并播放，未指定单曲时随机播放
     */
    public void initAndPlay() {

        for (int i = 0; i < defaultMusic.length; i++) {
            // For example, if music_names[3] is in the list, that entry becomes bgm03.mp3; for a
            // duplicated name, indexOf finds only the first copy.
            if (bgMusic.contains(defaultMusic[i])) {//将默认歌名的换成aseets("bgm01.mp3")中的文件名
                bgMusic.set(bgMusic.indexOf(defaultMusic[i]), AssetMusicHelper.getAssetFileNameByIndex(i));
            }
        }

        String bgMusicName;// 要播放的音乐文件名称
        // An empty string means no single song was given.
        if (!singleMusic.equals("")) {// 当指定播放的音乐存在时，就会强制播放
            for (int i = 0; i < defaultMusic.length; i++) {
                if (singleMusic.equals(defaultMusic[i])) {
                    singleMusic = AssetMusicHelper.getAssetFileNameByIndex(i);
                    break;
                }
            }
            // This is -1 when the song is not in bgMusic; playBgMusic later treats any
            // out-of-range index as 0.
            currentMusicIndex = bgMusic.indexOf(singleMusic);// 这里注意，很有可能返回-1
            bgMusicName = singleMusic;
        } else {
            // nextInt throws on an empty list, so bgMusic needs at least one entry when no single
            // song is given.
            currentMusicIndex = new Random().nextInt(bgMusic.size());// 随机数
            bgMusicName = bgMusic.get(currentMusicIndex);
        }
        if (shouldPlay) {// 需要播放时
            // The "bgm" prefix is what separates bundled assets from files on the sdcard.
            if (bgMusicName.startsWith("bgm")) {// 静态音乐
                AssetManager manager = KApplication.getContext().getAssets();// 在assets文件夹中的音乐
                AssetFileDescriptor afd = null;
                try {
                    afd = manager.openFd(bgMusicName);
                    setBgMusicAndStart(afd);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    // closeDescriptor skips null, which covers an openFd failure.
                    closeDescriptor(afd);
                }
            } else {
                try {
                    File bgMusicFile = new File(SdcardUtils.musicPath, bgMusicName);

                    setBgMusicAndStart(bgMusicFile.getPath());// 非静态音乐
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public int getCurrentMusicIndex() {
        return currentMusicIndex;
    }

    /**
     * 播放当前下标的音乐，下标越界时从第一首开始
     */
    private void playBgMusic() {

        // Reset allows a new data source, and looping off lets the completion listener fire at the
        // end of the track.
        mediaPlayer.reset();
        mediaPlayer.setLooping(false);
        // For example, index -1 from initAndPlay, or 5 in a five-entry list, becomes 0.
        if (currentMusicIndex >= bgMusic.size() || currentMusicIndex < 0) {
            currentMusicIndex = 0;
        }

        if (bgMusic.get(currentMusicIndex).startsWith("bgm")) {
            String resId = bgMusic.get(currentMusicIndex);
            AssetManager manager = KApplication.getContext().getAssets();// 在assets文件夹中的音乐
            AssetFileDescriptor afd = null;
            try {
                afd = manager.openFd(resId);
                setBgMusicAndStart(afd);
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                closeDescriptor(afd);
            }
        } else {
            try {
                File bgMusicFile = new File(SdcardUtils.musicPath, bgMusic.get(currentMusicIndex));//非静态音乐
                setBgMusicAndStart(bgMusicFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeDescriptor(AssetFileDescriptor afd) {
        if (afd != null) {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置音乐并播放，assets文件夹下
     */
    private void setBgMusicAndStart(AssetFileDescriptor descriptor) throws IOException {

        mediaPlayer.reset();
        try {
            // An IOException here propagates to the caller. If the player's state rejects
            // setDataSource, the player is released and replaced, and the call is retried once
            // with its IOException swallowed.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // prepareAsync returns at once; playback starts in the prepared listener, and only if
        // shouldPlay is still set at that point.
        mediaPlayer.prepareAsync();

        mediaPlayer.setVolume(volume, volume);

        mediaPlayer.setOnPreparedListener(mp -> {
            if (shouldPlay) {
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });

        mediaPlayer.setOnCompletionListener(mp -> {
            // API 19 上播放下一首，其他版本重新播放当前音乐
            if (Build.VERSION.SDK_INT == 19) {
                playNextBgMusic();
            } else {
                playBgMusic();
            }
        });
    }

    /**
     * 设置音乐并播放，sdcard
     */
    private void setBgMusicAndStart(String path) throws IOException {
        // Follows the same sequence as the asset overload, using a file path as the data source.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        mediaPlayer.prepareAsync();

        mediaPlayer.setVolume(volume, volume);//设置音量

        mediaPlayer.setOnPreparedListener(mp -> {
            if (shouldPlay) {
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });

        mediaPlayer.setOnCompletionListener(mp -> {
            // API 19 上播放下一首，其他版本重新播放当前音乐
            if (Build.VERSION.SDK_INT == 19) {
                playNextBgMusic();
            } else {
                playBgMusic();
            }
        });
    }

    /**
     * 播放下一首
     */
    public void playNextBgMusic() {
        // Does nothing while shouldPlay is off. The index wraps past the last track, so index 4 in
        // a five-entry list goes to 0.
        if (shouldPlay) {
            currentMusicIndex++;
            if (currentMusicIndex >= bgMusic.size()) {
                currentMusicIndex = 0;
            }
            playBgMusic();
        }
    }

    /**
     * 播放上一首
     */
    public void playPreBgMusic() {
        if (shouldPlay) {
            // The index wraps from 0 to the last entry.
            currentMusicIndex--;
            if (currentMusicIndex < 0) {
                currentMusicIndex = bgMusic.size() - 1;
            }
            playBgMusic();
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

}
