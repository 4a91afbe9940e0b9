/*
 * Response model for a single comment result: a DataEntity payload and a now string, with Lombok
 * accessors and an equality check that also covers the inherited fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class EntryCommentEntity extends CommonResponse implements Serializable {

    private DataEntity data;

    private String now;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof EntryCommentEntity;
    }

    /**
     * DataEntity gets Lombok getters only, with no equals or hashCode, so the enclosing equals
     * compares data by object identity.
     */
    @Getter
    public static class DataEntity {

        private String refeType;

        private String refe;

        private String state;

        private int stateValue;

        private String content;

        private String author;

        private int likes;

        private String reply;

        private String _id;
    }
}
