/*
 * Response for a badge wall overview with badges at three levels: loose BadgeItem entries,
 * collections that each hold their own badges with achieved and total counts, and groups that each
 * hold several collections. The top-level achievedCount is a String, while each collection's
 * counts are ints.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AchievementWallEntity extends CommonResponse {

    private AchievementWall data;

    public static class AchievementWall {

        private String username;
        private String avatar;
        private String achievedCount;
        private String typeName;
        private String wallName;
        private boolean hasHistoryBadge;
        private boolean canShare;
        private List<BadgeItem> badges;
        private List<GroupBadgeBean> groupItems;
        private List<CollectionBadgeBean> badgeItems;

        /**
         * A group nests whole collections, not badges directly.
         */
        public static class GroupBadgeBean {

            private String groupDisplayName;
            private String groupName;
            private String schema;
            private List<CollectionBadgeBean> badgeGroups;
        }

        public static class CollectionBadgeBean {

            private String groupName;
            private String groupDisplayName;
            private String schema;
            private int achievedCount;
            private int totalCount;
            private List<BadgeItem> badges;
        }
    }
}
