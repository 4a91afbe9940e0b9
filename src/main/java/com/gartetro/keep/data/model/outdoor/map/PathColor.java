/*
 * Serializable RGB colours for slow, normal and fast paths. Equality is by value, down to the r, g
 * and b channels. Each hashCode serializes the object with the shared default Gson and hashes the
 * resulting string.
 */
package com.gartetro.keep.data.model.outdoor.map;

import app.util.json.GsonUtils;

import java.io.Serializable;

public class PathColor implements Serializable {

    private SinglePathColor slowPathColor;

    private SinglePathColor normalPathColor;

    private SinglePathColor fastPathColor;

    @SuppressWarnings("PMD.BooleanGetMethodName")
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof PathColor)) {
            return false;
        }

        PathColor color = (PathColor) o;

        // Equal only when all three tiers match, each through SinglePathColor.equals.
        return slowPathColor.equals(color.slowPathColor) && normalPathColor.equals(color.normalPathColor)
                && fastPathColor.equals(color.fastPathColor);
    }

    @Override
    public int hashCode() {
        // Builds a JSON string on every call, so each hash costs a full serialization of the three
        // nested colours.
        return GsonUtils.getDefaultGson().toJson(this).hashCode();
    }

    public static class SinglePathColor implements Serializable {

        private int r;
        private int g;
        private int b;

        @SuppressWarnings("PMD.BooleanGetMethodName")
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SinglePathColor)) {
                return false;
            }
            SinglePathColor singlePathColor = (SinglePathColor) o;
            // For example, (255, 0, 0) equals (255, 0, 0) but not (255, 0, 1).
            return r == singlePathColor.r && g == singlePathColor.g && b == singlePathColor.b;
        }

        @Override
        public int hashCode() {
            return GsonUtils.getDefaultGson().toJson(this).hashCode();
        }
    }
}
