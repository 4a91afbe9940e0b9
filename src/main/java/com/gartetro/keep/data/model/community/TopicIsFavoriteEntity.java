/*
 * Response whose data holds one boolean result flag, with equality including inherited response
 * fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TopicIsFavoriteEntity extends CommonResponse {
    private TopicIsFavoriteData data;

    /**
     * Lombok generates the accessors here, so the boolean getter is isResult.
     */
    @Data
    public static class TopicIsFavoriteData {
        private boolean result;
    }
}
