package app.storage;

import com.gartetro.keep.data.model.refactor.audio.AudioConstants;

import java.io.File;

public class StoragePaths {
    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * buildFileName("a.mp3", 1700) gives "1700_a.mp3". This is the same prefix buildAudioFilePath
     * uses.
     */
    public static String buildFileName(String fileName, long time) {
        return time + "_" + fileName;
    }

    public static String buildAudioFilePath(boolean isBasicAudio, String userId, String fileName, long time) {
        if (isBasicAudio) {
            return getBasicAudioDir(userId) + time + "_" + fileName;
        }
        return getDynamicAudioDir(userId) + time + "_" + fileName;
    }

    /**
     * Only the URL path is kept, so URLs that differ just in host or query share one cache file.
     */
    public static String buildAudioCachePath(String userId, String audioUrl) {
        return getBasicAudioDir(userId) + FileUtils.toSafeFileName(audioUrl);
    }

    /**
     * Calling this creates the directory as a side effect. The mkdirs result is ignored.
     */
    public static String getBasicAudioDir(String userId) {
        String basicAudioDir = StoragePaths2.audioDir + userId + File.separator + AudioConstants.BASIC_AUDIO_PATH;
        ensureDir(basicAudioDir);
        return basicAudioDir;
    }

    public static String getDynamicAudioDir(String userId) {
        String dynamicAudioDir = StoragePaths2.audioDir + userId + File.separator + AudioConstants.DYNAMIC_AUDIO_PATH;
        ensureDir(dynamicAudioDir);
        return dynamicAudioDir;
    }
}
