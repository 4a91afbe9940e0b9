package com.gartetro.keep.data.model.exercise;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the exercise is favorite entity.
 */
public class ExerciseIsFavoriteEntity extends CommonResponse {
}
