/*
 * Holds the data for one bootcamp card on the home screen: identity, picture, state, progress and
 * button texts, workout count and duration, the entries scheduled for today, and a broadcast block
 * with names and avatars. Every field is private and has a getter but no setter or constructor, so
 * values stay at their Java defaults unless something writes the fields reflectively. The nested
 * ItemsEntity and EquipmentEntity describe a workout item and its equipment. ItemsEntity alone
 * defines value equality and hashing, over all eight of its fields.
 */
package com.gartetro.keep.data.model.home;

import java.util.List;

public class HomeBootCampEntity {

    private String bootcampId;
    private String picture;
    private String bootcampState;
    private String progressTitle;
    private String buttonTitle;
    private String buttonSchema;
    private int workoutCount;
    private int duration;
    private String name;
    /**
     * The element type is UserScheduleEntity.ItemsEntity, not the ItemsEntity nested below, so
     * changes to the nested class do not affect this list.
     */
    private List<UserScheduleEntity.ItemsEntity> today;
    private BroadcastEntity broadcast;


    public String getBootcampId() {
        return bootcampId;
    }

    public String getPicture() {
        return picture;
    }

    public String getBootcampState() {
        return bootcampState;
    }

    public String getProgressTitle() {
        return progressTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonSchema() {
        return buttonSchema;
    }

    public int getWorkoutCount() {
        return workoutCount;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public List<UserScheduleEntity.ItemsEntity> getToday() {
        return today;
    }

    public BroadcastEntity getBroadcast() {
        return broadcast;
    }

    /**
     * Broadcast block for the card: a title, a schema string, the participant names as one string,
     * and a list of avatar strings.
     */
    public static class BroadcastEntity {
        private String title;
        private String schema;
        private String names;
        private List<String> avatars;

        public String getTitle() {
            return title;
        }

        public String getSchema() {
            return schema;
        }

        public String getNames() {
            return names;
        }

        public List<String> getAvatars() {
            return avatars;
        }
    }

    /**
     * One workout entry: schema, completion flag, id, name, plan id, duration, workout type and
     * equipment list, compared field by field in equals.
     */
    public static class ItemsEntity {
        private String schema;
        private boolean completed;
        private String id;
        private String name;
        private String planId;
        private int duration;
        private String workoutType;
        private java.util.List<EquipmentEntity> equipments;

        /**
         * Lets equals stay symmetric with subclasses: a subclass that overrides this to reject
         * plain ItemsEntity makes both directions of equals return false.
         */
        public boolean canEqual(Object other) {
            return other instanceof ItemsEntity;
        }

        /**
         * Checks identity, then type, then that the other side accepts this one, then each field
         * in declaration order; two null fields count as equal, and a null never equals a
         * non-null.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ItemsEntity)) return false;
            ItemsEntity other = (ItemsEntity) o;
            if (!other.canEqual(this)) return false;
            Object this$schema = this.getSchema();
            Object other$schema = other.getSchema();
            if (this$schema == null ? other$schema != null : !this$schema.equals(other$schema)) return false;
            // The primitive fields, completed here and duration below, are compared with != rather
            // than equals.
            if (this.isCompleted() != other.isCompleted()) return false;
            Object this$id = this.getId();
            Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            Object this$name = this.getName();
            Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            Object this$planId = this.getPlanId();
            Object other$planId = other.getPlanId();
            if (this$planId == null ? other$planId != null : !this$planId.equals(other$planId)) return false;
            if (this.getDuration() != other.getDuration()) return false;
            Object this$workoutType = this.getWorkoutType();
            Object other$workoutType = other.getWorkoutType();
            if (this$workoutType == null ? other$workoutType != null : !this$workoutType.equals(other$workoutType))
                return false;
            Object this$equipments = this.getEquipments();
            Object other$equipments = other.getEquipments();
            // List.equals compares elements with EquipmentEntity.equals, which is not overridden,
            // so separately built equipment lists match only when they hold the same element
            // objects.
            if (this$equipments == null ? other$equipments != null : !this$equipments.equals(other$equipments))
                return false;
            return true;
        }

        /**
         * Folds fields in the same order as equals, multiplying by 59 each step; null adds 0, true
         * adds 79, false adds 97, and duration is added as is; e.g. a null schema with completed
         * false gives 1 → 59 → 59*59+97 = 3578, and later steps wrap on int overflow.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $schema = this.getSchema();
            result = result * PRIME + ($schema == null ? 0 : $schema.hashCode());
            result = result * PRIME + (this.isCompleted() ? 79 : 97);
            Object $id = this.getId();
            result = result * PRIME + ($id == null ? 0 : $id.hashCode());
            Object $name = this.getName();
            result = result * PRIME + ($name == null ? 0 : $name.hashCode());
            Object $planId = this.getPlanId();
            result = result * PRIME + ($planId == null ? 0 : $planId.hashCode());
            result = result * PRIME + this.getDuration();
            Object $workoutType = this.getWorkoutType();
            result = result * PRIME + ($workoutType == null ? 0 : $workoutType.hashCode());
            Object $equipments = this.getEquipments();
            result = result * PRIME + ($equipments == null ? 0 : $equipments.hashCode());
            return result;
        }

        public String getSchema() {
            return this.schema;
        }

        public boolean isCompleted() {
            return this.completed;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getPlanId() {
            return this.planId;
        }

        public int getDuration() {
            return this.duration;
        }

        public String getWorkoutType() {
            return this.workoutType;
        }

        public java.util.List<EquipmentEntity> getEquipments() {
            return this.equipments;
        }
    }

    /**
     * Private, so code outside HomeBootCampEntity cannot name the element type returned by
     * getEquipments.
     */
    private static class EquipmentEntity {
        private String name;
        private String _id;

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }
    }
}
