/*
 * Abstract base holding a public area id and name, extended by the city and province levels.
 */
package com.gartetro.keep.data.model.store;

public abstract class AddressArea {

    public String areaId;
    public String areaName;

    @Override
    public String toString() {
        // Prints null fields as-is, for example areaId=null,areaName=null.
        return "areaId=" + areaId + "," + "areaName=" + areaName;
    }
}
