/*
 * Describes one plan entry: a day count, an id, a join time kept as text, three integer counters
 * and the nested plan entity. equals checks every field in declaration order, comparing ints
 * directly and objects null-safe. hashCode folds the same seven fields in the same order, so equal
 * objects hash alike.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

public class HomeInitPlan implements Serializable {

    //计划天数
    private int days;
    private String _id;
    /**
     * The join time is kept as a raw string and compared by its text, so the same instant written
     * in another format counts as different.
     */
    private String joined_at;
    /**
     * The setters store any int as given; this class sets no bound between current_progress and
     * max_progress and does not reject negatives.
     */
    private int max_progress;
    private int current_progress;
    private int surpass;
    private HomePlanEntity plan;

    public boolean canEqual(Object other) {
        return other instanceof HomeInitPlan;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeInitPlan)) return false;
        final HomeInitPlan other = (HomeInitPlan) o;
        if (!other.canEqual(this)) return false;
        // The primitive day count is compared before any object field, so a differing count
        // returns false before any string comparison runs.
        if (this.getDays() != other.getDays()) return false;
        final Object this$_id = this.get_id();
        final Object other$_id = other.get_id();
        if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
        final Object this$joined_at = this.getJoined_at();
        final Object other$joined_at = other.getJoined_at();
        if (this$joined_at == null ? other$joined_at != null : !this$joined_at.equals(other$joined_at)) return false;
        if (this.getMax_progress() != other.getMax_progress()) return false;
        if (this.getCurrent_progress() != other.getCurrent_progress()) return false;
        if (this.getSurpass() != other.getSurpass()) return false;
        final Object this$plan = this.getPlan();
        final Object other$plan = other.getPlan();
        // Delegates to HomePlanEntity's equals for the nested plan; null on both sides counts as
        // equal.
        if (this$plan == null ? other$plan != null : !this$plan.equals(other$plan)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: days 30 gives 1*59+30 = 89 after this step. Later multiplications can overflow
        // int and wrap around, which Java defines and which still gives a usable hash.
        result = result * PRIME + this.getDays();
        final Object $_id = this.get_id();
        result = result * PRIME + ($_id == null ? 0 : $_id.hashCode());
        final Object $joined_at = this.getJoined_at();
        result = result * PRIME + ($joined_at == null ? 0 : $joined_at.hashCode());
        result = result * PRIME + this.getMax_progress();
        result = result * PRIME + this.getCurrent_progress();
        result = result * PRIME + this.getSurpass();
        final Object $plan = this.getPlan();
        result = result * PRIME + ($plan == null ? 0 : $plan.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including the nested plan through its own toString.
        return "HomeInitPlan(days=" + this.getDays() + ", _id=" + this.get_id() + ", joined_at=" + this.getJoined_at() + ", max_progress=" + this.getMax_progress() + ", current_progress=" + this.getCurrent_progress() + ", surpass=" + this.getSurpass() + ", plan=" + this.getPlan() + ")";
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getJoined_at() {
        return this.joined_at;
    }

    public void setJoined_at(String joined_at) {
        this.joined_at = joined_at;
    }

    public int getMax_progress() {
        return this.max_progress;
    }

    public void setMax_progress(int max_progress) {
        this.max_progress = max_progress;
    }

    public int getCurrent_progress() {
        return this.current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public int getSurpass() {
        return this.surpass;
    }

    public void setSurpass(int surpass) {
        this.surpass = surpass;
    }

    public HomePlanEntity getPlan() {
        return this.plan;
    }

    /**
     * Stores the given reference, so later changes to that plan object show through this one and
     * change its hash.
     */
    public void setPlan(HomePlanEntity plan) {
        this.plan = plan;
    }

}
