/*
 * Response whose data carries a type string and a KingCardDataEntity holding result and free
 * strings.
 */
package com.gartetro.keep.data.model.settings;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class FreeDataResultEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private String type;
        private KingCardDataEntity kingCardData;

        public static class KingCardDataEntity {
            private String result;
            private String free;
        }
    }
}
