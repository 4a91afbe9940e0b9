/*
 * Response model whose data holds show and hidden string lists; Lombok adds a getter for data and
 * an equals/hashCode that include CommonResponse's fields.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 身体数据管理
 */

@Getter
@EqualsAndHashCode(callSuper = true)
public class BodyDataManagerEntity extends CommonResponse {

    private DataBean data;

    public static class DataBean {
        private List<String> show;
        private List<String> hidden;
    }
}
