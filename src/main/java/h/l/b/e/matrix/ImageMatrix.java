/*
 * Keeps an image transform as three mapped control points, plus an axis vector and an origin
 * point, for solving, applying and easing between transforms. The unit points (0,0), (0,1) and
 * (1,0) start out equal to mapped.
 */
package h.l.b.e.matrix;

import android.graphics.Matrix;

/**
 * 图片矩阵(以三个点表示)
 */
public class ImageMatrix {

    /**
     * Source triangle for solveMatrix; the pairs in mapped correspond to these points in the same
     * order.
     */
    public final static float[] unitPoints = {
            0, 0,
            0, 1,
            1, 0
    };

    public float[] axis = new float[3], origin = new float[3], mapped = new float[6];

    public ImageMatrix() {
        reset();
    }

    public final boolean solveMatrix(Matrix matrix){
        // Fits the affine transform that takes the three unit points onto the three mapped points.
        return matrix.setPolyToPoly(unitPoints, 0, mapped, 0, 3);
    }

    public final void transformBy(Matrix matrix){
        // mapVectors ignores translation, so axis tracks only rotation and scale, while origin and
        // mapped also move.
        matrix.mapVectors(axis);
        matrix.mapPoints(origin);
        matrix.mapPoints(mapped);
    }

    public final boolean animateTowards(ImageMatrix targetMatrix){
        if(null == targetMatrix) return false;
        boolean isSame = true;

        for(int i = 0; i < 6; i++){
            float value = mapped[i], delta = targetMatrix.mapped[i] - mapped[i];
            // Each step closes 20% of the remaining gap, so a coordinate at 0 with target 1
            // becomes 0.2, then 0.36.
            delta *= 0.2f;

            value += delta;

            mapped[i] = value;

            // Returns true while any coordinate is still 0.001 or more from its target after the
            // step.
            isSame &= Math.abs(targetMatrix.mapped[i] - mapped[i]) < 0.001f;
        }

        return !isSame;
    }

    public final float getRotationRadians(){
        // The axis starts at (0,1), so atan2 gives π/2 and the result is 0 at reset.
        return (float) (Math.atan2(axis[1], axis[0]) - (Math.PI / 2));
    }

    public final float getRotationDegrees(){
        return (float) Math.toDegrees( Math.atan2(axis[1], axis[0]) - (Math.PI / 2) );
    }

    public final float getScale(){
        // Scale is the length of the axis, which is 1 after reset.
        return (float) Math.sqrt(axis[0] * axis[0] + axis[1] * axis[1]);
    }

    public final float getUniformScale(){
        return getScale();
    }

    @Override
    public boolean equals(Object obj) {
        // Only mapped is compared, each coordinate within 0.001.
        if(obj instanceof ImageMatrix){
            boolean same = true;
            float[] targetMatrixValues = ((ImageMatrix) obj).mapped;

            for(int i = 0; i < 6; i++)
                same &= Math.abs(mapped[i] - targetMatrixValues[i]) < 0.001f;

            return same;
        }
        return super.equals(obj);
    }

    public void reset(){
        axis[0] = 0; axis[1] = 1; axis[2] = 0;
        origin[0] = 0; origin[1] = 0; origin[2] = 1;

        mapped[0] = 0; mapped[1] = 0;
        mapped[2] = 0; mapped[3] = 1;
        mapped[4] = 1; mapped[5] = 0;
    }


}
