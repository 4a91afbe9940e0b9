/*
 * Serializable model of a liker: id, avatar, username, resource id, bio, creation time and an int
 * relation.
 */
package com.gartetro.keep.data.model.community;

import java.io.Serializable;

import lombok.Data;

@Data
public class Liker implements Serializable {
    private String _id;
    private String avatar;
    private String username;
    private String resourceId;
    private String bio;
    private String created;
    private int relation;
}
