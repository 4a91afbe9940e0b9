package com.gartetro.keep.data.model.live;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for parsing the comment list of a {@link LivePushGeneral}.
 */
public class LiveCommentListType extends TypeToken<List<LiveComment>> {
    /**
     * Gson parses by the type argument, and this field plays no part in it.
     */
    public LivePushGeneral livePushGeneral;
}
