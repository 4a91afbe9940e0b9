/*
 * Extends CommonResponse with a nested data object holding a single string id, read only through
 * getters.
 */
package com.gartetro.keep.data.model.common;

public class CommonResponseWithId extends CommonResponse {
    private DataEntity data;
    public DataEntity getData(){
        // Null when no data was assigned.
        return data;
    }
    public static class DataEntity {
        private String id;
        public String getId(){
            return id;
        }
    }
}
