/*
 * Carries a list of RecommendItemContent on top of CommonResponse; Lombok generates accessors, and
 * equals/hashCode include the inherited fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PromotionGoodsListEntity extends CommonResponse {

    private List<RecommendItemContent> data;
}
