/*
 * Response for a paged list of classes: data holds the list and a nextOffset value. Each ClassInfo
 * pairs a klass overview, which reuses ClassListEntry.ClassItem, with the latest studied subject's
 * series number and a study status. Equality and hashing follow the canEqual pattern over the
 * superclass fields and data.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class MyClassesEntity extends CommonResponse {

    private DataBean data;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MyClassesEntity)) return false;
        final MyClassesEntity other = (MyClassesEntity) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // DataBean keeps Object's equals, so data matches only when both responses hold the same
        // instance or both hold null.
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof MyClassesEntity;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $data = this.getData();
        // With data null the result is super.hashCode() * 59 + 43, so null data still shifts the
        // hash.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public DataBean getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "MyClassesEntity(data=" + this.getData() + ")";
    }

    public static class DataBean {
        public long nextOffset;
        public List<ClassInfo> list;
    }

    public static class ClassInfo extends BaseModel {
        private KlassOverView klassOverview;
        private String latestStudySubjectSeriesNum;
        private int studyStatus;
    }

    public static class KlassOverView extends ClassListEntry.ClassItem {
    }
}
