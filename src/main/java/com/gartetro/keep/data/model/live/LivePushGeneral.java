/*
 * Pushed live update: like and audience counts, status, a time and a batch of comments. Lombok
 * adds only getters and toString.
 */
package com.gartetro.keep.data.model.live;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class LivePushGeneral {
    private boolean normal;
    private String streamId;
    private int likedCount;
    private int audienceCount;
    private List<LiveComment> comments;
    private long time;
    private String from;
    private String status;
    private int totalAudienceCount;
}
