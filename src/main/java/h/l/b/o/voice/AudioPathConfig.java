/*
 * Chooses where voice audio is read from and writes those directories into the static AudioPaths
 * and TrainSummaryPath. A lazily created singleton holds the selected audio ID. applyAudioPaths
 * must run after that ID changes for the static paths to follow it. The built-in default ID
 * selects bundled asset paths; any other ID selects storage directories for that ID.
 */
package h.l.b.o.voice;

import android.text.TextUtils;

import app.storage.StoragePaths;
import app.log.LogChannel;
import app.log.Logger;
import app.voice.data.AudioPaths;
import app.voice.data.TrainSummaryPath;

public class AudioPathConfig {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AudioPathConfig instance = null;
    /**
     * Public and reassignable. An empty or null value counts as the default ID in both getAudioId
     * and isDefaultAudio.
     */
    public String audioId = "5a61634fff51b376d708daf7";

    /**
     * The method and the inner block lock the same class monitor, so at most one instance is
     * created.
     */
    public static synchronized AudioPathConfig getInstance() {
        AudioPathConfig aSetting;
        synchronized (AudioPathConfig.class) {
            if (instance == null) {
                instance = new AudioPathConfig();
            }
            aSetting = instance;
        }
        return aSetting;
    }

    public String getAudioId() {
        // Never returns an empty ID, because it falls back to the default.
        return TextUtils.isEmpty(audioId) ? "5a61634fff51b376d708daf7" : audioId;
    }

    public boolean isDefaultAudio() {
        return TextUtils.isEmpty(audioId) || "5a61634fff51b376d708daf7".equals(audioId);
    }

    public void applyAudioPaths() {
        LogChannel logger = Logger.training;
        logger.debug("audio_log", "isDefaultAudio: " + isDefaultAudio());
        if (isDefaultAudio()) {
            AudioPaths.setDefaultPath("asset:///");
            AudioPaths.setEquipmentPath("asset:///equipment/");
            AudioPaths.setNumberPath("asset:///number/");
            AudioPaths.setRootPath("asset:///");
            AudioPaths.setCommonPath("asset:///common/");
            TrainSummaryPath.resetBasePath();
        } else {
            // Here audioId is non-empty, because isDefaultAudio returned false. All five paths
            // share one basic directory for that ID.
            AudioPaths.setDefaultPath(StoragePaths.getBasicAudioDir(audioId));
            AudioPaths.setEquipmentPath(StoragePaths.getBasicAudioDir(audioId));
            AudioPaths.setNumberPath(StoragePaths.getBasicAudioDir(audioId));
            AudioPaths.setRootPath(StoragePaths.getBasicAudioDir(audioId));
            AudioPaths.setCommonPath(StoragePaths.getBasicAudioDir(audioId));
            TrainSummaryPath.updateAudioPath(audioId);
        }
        // In both branches the data and fallback paths point to the dynamic directory. getAudioId
        // is used so that an empty ID maps to the default.
        AudioPaths.setDataPath(StoragePaths.getDynamicAudioDir(getAudioId()));
        AudioPaths.setFallbackPath(StoragePaths.getDynamicAudioDir(getAudioId()));
        logger.debug("audio_log", "BasicPath: " + AudioPaths.getDefaultPathAlias() + "，NumberPath: " + AudioPaths.getNumberPathAlias() + "，EquipmentPath: " + AudioPaths.getEquipmentPath() + "，PointEncouragementPath: " + AudioPaths.getRootPath() + "，CommentaryPath: " + AudioPaths.getDataPath() + "，ExerciseAudio：" + AudioPaths.getFallbackPath());
    }
}
