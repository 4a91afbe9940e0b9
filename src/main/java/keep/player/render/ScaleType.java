/*
 * Lists the scale modes ScaleMatrixHelper handles. fromOrdinal maps an index back, for example 3
 * to FIT_CENTER, and maps anything below 0 or above 6 to NONE.
 */
package keep.player.render;

public enum ScaleType {
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    FIT_XY,
    MATRIX,
    NONE;

    public static ScaleType fromOrdinal(int index) {
        return (index < 0 || index > NONE.ordinal()) ? NONE : values()[index];
    }
}
