/*
 * List of splash ads from a response. Its helpers count only entries that are valid right now:
 * inside their start and end window and with showings left. getShowTime adds up the showings left,
 * show picks among the valid entries by index, and invalidate uses up a showing of a ONCE entry so
 * it drops out of both.
 */
package com.gartetro.keep.data.model.welcome;

import android.net.Uri;
import android.text.TextUtils;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SplashAdEntity extends CommonResponse {
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "SplashAdEntity(data=" + getData() + ")";
    }

    /**
     * Throws NullPointerException when data is null, so check isEmpty first. For example, valid
     * entries with showTime 1 and 2 give 3.
     */
    public int getShowTime() {
        int showTime = 0;
        for (DataEntity dataEntity : data) {
            if (dataEntity.isValid()) {
                showTime += dataEntity.showTime;
            }
        }
        return showTime;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public DataEntity show(int index) {
        List<DataEntity> adList = new ArrayList<>();
        for (DataEntity dataEntity : data) {
            if (dataEntity.isValid()) {
                adList.add(dataEntity);
            }
        }
        // The index wraps around the valid count: with 3 valid entries, index 4 returns the
        // second. Returns null when no entry is valid.
        return adList.isEmpty() ? null : adList.get(index % adList.size());
    }

    public enum Type {
        ONCE, DEFAULT
    }

    @Data
    public static class DataEntity {
        private String picUrl;
        private double duration;
        private int index;
        private int type;
        private long startTime;
        private long endTime;
        private String eventUrl;
        private boolean hasBeenShowed;
        private String id;
        private String md5;
        private int showTime = 1;

        @Override
        public String toString() {
            return "SplashAdEntity.DataEntity(picUrl=" + this.getPicUrl() + ", duration=" + this.getDuration() + ", index=" + this.getIndex() + ", type=" + this.getType() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", eventUrl=" + this.getEventUrl() + ", hasBeenShowed=" + this.isHasBeenShowed() + ", id=" + this.getId() + ", md5=" + this.getMd5() + ", showTime=" + this.getShowTime() + ")";
        }

        public String getFilePath() {
            // Gives the last path segment, so ".../img/a.png" gives "a.png". Gives an empty string
            // when picUrl is null or empty.
            return TextUtils.isEmpty(picUrl) ? "" : Uri.parse(picUrl).getLastPathSegment();
        }

        public long getDurationInMilliSeconds() {
            return (long) (this.getDuration() * 1000);
        }

        /**
         * ONCE has ordinal 0. A ONCE entry loses one showing and returns 0; any other type stays
         * unchanged and returns 1.
         */
        public int invalidate() {
            if (SplashAdEntity.Type.ONCE.ordinal() == type) {
                showTime--;
                return 0;
            }
            return 1;
        }

        /**
         * Both bounds count as inside, measured in epoch milliseconds.
         */
        public boolean isValid() {
            long currentTime = System.currentTimeMillis();
            return currentTime >= startTime && currentTime <= endTime && showTime > 0;
        }

        /**
         * Two entries are equal only if they are the same instance or share a non-empty id, which
         * matches the identity hash used when id is empty.
         */
        @Override
        public boolean equals(Object dataEntity) {
            return dataEntity instanceof DataEntity &&
                    (dataEntity == this || (!TextUtils.isEmpty(id) && id.equals(((DataEntity) dataEntity).id)));
        }

        @Override
        public int hashCode() {
            return TextUtils.isEmpty(id) ? super.hashCode() : id.hashCode();
        }
    }
}
