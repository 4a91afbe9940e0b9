/*
 * A response wrapper for duplicate checks. Its data holds a datas list of CheckDuplicationResult
 * entries, and equality includes the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.outdoor.autorecord;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CheckDuplicationEntity extends CommonResponse {

    private CheckDuplicationData data;

    @Data
    public static class CheckDuplicationData {
        private List<CheckDuplicationResult> datas;
    }
}
