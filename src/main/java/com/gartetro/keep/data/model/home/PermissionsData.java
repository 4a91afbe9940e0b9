/*
 * Serializable holder of two permission entries, each a status flag and a message, with accessors
 * generated by Lombok's @Data.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

@Data
public class PermissionsData implements Serializable {

    private PermissionInfo uploadBackgroundAvatar;
    private PermissionInfo tweetVideoEntry;

    @Data
    public static class PermissionInfo implements Serializable {
        private boolean status;
        private String message;
    }
}
