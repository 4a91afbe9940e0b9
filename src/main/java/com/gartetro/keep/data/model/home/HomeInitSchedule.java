/*
 * Holds one schedule record: string identifiers, fields named as dates kept as plain strings with
 * no parsing, an int stateValue next to a string state, a nested NotExpandScheduleData, a list of
 * completed workouts and an off-days block. The nested OffDaysEntity pairs an int available with a
 * list of DaysEntity periods, each a start day, a duration and a reason. Every class here has
 * value semantics: equals compares all fields in declaration order with null-safe checks, hashCode
 * folds the same fields with multiplier 59, and toString prints them through the getters. The
 * classes share no state and need no call order beyond setting fields before reading them.
 */
package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.schedule.CompletedWorkout;

import java.io.Serializable;
import java.util.List;

/**
 * 合并的课表、专项训练计划接口定义
 */
public class HomeInitSchedule {

    /**
     * The Gson annotation binds the JSON key id to this field whatever its Java name is, so the
     * field can be renamed without changing the wire format as long as the annotation keeps the
     * value id.
     */
    @SerializedName("id")
    private String _id;
    private String user;
    /**
     * joinDate, startDate, modified and created carry no format rule here, so equality is exact
     * text comparison and two equal instants written in different formats compare unequal.
     */
    private String joinDate;
    private String startDate;
    private String modified;
    /**
     * stateValue and state are independent; nothing in this class keeps them consistent with each
     * other, and equals checks both separately.
     */
    private int stateValue;
    private String state;
    /**
     * Compared and hashed through NotExpandScheduleData's own equals and hashCode, so this class's
     * equality depends on that type's definition.
     */
    private NotExpandScheduleData schedule;
    private String created;
    /**
     * A null list and an empty list are not equal under equals, because only null matches null;
     * non-null lists compare element by element and in order.
     */
    private List<CompletedWorkout> completedWorkouts;
    private OffDaysEntity offDays;

    /**
     * Serializable block pairing the int available with a list of DaysEntity periods; both fields
     * take part in equals, hashCode and toString.
     */
    public static class OffDaysEntity implements Serializable {

        /**
         * No range is enforced; equals compares it as an int and hashCode adds it directly.
         */
        private int available;
        private List<DaysEntity> days;

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public List<DaysEntity> getDays() {
            return days;
        }

        public void setDays(List<DaysEntity> days) {
            this.days = days;
        }

        @Override
        public String toString() {
            return "HomeInitSchedule.OffDaysEntity(available=" + this.getAvailable() + ", days=" + this.getDays() + ")";
        }

        /**
         * equals calls canEqual on the other object, so a subclass that narrows canEqual can
         * refuse equality from both sides and keep equals symmetric.
         */
        public boolean canEqual(Object other) {
            return other instanceof OffDaysEntity;
        }

        /**
         * Returns true for the same reference, else requires an OffDaysEntity that accepts this
         * via canEqual, the same available, and days lists that are both null or equal by
         * List.equals, which compares DaysEntity elements in order.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OffDaysEntity)) {
                return false;
            } else {
                OffDaysEntity other = (OffDaysEntity) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getAvailable() != other.getAvailable()) {
                    return false;
                } else {
                    List<DaysEntity> this$days = this.getDays();
                    List<DaysEntity> other$days = other.getDays();
                    if (this$days == null) {
                        if (other$days != null) {
                            return false;
                        }
                    } else if (!this$days.equals(other$days)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Starts at 1 and for each field multiplies by 59 and adds the field's hash, with 0 for a
         * null list; for available 2 and days null this gives 1*59+2 = 61, then 61*59+0 = 3599. It
         * uses exactly the fields equals uses, so equal objects hash equally.
         */
        public int hashCode() {
            int result = 1;
            result = result * 59 + this.getAvailable();
            List<DaysEntity> $days = this.getDays();
            result = result * 59 + ($days == null ? 0 : $days.hashCode());
            return result;
        }

