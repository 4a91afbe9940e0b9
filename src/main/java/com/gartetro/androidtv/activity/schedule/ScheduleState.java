/*
 * Describes where a training schedule stands on a given day: an int phase code taken from the four
 * constants, plus an extra object for that phase holding the numbers a screen needs. Each extra
 * subclass keeps a progress fraction inherited from the base class. The phase code and the extra's
 * type are stored separately and never checked against each other, so callers must pair them, as
 * ScheduleUtil does. Every class here is Serializable with a fixed serialVersionUID.
 */
package com.gartetro.androidtv.activity.schedule;

import java.io.Serializable;

public class ScheduleState implements Serializable {

    /**
     * Phase codes in the order a schedule moves through them: not started, running, grace period
     * after the last day, and over.
     */
    public static final int STATE_BEFORE_START = 0;
    public static final int STATE_IN_TRAIN = 1;
    public static final int STATE_IN_DELAY = 2;
    public static final int STATE_EXPIRE = 3;

    /**
     * Kept fixed so serialized instances still read back after compatible edits to the class;
     * changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -1892930177560464598L;

    private int state;
    private ScheduleBaseStateExtra extra;

    public ScheduleState(int state, ScheduleBaseStateExtra extra) {
        this.extra = extra;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ScheduleBaseStateExtra getExtra() {
        return extra;
    }

    public void setExtra(ScheduleBaseStateExtra extra) {
        this.extra = extra;
    }

    /**
     * Each subclass constructor sets currProgress except the before-start one, which leaves it at
     * 0.0.
     */
    public abstract static class ScheduleBaseStateExtra implements Serializable {
        private static final long serialVersionUID = 3876531073853157084L;
        protected double currProgress;

        public double getCurrProgress() {
            return currProgress;
        }
    }

    public static class ScheduleBeforeStartStateExtra extends ScheduleBaseStateExtra implements Serializable {


        private static final long serialVersionUID = 7173363020176460823L;
        /**
         * Month is 1-based (January is 1) because ScheduleUtil adds 1 to Calendar.MONTH; date is
         * the day of the month.
         */
        private final int month;
        private final int date;
        private final boolean isTomorrow;

        public ScheduleBeforeStartStateExtra(int month, int date, boolean tomorrow) {
            this.month = month;
            this.date = date;
            this.isTomorrow = tomorrow;
        }

        public int getMonth() {
            return month;
        }

        public int getDate() {
            return date;
        }

        public boolean isTomorrow() {
            return isTomorrow;
        }
    }

    public static class ScheduleInTrainStateExtra extends ScheduleBaseStateExtra implements Serializable {

        private static final long serialVersionUID = 75149043948773954L;
        /**
         * currDay is the 1-based position of today within the sumDay days of the schedule.
         */
        private final int currDay;
        private final int sumDay;
        /**
         * isRestDay is true when today's schedule day has zero workouts.
         */
        private final boolean isRestDay;
        private final boolean isTodayComplete;

        public ScheduleInTrainStateExtra(int currDay, int sumDay, double currProgress, boolean isRestDay, boolean isTodayComplete) {
            this.currDay = currDay;
            this.sumDay = sumDay;
            this.currProgress = currProgress;
            this.isRestDay = isRestDay;
            this.isTodayComplete = isTodayComplete;
        }

        public int getCurrDay() {
            return currDay;
        }

        public int getSumDay() {
            return sumDay;
        }

        @Override
        public double getCurrProgress() {
            return currProgress;
        }

        public boolean isRestDay() {
            return isRestDay;
        }

        public boolean isTodayComplete() {
            return isTodayComplete;
        }
    }

    public static class ScheduleInDelayStateExtra extends ScheduleBaseStateExtra implements Serializable {


        private static final long serialVersionUID = -6527531192878310627L;
        /**
         * Days left, as computed by ScheduleUtil from now to the end of the delay window.
         */
        private final int remainDay;

        public ScheduleInDelayStateExtra(int remainDay, double currProgress) {
            this.remainDay = remainDay;
            this.currProgress = currProgress;
        }

        @Override
        public double getCurrProgress() {
            return currProgress;
        }

        public int getRemainDay() {
            return remainDay;
        }
    }

    public static class ScheduleExpireStateExtra extends ScheduleBaseStateExtra implements Serializable {
        private static final long serialVersionUID = 5343807606965082913L;

        public ScheduleExpireStateExtra(double currProgress) {
            this.currProgress = currProgress;
        }

        @Override
        public double getCurrProgress() {
            return currProgress;
        }
    }
}
