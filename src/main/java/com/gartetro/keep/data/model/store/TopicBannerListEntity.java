/*
 * Wraps a list of entries in a CommonResponse: data holds a DataEntity, whose list holds
 * ListEntity records of an id, a description, image and pad-image URLs and a subject URL. Equality
 * and hashing cascade downward: the outer class checks the parent fields and then data, DataEntity
 * defers to List.equals and List.hashCode, and those call the field-by-field equals and hashCode
 * of ListEntity.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TopicBannerListEntity extends CommonResponse {


    /**
     * Null when absent; a null payload never equals a non-null one.
     */
    private DataEntity data;

    @Override
    public boolean canEqual(Object other) { return other instanceof TopicBannerListEntity; }

    @Override
    public boolean equals(Object o) {
        // other.canEqual(this) keeps equality symmetric with subclasses; super.equals then
        // requires matching CommonResponse fields before data is compared.
        if (o == this) return true; if (!(o instanceof TopicBannerListEntity)) return false; TopicBannerListEntity other = (TopicBannerListEntity)o; if (!other.canEqual(this)) return false; if (!super.equals(o)) return false; Object this$data = this.getData(), other$data = other.getData(); if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false; return true;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode(); Object $data = this.getData(); result = result * 59 + ($data == null ? 43 : $data.hashCode()); return result;
    }

    public DataEntity getData() { return this.data; }

    @Override
    public String toString() {
        // Only the payload is printed; the CommonResponse fields are left out.
        return "TopicBannerListEntity(data=" + this.getData() + ")";
    }

    /**
     * Five strings, all compared and hashed in declaration order; imageUrl and padImageUrl are
     * separate values, and both must match for equality.
     */
    public static class ListEntity {
        private String id;
        private String subjectDescription;
        private String imageUrl;
        private String padImageUrl;
        private String subjectUrl;

        public boolean canEqual(Object other) { return other instanceof ListEntity; }

        public String getId() { return this.id; }

        public String getImageUrl() { return this.imageUrl; }

        public String getPadImageUrl() { return this.padImageUrl; }

        public String getSubjectDescription() { return this.subjectDescription; }

        @Override
        public boolean equals(Object o) {
            // Null fields equal only null ones; for example, two entries that differ only in
            // padImageUrl are unequal.
            if (o == this) return true; if (!(o instanceof ListEntity)) return false; ListEntity other = (ListEntity)o; if (!other.canEqual(this)) return false; Object this$id = this.getId(), other$id = other.getId(); if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false; Object this$subjectDescription = this.getSubjectDescription(), other$subjectDescription = other.getSubjectDescription(); if (this$subjectDescription == null ? other$subjectDescription != null : !this$subjectDescription.equals(other$subjectDescription)) return false; Object this$imageUrl = this.getImageUrl(), other$imageUrl = other.getImageUrl(); if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false; Object this$padImageUrl = this.getPadImageUrl(), other$padImageUrl = other.getPadImageUrl(); if (this$padImageUrl == null ? other$padImageUrl != null : !this$padImageUrl.equals(other$padImageUrl)) return false; Object this$subjectUrl = this.getSubjectUrl(), other$subjectUrl = other.getSubjectUrl(); if (this$subjectUrl == null ? other$subjectUrl != null : !this$subjectUrl.equals(other$subjectUrl)) return false; return true;
        }

        public String getSubjectUrl() { return this.subjectUrl; }


        @Override
        public int hashCode() {
            // Uses the same 59 and 43 scheme as equals, so entries that are equal hash alike.
            int result = 1; Object $id = this.getId(); result = result * 59 + ($id == null ? 43 : $id.hashCode()); Object $subjectDescription = this.getSubjectDescription(); result = result * 59 + ($subjectDescription == null ? 43 : $subjectDescription.hashCode()); Object $imageUrl = this.getImageUrl(); result = result * 59 + ($imageUrl == null ? 43 : $imageUrl.hashCode()); Object $padImageUrl = this.getPadImageUrl(); result = result * 59 + ($padImageUrl == null ? 43 : $padImageUrl.hashCode()); Object $subjectUrl = this.getSubjectUrl(); result = result * 59 + ($subjectUrl == null ? 43 : $subjectUrl.hashCode()); return result;
        }

        @Override
        public String toString() {
            return "TopicBannerListEntity.ListEntity(id=" + this.getId() + ", subjectDescription=" + this.getSubjectDescription() + ", imageUrl=" + this.getImageUrl() + ", padImageUrl=" + this.getPadImageUrl() + ", subjectUrl=" + this.getSubjectUrl() + ")";
        }
    }

    public static class DataEntity {
        /**
         * Element order matters: List.equals compares position by position, so the same entries in
         * another order make two DataEntity objects unequal.
         */
        private List<ListEntity> list;

        public boolean canEqual(Object other) { return other instanceof DataEntity; }

        public List<ListEntity> getList() { return this.list; }

        @Override
        public boolean equals(Object o) {
            // A null list and an empty list are not equal, since only null matches null.
            if (o == this) return true; if (!(o instanceof DataEntity)) return false; DataEntity other = (DataEntity)o; if (!other.canEqual(this)) return false; Object this$list = this.getList(), other$list = other.getList(); if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false; return true;
        }

        @Override
        public int hashCode() {
            // List.hashCode depends on order and contents; an empty list gives 59+1 = 60, while a
            // null list gives 59+43 = 102.
            int result = 1; Object $list = this.getList(); result = result * 59 + ($list == null ? 43 : $list.hashCode()); return result;
        }

        @Override
        public String toString() {
            return "TopicBannerListEntity.DataEntity(list=" + this.getList() + ")";
        }
    }
}
