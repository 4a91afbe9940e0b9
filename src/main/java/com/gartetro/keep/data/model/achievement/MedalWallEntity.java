/*
 * Holds a parsed medal-wall response: whatever CommonResponse carries, plus a data payload that
 * splits achievement groups into four lists (running, training, community and cycling). Each group
 * in those lists carries its own list of MedalEntity items. Data nests from MedalWallEntity to
 * DataEntity to AchievementContent. Every level has value-based equals, hashCode and toString
 * methods that reach into the level below. Equality at each level checks the argument's type, then
 * asks the other object's canEqual, then compares fields in declaration order and stops at the
 * first mismatch. There is no shared state; each field is a plain mutable property set through its
 * setter or by Gson.
 */
package com.gartetro.keep.data.model.achievement;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class MedalWallEntity extends CommonResponse implements Serializable {
    /**
     * The payload may be null, and equals, hashCode and toString all accept that.
     */
    private DataEntity data;

    /**
     * Prints only the payload, through DataEntity.toString, so the text grows with every list and
     * medal beneath it and shows none of the inherited fields.
     */
    @Override
    public String toString() {
        return "MedalWallEntity(data=" + getData() + ")";
    }

    /**
     * Returns true only for MedalWallEntity instances. This narrows the superclass hook, so an
     * equals that asks other.canEqual(this) rejects any object that is not a MedalWallEntity.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof MedalWallEntity;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            equal = true;
        } else if (!(o instanceof MedalWallEntity)) {
            equal = false;
        } else {
            MedalWallEntity other = (MedalWallEntity) o;
            // Asking the argument rather than this object means a subclass that overrides canEqual
            // to reject MedalWallEntity is unequal in both directions, which keeps equals
            // symmetric.
            if (!other.canEqual(this)) {
                equal = false;
            } else if (!super.equals(o)) {
                equal = false;
            } else {
                DataEntity dataValue = this.getData();
                DataEntity otherData = other.getData();
                // Two null payloads count as equal; otherwise DataEntity.equals compares the four
                // lists.
                equal = dataValue == null ? otherData == null : dataValue.equals(otherData);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the payload hash using multiplier 59, with 0 for a
        // null payload. For example, if super.hashCode() gave 1 and data were null, the result
        // would be (1 + 59) * 59 + 0 = 3540.
        int result = super.hashCode();
        result += 59;
        DataEntity dataValue = this.getData();
        result = result * 59 + (dataValue == null ? 0 : dataValue.hashCode());
        return result;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Each of the four lists may be null or empty. Because List.equals compares element by element
     * in order, the same groups in a different order make two payloads unequal.
     */
    public static class DataEntity implements Serializable {
        private List<AchievementContent> runningAchievement;
        private List<AchievementContent> trainingAchievement;
        private List<AchievementContent> communityAchievement;
        private List<AchievementContent> cyclingAchievement;

        /**
         * Each list is printed through its own toString, so a null list appears as the text null.
         */
        @Override
        public String toString() {
            return "MedalWallEntity.DataEntity(runningAchievement=" + getRunningAchievement() + ", trainingAchievement=" + getTrainingAchievement() + ", communityAchievement=" + getCommunityAchievement() + ", cyclingAchievement=" + getCyclingAchievement() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof DataEntity;
        }

        @Override
        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                equal = true;
            } else if (!(o instanceof DataEntity)) {
                equal = false;
            } else {
                DataEntity other = (DataEntity) o;
                // Only the argument's canEqual is consulted; DataEntity declares canEqual itself,
                // so a subclass can override it to narrow equality.
                if (!other.canEqual(this)) {
                    equal = false;
                } else {
                    List<AchievementContent> runningAchievement = this.getRunningAchievement();
                    List<AchievementContent> otherRunningAchievement = other.getRunningAchievement();

                    // Compares the lists in the order running, training, community, cycling. Each
                    // nested test runs only when the previous pair matched, and a null list
                    // matches only a null list.
                    if (runningAchievement == null ? otherRunningAchievement == null : runningAchievement.equals(otherRunningAchievement)) {
                        List<AchievementContent> trainingAchievement = this.getTrainingAchievement();
                        List<AchievementContent> otherTrainingAchievement = other.getTrainingAchievement();
                        if (trainingAchievement == null ? otherTrainingAchievement == null : trainingAchievement
                                .equals(otherTrainingAchievement)) {
                            List<AchievementContent> communityAchievement = this.getCommunityAchievement();
                            List<AchievementContent> otherCommunityAchievement = other.getCommunityAchievement();
                            if (communityAchievement == null ? otherCommunityAchievement == null : communityAchievement
                                    .equals(otherCommunityAchievement)) {
                                List<AchievementContent> cyclingAchievement = this.getCyclingAchievement();
                                List<AchievementContent> otherCyclingAchievement = other.getCyclingAchievement();
                                // This last test is inverted: it sets false when the cycling lists
                                // differ and otherwise leaves equal at its starting value of true,
                                // which is why equal is initialised to true.
                                if (cyclingAchievement == null ? otherCyclingAchievement != null : !cyclingAchievement
                                        .equals(otherCyclingAchievement)) {
                                    equal = false;
                                }
                            } else {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            // Seeds with the running list's hash plus 59, then folds in each later list as result
            // * 59 + hash, using 0 for null. With all four lists null, the steps give 59, 3481,
            // 205379 and 12117361. The int arithmetic wraps on overflow, which only changes the
            // hash value.
            List<AchievementContent> runningValue = this.getRunningAchievement();
            int result = runningValue == null ? 0 : runningValue.hashCode();
            result += 59;
            List<AchievementContent> trainingAchievement = this.getTrainingAchievement();
            result = result * 59 + (trainingAchievement == null ? 0 : trainingAchievement.hashCode());
            List<AchievementContent> communityAchievement = this.getCommunityAchievement();
            result = result * 59 + (communityAchievement == null ? 0 : communityAchievement.hashCode());
            List<AchievementContent> cyclingAchievement = this.getCyclingAchievement();
            result = result * 59 + (cyclingAchievement != null ? cyclingAchievement.hashCode() : 0);
            return result;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object's equals
         * and hashCode results.
         */
        public List<AchievementContent> getRunningAchievement() {
            return runningAchievement;
        }

        public void setRunningAchievement(List<AchievementContent> runningAchievement) {
            this.runningAchievement = runningAchievement;
        }

        public List<AchievementContent> getTrainingAchievement() {
            return trainingAchievement;
        }

        public void setTrainingAchievement(List<AchievementContent> trainingAchievement) {
            this.trainingAchievement = trainingAchievement;
        }

        public List<AchievementContent> getCommunityAchievement() {
            return communityAchievement;
        }

        public void setCommunityAchievement(List<AchievementContent> communityAchievement) {
            this.communityAchievement = communityAchievement;
        }

        public List<AchievementContent> getCyclingAchievement() {
            return cyclingAchievement;
        }

        public void setCyclingAchievement(List<AchievementContent> cyclingAchievement) {
            this.cyclingAchievement = cyclingAchievement;
        }
    }

    /**
     * One achievement group: its id, naming and type fields, a numeric __v, and the medals it
     * holds.
     */
    public static class AchievementContent implements Serializable {
        private String _id;
        private String modified;
        private String displayName;
        private String typeName;
        /**
         * A primitive int, so it reads 0 until set and cannot be null.
         */
        private int __v;
        private String groupName;
        private String groupDisplayName;
        /**
         * Gson reads and writes this list under the JSON key achievements instead of the field
         * name.
         */
        @SerializedName(value = "achievements")
        private List<MedalEntity> medalentities;

        @Override
        public String toString() {
            return "MedalWallEntity.AchievementContent(_id=" + get_id() + ", modified=" + getModified() + ", displayName=" + getDisplayName() + ", typeName=" + getTypeName() + ", __v=" + get__v() + ", groupName=" + getGroupName() + ", groupDisplayName=" + getGroupDisplayName() + ", medalentities=" + getMedalentities() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof AchievementContent;
        }

        @Override
        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                equal = true;
            } else if (!(o instanceof AchievementContent)) {
                equal = false;
            } else {
                AchievementContent other = (AchievementContent) o;
                if (!other.canEqual(this)) {
                    equal = false;
                } else {
                    String idValue = this.get_id();
                    String otherIdValue = other.get_id();

                    // Fields are compared in declaration order and the method stops at the first
                    // mismatch. Strings use String.equals, so the match is case-sensitive, and
                    // null matches only null.
                    if (idValue == null ? otherIdValue == null : idValue.equals(otherIdValue)) {
                        String modifiedValue = this.getModified();
                        String otherModifiedValue = other.getModified();

                        if (modifiedValue == null ? otherModifiedValue == null : modifiedValue.equals(otherModifiedValue)) {
                            String displayNameValue = this.getDisplayName();
                            String otherDisplayNameValue = other.getDisplayName();

                            if (displayNameValue == null ? otherDisplayNameValue == null : displayNameValue.equals(otherDisplayNameValue)) {
                                String typeNameValue = this.getTypeName();
                                String otherTypeNameValue = other.getTypeName();

                                if (typeNameValue == null ? otherTypeNameValue == null : typeNameValue.equals(otherTypeNameValue)) {
                                    // __v is a primitive, so it is compared with != and has no
                                    // null case.
                                    if (this.get__v() != other.get__v()) {
                                        equal = false;
                                    } else {
                                        String groupNameValue = this.getGroupName();
                                        String otherGroupNameValue = other.getGroupName();

                                        if (groupNameValue == null ? otherGroupNameValue == null : groupNameValue.equals(otherGroupNameValue)) {
                                            String groupDisplayNameValue = this.getGroupDisplayName();
                                            String otherGroupDisplayNameValue = other.getGroupDisplayName();

                                            if (groupDisplayNameValue == null ? otherGroupDisplayNameValue == null : groupDisplayNameValue.equals(otherGroupDisplayNameValue)) {
                                                List<MedalEntity> medalentities = this.getMedalentities();
                                                List<MedalEntity> otherMedalentities = other.getMedalentities();

                                                // The medal lists are compared with List.equals, so
                                                // equality depends on MedalEntity.equals for each
                                                // element and on the elements being in the same
                                                // order.
                                                equal = medalentities == null ? otherMedalentities == null : medalentities.equals(otherMedalentities);
                                            } else {
                                                equal = false;
                                            }
                                        } else {
                                            equal = false;
                                        }
                                    }
                                } else {
                                    equal = false;
                                }
                            } else {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            // The 0 is overwritten at once by the id hash, so the effective seed is the id hash
            // plus 59.
            int result = 0;
            String idValue = this.get_id();
            result = idValue == null ? 0 : idValue.hashCode();
            result += 59;
            String modifiedValue = this.getModified();
            result = result * 59 + (modifiedValue == null ? 0 : modifiedValue.hashCode());
            String displayNameValue = this.getDisplayName();
            result = result * 59 + (displayNameValue == null ? 0 : displayNameValue.hashCode());
            String typeNameValue = this.getTypeName();
            result = result * 59 + (typeNameValue == null ? 0 : typeNameValue.hashCode());
            // __v is added as its raw int value. With every earlier string null, the result
            // reaches 12117361 after typeName, and __v = 2 then gives 12117361 * 59 + 2 =
            // 714924301 before the remaining three fields are folded in.
            result = result * 59 + this.get__v();
            String groupNameValue = this.getGroupName();
            result = result * 59 + (groupNameValue == null ? 0 : groupNameValue.hashCode());
            String groupDisplayNameValue = this.getGroupDisplayName();
            result = result * 59 + (groupDisplayNameValue == null ? 0 : groupDisplayNameValue.hashCode());
            List<MedalEntity> medalentities = this.getMedalentities();
            result = result * 59 + (medalentities == null ? 0 : medalentities.hashCode());
            return result;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupDisplayName() {
            return groupDisplayName;
        }

        public void setGroupDisplayName(String groupDisplayName) {
            this.groupDisplayName = groupDisplayName;
        }

        /**
         * Returns the live list rather than a copy.
         */
        public List<MedalEntity> getMedalentities() {
            return medalentities;
        }

        public void setMedalentities(List<MedalEntity> medalentities) {
            this.medalentities = medalentities;
        }
    }
}
