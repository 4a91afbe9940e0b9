/*
 * Read-only page of recommended groups with a lastId cursor, reusing GroupListEntity's group type;
 * only getters are declared.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class RecommendGroupListEntity extends CommonResponse{

    private String lastId;
    private List<GroupListEntity.DataEntity.GroupEntity> data;

    public String getLastId() {
        return lastId;
    }

    public List<GroupListEntity.DataEntity.GroupEntity> getData() {
        return data;
    }

}
