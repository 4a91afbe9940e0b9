/*
 * Wraps a diary list response in CommonResponse: data holds date groups and a lastId. DataEntity
 * is a non-static inner class, so each instance is tied to an enclosing ProfileDiaryEntity.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class ProfileDiaryEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DiaryEntries> entries;
        private String lastId;

        public List<DiaryEntries> getEntries() {
            return entries;
        }

        public String getLastId() {
            return lastId;
        }
    }
}
