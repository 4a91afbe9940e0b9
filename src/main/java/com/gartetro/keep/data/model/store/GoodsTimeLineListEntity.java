/*
 * Extends CommonResponse with a data field holding a list of PostEntry objects.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsTimeLineListEntity extends CommonResponse {
    private List<PostEntry> data;
}
