/*
 * Wraps a list of HomeTypeDataEntity in a CommonResponse; equals and hashCode also compare the
 * superclass fields.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class HomeDataEntity extends CommonResponse {
    private List<HomeTypeDataEntity> data;
}
