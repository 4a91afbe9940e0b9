/*
 * Wraps one OrderListContent as the data of a CommonResponse. Equality and hashing combine
 * CommonResponse's own equals and hashCode with that payload. equals uses the canEqual pattern, so
 * a subclass can refuse equality in both directions at once.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

public class OrderDetailEntity extends CommonResponse implements Serializable{

    private OrderListContent data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof OrderDetailEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderDetailEntity)) return false;
        OrderDetailEntity other = (OrderDetailEntity) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        OrderListContent this$data = this.getData();
        OrderListContent other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    /**
     * Starts from super.hashCode and folds in data with factor 59, using 43 for null; for example,
     * a null data gives super.hashCode() * 59 + 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        OrderListContent $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public OrderListContent getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "OrderDetailEntity(data=" + this.getData() + ")";
    }
}
