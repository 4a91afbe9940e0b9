/*
 * Extends CommonResponse with a single data payload describing a collection of daily workouts.
 * CollectionData holds the collection's fields, mostly filled by Gson deserialization, along with
 * value-based equals, hashCode and toString that cover every field. CollectionDataEntity adds the
 * payload to the equality it inherits from CommonResponse. LocalSuitInfo, DetailInfo and
 * CourseConcept are nested parts of CollectionData. localSuitInfo is the only field with a setter,
 * so it can be attached after the object is built.
 */
package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.CourseResourceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested classes shown here also implement Serializable, because Java
 * serialization needs every non-transient field it reaches to be serializable.
 */
public class CollectionDataEntity extends CommonResponse implements Serializable {
    /**
     * May be null; equals, hashCode and toString all handle that case.
     */
    public CollectionData data;

    /**
     * Its equals, hashCode and toString each cover all 23 fields. A new field must be added to all
     * three so that equal objects still hash alike.
     */
    public static class CollectionData implements Serializable {
        public float averageDuration;
        public CollectionBrand brand;

        /**
         * Gson reads and writes this list under the JSON key naming, while the single brand field
         * above keeps its own name.
         */
        @SerializedName("naming")
        public List<CollectionBrand> brands;
        public CollectionBriefBulletin briefBulletin;
        public int calorie;
        public String category;
        public CourseConcept courseConcept;
        public String description;
        public DetailInfo detailInfo;
        public int difficulty;
        public List<HomeEquipment> equipments;
        public String id;
        public CourseResourceEntity infoVideo;
        public LocalSuitInfo localSuitInfo;
        public String name;
        public boolean official;
        public String paidType;
        public String picture;
        public int pioneer;
        public String state;
        public int stateValue;
        public String subCategory;
        public List<DailyWorkout> workouts;

        /**
         * equals calls the other object's canEqual, so a subclass that overrides this to accept
         * only its own type keeps equals symmetric with a plain CollectionData.
         */
        public boolean canEqual(Object object) {
            return object instanceof CollectionData;
        }

        public float getAverageDuration() {
            return this.averageDuration;
        }

        public CollectionBrand getBrand() {
            return this.brand;
        }

        public List<CollectionBrand> getBrands() {
            return this.brands;
        }

        public CollectionBriefBulletin getBriefBulletin() {
            return this.briefBulletin;
        }

