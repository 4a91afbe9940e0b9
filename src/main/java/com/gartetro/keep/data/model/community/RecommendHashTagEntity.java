/*
 * Serializable response model whose data is a plain list of strings. Lombok equality also compares
 * the CommonResponse fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendHashTagEntity extends CommonResponse implements Serializable {
    private List<String> data;
}
