/*
 * Describes one resource of a theme: a url with its checksum and destination, plus a NameType that
 * says what the url is for. Audio resources can also carry an interval and one or more trigger
 * locations. OutdoorThemeDataForUse picks out the image names; the audio names are left for other
 * code.
 */
package com.gartetro.keep.data.model.active;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
public class OutdoorThemeResource {

    private String resourceName;
    private String url;
    private String crc32;
    private String destUrl;

    public enum NameType {
        @SerializedName("after_start") AUDIO_AFTER_START,
        @SerializedName("after_finish") AUDIO_AFTER_FINISH,
        @SerializedName("distance") AUDIO_DISTANCE,
        @SerializedName("duration") AUDIO_DURATION,
        @SerializedName("accumulate_distance") AUDIO_ACCUMULATE_DISTANCE,
        @SerializedName("location") AUDIO_LOCATION,
        @SerializedName("ad_location") AUDIO_AD_LOCATION,
        @SerializedName("start") START_RESOURCE,
        @SerializedName("start_point") START_POINT_RESOURCE,
        @SerializedName("my_point") MY_POINT_RESOURCE,
        @SerializedName("end_point") END_POINT_RESOURCE,
        @SerializedName("finish_bg") FINISH_BG_RESOURCE,
        @SerializedName("track_mark") TRACK_MARK_RESOURCE,
        @SerializedName("homepage_start_v4") HOMEPAGE_START,
        @SerializedName("screenshot_top") SCREEN_SHOT_TOP,
        @SerializedName("screenshot_bottom") SCREEN_SHOT_BOTTOM
    }

    /**
     * {@link NameType}
     */
    private NameType name;
    private String desc;
    private int interval;
    private AudioEggLocation location;

    private List<AudioEggLocation> locations;

    @Getter
    @EqualsAndHashCode
    public class AudioEggLocation {
        private double latitude;
        private double longitude;
        private int radius;

        @Override
        public String toString() {
            // A fixed locale keeps the decimal separator as a period. %f prints six decimals, so
            // 39.9, 116.4, 50 gives "39.900000, 116.400000, 50".
            return String.format(Locale.CHINA, "%f, %f, %d", latitude, longitude, radius);
        }
    }
}
