/*
 * Models the user-profile response: a CommonResponse plus a DataEntity of profile fields and an
 * empty MoreEntity. DataEntity repeats BasicUserInfo's fields and adds lists of level and badge
 * records. It is read-only and has none of BasicUserInfo's relation helpers such as followedByMe
 * or follow. Nothing here converts between the two types, so a field added to one does not appear
 * in the other.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class ProfileUserInfoEntity extends CommonResponse {
    private DataEntity data;
    /**
     * MoreEntity declares no fields, so this object carries nothing beyond whether it is null.
     */
    private MoreEntity more;

    public DataEntity getData() {
        return data;
    }

    public MoreEntity getMore() {
        return more;
    }

    public static class MoreEntity {

    }

    /**
     * Every field has a getter and none has a setter, so values cannot be changed through this
     * class once filled.
     */
    public static class DataEntity {

        private String birthday;
        private String country;
        private String gender;
        private String city;
        private int stateValue;
        private String bio;
        private int liked;
        /**
         * Same relation codes BasicUserInfo reads: 2 or 3 mean the current user follows this user,
         * and 8 or 12 make hadBlackHim true. Here the code is only returned raw.
         */
        private int relation;
        private int latestWeekDuration;
        /**
         * The capitalised name is kept as it stands. BasicUserInfo treats the value "star" as
         * verified, but this getter returns the raw string.
         */
        private String Verified;
        private boolean blocked;
        private String citycode;
        private String province;
        private String state;
        private int totalEntries;
        private String backgroundAvatar;
        private String nationCode;
        private String VerifiedInfo;
        private String avatar;
        /**
         * followed and follow are separate counters. BasicUserInfo's follow, cancelFollowing and
         * setBlocked change only followed.
         */
        private int followed;
        private int follow;
        private String district;
        private String _id;
        private String username;
        /**
         * The level and badge lists may be null when not filled. The getters hand back the stored
         * list itself, so changing it changes this object.
         */
        private List<LevelInfo> levelInfo;//等级信息
        private List<BadgeInfo> badgeInfo;//勋章信息
        /**
         * A separate number, not derived from badgeInfo, so it need not match the list size or the
         * sum of the per-badge counts.
         */
        private int achievedBadgeCount;//获得的勋章数

        public String getBirthday() {
            return birthday;
        }

        public String getCountry() {
            return country;
        }

        public String getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }

        public int getStateValue() {
            return stateValue;
        }

        public String getBio() {
            return bio;
        }

        public int getLiked() {
            return liked;
        }

        public int getRelation() {
            return relation;
        }

        public int getLatestWeekDuration() {
            return latestWeekDuration;
        }

        public String getVerified() {
            return Verified;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getProvince() {
            return province;
        }

        public String getState() {
            return state;
        }

        public int getTotalEntries() {
            return totalEntries;
        }

        public String getBackgroundAvatar() {
            return backgroundAvatar;
        }

        public String getNationCode() {
            return nationCode;
        }

        public String getVerifiedInfo() {
            return VerifiedInfo;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFollowed() {
            return followed;
        }

        public int getFollow() {
            return follow;
        }

        public String getDistrict() {
            return district;
        }

        public String get_id() {
            return _id;
        }

        public String getUsername() {
            return username;
        }

        public List<LevelInfo> getLevelInfo() {
            return levelInfo;
        }

        public List<BadgeInfo> getBadgeInfo() {
            return badgeInfo;
        }

        public int getAchievedBadgeCount() {
            return achievedBadgeCount;
        }

        /**
         * duration and level are strings rather than numbers, while rate is a float. Nothing here
         * parses or bounds them.
         */
        public static class LevelInfo {

            private String duration;
            private String level;
            private String name;
            private String type;
            private float rate;

            public String getDuration() {
                return duration;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public float getRate() {
                return rate;
            }
        }

        /**
         * count is an int per badge and stays 0 when not filled.
         */
        public static class BadgeInfo {

            private String title;
            private String picture;
            private String sticker;
            private int count;

            public String getTitle() {
                return title;
            }

            public String getPicture() {
                return picture;
            }

            public String getSticker() {
                return sticker;
            }

            public int getCount() {
                return count;
            }
        }
    }

}
