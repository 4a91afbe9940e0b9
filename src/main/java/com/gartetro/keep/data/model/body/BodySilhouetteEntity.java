/*
 * Response model for a page of body silhouette photos: the total count, the id of the last item
 * and the items themselves.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class BodySilhouetteEntity extends CommonResponse {

    private BodySilhouetteData data;

    public static class BodySilhouetteData {
        private int totalCount;
        private String lastId;
        private List<BodySilhouetteItemModel> silhouettes;
    }
}
