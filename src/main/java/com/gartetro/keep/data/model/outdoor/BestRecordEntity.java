/*
 * Holds a response carrying one set of outdoor best-record statistics. The outer entity extends
 * the common response and adds a single data object. That object mixes identity strings, best
 * values, counts, averages and totals with a nested group of four references, each naming one best
 * record by id and subtype. Every level has only getters and implements value equality, hashing
 * and toString over all its fields; the outer level also folds in the inherited response fields.
 * Equality works down through the nesting, so two entities are equal only when every level
 * matches.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class BestRecordEntity extends CommonResponse {

    /**
     * Part of the symmetric equality scheme: equals calls canEqual on the other object, so a
     * subclass that tightens this check can refuse a base instance.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof BestRecordEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BestRecordEntity)) return false;
        final BestRecordEntity other = (BestRecordEntity) o;
        if (!other.canEqual(this)) return false;
        // The base response fields are compared first; data is checked only if they match.
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Same layout as equals: base hash first, then data, with 59 as the multiplier and 43 for
        // a null data.
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Four references to specific best records. Each is a detail holding an id and a subtype
     * rather than a value, and any of them may be null.
     */
    public static class RecordDetailListEntity {
        private BestRecordDetailEntity maxDuration;
        private BestRecordDetailEntity maxDistance;
        private BestRecordDetailEntity maxPacePerKm;
        private BestRecordDetailEntity maxClimbingDistance;

        public boolean canEqual(Object other) {
            return other instanceof RecordDetailListEntity;
        }

        public BestRecordDetailEntity getMaxDuration() {
            return this.maxDuration;
        }

        public BestRecordDetailEntity getMaxDistance() {
            return this.maxDistance;
        }

        public BestRecordDetailEntity getMaxPacePerKm() {
            return this.maxPacePerKm;
        }

        public BestRecordDetailEntity getMaxClimbingDistance() {
            return this.maxClimbingDistance;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof RecordDetailListEntity)) return false;
            final RecordDetailListEntity other = (RecordDetailListEntity) o;
            if (!other.canEqual(this)) return false;
            final Object this$maxDuration = this.getMaxDuration();
            final Object other$maxDuration = other.getMaxDuration();
            if (this$maxDuration == null ? other$maxDuration != null : !this$maxDuration.equals(other$maxDuration))
                return false;
            final Object this$maxDistance = this.getMaxDistance();
            final Object other$maxDistance = other.getMaxDistance();
            if (this$maxDistance == null ? other$maxDistance != null : !this$maxDistance.equals(other$maxDistance))
                return false;
            final Object this$maxPacePerKm = this.getMaxPacePerKm();
            final Object other$maxPacePerKm = other.getMaxPacePerKm();
            if (this$maxPacePerKm == null ? other$maxPacePerKm != null : !this$maxPacePerKm.equals(other$maxPacePerKm))
                return false;
            final Object this$maxClimbingDistance = this.getMaxClimbingDistance();
            final Object other$maxClimbingDistance = other.getMaxClimbingDistance();
            if (this$maxClimbingDistance == null ? other$maxClimbingDistance != null : !this$maxClimbingDistance.equals(other$maxClimbingDistance))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $maxDuration = this.getMaxDuration();
            // Field order matters. With all four references null the hash is
            // (((1*59+43)*59+43)*59+43)*59+43 = 21100921.
            result = result * PRIME + ($maxDuration == null ? 43 : $maxDuration.hashCode());
            final Object $maxDistance = this.getMaxDistance();
            result = result * PRIME + ($maxDistance == null ? 43 : $maxDistance.hashCode());
            final Object $maxPacePerKm = this.getMaxPacePerKm();
            result = result * PRIME + ($maxPacePerKm == null ? 43 : $maxPacePerKm.hashCode());
            final Object $maxClimbingDistance = this.getMaxClimbingDistance();
            result = result * PRIME + ($maxClimbingDistance == null ? 43 : $maxClimbingDistance.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "BestRecordEntity.RecordDetailListEntity(maxDuration=" + this.getMaxDuration() + ", maxDistance=" + this.getMaxDistance() + ", maxPacePerKm=" + this.getMaxPacePerKm() + ", maxClimbingDistance=" + this.getMaxClimbingDistance() + ")";
        }
    }

    /**
     * Aggregate statistics: best values, a count, averages and totals, plus the nested best-record
     * references. Unset primitive fields default to zero; the two strings and the nested group may
     * be null.
     */
    public static class BestRecordData {
        private String _id;
        private String user;
        private float longestDistance;
        private float longestDuration;
        /**
         * Held as an int here, so equals compares it with == and hashCode adds it straight in.
         */
        private int maxPacePerKm;
        private float maxClimbingDistance;
        private int count;
        private int averagePace;
        private double averageSpeed;
        private int totalDuration;
        private int totalCalories;
        private double totalDistance;
        private RecordDetailListEntity bestRecord;

        public boolean canEqual(Object other) {
            return other instanceof BestRecordData;
        }

        public String get_id() {
            return this._id;
        }

        public String getUser() {
            return this.user;
        }

        public float getLongestDistance() {
            return this.longestDistance;
        }

        public float getLongestDuration() {
            return this.longestDuration;
        }

        public int getMaxPacePerKm() {
            return this.maxPacePerKm;
        }

        public float getMaxClimbingDistance() {
            return this.maxClimbingDistance;
        }

        public int getCount() {
            return this.count;
        }

        public int getAveragePace() {
            return this.averagePace;
        }

        public double getAverageSpeed() {
            return this.averageSpeed;
        }

        public int getTotalDuration() {
            return this.totalDuration;
        }

        public int getTotalCalories() {
            return this.totalCalories;
        }

        public double getTotalDistance() {
            return this.totalDistance;
        }

        public RecordDetailListEntity getBestRecord() {
            return this.bestRecord;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BestRecordData)) return false;
            final BestRecordData other = (BestRecordData) o;
            if (!other.canEqual(this)) return false;
            // Primitive fields are compared first: floats with Float.compare and doubles with
            // Double.compare, so NaN equals NaN and signed zeros differ. The object fields, which
            // may be null, come last. The order changes only how early a mismatch returns, not the
            // result.
            if (Float.compare(this.getLongestDistance(), other.getLongestDistance()) != 0) return false;
            if (Float.compare(this.getLongestDuration(), other.getLongestDuration()) != 0) return false;
            if (this.getMaxPacePerKm() != other.getMaxPacePerKm()) return false;
            if (Float.compare(this.getMaxClimbingDistance(), other.getMaxClimbingDistance()) != 0) return false;
            if (this.getCount() != other.getCount()) return false;
            if (this.getAveragePace() != other.getAveragePace()) return false;
            if (Double.compare(this.getAverageSpeed(), other.getAverageSpeed()) != 0) return false;
            if (this.getTotalDuration() != other.getTotalDuration()) return false;
            if (this.getTotalCalories() != other.getTotalCalories()) return false;
            if (Double.compare(this.getTotalDistance(), other.getTotalDistance()) != 0) return false;
            final Object this$_id = this.get_id();
            final Object other$_id = other.get_id();
            if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
            final Object this$user = this.getUser();
            final Object other$user = other.getUser();
            if (this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
            final Object this$bestRecord = this.getBestRecord();
            final Object other$bestRecord = other.getBestRecord();
            if (this$bestRecord == null ? other$bestRecord != null : !this$bestRecord.equals(other$bestRecord))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(this.getLongestDistance());
            result = result * PRIME + Float.floatToIntBits(this.getLongestDuration());
            result = result * PRIME + this.getMaxPacePerKm();
            result = result * PRIME + Float.floatToIntBits(this.getMaxClimbingDistance());
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getAveragePace();
            // doubleToLongBits takes the 64-bit pattern, which is then folded as (bits >>> 32) ^
            // bits. For 1.0 the bits are 0x3FF0000000000000; the high half 0x3FF00000 XOR an
            // all-zero low half leaves 1072693248.
            final long $averageSpeed = Double.doubleToLongBits(this.getAverageSpeed());
            result = result * PRIME + (int) ($averageSpeed >>> 32 ^ $averageSpeed);
            result = result * PRIME + this.getTotalDuration();
            result = result * PRIME + this.getTotalCalories();
            final long $totalDistance = Double.doubleToLongBits(this.getTotalDistance());
            result = result * PRIME + (int) ($totalDistance >>> 32 ^ $totalDistance);
            // Object fields are hashed after the primitives, each adding 43 when null, which
            // mirrors the null-matches-null rule in equals.
            final Object $_id = this.get_id();
            result = result * PRIME + ($_id == null ? 43 : $_id.hashCode());
            final Object $user = this.getUser();
            result = result * PRIME + ($user == null ? 43 : $user.hashCode());
            final Object $bestRecord = this.getBestRecord();
            result = result * PRIME + ($bestRecord == null ? 43 : $bestRecord.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The nested bestRecord prints through its own toString, so each referenced detail
            // appears with its id and subtype.
            return "BestRecordEntity.BestRecordData(_id=" + this.get_id() + ", user=" + this.getUser() + ", longestDistance=" + this.getLongestDistance() + ", longestDuration=" + this.getLongestDuration() + ", maxPacePerKm=" + this.getMaxPacePerKm() + ", maxClimbingDistance=" + this.getMaxClimbingDistance() + ", count=" + this.getCount() + ", averagePace=" + this.getAveragePace() + ", averageSpeed=" + this.getAverageSpeed() + ", totalDuration=" + this.getTotalDuration() + ", totalCalories=" + this.getTotalCalories() + ", totalDistance=" + this.getTotalDistance() + ", bestRecord=" + this.getBestRecord() + ")";
        }
    }

    /**
     * Identifies one best record by an id and a subtype string. Equality needs both to match, and
     * null matches only null.
     */
    public static class BestRecordDetailEntity {
        private String id;
        private String subtype;

        public boolean canEqual(Object other) {
            return other instanceof BestRecordDetailEntity;
        }

        public String getId() {
            return this.id;
        }

        public String getSubtype() {
            return this.subtype;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BestRecordDetailEntity)) return false;
            final BestRecordDetailEntity other = (BestRecordDetailEntity) o;
            if (!other.canEqual(this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$subtype = this.getSubtype();
            final Object other$subtype = other.getSubtype();
            if (this$subtype == null ? other$subtype != null : !this$subtype.equals(other$subtype)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            // With id and subtype both null the hash is (1*59+43)*59+43 = 6061.
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $subtype = this.getSubtype();
            result = result * PRIME + ($subtype == null ? 43 : $subtype.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "BestRecordEntity.BestRecordDetailEntity(id=" + this.getId() + ", subtype=" + this.getSubtype() + ")";
        }
    }

    /**
     * The only field this subclass adds. It may be null; equals, hashCode and toString all handle
     * that case.
     */
    private BestRecordData data;

    public BestRecordData getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Prints only data; the inherited response fields that equals and hashCode compare are
        // left out.
        return "BestRecordEntity(data=" + this.getData() + ")";
    }
}
