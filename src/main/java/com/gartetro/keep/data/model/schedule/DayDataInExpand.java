/*
 * Models one schedule day in expanded form: content fields (static content entries, rest and coach
 * text, buttons and a list of expanded workouts) plus transient view state such as lock, today and
 * position counters that only the setters fill. The workout count comes from the size of the
 * workouts list. Equality and hashing are written by hand to cover the base day fields and the six
 * content fields here. Two nested value types describe buttons and static content entries, and
 * each leaves its transient field out of its own equality.
 */
package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.EqualsAndHashCode;

public class DayDataInExpand extends BaseDayData {

    private static final long serialVersionUID = 239203892557621250L;

    /**
     * These six transient fields hold per-view values: default Java serialization leaves them out,
     * so they read back as 0 or false, while toString still prints them.
     */
    private transient int indexForCalculate;
    private transient boolean isLock;
    private transient int dayInWeek;
    private transient int dayInGroup;
    private transient int dayInMonth;
    private transient boolean isToday;
    /**
     * Each content field may be null; equals treats two nulls as equal, and hashCode counts a null
     * as 0.
     */
    private List<StaticContentsEntity> staticContents;
    private String restTips;
    private String coachTips;
    private String coachGuide;
    private List<ButtonsBean> buttons;
    private List<WorkoutEntityInExpandDay> workouts;

    @Override
    public int getWorkoutCount() {
        return getWorkouts() != null ? getWorkouts().size() : 0;
    }

    public int getIndexForCalculate() {
        return indexForCalculate;
    }

