/*
 * Response wrapper that adds a data payload to CommonResponse, holding a contents section
 * (articles with a section name and a "more" string) and a courses section (plans with plan id,
 * subtitle, hashtag id and attendance flag). Equality and hashing take in the superclass state
 * plus the data reference. The nested classes do not override equals, so two responses match on
 * data only when they share the same DataEntity object or both have null.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;

import java.util.List;

public class HomeRecommendEntity extends CommonResponse {

    private DataEntity data;

    /**
     * Used by equals so that a subclass overriding it can refuse to be equal to a plain
     * HomeRecommendEntity.
     */
    public boolean canEqual(Object other) {
        return other instanceof HomeRecommendEntity;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeRecommendEntity)) return false;
        HomeRecommendEntity other = (HomeRecommendEntity) o;
        if (!other.canEqual(this)) return false;
        // Runs only after the type checks, so the CommonResponse fields must match too before data
        // is compared.
        if (!super.equals(o)) return false;
        Object this$data = this.getData();
        Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        // Seeds with the superclass hash plus 59 instead of 1; e.g. a super hash of 10 starts at
        // 69, then becomes 69*59 plus the data hash, or 4071 when data is null.
        int result = super.hashCode() + PRIME;
        Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    public DataEntity getData() {
        return this.data;
    }

    public static class DataEntity {
        private ContentsEntity contents;
        private CoursesEntity courses;

        public DataEntity() {
        }

        public CoursesEntity getCourses() {
            return courses;
        }

        public ContentsEntity getContents() {
            return contents;
        }

        public static class ContentsEntity {
            private String more;
            private List<HomeRecommendArticleEntity> articles;
            private String sectionName;

            public String getSectionName() {
                return sectionName;
            }

            public List<HomeRecommendArticleEntity> getArticles() {
                return articles;
            }

            public String getMore() {
                return more;
            }
        }

        public static class CoursesEntity {
            private String planId;
            private String more;
            private String subTitle;
            private List<CourseDataWithStringList> plans;
            private String sectionName;
            private boolean attendedPlan;
            private String hashTagId;

            public String getSectionName() {
                return sectionName;
            }

            public boolean isAttendedPlan() {
                return attendedPlan;
            }

            public String getHashTagId() {
                return hashTagId;
            }

            public String getPlanId() {
                return planId;
            }

            public String getMore() {
                return more;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public List<CourseDataWithStringList> getPlans() {
                return plans;
            }

            /**
             * Sets only planId, sectionName and plans (the plans list reference is stored, not
             * copied); more, subTitle and hashTagId stay null and attendedPlan stays false.
             */
            public CoursesEntity(String planId, String sectionName, List<CourseDataWithStringList> plans) {
                this.sectionName = sectionName;
                this.plans = plans;
                this.planId = planId;
            }
        }
    }
}
