/*
 * Mirrors a feed-style response: a success flag, an error code, two text fields, a version and a
 * data block. The data block has a recent-motion section with tabs, a recommended section with its
 * own tab type, and a doodle section with a slogan and user stats. Fields typed Object accept any
 * JSON shape. If read with Gson they come back as a map, list, string, Double or boolean, so
 * callers must check the type before casting. No field is renamed by an annotation, so each JSON
 * key must match its field name.
 */
package com.gartetro.keep.data.model.fd;

import java.util.List;

public class Demo {

    private boolean ok;
    private int errorCode;
    /**
     * Kept as raw text; any date or time parsing is left to whoever reads it.
     */
    private String now;
    private String text;
    private DataBean data;
    private String version;

    public static class DataBean {

        /**
         * Declared as Object, like guide below, so any JSON value fits. The caller must inspect
         * its runtime type before use.
         */
        private Object userInfo;
        private RecentMotionBean recentMotion;
        private Object guide;
        private RecommendMotionBean recommendMotion;
        private DoodleMotionBean doodleMotion;

        public static class RecentMotionBean {

            private String type;
            private String title;
            private List<TabsBean> tabs;

            public static class TabsBean {

                private String type;
                private Object icon;
                private String itemTitle;
                private Object itemId;
                private String text;
                private Object background;
                private String schema;
            }
        }

        public static class RecommendMotionBean {

            private String title;
            private List<TabsBeanX> tabs;

            /**
             * A separate type from RecentMotionBean.TabsBean, with only name, icon and schema. The
             * two tab lists do not share a shape.
             */
            public static class TabsBeanX {

                private String name;
                private String icon;
                private String schema;
            }
        }

        public static class DoodleMotionBean {

            private String type;
            private String subType;
            private boolean fallback;
            private boolean needCache;
            private int index;
            private String picture;
            private String more;
            /**
             * moreText, sectionName, commonInfo, markInfo and data are all untyped Object fields
             * and need a type check before any cast.
             */
            private Object moreText;
            private Object sectionName;
            private String date;
            private String greetings;
            private SloganInfoBean sloganInfo;
            private Object commonInfo;
            private Object markInfo;
            private Object data;
            private UserStatsBean userStats;

            public static class SloganInfoBean {

                private Object icon;
                private String slogan;
                private boolean marked;
            }

            /**
             * Totals for the user. totalDuration and totalDays are ints, so an absent key reads as
             * 0 rather than null.
             */
            public static class UserStatsBean {

                private String title;
                private int totalDuration;
                private int totalDays;
                private String schema;
            }
        }
    }
}
