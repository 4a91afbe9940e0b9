package com.gartetro.keep.domain.utils.file;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.data.preference.provider.UserLocalSettingDataProvider;

import java.io.File;

/**
 * The folders of the app's files: workout videos and sounds, cover images, music, cache, and the
 * package's own data folder. Paths end with a slash. They are set by initSdcardFolders at start;
 * a video or image folder chosen in the local settings is used instead of the default one.
 */
public class SdcardUtils {

    public static String keepPath = "";
    public static String packageKeepPath = "";
    public static String videoPath = "";
    public static String imagePath = "";
    public static String musicPath = "";
    public static String cachePath = "";

    public static void initSdcardFolders(UserLocalSettingDataProvider provider, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        keepPath = base.getAbsolutePath() + "/keep/";
        packageKeepPath = context.getFilesDir().getAbsolutePath() + "/keep/";
        videoPath = withSlash(TextUtils.isEmpty(provider.getVideoPath()) ? keepPath + "video" : provider.getVideoPath());
        imagePath = withSlash(TextUtils.isEmpty(provider.getImagePath()) ? keepPath + "image" : provider.getImagePath());
        musicPath = keepPath + "music/";
        cachePath = cacheDir.getAbsolutePath() + "/";
        for (String path : new String[]{keepPath, packageKeepPath, musicPath, cachePath}) {
            new File(path).mkdirs();
        }
        mkImageAndVideoDirs();
    }

    public static void mkImageAndVideoDirs() {
        new File(imagePath).mkdirs();
        new File(videoPath).mkdirs();
    }

    /**
     * Whether the video folder's storage has more than the given number of bytes free.
     */
    public static boolean isSdcardSpaceEnough(UserLocalSettingDataProvider provider, long bytes) {
        File folder = new File(videoPath);
        folder.mkdirs();
        return folder.getUsableSpace() > bytes;
    }

    private static String withSlash(String path) {
        return path.endsWith("/") ? path : path + "/";
    }
}
