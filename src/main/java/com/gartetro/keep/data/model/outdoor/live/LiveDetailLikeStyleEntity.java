/*
 * Wraps a like-type payload in the shared response envelope and gives it value equality. Two
 * instances match only when each accepts the other through canEqual, the inherited part compares
 * equal, and both data values are null or equal. hashCode folds the same data into the inherited
 * hash, so equal objects hash alike.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.community.LikeTypeEntity;

public class LiveDetailLikeStyleEntity extends CommonResponse {

    /**
     * Called on the other object during equals, so a subclass that narrows canEqual can refuse to
     * equal this type and keep equality symmetric.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof LiveDetailLikeStyleEntity;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveDetailLikeStyleEntity)) {
            return false;
        }
        final LiveDetailLikeStyleEntity other = (LiveDetailLikeStyleEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        dataCheck:
        {
            if (this$data == null) {
                if (other$data == null) {
                    break dataCheck;
                }
            } else if (this$data.equals(other$data)) {
                break dataCheck;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        final Object $data = this.getData();
        // A null data hashes as 43, so an inherited hash of 1 gives 1*59+43 = 102.
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    private LikeTypeEntity.DataEntity data;

    public LikeTypeEntity.DataEntity getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "LiveDetailLikeStyleEntity(data=" + this.getData() + ")";
    }
}
