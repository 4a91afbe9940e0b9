/*
 * Describes one node of a tree, with an id, a parent value, a name and a list of nodes of the same
 * type under childen.
 */
package com.gartetro.keep.data.model.training.chroedata;

import java.util.List;

public class EquipmentChildren {
    private String _id;
    private String parent;
    private String name;
    /**
     * Nodes can nest to any depth, and the getter returns this list itself rather than a copy.
     */
    private List<EquipmentChildren> childen;

    public String get_id() {
        return _id;
    }

    public String getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public List<EquipmentChildren> getChilden() {
        return childen;
    }
}
