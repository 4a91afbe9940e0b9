/*
 * Response for one suit's detail page: avatar, header image, title and goal texts, a button label
 * with its schema, and the body-part scores, meta and day list, all typed with nested classes of
 * SuitPrimerEntity.
 */
package com.gartetro.keep.data.model.suit;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class SuitDetailEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private String avatar;
        private String impression;
        private String headImage;
        private String title;
        private String goalDescription;
        /**
         * These nested types are shared with SuitPrimerEntity, so changing them there also changes
         * how this response is parsed.
         */
        private SuitPrimerEntity.BodyPartBMIScoreEntity bodyPartBMIScore;
        private String buttonText;
        private String buttonSchema;
        private SuitPrimerEntity.SuitMetaEntity meta;
        private List<SuitPrimerEntity.SuitDayEntity> suitDays;
    }
}
