/*
 * Response model for a further page of comment replies: it adds a list of replies and a count to
 * the inherited response fields, both read through getters only.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.CommentsReply;

import java.io.Serializable;
import java.util.List;

public class CommentMoreEntity extends CommonResponse implements Serializable {
    private List<CommentsReply> data;

    private int count;

    public List<CommentsReply> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
