/*
 * Response envelope describing one outdoor live training session: the runner, duration, calories,
 * pace, like totals, session id, likers, liked ids and whether the session is still in progress.
 * The nested liker type is also used by the summary card. Outer equality covers the inherited part
 * plus data. The nested types rely on Lombok for getters, field-by-field equality and toString.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class LiveTrainSessionDetailEntity extends CommonResponse {

    @Override
    public boolean canEqual(Object other) {
        return other instanceof LiveTrainSessionDetailEntity;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveTrainSessionDetailEntity)) {
            return false;
        }
        final LiveTrainSessionDetailEntity other = (LiveTrainSessionDetailEntity) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual decline,
        // so a.equals(b) and b.equals(a) agree.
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
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class LiveTrainSessionDetailData {
        private UserEntity user;

        private long duration;
        private int calories;
        private int pace;
        private int likedCount;
        private String sessionId;
        private List<com.gartetro.keep.data.model.outdoor.live.LiveTrainSessionDetailEntity.OutdoorLiveLiker> likers;
        private List<String> liked;
        private boolean inProgress;

    }

    /**
     * One liker entry holding an id, name, avatar, resource id and price. Two entries are equal
     * only when all five fields match.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class OutdoorLiveLiker {
        private String _id;
        private String username;
        private String avatar;
        private String resourceId;
        private int price;
    }

    private LiveTrainSessionDetailData data;

    public LiveTrainSessionDetailData getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Only data is printed, since this method does not call the inherited toString.
        return "LiveTrainSessionDetailEntity(data=" + this.getData() + ")";
    }
}
