/*
 * Response model whose data is a list of entries, each holding one host string.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class ServerListEntity extends CommonResponse {
    private List<DataEntity> data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DataEntity {
        /**
         * Kept as a raw string; nothing here parses or checks it.
         */
        private String host;
    }
}
