/*
 * Search tab response: data holds a list of Panel entries and an array of Tab entries, and the
 * outer Lombok annotations cover only the data field.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class SearchTabList extends CommonResponse {

    private DataEntity data;

    /**
     * DataEntity and Panel are inner, non-static classes, so each instance is tied to an enclosing
     * SearchTabList, while Tab is static.
     */
    public class DataEntity {

        private List<Panel> panels;
        private Tab[] tabs;
    }

    public class Panel {
        private String icon;
        private String name;
        private String source;
        private String type;
    }

    public static class Tab {
        private String name;
        private String schema;
        private String searchType;
    }
}
