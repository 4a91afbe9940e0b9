/*
 * Group summary model holding an id, a name, a count, a list of buddy users and a retro schema.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

public class GroupRetro {

    private String id;
    private String name;
    private int count;
    private List<UserEntity> buddies;
    private String retroSchema;
}
