/*
 * Response model for a friend ranking: data holds the caller's own RankingItem, lists of active
 * and inactive ranked users, a rank name, a paperwork string and a flag for too few followed
 * users. Besides plain accessors, DataEntity offers changeLikeState, which marks a given user as
 * liked across me, active and inactive by handing each match to addLike. addLike counts a like
 * only once per item, so repeated calls with the same id leave the counts stable.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FriendRankEntity extends CommonResponse {

    private DataEntity data;

    @Data
    public static class DataEntity {
        /**
         * mine
         */
        private RankingItem me;
        /**
         * 在运动的人
         */
        private List<RankingItem> active;
        /**
         * 没在运动的人
         */
        private List<RankingItem> inactive;

        private String paperwork;
        /**
         * 是否关注的人数不够
         */
        private boolean notEnoughFollower;
        /**
         * 排行名称
         */
        private String rankName;

        public RankingItem getMe() {
            return me;
        }

        public void setMe(RankingItem me) {
            this.me = me;
        }

        public List<RankingItem> getActive() {
            return active;
        }

        public void setActive(List<RankingItem> active) {
            this.active = active;
        }

        public List<RankingItem> getInactive() {
            return inactive;
        }

        public void setInactive(List<RankingItem> inactive) {
            this.inactive = inactive;
        }

        public String getPaperwork() {
            return paperwork;
        }

        public void setPaperwork(String paperwork) {
            this.paperwork = paperwork;
        }

        public boolean isNotEnoughFollower() {
            return notEnoughFollower;
        }

        public void setNotEnoughFollower(boolean notEnoughFollower) {
            this.notEnoughFollower = notEnoughFollower;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        /**
         * Applies a like for userId to the first matching entry in active, then the first in
         * inactive, then to me if its user id matches. A user found in several distinct items is
         * incremented in each. For example, an active entry with likedCount 4 and hasLiked false
         * ends at 5 and true, and a second call leaves it at 5.
         */
        public void changeLikeState(String userId) {
            changeActiveItemLikeSate(userId);
            changeInActiveItemLikeState(userId);
            if (me != null) {
                // Leaves me untouched when it has no user or a different id; a user whose _id is
                // null makes equals throw NullPointerException.
                if (me == null || me.getUser() == null || !me.getUser().get_id().equals(userId)) {
                    return;
                }
                addLike(me);
            }
        }

        /**
         * Scans inactive in order and likes only the first item whose user id equals userId. A
         * null list is skipped, items with a null user are passed over, and a null _id throws from
         * equals.
         */
        private void changeInActiveItemLikeState(String userId) {
            if (inactive != null) {
                for (int i = 0; i < inactive.size(); i++) {
                    if (inactive.get(i).getUser() != null
                            && inactive.get(i).getUser().get_id().equals(userId)) {
                        addLike(inactive.get(i));
                        return;
                    }
                }
            }
        }

        /**
         * Same scan as the inactive case but over active, stopping at the first match.
         */
        private void changeActiveItemLikeSate(String userId) {
            if (active != null) {
                for (int i = 0; i < active.size(); i++) {
                    if (active.get(i).getUser() != null
                            && active.get(i).getUser().get_id().equals(userId)) {
                        addLike(active.get(i));
                        return;
                    }
                }
            }
        }

        /**
         * hasLiked guards the increment, so each item gains at most one like however often this is
         * called, and an item shared by reference between me and a list is not counted twice.
         */
        private void addLike(RankingItem rankingItem) {
            if (!rankingItem.isHasLiked()) {
                rankingItem.setHasLiked(true);
                rankingItem.setLikedCount(rankingItem.getLikedCount() + 1);
            }
        }

        /**
         * One ranked user's row: the user, duration, ranking position, like count, whether it has
         * been liked, and the rankModule string.
         */
        @Data
        public static class RankingItem {
            /**
             * user:用户所有属性
             * duration:运动时常
             * ranking：排序
             * likedCount：点赞数目
             */

            private UserEntity user;
            private double duration;
            private int ranking;
            private int likedCount;
            private boolean hasLiked;
            private String rankModule;

            public UserEntity getUser() {
                return user;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public double getDuration() {
                return duration;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getLikedCount() {
                return likedCount;
            }

            public void setLikedCount(int likedCount) {
                this.likedCount = likedCount;
            }

            public boolean isHasLiked() {
                return hasLiked;
            }

            public void setHasLiked(boolean hasLiked) {
                this.hasLiked = hasLiked;
            }

            public String getRankModule() {
                return rankModule;
            }

            public void setRankModule(String rankModule) {
                this.rankModule = rankModule;
            }
            /**
             * Minimal user record; get_id is what changeLikeState compares against the requested
             * userId.
             */
            @Data
            public static class UserEntity {

                private String _id;
                private String username;
                private String avatar;
                private String gender;

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }
            }
        }
    }
}
