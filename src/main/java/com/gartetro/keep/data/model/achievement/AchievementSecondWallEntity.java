/*
 * Response for a single badge wall: owner name and avatar, wall and type names, total and achieved
 * counts, a background picture and the BadgeItem list. A nested collection config adds a time
 * window, target user, colors and bottom texts.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AchievementSecondWallEntity extends CommonResponse {

    private DataBean data;

    public static class DataBean {

        private String wallName;
        private String forSaleUrl;
        private String username;
        private String avatar;
        private String typeName;
        private String description;
        private int totalCount;
        private int achievedCount;
        /**
         * Declared as Object, so its shape is left untyped here, while BadgeDetailEntity declares
         * a field of the same name as a String.
         */
        private Object badgeType;
        private String displayName;
        private String groupBackPic;
        private CollectionBadgeConfig collectionBadgeConfig;
        private List<BadgeItem> badges;

        public static class CollectionBadgeConfig {

            private long startTime;
            private long endTime;
            private String targetUser;
            private String description;
            private String backgroundColor;
            private boolean lightColorFont;
            private String avatar;
            private String bottomDesc;
            private String bottomTitle;
        }
    }
}