        /**
         * Compares the primitive fields first and then each reference field, returning false at
         * the first difference; the order of the checks does not change the result.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof CollectionData)) {
                return false;
            }
            CollectionData other = (CollectionData) object;
            // A subclass that overrides canEqual can reject this object here, so that a.equals(b)
            // and b.equals(a) agree.
            if (!other.canEqual(this)) {
                return false;
            }
            if (isOfficial() != other.isOfficial()) {
                return false;
            }
            if (getStateValue() != other.getStateValue()) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches the floatToIntBits used in hashCode.
            if (Float.compare(getAverageDuration(), other.getAverageDuration()) != 0) {
                return false;
            }
            if (getCalorie() != other.getCalorie()) {
                return false;
            }
            if (getPioneer() != other.getPioneer()) {
                return false;
            }
            if (getDifficulty() != other.getDifficulty()) {
                return false;
            }
            String thisId = getId();
            String otherId = other.getId();
            // The same null-safe test is used for every reference field: two nulls are equal, a
            // single null is not, and otherwise the field's own equals decides.
            if (thisId != null ? !thisId.equals(otherId) : otherId != null) {
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            if (thisName != null ? !thisName.equals(otherName) : otherName != null) {
                return false;
            }
            String thisDescription = getDescription();
            String otherDescription = other.getDescription();
            if (thisDescription != null ? !thisDescription.equals(otherDescription) : otherDescription != null) {
                return false;
            }
            String thisPicture = getPicture();
            String otherPicture = other.getPicture();
            if (thisPicture != null ? !thisPicture.equals(otherPicture) : otherPicture != null) {
                return false;
            }
            String thisState = getState();
            String otherState = other.getState();
            if (thisState != null ? !thisState.equals(otherState) : otherState != null) {
                return false;
            }
            CollectionBrand thisBrand = getBrand();
            CollectionBrand otherBrand = other.getBrand();
            if (thisBrand != null ? !thisBrand.equals(otherBrand) : otherBrand != null) {
                return false;
            }
            List<CollectionBrand> thisBrands = getBrands();
            List<CollectionBrand> otherBrands = other.getBrands();
            if (thisBrands != null ? !thisBrands.equals(otherBrands) : otherBrands != null) {
                return false;
            }
            CollectionBriefBulletin thisBulletin = getBriefBulletin();
            CollectionBriefBulletin otherBulletin = other.getBriefBulletin();
            if (thisBulletin != null ? !thisBulletin.equals(otherBulletin) : otherBulletin != null) {
                return false;
            }
            List<DailyWorkout> thisWorkouts = getWorkouts();
            List<DailyWorkout> otherWorkouts = other.getWorkouts();
            if (thisWorkouts != null ? !thisWorkouts.equals(otherWorkouts) : otherWorkouts != null) {
                return false;
            }
            List<HomeEquipment> thisEquipments = getEquipments();
            List<HomeEquipment> otherEquipments = other.getEquipments();
            if (thisEquipments != null ? !thisEquipments.equals(otherEquipments) : otherEquipments != null) {
                return false;
            }
            String thisPaidType = getPaidType();
            String otherPaidType = other.getPaidType();
            if (thisPaidType != null ? !thisPaidType.equals(otherPaidType) : otherPaidType != null) {
                return false;
            }
            CourseResourceEntity thisInfoVideo = getInfoVideo();
            CourseResourceEntity otherInfoVideo = other.getInfoVideo();
            if (thisInfoVideo != null ? !thisInfoVideo.equals(otherInfoVideo) : otherInfoVideo != null) {
                return false;
            }
            CourseConcept thisConcept = getCourseConcept();
            CourseConcept otherConcept = other.getCourseConcept();
            if (thisConcept != null ? !thisConcept.equals(otherConcept) : otherConcept != null) {
                return false;
            }
            String thisCategory = getCategory();
            String otherCategory = other.getCategory();
            if (thisCategory != null ? !thisCategory.equals(otherCategory) : otherCategory != null) {
                return false;
            }
            String thisSubCategory = getSubCategory();
            String otherSubCategory = other.getSubCategory();
            if (thisSubCategory != null ? !thisSubCategory.equals(otherSubCategory) : otherSubCategory != null) {
                return false;
            }
            DetailInfo thisDetailInfo = getDetailInfo();
            DetailInfo otherDetailInfo = other.getDetailInfo();
            // DetailInfo, and LocalSuitInfo below, don't override equals, so these fields match
            // only when both are null or both refer to the same instance.
            if (thisDetailInfo != null ? !thisDetailInfo.equals(otherDetailInfo) : otherDetailInfo != null) {
                return false;
            }
            LocalSuitInfo thisSuitInfo = getLocalSuitInfo();
            LocalSuitInfo otherSuitInfo = other.getLocalSuitInfo();
            if (thisSuitInfo != null ? !thisSuitInfo.equals(otherSuitInfo) : otherSuitInfo != null) {
                return false;
            }
            return true;
        }

        public int getCalorie() {
            return this.calorie;
        }

        public String getCategory() {
            return this.category;
        }

        public CourseConcept getCourseConcept() {
            return this.courseConcept;
        }

        /**
         * Folds each field into a running total with multiplier 59, in the same field order as
         * equals, and int overflow simply wraps. A null reference adds 43. For example, official
         * true and stateValue 2 give 59 + 79 = 138, then 138 * 59 + 2 = 8144 before the next
         * field.
         */
        @Override
        public int hashCode() {
            int result = 59 + (isOfficial() ? 79 : 97);
            result = result * 59 + getStateValue();
            // Hashing the float's bit pattern keeps this consistent with the Float.compare used in
            // equals.
            result = result * 59 + Float.floatToIntBits(getAverageDuration());
            result = result * 59 + getCalorie();
            result = result * 59 + getPioneer();
            result = result * 59 + getDifficulty();
            String idValue = getId();
            // The 43 used for null makes a null id hash differently from most non-null ids, while
            // two null ids still hash alike, as equals requires.
            result = result * 59 + (idValue == null ? 43 : idValue.hashCode());
            String nameValue = getName();
            result = result * 59 + (nameValue == null ? 43 : nameValue.hashCode());
            String descriptionValue = getDescription();
            result = result * 59 + (descriptionValue == null ? 43 : descriptionValue.hashCode());
            String pictureValue = getPicture();
            result = result * 59 + (pictureValue == null ? 43 : pictureValue.hashCode());
            String stateText = getState();
            result = result * 59 + (stateText == null ? 43 : stateText.hashCode());
            CollectionBrand brandValue = getBrand();
            result = result * 59 + (brandValue == null ? 43 : brandValue.hashCode());
            List<CollectionBrand> brandList = getBrands();
            result = result * 59 + (brandList == null ? 43 : brandList.hashCode());
            CollectionBriefBulletin bulletin = getBriefBulletin();
            result = result * 59 + (bulletin == null ? 43 : bulletin.hashCode());
            List<DailyWorkout> workoutList = getWorkouts();
            result = result * 59 + (workoutList == null ? 43 : workoutList.hashCode());
            List<HomeEquipment> equipmentList = getEquipments();
            result = result * 59 + (equipmentList == null ? 43 : equipmentList.hashCode());
            String paidTypeValue = getPaidType();
            result = result * 59 + (paidTypeValue == null ? 43 : paidTypeValue.hashCode());
            CourseResourceEntity video = getInfoVideo();
            result = result * 59 + (video == null ? 43 : video.hashCode());
            CourseConcept concept = getCourseConcept();
            result = result * 59 + (concept == null ? 43 : concept.hashCode());
            String categoryValue = getCategory();
            result = result * 59 + (categoryValue == null ? 43 : categoryValue.hashCode());
            String subCategoryValue = getSubCategory();
            result = result * 59 + (subCategoryValue == null ? 43 : subCategoryValue.hashCode());
            DetailInfo detail = getDetailInfo();
            result = result * 59 + (detail == null ? 43 : detail.hashCode());
            LocalSuitInfo suitInfo = getLocalSuitInfo();
            return result * 59 + (suitInfo == null ? 43 : suitInfo.hashCode());
        }

