/*
 * Carries a data block with an id, descriptive strings, a creation value and a list of items, each
 * holding name, info, next, schedule, level and a default flag. The top-level class adds data to
 * CommonResponse's equals and hashCode, checking canEqual, then the base fields, then data.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class ScheduleCreateEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public boolean canEqual(final Object other) {
        return other instanceof ScheduleCreateEntity;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScheduleCreateEntity)) return false;
        final ScheduleCreateEntity other = (ScheduleCreateEntity) o;
        // canEqual runs on the other object before the base comparison, so a subclass that narrows
        // it is refused first.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode() + PRIME;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    /**
     * Declares no equals, so the data comparison above matches only the same object or two nulls,
     * and its hash follows identity.
     */
    public static class DataEntity implements Serializable {
        private String _id;
        private String title;
        private String type;
        private String itemType;
        private String dataType;
        private String schedule;
        private String detail;
        private String gender;
        /**
         * creation is a primitive long, so an unset value reads as 0, not null.
         */
        private long creation;
        private List<ItemsEntity> items;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getItemType() {
            return itemType;
        }

        public String getDataType() {
            return dataType;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getDetail() {
            return detail;
        }

        public String getGender() {
            return gender;
        }

        public long getCreation() {
            return creation;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * level is an int and isDefault a boolean, so unset values read as 0 and false rather than
         * null.
         */
        public static class ItemsEntity implements Serializable {
            private String name;
            private String info;
            private String next;
            private String schedule;
            private int level;
            private boolean isDefault;

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public String getNext() {
                return next;
            }

            public String getSchedule() {
                return schedule;
            }

            public int getLevel() {
                return level;
            }

            public boolean isDefault() {
                return isDefault;
            }
        }
    }
}
