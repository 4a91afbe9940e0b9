/*
 * Response model whose payload is a single post entry; Lombok generates accessors, and its equals
 * and hashCode also compare the inherited response fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CommentsEntity extends CommonResponse implements Serializable {

    private PostEntry data;

    /**
     * Equality holds only with other CommentsEntity instances, which the Lombok-generated equals
     * checks before comparing fields.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof CommentsEntity;
    }
}