        /**
         * One period inside the off-days block; the code puts no range on startDay or duration, so
         * zero or negative values pass through unchanged.
         */
        public static class DaysEntity implements Serializable {

            private int startDay;
            private int duration;
            private String reason;

            public int getStartDay() {
                return startDay;
            }

            public void setStartDay(int startDay) {
                this.startDay = startDay;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            @Override
            public String toString() {
                return "HomeInitSchedule.OffDaysEntity.DaysEntity(startDay=" + this.getStartDay() + ", duration=" + this.getDuration() + ", reason=" + this.getReason() + ")";
            }

            public boolean canEqual(Object other) {
                return other instanceof DaysEntity;
            }

            /**
             * Checks identity, type and canEqual, then startDay and duration as ints, then reason
             * null-safely, stopping at the first difference; two entries whose reasons are both
             * null are equal.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof DaysEntity)) {
                    return false;
                } else {
                    DaysEntity other = (DaysEntity) o;
                    if (!other.canEqual(this)) {
                        return false;
                    } else if (this.getStartDay() != other.getStartDay()) {
                        return false;
                    } else if (this.getDuration() != other.getDuration()) {
                        return false;
                    } else {
                        String this$reason = this.getReason();
                        String other$reason = other.getReason();
                        if (this$reason == null) {
                            if (other$reason != null) {
                                return false;
                            }
                        } else if (!this$reason.equals(other$reason)) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            /**
             * For startDay 3, duration 2 and a null reason: 1*59+3 = 62, 62*59+2 = 3660, 3660*59+0
             * = 215940. Larger values overflow int and wrap silently, which still yields a
             * consistent hash.
             */
            public int hashCode() {
                int result = 1;
                result = result * 59 + this.getStartDay();
                result = result * 59 + this.getDuration();
                String $reason = this.getReason();
                result = result * 59 + ($reason == null ? 0 : $reason.hashCode());
                return result;
            }
        }
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getStateValue() {
        return stateValue;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public NotExpandScheduleData getSchedule() {
        return schedule;
    }

    public void setSchedule(NotExpandScheduleData schedule) {
        this.schedule = schedule;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<CompletedWorkout> getCompletedWorkouts() {
        return completedWorkouts;
    }

    public void setCompletedWorkouts(List<CompletedWorkout> completedWorkouts) {
        this.completedWorkouts = completedWorkouts;
    }

    public OffDaysEntity getOffDays() {
        return offDays;
    }

    public void setOffDays(OffDaysEntity offDays) {
        this.offDays = offDays;
    }

    @Override
    public String toString() {
        // Builds the text from each getter, so nested schedule, list and off-days values print
        // through their own toString, and null fields print as null.
        return "HomeInitSchedule(_id=" + this.get_id() + ", user=" + this.getUser() + ", joinDate=" + this.getJoinDate() + ", startDate=" + this.getStartDate() + ", modified=" + this.getModified() + ", stateValue=" + this.getStateValue() + ", state=" + this.getState() + ", schedule=" + this.getSchedule() + ", created=" + this.getCreated() + ", completedWorkouts=" + this.getCompletedWorkouts() + ", offDays=" + this.getOffDays() + ")";
    }

    /**
     * Accepts any HomeInitSchedule, including subclass instances; equals asks the other object, so
     * both sides must agree before fields are compared.
     */
    public boolean canEqual(Object other) {
        return other instanceof HomeInitSchedule;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; each
     * reference field counts as equal when both are null or equals holds, and stateValue is
     * compared as a plain int. Nested schedule, list and off-days values compare through their own
     * equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HomeInitSchedule)) {
            return false;
        } else {
            HomeInitSchedule other = (HomeInitSchedule) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$_id = this.get_id();
                Object other$_id = other.get_id();
                if (this$_id == null) {
                    if (other$_id != null) {
                        return false;
                    }
                } else if (!this$_id.equals(other$_id)) {
                    return false;
                }

                Object this$user = this.getUser();
                Object other$user = other.getUser();
                if (this$user == null) {
                    if (other$user != null) {
                        return false;
                    }
                } else if (!this$user.equals(other$user)) {
                    return false;
                }

                Object this$joinDate = this.getJoinDate();
                Object other$joinDate = other.getJoinDate();
                if (this$joinDate == null) {
                    if (other$joinDate != null) {
                        return false;
                    }
                } else if (!this$joinDate.equals(other$joinDate)) {
                    return false;
                }

                Object this$startDate = this.getStartDate();
                Object other$startDate = other.getStartDate();
                if (this$startDate == null) {
                    if (other$startDate != null) {
                        return false;
                    }
                } else if (!this$startDate.equals(other$startDate)) {
                    return false;
                }

                Object this$modified = this.getModified();
                Object other$modified = other.getModified();
                if (this$modified == null) {
                    if (other$modified != null) {
                        return false;
                    }
                } else if (!this$modified.equals(other$modified)) {
                    return false;
                }

                if (this.getStateValue() != other.getStateValue()) {
                    return false;
                } else {
                    Object this$state = this.getState();
                    Object other$state = other.getState();
                    if (this$state == null) {
                        if (other$state != null) {
                            return false;
                        }
                    } else if (!this$state.equals(other$state)) {
                        return false;
                    }

                    Object this$schedule = this.getSchedule();
                    Object other$schedule = other.getSchedule();
                    if (this$schedule == null) {
                        if (other$schedule != null) {
                            return false;
                        }
                    } else if (!this$schedule.equals(other$schedule)) {
                        return false;
                    }

                    Object this$created = this.getCreated();
                    Object other$created = other.getCreated();
                    if (this$created == null) {
                        if (other$created != null) {
                            return false;
                        }
                    } else if (!this$created.equals(other$created)) {
                        return false;
                    }

                    Object this$completedWorkouts = this.getCompletedWorkouts();
                    Object other$completedWorkouts = other.getCompletedWorkouts();
                    if (this$completedWorkouts == null) {
                        if (other$completedWorkouts != null) {
                            return false;
                        }
                    } else if (!this$completedWorkouts.equals(other$completedWorkouts)) {
                        return false;
                    }

                    Object this$offDays = this.getOffDays();
                    Object other$offDays = other.getOffDays();
                    if (this$offDays == null) {
                        if (other$offDays != null) {
                            return false;
                        }
                    } else if (!this$offDays.equals(other$offDays)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Folds the eleven fields in the same order as equals, multiplying by 59 each step and adding
     * 0 for a null reference; the int stateValue is added directly. With every reference null and
     * stateValue 0, the result is 1 multiplied by 59 eleven times, wrapped to int.
     */
    public int hashCode() {
        int result = 1;
        Object $_id = this.get_id();
        result = result * 59 + ($_id == null ? 0 : $_id.hashCode());
        Object $user = this.getUser();
        result = result * 59 + ($user == null ? 0 : $user.hashCode());
        Object $joinDate = this.getJoinDate();
        result = result * 59 + ($joinDate == null ? 0 : $joinDate.hashCode());
        Object $startDate = this.getStartDate();
        result = result * 59 + ($startDate == null ? 0 : $startDate.hashCode());
        Object $modified = this.getModified();
        result = result * 59 + ($modified == null ? 0 : $modified.hashCode());
        result = result * 59 + this.getStateValue();
        Object $state = this.getState();
        result = result * 59 + ($state == null ? 0 : $state.hashCode());
        Object $schedule = this.getSchedule();
        result = result * 59 + ($schedule == null ? 0 : $schedule.hashCode());
        Object $created = this.getCreated();
        result = result * 59 + ($created == null ? 0 : $created.hashCode());
        Object $completedWorkouts = this.getCompletedWorkouts();
        result = result * 59 + ($completedWorkouts == null ? 0 : $completedWorkouts.hashCode());
        Object $offDays = this.getOffDays();
        result = result * 59 + ($offDays == null ? 0 : $offDays.hashCode());
        return result;
    }
}
