/*
 * Response model for the suit list: its data object holds a list of suits plus one
 * customizable-suit entry, beside the fields inherited from CommonResponse.
 */
package com.gartetro.keep.data.model.suit;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AllSuitsEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private List<SuitsEntity> suits;
        private CustomizeSuitInfoEntity customizeSuitInfo;
    }
}
