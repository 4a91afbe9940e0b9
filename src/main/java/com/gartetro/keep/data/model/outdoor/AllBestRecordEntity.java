/*
 * Holds a response of personal best records for three activities: cycling, running and hiking. The
 * outer entity extends the common response and adds one data object, which holds one record per
 * activity, each a flat group of numeric bests. Every level has only getters and implements value
 * equality, hashing and toString over all its fields, so two responses with the same contents
 * compare equal and hash alike. Equality works downward: the outer equals compares the data
 * object, which compares the three activity records, which compare their fields one by one.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AllBestRecordEntity extends CommonResponse {

    /**
     * Keeps equals symmetric with subclasses. equals asks the other object whether it accepts this
     * one, so a subclass that narrows canEqual is never reported equal to a plain instance.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof AllBestRecordEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AllBestRecordEntity)) return false;
        final AllBestRecordEntity other = (AllBestRecordEntity) o;
        // The check is asked of the other side, not this one. That is what rejects a subclass
        // instance that overrides canEqual, even though the instanceof test above passed.
        if (!other.canEqual(this)) return false;
        // The inherited response fields are compared before data; if the base comparison fails,
        // data is never examined.
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Null-safe: two null data objects count as equal, while null against non-null does not.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the base class hash with the data hash, using 59 as the multiplier. A null data
        // adds 43, so a base hash h with null data gives h*59+43. This matches equals, which
        // compares the same two parts.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Groups the best records for the three activities. Any of the three may be null; equals and
     * hashCode treat null as a value of its own.
     */
    public static class AllBestRecordData {
        private CycleBestRecordData cyclingLogBestRecord;
        private RunBestRecordData runningLogBestRecord;
        private HikeBestRecordData hikingLogBestRecord;

        public boolean canEqual(Object other) {
            return other instanceof AllBestRecordData;
        }

        public CycleBestRecordData getCyclingLogBestRecord() {
            return this.cyclingLogBestRecord;
        }

        public RunBestRecordData getRunningLogBestRecord() {
            return this.runningLogBestRecord;
        }

        public HikeBestRecordData getHikingLogBestRecord() {
            return this.hikingLogBestRecord;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof AllBestRecordData)) return false;
            final AllBestRecordData other = (AllBestRecordData) o;
            if (!other.canEqual(this)) return false;
            final Object this$cyclingLogBestRecord = this.getCyclingLogBestRecord();
            final Object other$cyclingLogBestRecord = other.getCyclingLogBestRecord();
            if (this$cyclingLogBestRecord == null ? other$cyclingLogBestRecord != null : !this$cyclingLogBestRecord.equals(other$cyclingLogBestRecord))
                return false;
            final Object this$runningLogBestRecord = this.getRunningLogBestRecord();
            final Object other$runningLogBestRecord = other.getRunningLogBestRecord();
            if (this$runningLogBestRecord == null ? other$runningLogBestRecord != null : !this$runningLogBestRecord.equals(other$runningLogBestRecord))
                return false;
            final Object this$hikingLogBestRecord = this.getHikingLogBestRecord();
            final Object other$hikingLogBestRecord = other.getHikingLogBestRecord();
            if (this$hikingLogBestRecord == null ? other$hikingLogBestRecord != null : !this$hikingLogBestRecord.equals(other$hikingLogBestRecord))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            // Starts at 1 and folds in each record in field order. With all three null the result
            // is ((1*59+43)*59+43)*59+43 = 357642. Reordering these steps changes every hash
            // value.
            int result = 1;
            final Object $cyclingLogBestRecord = this.getCyclingLogBestRecord();
            result = result * PRIME + ($cyclingLogBestRecord == null ? 43 : $cyclingLogBestRecord.hashCode());
            final Object $runningLogBestRecord = this.getRunningLogBestRecord();
            result = result * PRIME + ($runningLogBestRecord == null ? 43 : $runningLogBestRecord.hashCode());
            final Object $hikingLogBestRecord = this.getHikingLogBestRecord();
            result = result * PRIME + ($hikingLogBestRecord == null ? 43 : $hikingLogBestRecord.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Each nested record prints through its own toString, so the output lists every
            // activity's fields; a null record prints as null.
            return "AllBestRecordEntity.AllBestRecordData(cyclingLogBestRecord=" + this.getCyclingLogBestRecord() + ", runningLogBestRecord=" + this.getRunningLogBestRecord() + ", hikingLogBestRecord=" + this.getHikingLogBestRecord() + ")";
        }

        /**
         * Best cycling values, held as floats. Nothing in this class assigns the fields, so a
         * newly constructed instance holds 0.0f in each.
         */
        public static class CycleBestRecordData {
            private float longestDuration;
            private float longestDistance;
            private float maxClimbingDistance;

            public boolean canEqual(Object other) {
                return other instanceof CycleBestRecordData;
            }

            public float getLongestDuration() {
                return this.longestDuration;
            }

            public float getLongestDistance() {
                return this.longestDistance;
            }

            public float getMaxClimbingDistance() {
                return this.maxClimbingDistance;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof CycleBestRecordData)) return false;
                final CycleBestRecordData other = (CycleBestRecordData) o;
                if (!other.canEqual(this)) return false;
                // Float.compare, unlike ==, treats two NaN values as equal and 0.0f as different
                // from -0.0f. That keeps equals consistent with the floatToIntBits hashing below.
                if (Float.compare(this.getLongestDuration(), other.getLongestDuration()) != 0) return false;
                if (Float.compare(this.getLongestDistance(), other.getLongestDistance()) != 0) return false;
                if (Float.compare(this.getMaxClimbingDistance(), other.getMaxClimbingDistance()) != 0) return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // floatToIntBits uses the raw bit pattern, so floats that are equal under
                // Float.compare hash alike. For example, 1.0f adds 1065353216 before the next
                // multiply.
                result = result * PRIME + Float.floatToIntBits(this.getLongestDuration());
                result = result * PRIME + Float.floatToIntBits(this.getLongestDistance());
                result = result * PRIME + Float.floatToIntBits(this.getMaxClimbingDistance());
                return result;
            }

            @Override
            public String toString() {
                return "AllBestRecordEntity.AllBestRecordData.CycleBestRecordData(longestDuration=" + this.getLongestDuration() + ", longestDistance=" + this.getLongestDistance() + ", maxClimbingDistance=" + this.getMaxClimbingDistance() + ")";
            }
        }

        /**
         * Best running values: float distances and durations next to two long pace fields. The
         * long fields are compared with == and folded to 32 bits for hashing.
         */
        public static class RunBestRecordData {
            private float longestDuration;
            private float longestDistance;
            private long maxPacePerKm;
            private long averagePace;
            private float min5kmDuration;
            private float min10kmDuration;
            private float minHalfMarathonDuration;
            private float minMarathonDuration;

            public boolean canEqual(Object other) {
                return other instanceof RunBestRecordData;
            }

            public float getLongestDuration() {
                return this.longestDuration;
            }

            public float getLongestDistance() {
                return this.longestDistance;
            }

            public long getMaxPacePerKm() {
                return this.maxPacePerKm;
            }

            public long getAveragePace() {
                return this.averagePace;
            }

            public float getMin5kmDuration() {
                return this.min5kmDuration;
            }

            public float getMin10kmDuration() {
                return this.min10kmDuration;
            }

            public float getMinHalfMarathonDuration() {
                return this.minHalfMarathonDuration;
            }

            public float getMinMarathonDuration() {
                return this.minMarathonDuration;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof RunBestRecordData)) return false;
                final RunBestRecordData other = (RunBestRecordData) o;
                if (!other.canEqual(this)) return false;
                if (Float.compare(this.getLongestDuration(), other.getLongestDuration()) != 0) return false;
                if (Float.compare(this.getLongestDistance(), other.getLongestDistance()) != 0) return false;
                // The long pace fields are compared with plain ==, which is exact for integers.
                if (this.getMaxPacePerKm() != other.getMaxPacePerKm()) return false;
                if (this.getAveragePace() != other.getAveragePace()) return false;
                if (Float.compare(this.getMin5kmDuration(), other.getMin5kmDuration()) != 0) return false;
                if (Float.compare(this.getMin10kmDuration(), other.getMin10kmDuration()) != 0) return false;
                if (Float.compare(this.getMinHalfMarathonDuration(), other.getMinHalfMarathonDuration()) != 0)
                    return false;
                if (Float.compare(this.getMinMarathonDuration(), other.getMinMarathonDuration()) != 0) return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + Float.floatToIntBits(this.getLongestDuration());
                result = result * PRIME + Float.floatToIntBits(this.getLongestDistance());
                final long $maxPacePerKm = this.getMaxPacePerKm();
                // Folds the 64-bit value into 32 bits by XORing its high half into its low half.
                // Since >>> binds tighter than ^, this is (v >>> 32) ^ v before the int cast. For
                // v = 5 the result is 5, and the values 1 and 1L << 32 both fold to 1, a collision
                // that hashing allows.
                result = result * PRIME + (int) ($maxPacePerKm >>> 32 ^ $maxPacePerKm);
                final long $averagePace = this.getAveragePace();
                result = result * PRIME + (int) ($averagePace >>> 32 ^ $averagePace);
                result = result * PRIME + Float.floatToIntBits(this.getMin5kmDuration());
                result = result * PRIME + Float.floatToIntBits(this.getMin10kmDuration());
                result = result * PRIME + Float.floatToIntBits(this.getMinHalfMarathonDuration());
                result = result * PRIME + Float.floatToIntBits(this.getMinMarathonDuration());
                return result;
            }

            @Override
            public String toString() {
                return "AllBestRecordEntity.AllBestRecordData.RunBestRecordData(longestDuration=" + this.getLongestDuration() + ", longestDistance=" + this.getLongestDistance() + ", maxPacePerKm=" + this.getMaxPacePerKm() + ", averagePace=" + this.getAveragePace() + ", min5kmDuration=" + this.getMin5kmDuration() + ", min10kmDuration=" + this.getMin10kmDuration() + ", minHalfMarathonDuration=" + this.getMinHalfMarathonDuration() + ", minMarathonDuration=" + this.getMinMarathonDuration() + ")";
            }
        }

        /**
         * Best hiking values. The step count is an int and goes into the hash directly, while
         * average pace is a long and is folded as in the running record.
         */
        public static class HikeBestRecordData {
            private float longestDuration;
            private float longestDistance;
            private int maxSteps;
            private long averagePace;

            public boolean canEqual(Object other) {
                return other instanceof HikeBestRecordData;
            }

            public float getLongestDuration() {
                return this.longestDuration;
            }

            public float getLongestDistance() {
                return this.longestDistance;
            }

            public int getMaxSteps() {
                return this.maxSteps;
            }

            public long getAveragePace() {
                return this.averagePace;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof HikeBestRecordData)) return false;
                final HikeBestRecordData other = (HikeBestRecordData) o;
                if (!other.canEqual(this)) return false;
                if (Float.compare(this.getLongestDuration(), other.getLongestDuration()) != 0) return false;
                if (Float.compare(this.getLongestDistance(), other.getLongestDistance()) != 0) return false;
                if (this.getMaxSteps() != other.getMaxSteps()) return false;
                if (this.getAveragePace() != other.getAveragePace()) return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + Float.floatToIntBits(this.getLongestDuration());
                result = result * PRIME + Float.floatToIntBits(this.getLongestDistance());
                // The int is added as it is; if the multiply-add overflows it wraps around, which
                // hashing tolerates.
                result = result * PRIME + this.getMaxSteps();
                final long $averagePace = this.getAveragePace();
                result = result * PRIME + (int) ($averagePace >>> 32 ^ $averagePace);
                return result;
            }

            @Override
            public String toString() {
                return "AllBestRecordEntity.AllBestRecordData.HikeBestRecordData(longestDuration=" + this.getLongestDuration() + ", longestDistance=" + this.getLongestDistance() + ", maxSteps=" + this.getMaxSteps() + ", averagePace=" + this.getAveragePace() + ")";
            }
        }
    }

    /**
     * The only field this subclass adds. getData may return null, and equals, hashCode and
     * toString all handle that.
     */
    private AllBestRecordData data;

    public AllBestRecordData getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Prints only data, not the inherited response fields, even though equals and hashCode
        // include those through super.
        return "AllBestRecordEntity(data=" + this.getData() + ")";
    }
}
