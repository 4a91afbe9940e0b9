/*
 * A search result entry for a fan that adds an id, a role and a checked flag to the follow record.
 */
package com.gartetro.keep.data.model.community;

import android.text.TextUtils;

import com.gartetro.keep.data.model.settings.CommunityFollowDataForDB;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchFanData extends CommunityFollowDataForDB {
    private String id;
    private String role;

    private boolean checked;

    @Override
    public String get_id() {
        // Uses the inherited _id unless it is null or empty, then falls back to id.
        return TextUtils.isEmpty(_id) ? id : _id;
    }
}
