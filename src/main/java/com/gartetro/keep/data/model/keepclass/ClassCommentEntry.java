/*
 * Comment-list response: data holds the replies directly, and count sits beside it rather than
 * being derived from the list.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.community.comment.CommentsReply;

import java.util.List;

public class ClassCommentEntry extends CommonResponse {
    private List<CommentsReply> data;
    private int count;
}
