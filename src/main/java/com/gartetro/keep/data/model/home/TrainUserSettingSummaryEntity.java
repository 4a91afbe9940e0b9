/*
 * Response model for user training settings, wrapping one payload of trainer, plan and audio
 * preferences.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.audio.AudioPlayOrderMapEntity;

/**
 * 获取一些用户设置
 */

public class TrainUserSettingSummaryEntity extends CommonResponse {
    private DataEntity data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing response object.
     */
    public class DataEntity {
        private String trainerGender;

        private UserActivePlanEntity userActivePlans;

        private String trainingAudioPacketId;

        private int rhythmAudioReducedRate;

        private AudioPlayOrderMapEntity audioPlayOrderMap;
    }
}
