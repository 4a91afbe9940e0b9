/*
 * Read-only model of a registration lookup response, nested as data then info, where every level
 * gets Lombok getters, equality and toString.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class KibraQueryRegistInfoResponse extends CommonResponse {
    /**
     * Reaching userId takes getData().getInfo().getUserId(), and each step can return null.
     */
    private QueryRegistInfoData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public class QueryRegistInfoData {
        private RegistInfo info;

        @Getter
        @EqualsAndHashCode
        @ToString
        public class RegistInfo {

            private String userId;
            private String alias;
        }
    }
}
