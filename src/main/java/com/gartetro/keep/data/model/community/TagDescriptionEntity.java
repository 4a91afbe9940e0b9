/*
 * Response whose data is a single tag description; equality includes inherited response fields,
 * and the getter is written by hand.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class TagDescriptionEntity extends CommonResponse{
    private TagDescriptionContent data;

    public TagDescriptionContent getData() {
        return data;
    }
}
