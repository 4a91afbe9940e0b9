/*
 * Groups lists of workouts, plans and schedules under one id. equals walks _id, workouts, plans
 * and schedules in that order and returns false at the first mismatch. hashCode combines the same
 * four values in the same order. For the plans list, equality reaches down into HomeInitPlan's
 * field-by-field comparison, and through it into the nested plan entity.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;
import java.util.List;

public class HomePwDataContent implements Serializable {

    private String _id;
    private List<HomeInitWorkout> workouts;
    private List<HomeInitPlan> plans;
    private List<HomeInitSchedule> schedules;

    public boolean canEqual(Object other) {
        return other instanceof HomePwDataContent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomePwDataContent)) return false;
        final HomePwDataContent other = (HomePwDataContent) o;
        if (!other.canEqual(this)) return false;
        final Object this$_id = this.get_id();
        final Object other$_id = other.get_id();
        // A null _id equals only another null _id.
        if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
        final Object this$workouts = this.getWorkouts();
        final Object other$workouts = other.getWorkouts();
        if (this$workouts == null ? other$workouts != null : !this$workouts.equals(other$workouts)) return false;
        final Object this$plans = this.getPlans();
        final Object other$plans = other.getPlans();
        // List equality is ordered and element by element, so the same plans in a different order
        // make the two objects differ.
        if (this$plans == null ? other$plans != null : !this$plans.equals(other$plans)) return false;
        final Object this$schedules = this.getSchedules();
        final Object other$schedules = other.getSchedules();
        if (this$schedules == null ? other$schedules != null : !this$schedules.equals(other$schedules)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $_id = this.get_id();
        // Example: with all four fields null, each step multiplies by 59 and adds 0, giving 59,
        // 3481, 205379 and finally 12117361.
        result = result * PRIME + ($_id == null ? 0 : $_id.hashCode());
        final Object $workouts = this.getWorkouts();
        result = result * PRIME + ($workouts == null ? 0 : $workouts.hashCode());
        final Object $plans = this.getPlans();
        result = result * PRIME + ($plans == null ? 0 : $plans.hashCode());
        final Object $schedules = this.getSchedules();
        result = result * PRIME + ($schedules == null ? 0 : $schedules.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The nested lists print through their elements' own toString, so plan entries show all of
        // their fields.
        return "HomePwDataContent(_id=" + this.get_id() + ", workouts=" + this.getWorkouts() + ", plans=" + this.getPlans() + ", schedules=" + this.getSchedules() + ")";
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns the stored list itself; a caller that modifies it changes this object's contents and
     * its hash.
     */
    public List<HomeInitWorkout> getWorkouts() {
        return this.workouts;
    }

    public void setWorkouts(List<HomeInitWorkout> workouts) {
        this.workouts = workouts;
    }

    public List<HomeInitPlan> getPlans() {
        return this.plans;
    }

    public void setPlans(List<HomeInitPlan> plans) {
        this.plans = plans;
    }

    public List<HomeInitSchedule> getSchedules() {
        return this.schedules;
    }

    public void setSchedules(List<HomeInitSchedule> schedules) {
        this.schedules = schedules;
    }

}
