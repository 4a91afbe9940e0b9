/*
 * Titled, illustrated block holding a list of privileges, each with icon, display name, summary,
 * picture description and schema.
 */
package com.gartetro.keep.data.model.account;

import java.util.List;

public class SuitPrivilege {

    private String title;
    private String subTitle;
    private String image;
    private List<Privilege> privileges;

    public static class Privilege {
        private String icon;
        private String displayName;
        private String summary;
        private String pictureDesc;
        private String schema;
    }
}
