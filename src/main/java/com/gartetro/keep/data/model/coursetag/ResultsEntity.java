/*
 * Holds one list of plans and one of workouts, and gives them value-based equality, hashing and a
 * text form. equals compares plans and then workouts, each null-safe and through the list's own
 * equals. hashCode folds the same two fields in the same order, so equal objects hash alike.
 */
package com.gartetro.keep.data.model.coursetag;

import com.gartetro.keep.data.model.home.HomePlanEntity;
import com.gartetro.keep.data.model.home.HomeWorkOutContent;

import java.io.Serializable;
import java.util.List;

public class ResultsEntity implements Serializable {
    private List<HomePlanEntity> plans;
    private List<HomeWorkOutContent> workouts;

    public boolean canEqual(Object other) {
        return other instanceof ResultsEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResultsEntity)) return false;
        final ResultsEntity other = (ResultsEntity) o;
        if (!other.canEqual(this)) return false;
        final Object this$plans = this.getPlans();
        final Object other$plans = other.getPlans();
        // List.equals compares element by element in order, so the same plans in a different order
        // are not equal.
        if (this$plans == null ? other$plans != null : !this$plans.equals(other$plans)) return false;
        final Object this$workouts = this.getWorkouts();
        final Object other$workouts = other.getWorkouts();
        if (this$workouts == null ? other$workouts != null : !this$workouts.equals(other$workouts)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $plans = this.getPlans();
        result = result * PRIME + ($plans == null ? 0 : $plans.hashCode());
        final Object $workouts = this.getWorkouts();
        // Example: null plans and empty workouts give (1*59+0)*59+1 = 3482, because an empty list
        // hashes to 1; two empty lists give (59+1)*59+1 = 3541.
        result = result * PRIME + ($workouts == null ? 0 : $workouts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ResultsEntity(plans=" + this.getPlans() + ", workouts=" + this.getWorkouts() + ")";
    }

    /**
     * Returns the stored list itself, so the caller shares it with this object; setPlans likewise
     * keeps the caller's list rather than a copy.
     */
    public List<HomePlanEntity> getPlans() {
        return this.plans;
    }

    public void setPlans(List<HomePlanEntity> plans) {
        this.plans = plans;
    }

    public List<HomeWorkOutContent> getWorkouts() {
        return this.workouts;
    }

    public void setWorkouts(List<HomeWorkOutContent> workouts) {
        this.workouts = workouts;
    }
}