    public void setIndexForCalculate(int indexForCalculate) {
        this.indexForCalculate = indexForCalculate;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getDayInWeek() {
        return dayInWeek;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public int getDayInGroup() {
        return dayInGroup;
    }

    public void setDayInGroup(int dayInGroup) {
        this.dayInGroup = dayInGroup;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    public void setDayInMonth(int dayInMonth) {
        this.dayInMonth = dayInMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public List<StaticContentsEntity> getStaticContents() {
        return staticContents;
    }

    public void setStaticContents(List<StaticContentsEntity> staticContents) {
        this.staticContents = staticContents;
    }

    public String getRestTips() {
        return restTips;
    }

    public void setRestTips(String restTips) {
        this.restTips = restTips;
    }

    public String getCoachTips() {
        return coachTips;
    }

    public void setCoachTips(String coachTips) {
        this.coachTips = coachTips;
    }

    public String getCoachGuide() {
        return coachGuide;
    }

    public void setCoachGuide(String coachGuide) {
        this.coachGuide = coachGuide;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public List<WorkoutEntityInExpandDay> getWorkouts() {
        return workouts;
    }

    /**
     * The list reference is stored as given, so later changes to that list show up in
     * getWorkoutCount and equals.
     */
    public void setWorkouts(List<WorkoutEntityInExpandDay> workouts) {
        this.workouts = workouts;
    }

    /**
     * Prints only fields declared in this class, so base fields such as duration and day do not
     * appear, and two days that differ only there print the same.
     */
    public String toString() {
        return "DayDataInExpand(indexForCalculate=" + this.getIndexForCalculate() + ", isLock=" + this.isLock() + ", dayInWeek=" + this.getDayInWeek() + ", dayInGroup=" + this.getDayInGroup() + ", dayInMonth=" + this.getDayInMonth() + ", isToday=" + this.isToday() + ", staticContents=" + this.getStaticContents() + ", restTips=" + this.getRestTips() + ", coachTips=" + this.getCoachTips() + ", coachGuide=" + this.getCoachGuide() + ", buttons=" + this.getButtons() + ", workouts=" + this.getWorkouts() + ")";
    }

    @EqualsAndHashCode
    public static class ButtonsBean implements Serializable {
        private String title;

        private String url;

        private String _id;

        private transient String coachTips;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String get_id() {
            return _id;
        }

        public String getCoachTips() {
            return coachTips;
        }
    }

    /**
     * A static content entry whose equality and hash use title, url, _id and icon but not
     * staticContentsIndex, so the same entry at two positions compares equal.
     */
    public static class StaticContentsEntity implements Serializable {

        private transient int staticContentsIndex;
        private String title;
        private String url;
        private String _id;
        private String icon;

        private static final long serialVersionUID = 8526126639395291227L;

        /**
         * equals calls this on the other object, so a subclass that overrides it to accept only
         * its own type keeps equality symmetric with this class.
         */
        public boolean canEqual(Object other) {
            return other instanceof StaticContentsEntity;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StaticContentsEntity)) return false;
            StaticContentsEntity other = (StaticContentsEntity) o;
            if (!other.canEqual(this)) return false;
            String this$title = getTitle();
            String other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            String this$url = getUrl();
            String other$url = other.getUrl();
            if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
            String this$_id = get_id();
            String other$_id = other.get_id();
            if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
            String this$icon = getIcon();
            String other$icon = other.getIcon();
            if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With all four strings null the result runs 1, then 59, then 3481, then 205379, then
            // 12117361; each non-null string adds its hashCode before the next multiply, and int
            // overflow wraps.
            int PRIME = 59;
            int result = 1;
            String $title = getTitle();
            result = result * PRIME + ($title == null ? 0 : $title.hashCode());
            String $url = getUrl();
            result = result * PRIME + ($url == null ? 0 : $url.hashCode());
            String $_id = get_id();
            result = result * PRIME + ($_id == null ? 0 : $_id.hashCode());
            String $icon = getIcon();
            result = result * PRIME + ($icon == null ? 0 : $icon.hashCode());
            return result;
        }

        /**
         * Includes staticContentsIndex, which equals ignores, so two equal entries can print
         * differently.
         */
        public String toString() {
            return "DayDataInExpand.StaticContentsEntity(staticContentsIndex=" + this.getStaticContentsIndex() + ", title=" + this.getTitle() + ", url=" + this.getUrl() + ", _id=" + this.get_id() + ", icon=" + this.getIcon() + ")";
        }

        public int getStaticContentsIndex() {
            return staticContentsIndex;
        }

        public void setStaticContentsIndex(int staticContentsIndex) {
            this.staticContentsIndex = staticContentsIndex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Equal when BaseDayData's fields (duration, _id, day) and the six non-transient fields match.
     * Transient view fields are ignored, so a locked and an unlocked copy of the same day
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DayDataInExpand)) return false;
        final DayDataInExpand other = (DayDataInExpand) o;
        // Runs before the field checks, so a subclass that narrows canEqual is rejected first.
        if (!other.canEqual(this)) return false;
        // Duration and day are compared as primitives, and _id through Objects.equals, which
        // treats two null ids as equal.
        if (this.getDuration() != other.getDuration() || this.getDay() != other.getDay()) return false;
        if (!Objects.equals(this.get_id(), other.get_id())) return false;
        // List.equals compares element by element in order, so the same entries in another order
        // make the days unequal; the elements are compared with StaticContentsEntity.equals.
        final Object this$staticContents = this.getStaticContents();
        final Object other$staticContents = other.getStaticContents();
        if (this$staticContents == null ? other$staticContents != null : !this$staticContents.equals(other$staticContents))
            return false;
        final Object this$restTips = this.getRestTips();
        final Object other$restTips = other.getRestTips();
        if (this$restTips == null ? other$restTips != null : !this$restTips.equals(other$restTips)) return false;
        final Object this$coachTips = this.getCoachTips();
        final Object other$coachTips = other.getCoachTips();
        if (this$coachTips == null ? other$coachTips != null : !this$coachTips.equals(other$coachTips)) return false;
        final Object this$coachGuide = this.getCoachGuide();
        final Object other$coachGuide = other.getCoachGuide();
        if (this$coachGuide == null ? other$coachGuide != null : !this$coachGuide.equals(other$coachGuide))
            return false;
        // Buttons compare through the Lombok-generated ButtonsBean.equals, so a difference only in
        // a button's coachTips is not seen here.
        final Object this$buttons = this.getButtons();
        final Object other$buttons = other.getButtons();
        if (this$buttons == null ? other$buttons != null : !this$buttons.equals(other$buttons)) return false;
        final Object this$workouts = this.getWorkouts();
        final Object other$workouts = other.getWorkouts();
        if (this$workouts == null ? other$workouts != null : !this$workouts.equals(other$workouts)) return false;
        return true;
    }

    /**
     * Covers exactly the fields equals compares. With a base-field hash of 0, the first step gives
     * (0 + 59) * 59 + h = 3481 + h, where h is the staticContents hash, and the other five fields
     * fold in the same way.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Objects.hash folds duration, _id and day with the 31-based array hash, counting a null
        // _id as 0; the added 59 then stands in for the usual first multiply step.
        int result = Objects.hash(getDuration(), get_id(), getDay()) + PRIME;
        final Object $staticContents = this.getStaticContents();
        result = result * PRIME + ($staticContents == null ? 0 : $staticContents.hashCode());
        final Object $restTips = this.getRestTips();
        result = result * PRIME + ($restTips == null ? 0 : $restTips.hashCode());
        final Object $coachTips = this.getCoachTips();
        result = result * PRIME + ($coachTips == null ? 0 : $coachTips.hashCode());
        final Object $coachGuide = this.getCoachGuide();
        result = result * PRIME + ($coachGuide == null ? 0 : $coachGuide.hashCode());
        final Object $buttons = this.getButtons();
        result = result * PRIME + ($buttons == null ? 0 : $buttons.hashCode());
        final Object $workouts = this.getWorkouts();
        result = result * PRIME + ($workouts == null ? 0 : $workouts.hashCode());
        return result;
    }

    /**
     * equals calls this on the other object; a subclass that overrides it to demand its own type
     * makes comparisons with plain DayDataInExpand instances fail both ways.
     */
    public boolean canEqual(final Object other) {
        return other instanceof DayDataInExpand;
    }
}
