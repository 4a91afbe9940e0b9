/*
 * Response envelope for a live summary card that lists likers and a like count. Outer equality and
 * hashing are written out by hand and compare only the inherited part plus data. The nested data
 * type gets its getters, equality and toString from Lombok annotations, so two cards match when
 * their liker lists match element by element and their counts are equal.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class LiveSummaryCardEntity extends CommonResponse {

    @Override
    public boolean canEqual(Object other) {
        return other instanceof LiveSummaryCardEntity;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveSummaryCardEntity)) {
            return false;
        }
        final LiveSummaryCardEntity other = (LiveSummaryCardEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        dataCheck:
        {
            if (this$data == null) {
                if (other$data == null) {
                    break dataCheck;
                }
            } else if (this$data.equals(other$data)) {
                break dataCheck;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from the inherited hash and adds the data hash scaled by 59, using 43 for null
        // data. With an inherited hash of 1 and null data, that gives 1*59+43 = 102.
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class LiveSummaryCardData {
        private List<LiveTrainSessionDetailEntity.OutdoorLiveLiker> likers;
        private int likedCount;
    }

    private LiveSummaryCardData data;

    public LiveSummaryCardData getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "LiveSummaryCardEntity(data=" + this.getData() + ")";
    }
}
