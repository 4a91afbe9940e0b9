/*
 * Push message with from and body kept as strings; the nested Body type holds a current and an
 * origin level.
 */
package com.gartetro.keep.data.model.push;

import lombok.Data;

@Data
public class PermissionUpgradeEntity {
    private String from;
    private String body;

    @Data
    public static class Body {
        private int currentLevel;
        private int originLevel;
    }
}
