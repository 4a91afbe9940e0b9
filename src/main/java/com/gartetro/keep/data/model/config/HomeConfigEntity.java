/*
 * Describes the home page configuration response: a CommonResponse whose data holds two parallel
 * sets of tabs and skip configs, tabs with homepageSkipConfigs and tabsForNew with
 * skipConfigsForNew. Alongside these sit icon, kit, recommendation and menu settings. The nested
 * classes are plain field holders with no methods, so values reach them through field mapping from
 * the response JSON.
 */
package com.gartetro.keep.data.model.config;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class HomeConfigEntity extends CommonResponse {


    private DataEntity data;

    public static class DataEntity {

        private List<TabsEntity> tabs;

        private CommonIconConfig commonIconConfig;
        private List<HomepageSkipConfig> homepageSkipConfigs;
        private String rebornGroup;

        private List<TabsEntity> tabsForNew;

        private List<HomepageSkipConfig> skipConfigsForNew;

        private KitConfig kitConfig;

        private boolean dynamicRecommend;


        private boolean showMenu;

        public static class CommonIconConfig {
            public static String TYPE_K_STAR = "kstar";
            public static String TYPE_NEURAL = "neural";
            private boolean show;
            private String type;
            private String iconSchema;
        }

        public static class KitConfig {

            private boolean newUser;

            /**
             * This iconSchema is an int, unlike the string iconSchema in CommonIconConfig.
             */
            private int iconSchema;
        }


        public static class HomepageSkipConfig {
            private String name;
            private String schema;
            private String id;
            private String icon;
        }

        public static class TabsEntity {
            /**
             * default is a Java keyword and cannot name a field, so its key maps onto defaultTab.
             */
            @SerializedName("default")
            private boolean defaultTab;
            private String tag;
            private String picture;
            private String type;
            private String id;
            private String url;
            private String name;
            private String schema;
            private boolean supportSort;
            private int state;
            private int picWidth;
            private int picHeight;
        }

    }
}
