/*
 * Holds an image path together with a boolean marking whether it is a screenshot. Equality,
 * hashing and toString all cover both fields.
 */
package com.gartetro.keep.data.model.outdoor.running;

public class ScreenshotEntity {

    private String shotImgPath;

    private boolean isScreenshot;

    public String getShotImgPath() {
        return shotImgPath;
    }

    public void setShotImgPath(String shotImgPath) {
        this.shotImgPath = shotImgPath;
    }

    public boolean isScreenshot() {
        return isScreenshot;
    }

    public void setScreenshot(boolean screenshot) {
        isScreenshot = screenshot;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScreenshotEntity)) return false;
        final ScreenshotEntity other = (ScreenshotEntity) o;
        if (!other.canEqual(this)) return false;
        final Object this$shotImgPath = this.getShotImgPath();
        final Object other$shotImgPath = other.getShotImgPath();
        // The path comparison is null-safe: two null paths are equal.
        if (this$shotImgPath == null ? other$shotImgPath != null : !this$shotImgPath.equals(other$shotImgPath))
            return false;
        if (this.isScreenshot() != other.isScreenshot()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $shotImgPath = this.getShotImgPath();
        result = result * PRIME + ($shotImgPath == null ? 0 : $shotImgPath.hashCode());
        // Distinct constants stand in for true and false so the flag always changes the hash; with
        // a null path and true the result is (1 * 59 + 0) * 59 + 79 = 3560.
        result = result * PRIME + (this.isScreenshot() ? 79 : 97);
        return result;
    }

    /**
     * Consulted from the other object in equals, so a subclass that overrides it can decline
     * equality and keep the relation symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ScreenshotEntity;
    }

    @Override
    public String toString() {
        return "ScreenshotEntity(shotImgPath=" + this.getShotImgPath() + ", isScreenshot=" + this.isScreenshot() + ")";
    }
}
