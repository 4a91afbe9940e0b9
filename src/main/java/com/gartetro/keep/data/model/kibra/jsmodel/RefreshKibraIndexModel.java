/*
 * Refresh message: current user id plus a 0/1 flag for reloading the user list.
 */
package com.gartetro.keep.data.model.kibra.jsmodel;

public class RefreshKibraIndexModel {

    public static final int NO_NEED_UPDATE_USER_LIST = 0;
    public static final int NEED_UPDATE_USER_LIST = 1;

    private int needUpdateUserList;

    private String currentUserId;
}
