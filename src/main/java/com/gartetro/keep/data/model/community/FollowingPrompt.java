/*
 * Response model for a following prompt whose data carries a content text plus a button's text and
 * buttonDirect value, all with Lombok-generated accessors.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowingPrompt extends CommonResponse {

    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private String content;
        private String buttonText;
        private String buttonDirect;

    }
}
