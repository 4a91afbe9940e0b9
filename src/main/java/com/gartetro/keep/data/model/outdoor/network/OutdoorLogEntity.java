/*
 * Lombok data response whose payload describes an outdoor log. It carries the log id and a new
 * flag, a doubt score and tips, and overlapping logs. It also holds a matched route, group and
 * event progress cards, a music-run card, a redirect schema, personal-best entries, a like count
 * and a surprise-event flag.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.logdata.OverlapLogEntity;
import com.gartetro.keep.data.model.outdoor.summary.EventProgress;
import com.gartetro.keep.data.model.outdoor.summary.GroupRetro;
import com.gartetro.keep.data.model.outdoor.summary.MusicRunCard;
import com.gartetro.keep.data.persistence.model.OutdoorPbInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality covers the CommonResponse fields through callSuper, plus the data payload.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorLogEntity extends CommonResponse {

    private DataEntity data;

    @ToString
    @Data
    public static class DataEntity {
        /**
         * The JSON key new is a Java keyword, so the field is named isNew; for a boolean already
         * prefixed with is, Lombok generates isNew() and setNew().
         */
        @SerializedName("new")
        private boolean isNew;
        private String outdoorLogId;
        private double doubtfulScore;
        private boolean doubtful;
        private String doubtfulTips;
        private List<OverlapLogEntity> overlapLogInfos;
        private RouteSimilarity routeSimilarity;
        private GroupRetro groupRetro;
        private List<EventProgress> userProgressCards;
        private MusicRunCard musicRunCard;
        private String redirectSchema;
        private List<OutdoorPbInfo> pbInfos;
        private boolean routeLeader;
        private int likeCount;
        private boolean hasSurpriseEvent;

        @EqualsAndHashCode
        @Data
        public static class RouteSimilarity {
            private String id;
            private String name;
            private long duration;
            private float score;
            private boolean relate;
            private boolean match;
            private String cover;
            private boolean autoMatch;
            private int matchTimes;
        }
    }
}
