/*
 * Request body carrying a comment's text; Lombok adds a getter, equality and toString.
 */
package com.gartetro.keep.data.model.live;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LiveCommentRequestBody {
    private String content;
}
