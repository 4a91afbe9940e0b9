/*
 * Gson models for outdoor themes. Their inheritance is SingleThemeData, then Skin, then ThemeData,
 * with the AudioEgg branch beside them. SingleThemeData holds what every theme shares: its id,
 * scope, time window, types and resources. Skin adds display and privilege details, and ThemeData
 * adds a map style; OutdoorThemeDataForUse reads both. OutdoorThemeData groups the lists of each
 * kind.
 */
package com.gartetro.keep.data.model.active;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.UserPrivilege;
import com.gartetro.keep.data.model.outdoor.map.MapStyle;
import com.gartetro.keep.data.model.persondata.TrainingFence;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class OutdoorThemeListData extends CommonResponse {

    /**
     * The themes as the theme provider stores and reads them.
     */
    @Getter
    @Setter
    private List<ThemeData> data;

    @Getter
    public static class SingleThemeData {

        /**
         * Allowed values for the scope field. The field's own comment covers only 0 and 1, so
         * these constants are the full set of four.
         */
        public static final int SCOPE_PARTIAL_TEMPORARY = 0;
        public static final int SCOPE_GLOBAL_TEMPORARY = 1;
        public static final int SCOPE_FEATURE_ONLY = 2;
        public static final int SCOPE_RESIDENT = 3;

        /**
         * Gson reads this value from either an "_id" or an "id" key, and writes it under "_id".
         */
        @SerializedName(alternate = "id", value = "_id")
        private String id;

        /**
         * 0 局部换肤
         * 1 全局换肤
         */
        private int scope;
        private String name;
        private long startTime;
        private long endTime;
        private List<String> type;

        private List<OutdoorThemeResource> resources;
    }

    /**
     * An audio theme delivered as a zip, which also inherits the shared id, scope, time window and
     * resources.
     */
    public static class AudioEgg extends SingleThemeData {
        private String zipUrl;
        /**
         * 是否无条件强制下载
         */
        private boolean forceDownload;
    }

    /**
     * An audio egg tied to one challenge through its id.
     */
    public static class ChallengeAudioEgg extends AudioEgg {
        private String challengeId;
    }

    /**
     * Lombok names the getter for the boolean isDefault isDefault(), not isIsDefault().
     */
    @Getter
    public static class Skin extends SingleThemeData {
        private String description;
        private String feature;
        private List<String> demoPics;
        private UserPrivilege privilege;
        private boolean newOnline;
        private boolean isDefault;
        private String thumbnail;
        private SkinType skinType;
    }

    /**
     * A skin together with the map style it brings.
     */
    @Getter
    public static class ThemeData extends Skin {
        private MapboxStyle mapboxStyle;
    }

    /**
     * Holds the separate lists for each theme kind in one object. Note that mapboxes uses
     * MapStyle, not MapboxStyle.
     */
    public static class OutdoorThemeData {
        private List<AudioEgg> audioEggs;
        private List<MapStyle> mapboxes;
        private List<Skin> skins;

        private List<Skin> featureSkins;
        private List<TrainingFence> fences;
        private List<Skin> residentSkins;
    }
}
