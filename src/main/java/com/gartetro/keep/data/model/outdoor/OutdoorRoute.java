/*
 * Describes a route with identity, name, cover, duration, score and two match flags, stored as a
 * Realm object. Lombok generates the accessors, and equality also takes in the superclass fields.
 */
package com.gartetro.keep.data.model.outdoor;

import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorRoute extends RealmObject {

    private String id;
    private String name;
    private String cover;
    private long duration;
    private float score;

    private boolean match;
    private boolean relate;

    public OutdoorRoute() {
    }

    /**
     * Builds the text through the getters, not through the fields directly.
     */
    @Override
    public String toString() {
        return "OutdoorRoute(id=" + this.getId() + ", name=" + this.getName() + ", cover=" + this.getCover() + ", duration=" + this.getDuration() + ", score=" + this.getScore() + ", match=" + this.isMatch() + ", relate=" + this.isRelate() + ")";
    }
}
