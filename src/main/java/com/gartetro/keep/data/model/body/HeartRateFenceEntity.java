/*
 * Response model whose data is a list of heart rate ranges, reusing TrainingFence.FenceRange.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.persondata.TrainingFence;

import java.util.List;

/**
 * 心率区间
 */

public class HeartRateFenceEntity extends CommonResponse {

    private List<TrainingFence.FenceRange> data;
}