        public String getDescription() {
            return this.description;
        }

        public DetailInfo getDetailInfo() {
            return this.detailInfo;
        }

        public int getDifficulty() {
            return this.difficulty;
        }

        public List<HomeEquipment> getEquipments() {
            return this.equipments;
        }

        /**
         * Requires a non-null, non-empty workouts list. A null list throws NullPointerException
         * and an empty one throws IndexOutOfBoundsException.
         */
        public DailyWorkout getFirstWorkout() {
            return this.workouts.get(0);
        }

        public String getId() {
            return this.id;
        }

        /**
         * The older screens' plans train one workout a day, so the plan lasts as many days as it
         * has workouts.
         */
        public int getDays() {
            // Unlike getFirstWorkout, this accepts a null list and counts it as zero days.
            return workouts == null ? 0 : workouts.size();
        }

        public CourseResourceEntity getInfoVideo() {
            return this.infoVideo;
        }

        public LocalSuitInfo getLocalSuitInfo() {
            return this.localSuitInfo;
        }

        public String getName() {
            return this.name;
        }

        public String getPaidType() {
            return this.paidType;
        }

        public String getPicture() {
            return this.picture;
        }

        public int getPioneer() {
            return this.pioneer;
        }

        public String getState() {
            return this.state;
        }

        public int getStateValue() {
            return this.stateValue;
        }

        public String getSubCategory() {
            return this.subCategory;
        }

        public List<DailyWorkout> getWorkouts() {
            return this.workouts;
        }

        public boolean isOfficial() {
            return this.official;
        }

