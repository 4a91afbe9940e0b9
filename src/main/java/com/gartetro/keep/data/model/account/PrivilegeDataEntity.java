/*
 * Response whose data describes one privilege for display: icon, name, description, a schema with
 * its text, button text and a hint.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

public class PrivilegeDataEntity extends CommonResponse {
    private PrivilegeContent data;

    public static class PrivilegeContent {
        private String icon;
        private String displayName;
        private String desc;
        private String schema;
        private String schemaText;
        private String buttonText;
        private String hint;
    }
}
