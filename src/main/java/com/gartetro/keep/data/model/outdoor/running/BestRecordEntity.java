/*
 * Models a response whose payload is one BestRecordData, a set of aggregate running statistics
 * (longest distance and duration, max pace, max climbing, counts, totals, averages) plus a
 * RecordDetailListEntity. That detail list holds four BestRecordDetailEntity references, each only
 * an id and a subtype string. The types link by reference only: the outer entity extends
 * CommonResponse and merges the parent's equality and hash through super, while the nested classes
 * extend Object. Every class compares, hashes and prints all of its fields, delegating into nested
 * objects, so two trees are equal only when every level matches.
 */
package com.gartetro.keep.data.model.outdoor.running;

import com.gartetro.keep.data.model.common.CommonResponse;

public class BestRecordEntity extends CommonResponse {
    /**
     * May be null; equals treats two null payloads as equal and hashCode maps null to 0.
     */
    private BestRecordData data;

    public BestRecordData getData() {
        return data;
    }

    public void setData(BestRecordData data) {
        this.data = data;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BestRecordEntity)) return false;
        final BestRecordEntity other = (BestRecordEntity) o;
        // The reversed canEqual check keeps equals symmetric if a subclass narrows what it will
        // accept.
        if (!other.canEqual(this)) return false;
        // Parent state is compared before the payload, so two entities with equal data still
        // differ when the parts defined in CommonResponse do not match.
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Mixing in super.hashCode keeps the hash consistent with equals, which also consults the
        // parent.
        result = result * PRIME + super.hashCode();
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof BestRecordEntity;
    }

    @Override
    public String toString() {
        return "BestRecordEntity(data=" + this.getData() + ")";
    }

    /**
     * Static nested holder for the statistics; it has no link to an enclosing instance and extends
     * Object, so its equals and hashCode use only the fields declared here.
     */
    public static class BestRecordData {
        private String _id;

        private String user;

        private float longestDistance;
        private float longestDuration;
        private int maxPacePerKm;
        private float maxClimbingDistance;

        private int count;
        private int averagePace;
        private double averageSpeed;
        private int totalDuration;
        private int totalCalories;
        private double totalDistance;
        /**
         * Nested detail list; it takes part in equals, hashCode and toString through its own
         * methods.
         */
        private RecordDetailListEntity bestRecord;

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

        public float getLongestDistance() {
            return longestDistance;
        }

        public void setLongestDistance(float longestDistance) {
            this.longestDistance = longestDistance;
        }

        public float getLongestDuration() {
            return longestDuration;
        }

        public void setLongestDuration(float longestDuration) {
            this.longestDuration = longestDuration;
        }

        public int getMaxPacePerKm() {
            return maxPacePerKm;
        }

        public void setMaxPacePerKm(int maxPacePerKm) {
            this.maxPacePerKm = maxPacePerKm;
        }

        public float getMaxClimbingDistance() {
            return maxClimbingDistance;
        }

        public void setMaxClimbingDistance(float maxClimbingDistance) {
            this.maxClimbingDistance = maxClimbingDistance;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAveragePace() {
            return averagePace;
        }

        public void setAveragePace(int averagePace) {
            this.averagePace = averagePace;
        }

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public int getTotalCalories() {
            return totalCalories;
        }

        public void setTotalCalories(int totalCalories) {
            this.totalCalories = totalCalories;
        }

        public double getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(double totalDistance) {
            this.totalDistance = totalDistance;
        }

        public RecordDetailListEntity getBestRecord() {
            return bestRecord;
        }

        public void setBestRecord(RecordDetailListEntity bestRecord) {
            this.bestRecord = bestRecord;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof BestRecordData)) return false;
            final BestRecordData other = (BestRecordData) o;
            if (!other.canEqual(this)) return false;
            // Reference fields are compared null-safely: both null counts as equal, exactly one
            // null as unequal, otherwise String or nested equals decides.
            final Object this$_id = this.get_id();
            final Object other$_id = other.get_id();
            if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
            final Object this$user = this.getUser();
            final Object other$user = other.getUser();
            if (this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
            // Float.compare is used rather than == so that NaN matches NaN and 0.0f differs from
            // -0.0f, which keeps equals consistent with the floatToIntBits hashing below.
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
            final Object this$bestRecord = this.getBestRecord();
            final Object other$bestRecord = other.getBestRecord();
            // The nested comparison recurses through RecordDetailListEntity.equals into each
            // BestRecordDetailEntity.
            if (this$bestRecord == null ? other$bestRecord != null : !this$bestRecord.equals(other$bestRecord))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // Fields are hashed in the same order and with the same null handling as equals
            // compares them, each step multiplying the running result by 59 before adding.
            final Object $_id = this.get_id();
            result = result * PRIME + ($_id == null ? 0 : $_id.hashCode());
            final Object $user = this.getUser();
            result = result * PRIME + ($user == null ? 0 : $user.hashCode());
            // floatToIntBits gives NaN a single bit pattern and gives 0.0f and -0.0f different
            // ones, matching the Float.compare checks in equals.
            result = result * PRIME + Float.floatToIntBits(this.getLongestDistance());
            result = result * PRIME + Float.floatToIntBits(this.getLongestDuration());
            result = result * PRIME + this.getMaxPacePerKm();
            result = result * PRIME + Float.floatToIntBits(this.getMaxClimbingDistance());
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getAveragePace();
            final long $averageSpeed = Double.doubleToLongBits(this.getAverageSpeed());
            // The 64-bit pattern is folded into an int by XOR-ing its high and low halves, the
            // same folding Double.hashCode uses; for 0.0 the bits are 0 and the step adds 0.
            result = result * PRIME + (int) ($averageSpeed >>> 32 ^ $averageSpeed);
            result = result * PRIME + this.getTotalDuration();
            result = result * PRIME + this.getTotalCalories();
            final long $totalDistance = Double.doubleToLongBits(this.getTotalDistance());
            result = result * PRIME + (int) ($totalDistance >>> 32 ^ $totalDistance);
            final Object $bestRecord = this.getBestRecord();
            result = result * PRIME + ($bestRecord == null ? 0 : $bestRecord.hashCode());
            return result;
        }

        public boolean canEqual(final Object other) {
            return other instanceof BestRecordData;
        }

        @Override
        public String toString() {
            // The bestRecord part calls the nested toString, which in turn prints each detail
            // entity, so the whole tree appears in one line; a null reference prints as "null".
            return "BestRecordEntity.BestRecordData(_id=" + this.get_id() + ", user=" + this.getUser() + ", longestDistance=" + this.getLongestDistance() + ", longestDuration=" + this.getLongestDuration() + ", maxPacePerKm=" + this.getMaxPacePerKm() + ", maxClimbingDistance=" + this.getMaxClimbingDistance() + ", count=" + this.getCount() + ", averagePace=" + this.getAveragePace() + ", averageSpeed=" + this.getAverageSpeed() + ", totalDuration=" + this.getTotalDuration() + ", totalCalories=" + this.getTotalCalories() + ", totalDistance=" + this.getTotalDistance() + ", bestRecord=" + this.getBestRecord() + ")";
        }
    }

    /**
     * Groups one BestRecordDetailEntity per record category; any of the four may be null
     * independently.
     */
    public static class RecordDetailListEntity {
        private BestRecordDetailEntity maxDuration;
        private BestRecordDetailEntity maxDistance;
        private BestRecordDetailEntity maxPacePerKm;
        private BestRecordDetailEntity maxClimbingDistance;

        public BestRecordDetailEntity getMaxDuration() {
            return maxDuration;
        }

        public void setMaxDuration(BestRecordDetailEntity maxDuration) {
            this.maxDuration = maxDuration;
        }

        public BestRecordDetailEntity getMaxDistance() {
            return maxDistance;
        }

        public void setMaxDistance(BestRecordDetailEntity maxDistance) {
            this.maxDistance = maxDistance;
        }

        public BestRecordDetailEntity getMaxPacePerKm() {
            return maxPacePerKm;
        }

        public void setMaxPacePerKm(BestRecordDetailEntity maxPacePerKm) {
            this.maxPacePerKm = maxPacePerKm;
        }

        public BestRecordDetailEntity getMaxClimbingDistance() {
            return maxClimbingDistance;
        }

        public void setMaxClimbingDistance(BestRecordDetailEntity maxClimbingDistance) {
            this.maxClimbingDistance = maxClimbingDistance;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof RecordDetailListEntity)) return false;
            final RecordDetailListEntity other = (RecordDetailListEntity) o;
            if (!other.canEqual(this)) return false;
            // Each of the four references is checked in turn with the same null-safe rule,
            // returning false at the first mismatch.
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
            // A null reference adds 0, so a list with all four references null hashes to 1 * 59 *
            // 59 * 59 * 59 = 12117361.
            final Object $maxDuration = this.getMaxDuration();
            result = result * PRIME + ($maxDuration == null ? 0 : $maxDuration.hashCode());
            final Object $maxDistance = this.getMaxDistance();
            result = result * PRIME + ($maxDistance == null ? 0 : $maxDistance.hashCode());
            final Object $maxPacePerKm = this.getMaxPacePerKm();
            result = result * PRIME + ($maxPacePerKm == null ? 0 : $maxPacePerKm.hashCode());
            final Object $maxClimbingDistance = this.getMaxClimbingDistance();
            result = result * PRIME + ($maxClimbingDistance == null ? 0 : $maxClimbingDistance.hashCode());
            return result;
        }

        public boolean canEqual(final Object other) {
            return other instanceof RecordDetailListEntity;
        }

        @Override
        public String toString() {
            return "BestRecordEntity.RecordDetailListEntity(maxDuration=" + this.getMaxDuration() + ", maxDistance=" + this.getMaxDistance() + ", maxPacePerKm=" + this.getMaxPacePerKm() + ", maxClimbingDistance=" + this.getMaxClimbingDistance() + ")";
        }
    }

    /**
     * Leaf of the tree, holding only two strings; it compares and hashes by both values.
     */
    public static class BestRecordDetailEntity {
        private String id;
        private String subtype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubtype() {
            return subtype;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof BestRecordDetailEntity)) return false;
            final BestRecordDetailEntity other = (BestRecordDetailEntity) o;
            if (!other.canEqual(this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            // Equal only when id and subtype both match under the null-safe rule.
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
            // With both strings null the result is (1 * 59 + 0) * 59 + 0 = 3481.
            result = result * PRIME + ($id == null ? 0 : $id.hashCode());
            final Object $subtype = this.getSubtype();
            result = result * PRIME + ($subtype == null ? 0 : $subtype.hashCode());
            return result;
        }

        public boolean canEqual(final Object other) {
            return other instanceof BestRecordDetailEntity;
        }

        @Override
        public String toString() {
            return "BestRecordEntity.BestRecordDetailEntity(id=" + this.getId() + ", subtype=" + this.getSubtype() + ")";
        }
    }
}