        @Override
        public String toString() {
            // Prints all 23 fields; StringBuilder.append writes a null field as the text null, and
            // nested values use their own toString.
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionDataEntity.CollectionData(id=");
            sb.append(getId());
            sb.append(", name=");
            sb.append(getName());
            sb.append(", description=");
            sb.append(getDescription());
            sb.append(", picture=");
            sb.append(getPicture());
            sb.append(", official=");
            sb.append(isOfficial());
            sb.append(", stateValue=");
            sb.append(getStateValue());
            sb.append(", state=");
            sb.append(getState());
            sb.append(", averageDuration=");
            sb.append(getAverageDuration());
            sb.append(", calorie=");
            sb.append(getCalorie());
            sb.append(", pioneer=");
            sb.append(getPioneer());
            sb.append(", brand=");
            sb.append(getBrand());
            sb.append(", brands=");
            sb.append(getBrands());
            sb.append(", briefBulletin=");
            sb.append(getBriefBulletin());
            sb.append(", workouts=");
            sb.append(getWorkouts());
            sb.append(", equipments=");
            sb.append(getEquipments());
            sb.append(", difficulty=");
            sb.append(getDifficulty());
            sb.append(", paidType=");
            sb.append(getPaidType());
            sb.append(", infoVideo=");
            sb.append(getInfoVideo());
            sb.append(", courseConcept=");
            sb.append(getCourseConcept());
            sb.append(", category=");
            sb.append(getCategory());
            sb.append(", subCategory=");
            sb.append(getSubCategory());
            sb.append(", detailInfo=");
            sb.append(getDetailInfo());
            sb.append(", localSuitInfo=");
            sb.append(getLocalSuitInfo());
            sb.append(")");
            return sb.toString();
        }

        /**
         * localSuitInfo is part of equals and hashCode. Setting it on an instance already stored
         * in a hash-based collection leaves that instance filed under its old hash.
         */
        public void setLocalSuitInfo(LocalSuitInfo localSuitInfo) {
            this.localSuitInfo = localSuitInfo;
        }
    }

    @Override
    public boolean canEqual(Object object) {
        return object instanceof CollectionDataEntity;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CollectionDataEntity)) {
            return false;
        }
        CollectionDataEntity collectionDataEntity = (CollectionDataEntity) object;
        // Both the inherited CommonResponse state, checked by super.equals, and the data payload
        // must match.
        if (!collectionDataEntity.canEqual(this) || !super.equals(object)) {
            return false;
        }
        CollectionData thisData = getData();
        CollectionData otherData = collectionDataEntity.getData();
        if (thisData != null ? !thisData.equals(otherData) : otherData != null) {
            return false;
        }
        return true;
    }

    public CollectionData getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        // Starts from the CommonResponse hash so the inherited state counts too, then mixes in
        // data with the same multiplier 59 and 43 for null. For example, an inherited hash h with
        // null data gives h * 59 + 43.
        int hashCode = super.hashCode();
        CollectionData collectionData = getData();
        return (hashCode * 59) + (collectionData == null ? 43 : collectionData.hashCode());
    }

    @Override
    public String toString() {
        // Prints data through CollectionData.toString, or data=null when it is absent.
        return "CollectionDataEntity(data=" + getData() + ")";
    }

    /**
     * Pairs an id with a day index through its two-argument constructor. It has no equals or
     * hashCode override, so instances compare by reference.
     */
    public static class LocalSuitInfo implements Serializable {
        public int dayIndex;
        public String id;

        public LocalSuitInfo(String id, int dayIndex) {
            this.id = id;
            this.dayIndex = dayIndex;
        }

        public int getDayIndex() {
            return this.dayIndex;
        }

        public String getId() {
            return this.id;
        }
    }

    public static class DetailInfo implements Serializable {
        public String detail;
        /**
         * Has no getter, so code that reads it uses the public field directly.
         */
        public String detailSkipUrl;

        public String getDetail() {
            return this.detail;
        }
    }

    /**
     * Equality and hash depend on url alone.
     */
    public static class CourseConcept implements Serializable {
        public String url;

        public boolean canEqual(Object object) {
            return object instanceof CourseConcept;
        }

        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof CourseConcept)) {
                return false;
            }
            CourseConcept courseConcept = (CourseConcept) object;
            if (!courseConcept.canEqual(this)) {
                return false;
            }
            String thisUrl = getUrl();
            String otherUrl = courseConcept.getUrl();
            if (thisUrl != null ? !thisUrl.equals(otherUrl) : otherUrl != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String urlValue = getUrl();
            // A null url gives 59 + 43 = 102, and url "a" gives 59 + 97 = 156.
            return 59 + (urlValue == null ? 43 : urlValue.hashCode());
        }

        @Override
        public String toString() {
            return "CollectionDataEntity.CourseConcept(url=" + getUrl() + ")";
        }
    }
}
