/*
 * Pop-layer response holding a list of items. Each item has an id, the id and name of its page, an
 * image resource URL, a jump URL, a type and maxTimes.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class PopLayerEntity extends CommonResponse {

    private List<PopLayerItemEntity> data;

    public static class PopLayerItemEntity {
        private long id;
        private long pageId;//页面的ID
        private String name;//页面的名字
        private String resourceUrl;//图片的Url
        private String jumpUrl;
        private int type;//类型
        private int maxTimes;
    }
}
