/*
 * Holds the app's storage locations in static String fields that stay null until init runs; other
 * classes read these fields directly. init picks a root, fills the fields through initPaths and
 * initDirectories, then creates the folders. With storage permission, an existing shared appdata
 * folder holding more than one entry is used; otherwise data goes under the app-specific external
 * files dir. The internal files dir is the root when external storage is unavailable. Paths end
 * with '/', so callers append file names directly.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.log.Logger;
import app.permission.util.PermissionConstants;
import app.util4.StorageUtils;

import com.gartetro.keep.data.model.refactor.audio.AudioConstants;

import java.io.File;

/**
 * 统一管理所有本地存储路径
 * 都可以调用的地方执行init方法进行初始化
 */
@SuppressLint("MissingPermission")
public final class StoragePaths {

    public static String appDir;
    public static String appFilesDir;
    public static String musicDir;
    public static String trainMusicDir;
    public static String musicCacheDir;
    public static String imageDir;
    public static String alarmDir;
    public static String preferencesDir;
    public static String audioDir;
    public static String pictureDir;
    public static String videoDir;
    public static String adsDir;
    public static String outdoorAudioDir;
    public static String runDir;
    public static String cycleDir;
    public static String hikeDir;
    public static String externalAppDir;
    public static String runningPicturesDir;
    public static String emotionDir;
    public static String soDir;
    public static String aiGameDir;

    /*
     * 视频编辑目录
     */
    public static String mediaEditImageDir;
    public static String mediaEditStickerDir;
    public static String mediaEditVideoDir;
    public static String mediaEffectDir;
    public static String mediaVideoStickerDir;
    public static String mediaFilterDir;
    public static String mediaCaptionDir;

    public static String vlogDir;

    public static String videoCacheDir;


    public static void init(Context context) {
        File externalAppParent = null;
        File moviesPath = null;
        File picturePath = null;
        File musicPath = null;
        File picturesDir = null;
        if (StorageUtils.isExternalMounted()) {
            if (PermissionConstants.hasPermission(context, PermissionConstants.storagePermission)) {
                File path = new File(android.os.Environment.getExternalStorageDirectory(), "appdata");
                // The shared folder is reused only when it already lists more than one entry.
                // Otherwise it is still created with mkdir, but this run stores data in the
                // app-specific dir, and externalAppDir points at the shared folder either way.
                if (path.exists() && path.isDirectory() && path.listFiles() != null && path.listFiles().length > 1) {
                    externalAppParent = new File(android.os.Environment.getExternalStorageDirectory(), "");
                } else {
                    externalAppParent = context.getExternalFilesDir(null);
                    path.mkdir();
                }
                externalAppDir = path.getAbsolutePath() + File.separator;
            } else {
                externalAppParent = context.getExternalFilesDir(null);
            }
            // getExternalFilesDir returns null when the storage is not ready; initDirectories then
            // falls back to hidden folders under appDir.
            moviesPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            picturePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            musicPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            picturesDir = context.getExternalFilesDir(null);
        } else if ("ZTE U930HD".equals(Build.MODEL)) {
            externalAppParent = new File("/mnt/sdcard2");
        }

        // Order matters: initDirectories and createDirectories read appDir, which initPaths sets.
        initPaths(context, externalAppParent == null ? context.getFilesDir() : externalAppParent, musicPath);
        initDirectories(moviesPath, picturePath, picturesDir);
        createDirectories();
    }

