/*
 * Plain data holder for a route; of its seven fields only the id is exposed, through getId.
 */
package com.gartetro.keep.data.persistence.model;

public class OutdoorRoute {

    private String id;

    private String cover;

    private long duration;

    private float score;

    private String name;

    private boolean relate;

    private boolean match;

    public String getId() {
        return id;
    }
}
