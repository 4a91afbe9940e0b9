/*
 * Bundles the inputs of a follow action: entity and user ids, page, source and referral strings,
 * follow state, display style and an Android Context.
 */
package com.gartetro.keep.data.model.social;

import android.content.Context;

public class FollowParams {

    private String entityId;

    private String page;

    private String reason;

    private String from;

    private String source;

    private boolean hasFollowed;

    private boolean isFullScreenStyle = false;

    /**
     * Starts at -1 until a relation is assigned, while isFullScreenStyle starts false.
     */
    private int currentRelation = -1;

    private String refer;

    private String userId;

    private String dayflowBookId;

    private Context context;

    public static class Builder {
        /**
         * The Builder owns one FollowParams instance, created when the Builder is constructed.
         */
        private final FollowParams data = new FollowParams();
    }
}
