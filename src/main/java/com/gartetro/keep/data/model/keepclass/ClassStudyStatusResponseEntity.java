/*
 * Response whose data carries one flag, finishKlassByCurrentStudy, read from the payload.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ClassStudyStatusResponseEntity extends CommonResponse {

    private DataEntry data;

    public static class DataEntry {

        private boolean finishKlassByCurrentStudy;
    }



}
