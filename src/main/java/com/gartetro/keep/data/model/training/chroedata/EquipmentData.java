/*
 * Top level of a tree, with id, parent and name plus a list of EquipmentChildren nodes under
 * children; no setters are declared, so outside code can only read these fields.
 */
package com.gartetro.keep.data.model.training.chroedata;

import java.util.List;

public class EquipmentData {
    private String _id;
    private String parent;
    private String name;
    private List<EquipmentChildren> children;

    public String get_id() {
        return _id;
    }

    public String getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public List<EquipmentChildren> getChildren() {
        return children;
    }
}
