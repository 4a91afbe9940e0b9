/*
 * Value object of a gift id, an int quantity and an int type, with equality, hashing and printing
 * over all three.
 */
package com.gartetro.keep.data.model.store;

public class SubmitGiftEntity {
    private String id;
    private int qty;
    private int type;

    public boolean canEqual(Object other) { return other instanceof SubmitGiftEntity; }

    public String getId() { return this.id; }

    public int getQty() { return this.qty; }

    public int getType() { return this.type; }

    @Override
    public boolean equals(Object o) {
        // The two ints are compared before the id; a null id equals only another null id.
        if (o == this) return true; if (!(o instanceof SubmitGiftEntity)) return false; SubmitGiftEntity other = (SubmitGiftEntity)o; if (!other.canEqual(this)) return false; if (this.getQty() != other.getQty()) return false; if (this.getType() != other.getType()) return false; Object this$id = this.getId(), other$id = other.getId(); if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false; return true;
    }

    @Override
    public int hashCode() {
        // Example: qty 1, type 0 and a null id give 1*59+1 = 60, then 60*59+0 = 3540, then
        // 3540*59+43 = 208903.
        int result = 1; result = result * 59 + this.getQty(); result = result * 59 + this.getType(); Object $id = this.getId(); result = result * 59 + ($id == null ? 43 : $id.hashCode()); return result;
    }

    @Override
    public String toString() { return "SubmitGiftEntity(id=" + this.getId() + ", qty=" + this.getQty() + ", type=" + this.getType() + ")"; }
}
