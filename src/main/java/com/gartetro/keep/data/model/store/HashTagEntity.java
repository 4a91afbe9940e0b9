/*
 * Extends CommonResponse with a data field holding plain strings; inherited fields count in
 * equality.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HashTagEntity extends CommonResponse{
    private List<String> data;
}
