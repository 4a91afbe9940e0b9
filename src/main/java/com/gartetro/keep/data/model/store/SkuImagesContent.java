/*
 * Holds one image record as four string fields (path, primary flag, sort order, type) and gives it
 * value semantics: equals and hashCode walk the same four getters in the same order, so equal
 * records hash alike, and toString prints them in that order.
 */
package com.gartetro.keep.data.model.store;

/**
 * Sku商品图片类型
 *
 */

public class SkuImagesContent {
    /**
     * All four values, including the primary flag and sort order, are kept as strings, so
     * comparison is by text rather than number, and "1" and "01" count as different.
     */
    private String imagePath;
    private String isPrimary;
    private String orderSort;
    private String imageType;

    /**
     * equals calls other.canEqual(this), so a subclass that overrides this can refuse equality
     * with plain instances and keep equals symmetric.
     */
    public boolean canEqual(Object other) { return other instanceof SkuImagesContent; }

    public String getImagePath() { return this.imagePath; }

    public String getImageType() { return this.imageType; }

    public String getIsPrimary() { return this.isPrimary; }

    public String getOrderSort() { return this.orderSort; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true; if (!(o instanceof SkuImagesContent)) return false; SkuImagesContent other = (SkuImagesContent)o; if (!other.canEqual(this)) return false; Object this$imagePath = this.getImagePath(); Object other$imagePath = other.getImagePath(); if (this$imagePath == null ? other$imagePath != null : !this$imagePath.equals(other$imagePath)) return false; Object this$isPrimary = this.getIsPrimary(); Object other$isPrimary = other.getIsPrimary(); if (this$isPrimary == null ? other$isPrimary != null : !this$isPrimary.equals(other$isPrimary)) return false; Object this$orderSort = this.getOrderSort(); Object other$orderSort = other.getOrderSort(); if (this$orderSort == null ? other$orderSort != null : !this$orderSort.equals(other$orderSort)) return false; Object this$imageType = this.getImageType(); Object other$imageType = other.getImageType(); if (this$imageType == null ? other$imageType != null : !this$imageType.equals(other$imageType)) return false; return true;
    }


    @Override
    public int hashCode() {
        // Each field adds its hash, or 43 when null, after multiplying by 59; with all fields null
        // the result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921.
        int result = 1; Object $imagePath = this.getImagePath(); result = result * 59 + ($imagePath == null ? 43 : $imagePath.hashCode()); Object $isPrimary = this.getIsPrimary(); result = result * 59 + ($isPrimary == null ? 43 : $isPrimary.hashCode()); Object $orderSort = this.getOrderSort(); result = result * 59 + ($orderSort == null ? 43 : $orderSort.hashCode()); Object $imageType = this.getImageType(); result = result * 59 + ($imageType == null ? 43 : $imageType.hashCode()); return result;
    }

    @Override
    public String toString() { return "SkuImagesContent(imagePath=" + this.getImagePath() + ", isPrimary=" + this.getIsPrimary() + ", orderSort=" + this.getOrderSort() + ", imageType=" + this.getImageType() + ")"; }
}
