/*
 * Response whose data is a bare list of TrainingLiveUser entries. Equality includes inherited
 * fields.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TimelineLiveUserListEntity extends CommonResponse {

    private List<TrainingLiveUser> data;
}
