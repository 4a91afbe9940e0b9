/*
 * Response model that adds a data payload to the inherited CommonResponse. LevelData groups a list
 * of KelotonLevelAchievement with a Stats block of totals and averages. Equality and hashing chain
 * downward: the response checks super.equals and then data, LevelData compares the list and then
 * Stats, and the list compares each achievement. toString prints only data, so inherited fields do
 * not appear in it. Values are only read through getters.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class KelotonLevelResponse extends CommonResponse {

    /**
     * data : {"achievements":[{"id":"string","picture":"https://example.com/medal.png","notAchievePicture":"https://example.com/not_achieve_medal.png","sticker":"https://example.com/sticker.png","title":"初级","count":"","number":3,"doneTime":1630986564876,"threshold":3,"difficulty":1}],"stats":{"days":<num>,"count":<num>,"calorie":<num>,"duration":<num>,"minutesDuration":<num>,"distance":<num>,"steps":<num>,"kmDistance":<num>,"averagePace":<num>,"averageSpeed":<num>,"averageSteps":<num>,"progress":<num>,"lastRecordKey":"11111-11111-1111"}}
     */

    private LevelData data;

    /**
     * Either member may be null, and each is compared null-safely in equals and hashCode.
     */
    public static class LevelData {
        private List<KelotonLevelAchievement> achievements;
        private Stats stats;

        public boolean canEqual(Object obj) {
            return (obj instanceof LevelData);
        }

        public List<KelotonLevelAchievement> getAchievements() {
            return this.achievements;
        }

        public Stats getStats() {
            return this.stats;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LevelData)) {
                return false;
            }
            LevelData cmp = (LevelData) obj;
            if (!cmp.canEqual(this)) {
                return false;
            }
            // List.equals compares element by element in order, so the same achievements in a
            // different order make two payloads unequal.
            List<KelotonLevelAchievement> this$achievements = getAchievements();
            List<KelotonLevelAchievement> other$achievements = cmp.getAchievements();
            if (this$achievements == null) {
                if (other$achievements != null) {
                    return false;
                }
            } else if (!this$achievements.equals(other$achievements)) {
                return false;
            }
            Stats this$stats = getStats();
            Stats other$stats = cmp.getStats();
            if (this$stats == null) {
                if (other$stats != null) {
                    return false;
                }
            } else if (!this$stats.equals(other$stats)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<KelotonLevelAchievement> $achievements = getAchievements();
            // List.hashCode depends on element order and on each achievement's hashCode, which
            // matches the order-sensitive equals above.
            int result = (($achievements == null ? 43 : $achievements.hashCode()) + 59) * 59;
            Stats $stats = getStats();
            return result + ($stats == null ? 43 : $stats.hashCode());
        }

        @Override
        public String toString() {
            return "KelotonLevelResponse.LevelData(achievements=" + getAchievements() + ", stats=" + getStats() + ")";
        }
    }

    /**
     * Mixes ints, two longs (duration and distance) and five floats; the floats are compared and
     * hashed by bit pattern.
     */
    public static class Stats {
        private int days;
        private int count;
        private int calorie;
        private long duration;
        private int minutesDuration;
        private long distance;
        private int steps;
        private float kmDistance;
        private float averagePace;
        private float averageSpeed;
        private float averageSteps;
        private float progress;
        private String lastRecordKey;

        public boolean canEqual(Object obj) {
            return (obj instanceof Stats);
        }

        public float getAveragePace() {
            return this.averagePace;
        }

        public float getAverageSpeed() {
            return this.averageSpeed;
        }

        public float getAverageSteps() {
            return this.averageSteps;
        }

        public int getCalorie() {
            return this.calorie;
        }

        @Override
        public boolean equals(Object obj) {
            // equal starts true and is cleared only when this key is null and the other is not, so
            // two null keys compare equal.
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Stats)) {
                return false;
            }
            Stats cmp = (Stats) obj;
            // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, consistent with
            // floatToIntBits in hashCode.
            if (!cmp.canEqual(this) || getDays() != cmp.getDays() || getCount() != cmp.getCount() || getCalorie() != cmp.getCalorie() || getDuration() != cmp.getDuration() || getMinutesDuration() != cmp.getMinutesDuration() || getDistance() != cmp.getDistance() || getSteps() != cmp.getSteps() || Float.compare(getKmDistance(), cmp.getKmDistance()) != 0 || Float.compare(getAveragePace(), cmp.getAveragePace()) != 0 || Float.compare(getAverageSpeed(), cmp.getAverageSpeed()) != 0 || Float.compare(getAverageSteps(), cmp.getAverageSteps()) != 0 || Float.compare(getProgress(), cmp.getProgress()) != 0) {
                return false;
            }
            String this$lastRecordKey = getLastRecordKey();
            String other$lastRecordKey = cmp.getLastRecordKey();
            if (this$lastRecordKey == null) {
                if (other$lastRecordKey != null) {
                    equal = false;
                }
                return equal;
            } else if (this$lastRecordKey.equals(other$lastRecordKey)) {
                return true;
            } else {
                return false;
            }
        }

        public int getCount() {
            return this.count;
        }

        public int getDays() {
            return this.days;
        }

        public long getDistance() {
            return this.distance;
        }

        @Override
        public int hashCode() {
            // Uses the same 59-multiplier scheme: longs are folded by XOR of their halves, and
            // floats enter through floatToIntBits. Example: days 1, count 0 and calorie 0 give
            // ((60*59+0)*59+0)*59 = 12322740 before duration is added.
            int result2 = (((((getDays() + 59) * 59) + getCount()) * 59) + getCalorie()) * 59;
            long $duration = getDuration();
            int result3 = (((result2 + ((int) ($duration ^ ($duration >>> 32)))) * 59) + getMinutesDuration()) * 59;
            long $distance = getDistance();
            int result4 = ((((result3 + ((int) ($distance ^ ($distance >>> 32)))) * 59) + getSteps()) * 59) + Float.floatToIntBits(getKmDistance());
            int result5 = ((((((result4 * 59) + Float.floatToIntBits(getAveragePace())) * 59) + Float.floatToIntBits(getAverageSpeed())) * 59) + Float.floatToIntBits(getAverageSteps()));
            int result6 = (result5 * 59) + Float.floatToIntBits(getProgress());
            String $lastRecordKey = getLastRecordKey();
            return (result6 * 59) + ($lastRecordKey == null ? 43 : $lastRecordKey.hashCode());
        }

        public long getDuration() {
            return this.duration;
        }

        public float getKmDistance() {
            return this.kmDistance;
        }

        public String getLastRecordKey() {
            return this.lastRecordKey;
        }

        public int getMinutesDuration() {
            return this.minutesDuration;
        }

        public float getProgress() {
            return this.progress;
        }

        public int getSteps() {
            return this.steps;
        }

        @Override
        public String toString() {
            return "KelotonLevelResponse.Stats(days=" + getDays() + ", count=" + getCount() + ", calorie=" + getCalorie() + ", duration=" + getDuration() + ", minutesDuration=" + getMinutesDuration() + ", distance=" + getDistance() + ", steps=" + getSteps() + ", kmDistance=" + getKmDistance() + ", averagePace=" + getAveragePace() + ", averageSpeed=" + getAverageSpeed() + ", averageSteps=" + getAverageSteps() + ", progress=" + getProgress() + ", lastRecordKey=" + getLastRecordKey() + ")";
        }
    }

    /**
     * Narrows the inherited check to this type. equals below calls it on the other object before
     * comparing fields.
     */
    @Override
    public boolean canEqual(Object obj) {
        return obj instanceof KelotonLevelResponse;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KelotonLevelResponse)) {
            return false;
        }
        KelotonLevelResponse cmp = (KelotonLevelResponse) obj;
        // super.equals must also hold, so inherited fields take part in equality alongside data.
        if (!cmp.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        LevelData this$data = getData();
        LevelData other$data = cmp.getData();
        if (this$data == null) {
            if (other$data != null) {
                return false;
            }
        } else if (!this$data.equals(other$data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with the parent's hash, so inherited fields contribute, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        LevelData $data = getData();
        return (result * 59) + ($data == null ? 43 : $data.hashCode());
    }

    public LevelData getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Only data is printed; the inherited fields are left out.
        return "KelotonLevelResponse(data=" + getData() + ")";
    }
}
