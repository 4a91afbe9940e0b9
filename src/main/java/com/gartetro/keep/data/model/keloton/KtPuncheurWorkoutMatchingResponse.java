/*
 * Response carrying a list of workout users; its Lombok equality and hash code cover only that
 * list, not inherited fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;

@Data
public class KtPuncheurWorkoutMatchingResponse extends CommonResponse {
    private List<KtPuncheurWorkoutUser> data;
}
