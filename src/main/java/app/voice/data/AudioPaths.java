/*
 * Builds playback paths for training voice clips by joining a base directory with a fixed file
 * name. The base directories live in mutable static fields that start as asset URIs. Each getter
 * reads its field when called, so a setter changes every path built after it. Nested classes group
 * guide-phrase clips and number clips.
 */
package app.voice.data;

public class AudioPaths {

    /**
     * URIs with this prefix are opened from the app's assets by VoicePlayer; other strings are
     * passed on as plain paths.
     */
    public static String rootPath = "asset:///";
    public static String defaultPath = "asset:///";
    public static String commonPath = "asset:///common/";
    public static String numberPath = "asset:///number/";
    public static String equipmentPath = "asset:///equipment/";
    public static String fallbackPath = "";
    public static String dataPath = "";


    /**
     * All but two of these clips sit under defaultPath; getMinute and getSeconds are built from
     * commonPath.
     */
    public static class GuideSounds {
        public static String getRestEnd() {
            return AudioPaths.getDefaultPath() + "Eg_11_rest_end.mp3";
        }
        public static String getFirstGroup() {
            return AudioPaths.getDefaultPath() + "Efirst_group.mp3";
        }
        public static String getSecondGroup() {
            return AudioPaths.getDefaultPath() + "Esecond_group.mp3";
        }
        public static String getThirdGroup() {
            return AudioPaths.getDefaultPath() + "Ethird_group.mp3";
        }
        public static String getFourthGroup() {
            return AudioPaths.getDefaultPath() + "Eforth_group.mp3";
        }
        public static String getFifthGroup() {
            return AudioPaths.getDefaultPath() + "Efifth_group.mp3";
        }
        public static String getOneGroup() {
            return AudioPaths.getDefaultPath() + "Eone_group.mp3";
        }
        public static String getTwoGroup() {
            return AudioPaths.getDefaultPath() + "Etwo_group.mp3";
        }
        public static String getThreeGroup() {
            return AudioPaths.getDefaultPath() + "Ethree_group.mp3";
        }
        public static String getFourGroup() {
            return AudioPaths.getDefaultPath() + "Efour_group.mp3";
        }
        public static String getFiveGroup() {
            return AudioPaths.getDefaultPath() + "Efive_group.mp3";
        }
        public static String getCountdownEnd() {
            return AudioPaths.getDefaultPath() + "Ecountdownend.mp3";
        }
        public static String getLastMotion() {
            return AudioPaths.getDefaultPath() + "Eg_14_last_motion.mp3";
        }
        public static String getNextMotion() {
            return AudioPaths.getDefaultPath() + "Eg_13_next_motion.mp3";
        }
        public static String getFirstMotion() {
            return AudioPaths.getDefaultPath() + "Eg_2_first_motion.mp3";
        }
        public static String getTimer() {
            return AudioPaths.getDefaultPath() + "Etimer.mp3";
        }
        public static String getWellDone() {
            return AudioPaths.getDefaultPath() + "Eg_16_well_done.mp3";
        }
        public static String getGo() {
            return AudioPaths.getDefaultPath() + "Eg_9_go.mp3";
        }
        public static String getTakeARest() {
            return AudioPaths.getDefaultPath() + "Eg_10_take_a_rest.mp3";
        }
        public static String getTime() {
            return AudioPaths.getDefaultPath() + "Eg_6_time.mp3";
        }
        public static String getMinute() {
            // Uses commonPath, so setCommonPath moves this clip independently of the other guide
            // clips.
            return AudioPaths.getCommonPath() + "Rminute2.mp3";
        }
        public static String getSeconds() {
            return AudioPaths.getCommonPath() + "Rseconds.mp3";
        }
        public static String getKeep5SecondOnly() {
            return AudioPaths.getDefaultPath() + "Ekeep5secondonly.mp3";
        }
        public static String getPerGroup() {
            return AudioPaths.getDefaultPath() + "Eper_group.mp3";
        }
    }

    public static class NumberSounds {
        public static String getNumberOne() {
            return AudioPaths.getNumberPath() + "N001.mp3";
        }
        public static String getNumberTwo() {
            return AudioPaths.getNumberPath() + "N002.mp3";
        }
        public static String getNumberThree() {
            return AudioPaths.getNumberPath() + "N003.mp3";
        }
    }

    public static String getRootPath() {
        return rootPath;
    }

    public static String getDefaultPath() {
        return defaultPath;
    }

    public static String getCommonPath() {
        return commonPath;
    }

    public static String getNumberPath() {
        return numberPath;
    }

    public static String getEquipmentPath() {
        return equipmentPath;
    }

    public static String getFallbackPath() {
        return fallbackPath;
    }

    public static String getDataPath() {
        return dataPath;
    }

    public static void setRootPath(String rootPath) {
        AudioPaths.rootPath = rootPath;
    }

    public static void setDefaultPath(String defaultPath) {
        AudioPaths.defaultPath = defaultPath;
    }

    public static void setCommonPath(String commonPath) {
        AudioPaths.commonPath = commonPath;
    }

    public static void setNumberPath(String numberPath) {
        AudioPaths.numberPath = numberPath;
    }

    public static void setEquipmentPath(String equipmentPath) {
        AudioPaths.equipmentPath = equipmentPath;
    }

    public static void setFallbackPath(String fallbackPath) {
        AudioPaths.fallbackPath = fallbackPath;
    }

    public static void setDataPath(String dataPath) {
        AudioPaths.dataPath = dataPath;
    }

    /**
     * Reads the same field as getNumberPath, so both always agree.
     */
    public static String getNumberPathAlias() {
        return numberPath;
    }

    /**
     * Reads the same field as getDefaultPath.
     */
    public static String getDefaultPathAlias() {
        return defaultPath;
    }

    /**
     * Built from defaultPath, like most guide clips.
     */
    public static String getAdjustStepDownSound() {
        return getDefaultPath() + "Eadjust_step_down.mp3";
    }

}
