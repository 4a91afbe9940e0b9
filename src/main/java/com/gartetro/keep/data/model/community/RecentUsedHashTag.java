/*
 * Holds a list of HashTagSearchModel entries in tagList.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.social.hashtag.HashTagSearchModel;

import java.util.List;

public class RecentUsedHashTag {
    private List<HashTagSearchModel> tagList;
}
