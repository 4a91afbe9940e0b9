/*
 * Holds one user's profile fields. Lombok's @Data supplies the accessors, equals, hashCode and
 * toString. The helper methods keep the relation code and the followed count in step. follow and
 * cancelFollowing move relation between the 0/1 pair and the 2/3 pair and change followed by one.
 * setBlocked lowers followed only when the user changes to blocked while followed.
 */
package com.gartetro.keep.data.model.profile;

import lombok.Data;

@Data
public class BasicUserInfo {
    private String birthday;
    private String country;
    private String gender;
    private String city;
    private int stateValue;
    private String bio;
    private int liked;
    private int relation;
    private int latestWeekDuration;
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
    private int followed;
    private int follow;
    private String district;
    private String _id;
    private String username;
    private int achievedBadgeCount;

    /**
     * Relation 2 or 3 means the current user follows this user.
     */
    public boolean followedByMe() {
        return 2 == relation || 3 == relation;
    }

    /**
     * Relation 3 becomes 1 and any other value becomes 0, so followedByMe() is false afterwards;
     * followed always drops by one.
     */
    public void cancelFollowing() {
        if (3 == relation) {
            relation = 1;
        } else {
            relation = 0;
        }
        followed--;
    }

    /**
     * Relation 1 becomes 3 and any other value becomes 2, so followedByMe() is true afterwards;
     * followed always rises by one.
     */
    public void follow() {
        if (1 == relation) {
            relation = 3;
        } else {
            relation = 2;
        }
        followed++;
    }

    /**
     * Replaces the Lombok setter. Setting true twice decrements followed once, because wasBlocked
     * is already true on the second call; setting false leaves followed as it is.
     */
    public void setBlocked(boolean isBlock) {
        boolean wasBlocked = blocked;
        blocked = isBlock;
        if (blocked && !wasBlocked && followedByMe()) {
            followed--;
        }
    }

    public boolean isFemale() {
        return "F".equals(gender);
    }

    public boolean isVerified() {
        return "star".equals(Verified);
    }

    public boolean hadBlackHim() {
        return isBlocked() || 12 == relation
                || 8 == relation;
    }

    public boolean isBanished() {
        return "ban".equals(state);
    }
}
