/*
 * CommonResponse wrapper whose data nests a list of HomeMeditationEntity items under meditations.
 */
package com.gartetro.keep.data.model.yoga;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeMeditationEntity;

import java.util.List;

public class MeditationListEntity extends CommonResponse {

    public static class DataEntity {

        private List<HomeMeditationEntity> meditations;
    }

    private DataEntity data;
}
