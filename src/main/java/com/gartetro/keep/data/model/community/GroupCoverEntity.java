/*
 * A response model that extends CommonResponse and holds a nullable list of name and URL entries.
 * Its equals, hashCode and toString cover that list and, for equality and hashing, the inherited
 * state. Equality uses the canEqual pattern: each side must accept the other before any fields are
 * compared, so a subclass that overrides canEqual never equals a plain instance.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GroupCoverEntity extends CommonResponse {

    /**
     * This may be null, and a null list equals only another null list.
     */
    private List<DataListEntity> dataList;

    public List<DataListEntity> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<DataListEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof GroupCoverEntity;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCoverEntity)) {
            return false;
        }
        GroupCoverEntity other = (GroupCoverEntity) o;
        // Calling other.canEqual(this) keeps equality symmetric across subclasses, and
        // super.equals makes the inherited response fields match as well.
        if (!other.canEqual(this) || !super.equals(o)) {
            return false;
        }
        List<DataListEntity> thisDataList = getDataList();
        List<DataListEntity> otherDataList = other.getDataList();
        if (thisDataList == null) {
            if (otherDataList == null) {
                return true;
            }
        } else if (thisDataList.equals(otherDataList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // With a superclass hash h and a null list, the result is (h + 59) * 59 + 0.
        int result = super.hashCode() + 59;
        List<DataListEntity> dataList = getDataList();
        if (dataList != null) {
            i = dataList.hashCode();
        }
        // The list's hashCode depends on each entry's hashCode, so changing any entry changes this
        // object's hash.
        return (result * 59) + i;
    }

    public String toString() {
        return "GroupCoverEntity(dataList=" + getDataList() + ")";
    }

    /**
     * One list element, made of a name and a URL, either of which may be null. Two elements are
     * equal only when both fields match, with null matching null.
     */
    public static class DataListEntity {
        private String name;
        private String url;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean canEqual(Object other) {
            return other instanceof DataListEntity;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DataListEntity)) {
                return false;
            }
            DataListEntity other = (DataListEntity) o;
            if (!other.canEqual(this)) {
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            if (thisName == null) {
                if (otherName != null) {
                    return false;
                }
            } else if (!thisName.equals(otherName)) {
                return false;
            }
            String thisUrl = getUrl();
            String otherUrl = other.getUrl();
            if (thisUrl == null) {
                if (otherUrl != null) {
                    return false;
                }
            } else if (!thisUrl.equals(otherUrl)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = 0;
            String name = getName();
            // When name and url are both null, the hash is (0 + 59) * 59 + 0 = 3481.
            int result = ((name == null ? 0 : name.hashCode()) + 59) * 59;
            String url = getUrl();
            if (url != null) {
                i = url.hashCode();
            }
            return result + i;
        }

        public String toString() {
            // String concatenation prints a null field as the text null.
            return "GroupCoverEntity.DataListEntity(name=" + getName() + ", url=" + getUrl() + ")";
        }
    }
}