    /**
     * Derives paths from appParent + "/appdata/" and creates appDir with a .nomedia directory
     * inside it. The musicDir parameter shadows the field, hence the class-qualified assignment,
     * and a null parameter puts music in a hidden folder under appDir.
     */
    public static void initPaths(Context context, File appParent, File musicDir) {
        appFilesDir = context.getFilesDir() + "/" + "appdata" + File.separator;
        appDir = appParent.toString() + "/appdata/";
        FileUtils.makeDirectory(appDir);
        FileUtils.makeDirectory(appDir + ".nomedia" + File.separator);
        StoragePaths.musicDir = musicDir == null ? appDir + ".music/" : musicDir.toString() + "/";
        StoragePaths.musicCacheDir = appDir + "musicCache/";
        String cachePath = context.getFilesDir().getAbsolutePath();
        String webviewPath = cachePath.substring(0, cachePath.length() - 5) + "cache/org.chromium.android_webview";

        imageDir = appDir + "image/";

        alarmDir = appDir + "alarm/";

        preferencesDir = appDir + ".preferences/";
        adsDir = appDir + "ads/";

        outdoorAudioDir = appDir + "outdoorAudio/";
        {
            runDir = outdoorAudioDir + "run/";
            cycleDir = outdoorAudioDir + "cycle/";
            hikeDir = outdoorAudioDir + "hike/";
        }

        emotionDir = appDir + ".emotion/";
        soDir = appDir + "so/";

        // getExternalDir reads appDir on its fallback path, so these calls must stay after appDir
        // is assigned.
        StoragePaths.trainMusicDir = getExternalDir(context, "TrainMusic");

        runningPicturesDir = getExternalDir(context, "RunningPictures");

        // These calls are made for their side effect of creating the folder; the returned paths
        // are not kept in fields.
        getExternalDir(context, "OutdoorAudioEggs");
        getExternalDir(context, "outdoorMapStyle");
        getExternalDir(context, "AuditionAudioPacket");
        getExternalDir(context, "ScreenVideo");
        getExternalDir(context, "LiveResourcePath");
        mediaEditImageDir = appDir + ".media_edit/image/";
        mediaEditStickerDir = mediaEditImageDir + "sticker/";
        mediaEditVideoDir = appDir + ".media_edit/video/";
        mediaEffectDir = mediaEditVideoDir + "effect/";
        mediaVideoStickerDir = mediaEditVideoDir + "sticker/";
        mediaFilterDir = mediaEditVideoDir + "filter/";
        mediaCaptionDir = mediaEditVideoDir + "caption/";
        String faceMaskDir = mediaEditVideoDir + "arface/";
        String gestureDir = mediaEditVideoDir + "pose/";
        // aiGameDir sits under the internal files dir rather than under appDir.
        aiGameDir = cachePath + "/ai_game/";

        vlogDir = appDir + ".vlog/";
        String vlogEntryDir = vlogDir + "entry/";
        String vlogTemplateDir = vlogDir + "template/";
        String vlogTemplateZipDir = vlogDir + "template/zip/";
        String vlogTemplateMusicDir = vlogDir + "template/music/";

        String groupDir = appDir + ".group/";

        videoCacheDir = appDir + "kVideoCache/";

    }

    /**
     * Null arguments fall back to hidden folders under appDir, so initPaths must run first; with
     * the external files root present, audio goes to its audio/trainAudio/ folder.
     */
    public static void initDirectories(File moviesDir, File picturesDir, File externalFileDir) {
        pictureDir = picturesDir == null ? appDir + ".picture/" : picturesDir.toString() + "/";
        videoDir = moviesDir == null ? appDir + ".video/" : moviesDir.toString() + "/";
        audioDir = externalFileDir == null ? appDir + ".audio/" : externalFileDir.toString() + "/audio/trainAudio/";
    }

    /**
     * Each folder is made with single-level mkdir, so parents come first, e.g. .media_edit/ before
     * .media_edit/image/ and that before its sticker/ folder. Results are ignored, so an existing
     * or uncreatable folder is passed over without notice.
     */
    public static void createDirectories() {
        createCacheDirectories();
        FileUtils.makeDirectory(appDir);
        FileUtils.makeDirectory(imageDir);
        FileUtils.makeDirectory(musicCacheDir);
        FileUtils.makeDirectory(alarmDir);
        FileUtils.makeDirectory(preferencesDir);

        FileUtils.makeDirectory(musicDir);
        FileUtils.makeDirectory(trainMusicDir);
        FileUtils.makeDirectory(appFilesDir);

        FileUtils.makeDirectory(adsDir);

        FileUtils.makeDirectory(outdoorAudioDir);
        {
            FileUtils.makeDirectory(runDir);
            FileUtils.makeDirectory(cycleDir);
            FileUtils.makeDirectory(hikeDir);
        }
        FileUtils.makeDirectory(emotionDir);
        FileUtils.makeDirectory(soDir);
        FileUtils.makeDirectory(appDir + ".media_edit/");
        FileUtils.makeDirectory(mediaEditImageDir);
        FileUtils.makeDirectory(mediaEditVideoDir);
        FileUtils.makeDirectory(mediaEditStickerDir);
        FileUtils.makeDirectory(mediaEffectDir);
        FileUtils.makeDirectory(mediaVideoStickerDir);
        FileUtils.makeDirectory(mediaFilterDir);
        FileUtils.makeDirectory(mediaCaptionDir);
        FileUtils.makeDirectory(aiGameDir);
    }

