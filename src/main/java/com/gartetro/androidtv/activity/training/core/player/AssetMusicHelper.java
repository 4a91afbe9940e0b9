/*
 * Maps song names from the music_names string-array resource onto the bundled bgm asset file names
 * by shared position, and groups those names by mood. Position i in the resource corresponds to
 * ASSET_BG_MUSIC[i]. Mood lookups slice the resource array: Energy takes positions 0–4, Relax 5–6
 * and Yoga 7–8.
 */
package com.gartetro.androidtv.activity.training.core.player;

import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * tv端
 * 静态的音乐文件辅助类，音乐文件存放在assets文件夹下，跟存放在SD卡上的音乐文件要做好区分
 */
public class AssetMusicHelper {

    /**
     * Order matters here: each entry's index is read as matching the song name at the same
     * position in music_names.
     */
    private final static String[] ASSET_BG_MUSIC = new String[]{
            "bgm00.mp3",
            "bgm01.mp3",
            "bgm02.mp3",
            "bgm03.mp3",
            "bgm04.mp3",
            "bgm05.mp3",
            "bgm06.mp3",
            "bgm07.mp3",
            "bgm08.mp3",
    };

    /**
     * 根据歌名获取静态音乐文件名称，找不到时返回第一个
     */
    public static String getAssetFileNameByMusicName(String musicName) {
        // Stays 0 when no name matches, so an unknown name falls back to bgm00.mp3; a null
        // musicName throws at equals.
        int index = 0;
        String[] musics = KApplication.getContext().getResources().getStringArray(R.array.music_names);
        for (int i = 0; i < musics.length; i++) {
            if (musicName.equals(musics[i])) {
                index = i;
                break;
            }
        }

        return ASSET_BG_MUSIC[index];
    }

    /**
     * 根据index获取FileName，这个只适合获取assets文件夹下的音乐
     */
    public static String getAssetFileNameByIndex(final int index) {
        // No bounds check, so an index outside 0–8 throws ArrayIndexOutOfBoundsException.
        return ASSET_BG_MUSIC[index];
    }

    /**
     * 根据音乐类型获取音乐
     */
    public static List<String> getAssetFileNamesByMoods(final List<String> moods) {
        // Results are concatenated in the order of moods, and a mood listed twice adds its names
        // twice.
        List<String> res = new ArrayList<>();
        for (String mood : moods) {
            res.addAll(getAssetFileNamesByMood(mood));
        }
        return res;
    }

    /**
     * 根据音乐类型获取音乐名字
     */
    public static List<String> getAssetFileNamesByMood(final String mood) {
        // Each match returns a subList view over Arrays.asList, which cannot be resized; an
        // unknown mood gets a fresh empty list. For example, "Relax" yields the names at positions
        // 5 and 6.
        int startIndex = 0;
        int endIndex = 5;
        String[] musics = KApplication.getContext().getResources().getStringArray(R.array.music_names);
        if (mood.equals("Energy")) {
            return Arrays.asList(musics).subList(startIndex, endIndex);
        }
        startIndex = 5;
        endIndex = 7;
        if (mood.equals("Relax")) {
            return Arrays.asList(musics).subList(startIndex, endIndex);
        }
        startIndex = 7;
        endIndex = 9;
        if (mood.equals("Yoga")) {
            return Arrays.asList(musics).subList(startIndex, endIndex);
        }
        return new ArrayList<>();
    }

}
