/*
 * Ranking response whose data holds single entries named me, prev and next, a list of users, and
 * paperwork, schema, type and unit strings. Every level implements Serializable, so Java
 * serialization walks the whole nested tree.
 */
package com.gartetro.keep.data.model.training.rank;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RankHomeStatisticsEntity extends CommonResponse implements Serializable {

    private RankHomeStatisticsEntity.DataEntity data;

    @Data
    public static class DataEntity implements Serializable {
        private RankingItem me;
        private String paperwork;
        private RankingItem prev;
        private RankingItem next;
        private String schema;
        private String type;
        private String unit;
        private List<RankingItem> users;

        @Data
        public static class RankingItem implements Serializable {
            private String avatar;
            private String id;
            /**
             * ranking is a primitive int, so it stays 0 until set.
             */
            private int ranking;
            /**
             * Serializing a RankingItem also serializes this UserEntity, which must be
             * Serializable for that to succeed.
             */
            private UserEntity user;
            private String username;
        }
    }
}
