/*
 * Holds one position sample of an outdoor track, together with values tied to that moment. These
 * are the coordinates, altitude, pressure, accuracy and timestamp, running distance and step
 * totals, speed, pace, polyline drawing values, a list of integer flags, and a nested
 * ProcessDataHandler for workout-progress state. Every constructor funnels into the
 * thirteen-argument one, which copies the starting coordinates into the raw fields and gives the
 * point its own new handler and an empty flag list. Setters come from Lombok's class-level @Setter
 * and the getters are written out. equals and hashCode cover every field, while toString renders
 * the point as JSON.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.persondata.TrainingFence;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

import app.util.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
public class LocationRawData {

    private int index;

    // 当前位置在定位类中的类型标识
    private int locationType;

    // 纬度
    private double latitude;

    // 经度
    private double longitude;

    // 海拔
    private double altitude;

    // 精度
    private float accuracy;

    private float pressure;

    // 当前位置产生的时间戳
    private long time;

    // 是否为暂停后的位置
    private boolean isAfterPause;

    //是否过了一个公里
    private int crossKmMark;

    /**
     * Created fresh by the full constructor, so each point starts with its own handler rather than
     * sharing one; setProcessDataHandler may swap it or set null, and equals, hashCode and
     * toString then see the replacement.
     */
    private ProcessDataHandler processDataHandler;

    // 当时总跑量
    private float currentTotalDistance;

    // 当时总步数
    private long currentTotalSteps;

    // 当时速度
    private float speed;

    //记录当前点的配速
    private long pace;

    /**
     * Stays 0 when the point is built by the no-argument or twelve-argument constructor.
     */
    private float bearing;

    //是否是马拉松标记点
    private boolean isMarathonPoint;

    /**
     * Copies of the latitude and longitude passed to the constructor; later setLatitude or
     * setLongitude calls change only the working pair, so these keep the first values unless their
     * own setters are used.
     */
    private double rawLatitude;
    private double rawLongitude;

    //设置它的颜色
    private int polylineColor;

    //设置它的配速，为了加入到绘制polyline的数据里边
    private long paceForPolyline;

    private int processLabel;

    /**
     * Starts as an empty ArrayList; addFlag appends in call order and keeps duplicates, and
     * because list equality depends on order, the same flags added in a different order make two
     * points unequal.
     */
    private List<Integer> flags;

    /**
     * These markers have no constructor argument, so they start false and change only through
     * their setters.
     */
    private boolean isFake;
    private boolean isStepPoint;
    private boolean isNetworkPoint;
    private boolean isFirstResume;
    private boolean isReplayPoint;
    private boolean eventPosted;

    /**
     * Stamps the point with the current wall-clock time from System.currentTimeMillis and zeroes
     * every other value, including bearing.
     */
    public LocationRawData() {
        this(0, 0, 0, 0, 0, 0, System.currentTimeMillis(), false, 0, 0, 0, 0, 0);
    }

    /**
     * A point read back from a stored record, which keeps no bearing.
     */
    public LocationRawData(int locationType, double latitude, double longitude, double altitude, float pressure, float accuracy, long time, boolean isAfterPause, int crossKmMark, float currentTotalDistance, long currentTotalSteps, float speed) {
        // Delegates with a bearing of 0; the rest of the setup (raw coordinates, handler, flags)
        // happens in the full constructor.
        this(locationType, latitude, longitude, altitude, pressure, accuracy, time, isAfterPause, crossKmMark, currentTotalDistance, currentTotalSteps, speed, 0);
    }

    /**
     * Takes pressure before accuracy, the reverse of the field order, so a caller who swaps the
     * two floats compiles without error but stores them crossed.
     */
    public LocationRawData(int locationType, double latitude, double longitude, double altitude, float pressure, float accuracy, long time, boolean isAfterPause, int crossKmMark, float currentTotalDistance, long currentTotalSteps, float speed, float bearing) {
        this.locationType = locationType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.pressure = pressure;
        this.accuracy = accuracy;
        this.time = time;
        this.isAfterPause = isAfterPause;
        this.crossKmMark = crossKmMark;
        this.currentTotalDistance = currentTotalDistance;
        this.currentTotalSteps = currentTotalSteps;
        this.speed = speed;
        this.bearing = bearing;

        this.processDataHandler = new ProcessDataHandler();
        this.rawLatitude=latitude;
        this.rawLongitude=longitude;

        // Initialised here so addFlag can append straight away and equals and hashCode see an
        // empty list rather than null for new points.
        flags = new ArrayList<>();
    }

    public boolean isMarathonPoint() {
        return this.isMarathonPoint;
    }

    public boolean isNetworkPoint() {
        return this.isNetworkPoint;
    }

    public boolean isReplayPoint() {
        return this.isReplayPoint;
    }

    public boolean isStepPoint() {
        return this.isStepPoint;
    }

    /**
     * Lets equals require that both sides accept each other; a subclass that overrides this to
     * accept only its own type stops comparing equal to a plain LocationRawData.
     */
    public boolean canEqual(Object other) {
        return other instanceof LocationRawData;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public float getBearing() {
        return this.bearing;
    }

    public int getCrossKmMark() {
        return this.crossKmMark;
    }

    /**
     * Compares every field one by one and returns false at the first difference, so two fixes at
     * identical coordinates still differ if their time, index, flags or any marker differ.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LocationRawData)) {
            return false;
        } else {
            LocationRawData other = (LocationRawData) o;
            // Checked from the other object's side, which keeps the result symmetric when one side
            // is a subclass.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getLocationType() != other.getLocationType()) {
                return false;
            } else if (Double.compare(this.getLatitude(), other.getLatitude()) != 0) {
                return false;
            } else if (Double.compare(this.getLongitude(), other.getLongitude()) != 0) {
                return false;
            } else if (Double.compare(this.getAltitude(), other.getAltitude()) != 0) {
                return false;
            } else if (Float.compare(this.getPressure(), other.getPressure()) != 0) {
                return false;
            } else if (Float.compare(this.getAccuracy(), other.getAccuracy()) != 0) {
                return false;
            } else if (this.isAfterPause() != other.isAfterPause()) {
                return false;
            } else if (this.getCrossKmMark() != other.getCrossKmMark()) {
                return false;
            } else if (this.getPace() != other.getPace()) {
                return false;
            } else if (Float.compare(this.getCurrentTotalDistance(), other.getCurrentTotalDistance()) != 0) {
                return false;
            } else if (this.isMarathonPoint() != other.isMarathonPoint()) {
                return false;
            } else if (this.getCurrentTotalSteps() != other.getCurrentTotalSteps()) {
                return false;
            } else if (this.getProcessLabel() != other.getProcessLabel()) {
                return false;
            } else if (Float.compare(this.getBearing(), other.getBearing()) != 0) {
                return false;
            } else if (this.getTime() != other.getTime()) {
                return false;
            } else if (this.isFake() != other.isFake()) {
                return false;
            } else if (this.isStepPoint() != other.isStepPoint()) {
                return false;
            } else if (this.isNetworkPoint() != other.isNetworkPoint()) {
                return false;
            } else if (this.isFirstResume() != other.isFirstResume()) {
                return false;
            } else if (this.isReplayPoint() != other.isReplayPoint()) {
                return false;
            } else if (Float.compare(this.getSpeed(), other.getSpeed()) != 0) {
                return false;
            } else if (this.isEventPosted() != other.isEventPosted()) {
                return false;
            } else if (this.getIndex() != other.getIndex()) {
                return false;
            } else if (this.getPaceForPolyline() != other.getPaceForPolyline()) {
                return false;
            } else if (this.getPolylineColor() != other.getPolylineColor()) {
                return false;
            } else if (Double.compare(this.getRawLatitude(), other.getRawLatitude()) != 0) {
                return false;
            } else if (Double.compare(this.getRawLongitude(), other.getRawLongitude()) != 0) {
                return false;
            } else {
                // Two null flag lists are equal, one null and one non-null are not, and otherwise
                // List.equals decides element by element.
                Object this$flags = this.getFlags();
                Object other$flags = other.getFlags();
                if (this$flags == null) {
                    if (other$flags != null) {
                        return false;
                    }
                } else if (!this$flags.equals(other$flags)) {
                    return false;
                }

                // Same null rule as the flags; non-null handlers are compared with their own
                // equals.
                Object this$processDataHandler = this.getProcessDataHandler();
                Object other$processDataHandler = other.getProcessDataHandler();
                if (this$processDataHandler == null) {
                    if (other$processDataHandler != null) {
                        return false;
                    }
                } else if (!this$processDataHandler.equals(other$processDataHandler)) {
                    return false;
                }

                return true;
            }
        }
    }

    public float getCurrentTotalDistance() {
        return this.currentTotalDistance;
    }

    public long getCurrentTotalSteps() {
        return this.currentTotalSteps;
    }

    public List<Integer> getFlags() {
        return this.flags;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's contribution, in the
     * same field order equals checks. For example, locationType 2 alone gives 1*59+2 = 61 before
     * latitude is mixed in. Any field hashed here must also be compared in equals, or equal points
     * could get different hashes.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getLocationType();
        long $latitude = Double.doubleToLongBits(this.getLatitude());
        // A long or a double's bits are folded to an int by XOR-ing the high 32 bits into the low
        // 32 and then dropping the high half.
        result = result * 59 + (int) ($latitude ^ $latitude >>> 32);
        long $longitude = Double.doubleToLongBits(this.getLongitude());
        result = result * 59 + (int) ($longitude ^ $longitude >>> 32);
        long $altitude = Double.doubleToLongBits(this.getAltitude());
        result = result * 59 + (int) ($altitude ^ $altitude >>> 32);
        result = result * 59 + Float.floatToIntBits(this.getPressure());
        result = result * 59 + Float.floatToIntBits(this.getAccuracy());
        // Booleans add 79 for true and 97 for false, so false still changes the hash instead of
        // adding 0.
        result = result * 59 + (this.isAfterPause() ? 79 : 97);
        result = result * 59 + this.getCrossKmMark();
        long $pace = this.getPace();
        result = result * 59 + (int) ($pace ^ $pace >>> 32);
        result = result * 59 + Float.floatToIntBits(this.getCurrentTotalDistance());
        result = result * 59 + (this.isMarathonPoint() ? 79 : 97);
        long $currentTotalSteps = this.getCurrentTotalSteps();
        result = result * 59 + (int) ($currentTotalSteps ^ $currentTotalSteps >>> 32);
        result = result * 59 + this.getProcessLabel();
        result = result * 59 + Float.floatToIntBits(this.getBearing());
        long $time = this.getTime();
        result = result * 59 + (int) ($time ^ $time >>> 32);
        result = result * 59 + (this.isFake() ? 79 : 97);
        result = result * 59 + (this.isStepPoint() ? 79 : 97);
        result = result * 59 + (this.isNetworkPoint() ? 79 : 97);
        result = result * 59 + (this.isFirstResume() ? 79 : 97);
        result = result * 59 + (this.isReplayPoint() ? 79 : 97);
        result = result * 59 + Float.floatToIntBits(this.getSpeed());
        result = result * 59 + (this.isEventPosted() ? 79 : 97);
        result = result * 59 + this.getIndex();
        long $paceForPolyline = this.getPaceForPolyline();
        result = result * 59 + (int) ($paceForPolyline ^ $paceForPolyline >>> 32);
        result = result * 59 + this.getPolylineColor();
        long $rawLatitude = Double.doubleToLongBits(this.getRawLatitude());
        result = result * 59 + (int) ($rawLatitude ^ $rawLatitude >>> 32);
        long $rawLongitude = Double.doubleToLongBits(this.getRawLongitude());
        result = result * 59 + (int) ($rawLongitude ^ $rawLongitude >>> 32);
        Object $flags = this.getFlags();
        // A null list or handler contributes the constant 43.
        result = result * 59 + ($flags == null ? 43 : $flags.hashCode());
        Object $processDataHandler = this.getProcessDataHandler();
        result = result * 59 + ($processDataHandler == null ? 43 : $processDataHandler.hashCode());
        return result;
    }

    public int getIndex() {
        return this.index;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public int getLocationType() {
        return this.locationType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getPace() {
        return this.pace;
    }

    public long getPaceForPolyline() {
        return this.paceForPolyline;
    }

    public int getPolylineColor() {
        return this.polylineColor;
    }

    public float getPressure() {
        return this.pressure;
    }

    public ProcessDataHandler getProcessDataHandler() {
        return this.processDataHandler;
    }

    public int getProcessLabel() {
        return this.processLabel;
    }

    public double getRawLatitude() {
        return this.rawLatitude;
    }

    public double getRawLongitude() {
        return this.rawLongitude;
    }

    public String toString() {
        // Returns JSON produced by the Gson instance from GsonUtils.getDefaultGson rather than a
        // hand-built field list, so the text follows that instance's naming and exclusion
        // settings.
        return GsonUtils.getDefaultGson().toJson(this);
    }

    public float getSpeed() {
        return this.speed;
    }

    public long getTime() {
        return this.time;
    }

    public boolean isAfterPause() {
        return this.isAfterPause;
    }

    public boolean isEventPosted() {
        return this.eventPosted;
    }

    public boolean isFake() {
        return this.isFake;
    }

    public boolean isFirstResume() {
        return this.isFirstResume;
    }

    /**
     * Throws NullPointerException when setFlags(null) has replaced the list, since it appends
     * without a check.
     */
    public void addFlag(int flag) {
        flags.add(flag);
    }

    /**
     * Holds workout-progress values attached to each point. These are smoothed pace, phase counts
     * and the last, current and next OutdoorPhase, target type and value, workout id and name,
     * totals, a set of check flags, dashboard values, start time, heart rate and fence. Lombok
     * generates its getters and setters, and the no-argument constructor leaves every field at its
     * default (0, false or null), so targetType and the phases are null until set.
     */
    @Getter
    @Setter
    public static class ProcessDataHandler {
        private long smoothedPace;
        private int totalPhaseCount;
        private int finishedPhaseCount;
        private boolean isAutoTrain;

        private OutdoorTargetType targetType;
        private int targetValue;
        private String workoutId;
        private String workoutName;
        private long totalTimeInMillis;
        private long totalCaloriesInCal;
        private boolean isFinishTarget;
        private boolean isCheckCrossMark;
        private boolean isCheckRunTarget;
        private boolean isCheckSpecialDistancePoint;
        private boolean isCheckBestRecord;
        private OutdoorPhase lastPhase;
        private OutdoorPhase currentPhase;
        private OutdoorPhase nextPhase;
        private boolean isIntervalRun;
        private boolean isIntervalRunWithBgm;
        private float dashboardDisplayDistance;
        private long dashboardDisplayPace;

        private long startTimeInMillis;
        private OutdoorHeartRate heartRate;
        private TrainingFence fence;

        public ProcessDataHandler() {
        }

        /**
         * Second name for the isFinishTarget flag, which Lombok's getter also exposes as
         * isFinishTarget().
         */
        public boolean isFinishRunTarget() {
            return isFinishTarget;
        }
    }
}
