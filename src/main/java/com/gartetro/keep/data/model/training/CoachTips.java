/*
 * Response carrying a coach's name, avatar, tip text and a pop-up flag; Lombok generates getters,
 * and an equals and hashCode that also compare the superclass fields.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class CoachTips extends CommonResponse {
    private CoachTipsEntity data;

    public class CoachTipsEntity implements Serializable {
        private String name;
        private String avatar;
        private String coachTips;
        private boolean needPopUp;
    }
}
