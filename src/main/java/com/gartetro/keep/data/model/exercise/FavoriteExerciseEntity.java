package com.gartetro.keep.data.model.exercise;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the favorite exercise entity.
 */
public class FavoriteExerciseEntity extends CommonResponse {
}
