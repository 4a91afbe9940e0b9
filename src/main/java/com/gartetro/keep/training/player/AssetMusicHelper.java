/*
 * Supplies built-in music data: a default track list parsed once from an embedded JSON constant
 * and kept in a static field, plus playlists and per-mood track lists parsed with Gson from asset
 * files on each call. Every public accessor that reads the default list first calls
 * initDefaultMusicListIfNeed, because the field stays null until that runs. The asset readers
 * share no state and read through ApplicationContextWrapper's context.
 */
package com.gartetro.keep.training.player;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.music.AllMusicListData;
import com.gartetro.keep.data.model.music.MusicEntity;
import com.gartetro.keep.data.model.music.MusicListDetailEntity;
import com.gartetro.keep.data.model.music.SimpleMusicListEntity;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AssetMusicHelper {


    /**
     * A JSON array of three track objects, whose _id values are the only ids isMusicIdInAsset and
     * getMusicEntityById recognise. The objects carry no status field, which is why parsing is
     * followed by setting one.
     */
    private static final String ASSET_MUSIC_JSON_DATA = "[{\"_id\":\"578ee86b43c82c9b1029e764\",\"modified\":\"2016-08-13T15:01:04.378Z\",\"name\":\"Fight Club\",\"url\":\"http://static1.musiccdn.example/bgm/B002.mp3\",\"preview\":\"http://static1.musiccdn.example/bgm/B002_preview.mp3\",\"crc32\":\"575339294\",\"size\":2116963,\"mood\":\"Energy\",\"preload\":\"default\",\"__v\":0,\"author\":\"Loops Lab\"},{\"_id\":\"578ee86b43c82c9b1029e766\",\"modified\":\"2016-08-13T15:12:26.828Z\",\"name\":\"Motivation\",\"url\":\"http://static1.musiccdn.example/bgm/B005.mp3\",\"preview\":\"http://static1.musiccdn.example/bgm/B005_preview.mp3\",\"crc32\":\"3696359575\",\"size\":1481247,\"mood\":\"Relax\",\"preload\":\"default\",\"__v\":0,\"author\":\"Loops Lab\"},{\"_id\":\"57a09d8a7fcccc8c21d2e7a1\",\"modified\":\"2016-08-13T14:59:25.132Z\",\"name\":\"Yoga Sphere\",\"url\":\"https://staticssl.musiccdn.example/audio/2016/08/12/17/559f81f84e000000.mp3\",\"preview\":\"http://static1.musiccdn.example/bgm/B009_preview.mp3\",\"crc32\":\"1116803354\",\"size\":2636278,\"mood\":\"Yoga\",\"preload\":\"default\",\"__v\":0,\"author\":\"Relax Sound\"}]";

    /**
     * A lazily filled cache. getDefaultMusicList hands out this same list, so a caller that
     * changes it also changes what later lookups see.
     */
    private static ArrayList<MusicEntity> defaultMusicList = null;

    public static ArrayList<MusicEntity> getDefaultMusicList() {
        initDefaultMusicListIfNeed();
        return defaultMusicList;
    }

    /**
     * Does not consult the default list, so any id yields a name whether or not isMusicIdInAsset
     * accepts it.
     */
    public static String getAssetFileNameByMusicId(String musicId) {
        // 文件名称的命名规则跟 FilePathUtils 保持一致
        return FilePathUtils.getMusicFileName(musicId);
    }

    /**
     * 内存中初始化 DefaultMusicList
     */
    private static void initDefaultMusicListIfNeed() {
        if (defaultMusicList == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
            // MusicEntity objects rather than untyped maps.
            defaultMusicList = gson.fromJson(ASSET_MUSIC_JSON_DATA, new TypeToken<ArrayList<MusicEntity>>() {}.getType());
            for(MusicEntity musicEntity : defaultMusicList) {
                /**
                 * 对于 Deafult Music 而言，都有一个默认的 status,标记为 default
                 */
                musicEntity.setStatus("default");
            }
        }
    }

    /**
     * @param musicId 判断当前 musicId 是否包含在 asset 之中
     * @return 结果
     */
    public static boolean isMusicIdInAsset(String musicId) {
        initDefaultMusicListIfNeed();
        for (MusicEntity musicEntity:defaultMusicList) {
            // A linear scan of the three cached tracks, comparing ids exactly.
            if (musicEntity.get_id().equals(musicId)) {
                return true;
            }
        }
        return false;
    }

    public static AllMusicListData getAllPlaylistByAsset() {
        //获取列表
        String allPlaylistData = FileUtils.readAssets(ApplicationContextWrapper.getContext(), "Playlist.json");
        Gson gson = new Gson();
        return gson.fromJson(allPlaylistData, AllMusicListData.class);
    }

    public static SimpleMusicListEntity getAssetPlaylistByMood(@NonNull String mood) {
        AllMusicListData playlistList = getAllPlaylistByAsset();
        for (SimpleMusicListEntity playlist : playlistList.getData()) {
            // Calling equals on the non-null mood lets playlists with a null mood be skipped
            // without throwing. The first match is returned, or null if none match.
            if (mood.equals(playlist.getMood())) {
                return playlist;
            }
        }
        return null;
    }

    /**
     * @param moodName 情绪名称，决定读取哪个 assets 文件
     * @return 不同的Mood下分类
     */
    public static List<MusicEntity> getMusicListByMood(String moodName) {
        List<MusicEntity> musicEntityList;
        // Mood names are case-sensitive, so "energy" falls to the default branch. A null moodName
        // makes the string switch throw NullPointerException.
        switch (moodName) {
            case "Energy":
                musicEntityList = getMusicListData("Energy.json");
                break;
            case "Relax":
                musicEntityList = getMusicListData("Relax.json");
                break;
            case "Yoga":
                musicEntityList = getMusicListData("Yoga.json");
                break;
            default:
                // Unknown moods get an empty list, never null.
                musicEntityList = new ArrayList<>();
                break;
        }
        return musicEntityList;
    }

    /**
     * @param assetsName 根据不同的assets名称读取不同的 assets 资源
     * @return 从assets中取得的音乐列表数据
     */
    @NonNull
    private static List<MusicEntity> getMusicListData(@NonNull String assetsName) {
        List<MusicEntity> musicEntityList = new ArrayList<>();
        String musicListData = FileUtils.readAssets(ApplicationContextWrapper.getContext(), assetsName);
        Gson gson = new Gson();
        MusicListDetailEntity musicListDetailEntity = gson.fromJson(musicListData, MusicListDetailEntity.class);
        for (MusicEntity musicEntity : musicListDetailEntity.getData().getMusics()){
            // Only tracks flagged default are kept, so the result can be shorter than the file's
            // music array, or empty.
            if (musicEntity.isDefault()) {
                musicEntityList.add(musicEntity);
            }
        }
        return musicEntityList;
    }

    /**
     * @param musicId 音乐Id
     * @return 取得当前音乐Id对应的本地资源音乐，如果不存在返回一个空
     */
    public static MusicEntity getMusicEntityById(String musicId) {
        initDefaultMusicListIfNeed();
        for (MusicEntity musicEntity :defaultMusicList) {
           // Returns the cached instance itself rather than a copy, or null when the id is not
           // among the defaults.
           if (musicEntity.get_id().equals(musicId)) {
               return musicEntity;
           }
        }
        return null;
    }
}
