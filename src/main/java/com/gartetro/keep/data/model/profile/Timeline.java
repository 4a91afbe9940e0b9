/*
 * Holds the response for a profile timeline: a Result with three lists of post entries (all,
 * photo, hot), plus the now and lastId strings. Lombok generates the accessors. Equality and
 * hashing combine the inherited CommonResponse fields, reached through super, with these three
 * fields. The nested Result compares its lists element by element through List.equals.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Timeline extends CommonResponse {
    private Result data;
    private String now;
    private String lastId;

    /**
     * Each side of equals asks the other to accept it, so a subclass that overrides canEqual can
     * keep equality symmetric.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof Timeline;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Timeline)) {
            return false;
        }
        Timeline other = (Timeline) o;
        // This calls canEqual on the other object rather than this one, so a subclass can refuse
        // the comparison; the instanceof check alone would accept any subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        // Includes the fields of CommonResponse
        if (!super.equals(o)) {
            return false;
        }
        Result thisData = getData();
        Result otherData = other.getData();
        // Null-safe comparison: two nulls count as equal, while one null and one value do not.
        if (thisData == null ? otherData != null : !thisData.equals(otherData)) {
            return false;
        }
        String thisNow = getNow();
        String otherNow = other.getNow();
        if (thisNow == null ? otherNow != null : !thisNow.equals(otherNow)) {
            return false;
        }
        String thisLastId = getLastId();
        String otherLastId = other.getLastId();
        return thisLastId == null ? otherLastId == null : thisLastId.equals(otherLastId);
    }

    @Override
    public int hashCode() {
        // The hash starts from the parent hash plus 59, then folds in each field as result*59 plus
        // the field hash, with null counting as 0. For example, with a super hash of 1 and all
        // fields null: 60, then 3540, then 208860, then 12322740. Int overflow simply wraps.
        int result = super.hashCode() + 59;
        Result data = getData();
        result = result * 59 + (data == null ? 0 : data.hashCode());
        String now = getNow();
        result = result * 59 + (now == null ? 0 : now.hashCode());
        String lastId = getLastId();
        return result * 59 + (lastId == null ? 0 : lastId.hashCode());
    }

    @Override
    public String toString() {
        return "Timeline(data=" + getData() + ", now=" + getNow() + ", lastId=" + getLastId() + ")";
    }

    @Getter
    @Setter
    public static class Result {
        private List<PostEntry> all;
        private List<PostEntry> photo;
        private List<PostEntry> hot;

        public boolean canEqual(Object other) {
            return other instanceof Result;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Result)) {
                return false;
            }
            Result other = (Result) o;
            if (!other.canEqual(this)) {
                return false;
            }
            List<PostEntry> thisAll = getAll();
            List<PostEntry> otherAll = other.getAll();
            if (thisAll == null ? otherAll != null : !thisAll.equals(otherAll)) {
                return false;
            }
            List<PostEntry> thisPhoto = getPhoto();
            List<PostEntry> otherPhoto = other.getPhoto();
            if (thisPhoto == null ? otherPhoto != null : !thisPhoto.equals(otherPhoto)) {
                return false;
            }
            List<PostEntry> thisHot = getHot();
            List<PostEntry> otherHot = other.getHot();
            return thisHot == null ? otherHot == null : thisHot.equals(otherHot);
        }

        @Override
        public int hashCode() {
            List<PostEntry> all = getAll();
            // There is no super hash to mix in here, so the seed is the hash of the all list plus
            // 59.
            int result = (all == null ? 0 : all.hashCode()) + 59;
            List<PostEntry> photo = getPhoto();
            result = result * 59 + (photo == null ? 0 : photo.hashCode());
            List<PostEntry> hot = getHot();
            return result * 59 + (hot == null ? 0 : hot.hashCode());
        }

        @Override
        public String toString() {
            // Each list prints through its own toString, so the length of the output grows with
            // the number of entries.
            return "Timeline.Result(all=" + getAll() + ", photo=" + getPhoto() + ", hot=" + getHot() + ")";
        }
    }
}
