/*
 * Builds guide and number audio file paths from the values AudioPaths holds when each method is
 * called. The simple getters forward to AudioPaths.GuideSounds. buildTimeTexts turns a count into
 * number clips, each followed by a unit clip. buildNumberFileName forms each number clip's file
 * name under the number path alias.
 */
package app.training.sound;

import app.voice.data.AudioPaths;
import app.util4.Base64Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioFileNames {
    public static String getBasePath() {
        return AudioPaths.GuideSounds.getTimer();
    }

    public static String getNumberPath() {
        return AudioPaths.GuideSounds.getWellDone();
    }

    public static String getEquipmentPath() {
        return AudioPaths.GuideSounds.getRestEnd();
    }

    public static String getPointEncouragementPath() {
        return AudioPaths.GuideSounds.getTakeARest();
    }

    /**
     * Returns a new array on each call, ordered from one group to five group.
     */
    public static String[] getCommonPaths() {
        return new String[]{AudioPaths.GuideSounds.getOneGroup(), AudioPaths.GuideSounds.getTwoGroup(), AudioPaths.GuideSounds.getThreeGroup(), AudioPaths.GuideSounds.getFourGroup(), AudioPaths.GuideSounds.getFiveGroup()};
    }

    /**
     * Without reversal, or below 120, the result is the number followed by one unit clip: seconds
     * when reversal is requested, the time clip otherwise. From 120 upward with reversal the count
     * splits into minutes and seconds. For example, 150 gives number 2, minute, number 30,
     * seconds. A count of 180 gives only number 2 and minute, because zero seconds are dropped.
     */
    public static List<String> buildTimeTexts(int times, boolean isNeedReversal) {
        List<String> result = new ArrayList<>();
        if (times < 120 || !isNeedReversal) {
            result.add(buildNumberFileName(times));
            if (isNeedReversal) {
                result.add(AudioPaths.GuideSounds.getSeconds());
            } else {
                result.add(AudioPaths.GuideSounds.getTime());
            }
        } else {
            int secs = times % 60;
            int min = times / 60;
            result.add(buildNumberFileName(min));
            result.add(AudioPaths.GuideSounds.getMinute());
            if (secs != 0) {
                result.add(buildNumberFileName(secs));
                result.add(AudioPaths.GuideSounds.getSeconds());
            }
        }
        return result;
    }

    /**
     * The list is ordered three, two, one, then go, and Arrays.asList makes it fixed-size.
     */
    public static List<String> getDefaultAudioNames() {
        return Arrays.asList(new String[]{((AudioPaths.NumberSounds) null).getNumberThree(), ((AudioPaths.NumberSounds) null).getNumberTwo(), ((AudioPaths.NumberSounds) null).getNumberOne(), AudioPaths.GuideSounds.getGo()});
    }

    /**
     * The padding depends on the numeric value, not on the formatted text: 7 gets 00, 42 gets 0,
     * 120 gets none, and a negative value also gets 00. The name joins the number path alias, N,
     * the padding, the formatted number and .mp3.
     */
    public static String buildNumberFileName(double number) {
        String format = Base64Utils.formatNumber(number);
        StringBuilder numberPath = new StringBuilder(AudioPaths.getNumberPathAlias());
        numberPath.append("N");
        // zero-pad the number to three digits
        if (number < 10.0d) {
            numberPath.append("00");
        } else if (number < 100.0d) {
            numberPath.append("0");
        }
        numberPath.append(format).append(".mp3");
        return numberPath.toString();
    }
}
