/*
 * Upload response whose data describes the account: name, avatar, weight with unit, id, main and
 * pop flags, and a link.
 */
package com.gartetro.keep.data.model.kibra.jsmodel;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class KibraUploadResponse extends CommonResponse {

    private uploadResponseData data;

    /**
     * This inner class has no getters, so Lombok exposes only the data object itself.
     */
    public class uploadResponseData {
        private String name;
        private String avatar;
        private String weight;
        private String unit;
        private String accountId;
        private boolean main;
        private boolean pop;
        private String link;
    }
}