    /**
     * Runs first inside createDirectories; videoCacheDir lives under appDir, which initPaths has
     * already created.
     */
    public static void createCacheDirectories() {
        FileUtils.makeDirectory(pictureDir);
        FileUtils.makeDirectory(videoDir);
        FileUtils.makeDirectory(trainMusicDir);
        FileUtils.makeDirectory(videoCacheDir);
    }


    public static boolean isStorageMounted() {
        return StorageUtils.isExternalMounted();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getAvailableStorage() {
        if (!isStorageMounted()) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        @SuppressWarnings("deprecation") long availableBlocks = stat.getAvailableBlocks();
        @SuppressWarnings("deprecation") long blockSizeInByte = stat.getBlockSize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeInByte = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        }
        return (availableBlocks * blockSizeInByte);
    }

    /**
     * Requires strictly more than twice size free: for size 100, needBytes is 200, so 200
     * available fails and 201 passes. A result of 0, from unmounted storage or a full volume, lets
     * the check pass.
     */
    public static boolean hasEnoughSpace(long size) {

        long needBytes = size * 2;

        long available = getAvailableStorage();
        Logger.Logger.log("AppdataDownload", "need:" + ((double) needBytes) / 1024 + " available:" + ((double) available) / 1024);
        // 如果剩余空间可获得,则判断是否大于包下载大小;否则认为空间合法
        return available > 0 ? available > needBytes : true;
    }

    /**
     * Returns the type folder of the app external files dir with a trailing '/'. When that is
     * null, it tries a type folder under the external files root and creates it. If that also
     * fails it returns appDir + "." + type + "/" without creating it, e.g. appDir +
     * ".TrainMusic/".
     */
    public static String getExternalDir(Context context, String type) {
        File result = context.getExternalFilesDir(type);
        if (result == null) {
            result = new File(context.getExternalFilesDir(null), type);
            if (!result.exists()) {
                if (!result.mkdirs()) {
                    result = null;
                }
            }
        }
        return result == null ? appDir + "." + type + "/" : result.toString() + "/";
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String buildFileName(String fileName, long time) {
        return time + "_" + fileName;
    }

    /**
     * Same time + "_" + fileName form as buildFileName, e.g. time 42 and "a.mp3" give "42_a.mp3",
     * placed in the per-user basic or dynamic folder, which is created on the way.
     */
    public static String buildAudioFilePath(boolean isBasicAudio, String userId, String fileName, long time) {
        if (isBasicAudio) {
            return getBasicAudioDir(userId) + time + "_" + fileName;
        }
        return getDynamicAudioDir(userId) + time + "_" + fileName;
    }

    /**
     * The cache name comes from toSafeFileName, so it depends on the URL path only.
     */
    public static String buildAudioCachePath(String userId, String audioUrl) {
        return getBasicAudioDir(userId) + FileUtils.toSafeFileName(audioUrl);
    }

    /**
     * ensureDir runs mkdirs on every call, so the returned folder exists unless creation failed;
     * audioDir must already be set by init.
     */
    public static String getBasicAudioDir(String userId) {
        String basicAudioDir = audioDir + userId + File.separator + AudioConstants.BASIC_AUDIO_PATH;
        ensureDir(basicAudioDir);
        return basicAudioDir;
    }

    public static String getDynamicAudioDir(String userId) {
        String dynamicAudioDir = audioDir + userId + File.separator + AudioConstants.DYNAMIC_AUDIO_PATH;
        ensureDir(dynamicAudioDir);
        return dynamicAudioDir;
    }
}
