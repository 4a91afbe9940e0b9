/*
 * Request body that holds a list of group ids and a photo string, with setters only.
 */
package com.gartetro.keep.data.model.community;

import java.util.List;

public class SyncEntryToGroupBody {

    private List<String> groupIds;
    private String photo;

    /**
     * Stores the given list in groupIds.
     */
    public void setUserIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
