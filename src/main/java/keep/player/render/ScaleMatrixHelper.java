/*
 * Computes the matrix that fits content of one size into a view of another for a chosen scale type
 * and rotation. The size, scale-type and user-matrix setters store their values and recompute
 * through updateMatrix. updateMatrix builds displayMatrix from the size ratios and rotation,
 * derives drawMatrix for the scale type, and passes drawMatrix to the listener. setRotation only
 * stores the angle, which takes effect on the next recompute.
 */
package keep.player.render;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Objects;

public class ScaleMatrixHelper {
    /**
     * Reset and rebuilt only when both content and view sizes are positive. Otherwise it keeps its
     * previous value and still seeds drawMatrix.
     */
    public Matrix displayMatrix;
    /**
     * The same instance is updated and passed to the listener on every recompute.
     */
    public Matrix drawMatrix;
    /**
     * Destination rect for the FIT scale types; it is filled with the view bounds.
     */
    public RectF imageRect;
    public int imageWidth;
    public int imageHeight;
    public OnMatrixChangedListener listener;
    /**
     * Kept between 0 and 359 by setRotation.
     */
    public int rotation;
    public ScaleType scaleType;
    /**
     * Stays identity when no user matrix is set, and is read only in MATRIX mode.
     */
    public Matrix userMatrix;
    public RectF viewRect;
    public int viewWidth;
    public int viewHeight;

    /**
     * The listener must be non-null, because updateMatrix calls it without a check.
     */
    public ScaleMatrixHelper(ScaleType scaleType, OnMatrixChangedListener listener) {
        this.scaleType = ScaleType.CENTER_CROP;
        this.rotation = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.viewRect = new RectF();
        this.imageRect = new RectF();
        this.listener = listener;
        this.scaleType = scaleType;
        this.displayMatrix = new Matrix();
        this.userMatrix = new Matrix();
        this.drawMatrix = new Matrix();
    }

    public Matrix getDisplayMatrix() {
        return this.displayMatrix;
    }

    public ScaleType getScaleType() {
        return this.scaleType;
    }

    /**
     * An identity argument is treated like null. Nothing happens when clearing an already-identity
     * matrix or when passing one equal to the current one. Otherwise the matrix is copied, with
     * null resetting it to identity, and drawMatrix is recomputed even outside MATRIX mode.
     */
    public void setUserMatrix(Matrix matrix) {
        if (matrix != null && matrix.isIdentity()) {
            matrix = null;
        }
        if (matrix != null || !this.userMatrix.isIdentity()) {
            if (matrix == null || !this.userMatrix.equals(matrix)) {
                this.userMatrix.set(matrix);
                updateMatrix();
            }
        }
    }

    /**
     * Normalises into 0 to 359: -90 becomes 270 and 450 becomes 90. No recompute happens here.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation % 360;
        while (this.rotation < 0) {
            this.rotation += 360;
        }
    }

    /**
     * A null argument throws NullPointerException. The matrix is recomputed only when the type
     * actually changes.
     */
    public void setScaleType(ScaleType scaleType) {
        Objects.requireNonNull(scaleType);
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            updateMatrix();
        }
    }

    /**
     * Sizes are stored as given. Zero or negative values count as unknown in updateMatrix.
     */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        updateMatrix();
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        updateMatrix();
    }

    public final void updateMatrix() {
        // After normalisation this is true only for 90 and 270.
        boolean rotated = this.rotation % 180 == 90;
        int width = this.imageWidth;
        // content size differs from the view size
        boolean widthDiffers = width > 0 && this.viewWidth != width;
        int height = this.imageHeight;
        boolean heightDiffers = height > 0 && this.viewHeight != height;
        // Both pairs must be positive before displayMatrix is rebuilt.
        boolean hasContentSize = width > 0 && height > 0;
        boolean hasViewSize = this.viewWidth > 0 && this.viewHeight > 0;
        if (hasContentSize && hasViewSize) {
            this.displayMatrix.reset();
            Matrix matrix = this.displayMatrix;
            int contentWidth = this.imageWidth;
            int targetWidth = this.viewWidth;
            int contentHeight = this.imageHeight;
            int targetHeight = this.viewHeight;
            // The scale is content over view on each axis, so 1920x1080 content in a 960x540 view
            // gives 2 by 2.
            matrix.setScale((float) contentWidth / targetWidth, (float) contentHeight / targetHeight);
            // Applies the 0-or-90 part of the rotation around (imageHeight/2, imageHeight/2). The
            // remaining half turn is added below.
            this.displayMatrix.postRotate(this.rotation % 180, this.imageHeight / 2, this.imageHeight / 2);
            int rotation = this.rotation;
            // A rotation of 270 adds a half turn around (imageHeight/2, imageWidth/2); 180 adds
            // one around the content centre.
            if (rotation > 180) {
                this.displayMatrix.postRotate(180.0f, this.imageHeight / 2, this.imageWidth / 2);
            } else if (this.rotation == 180) {
                this.displayMatrix.postRotate(180.0f, this.imageWidth / 2, this.imageHeight / 2);
            }
        }

        // a 90 or 270 degree rotation swaps the content dimensions
        if (rotated) {
            // For example, 1920x1080 content at 90 degrees is fitted as 1080x1920.
            int oldWidth = this.imageWidth;
            this.imageWidth = this.imageHeight;
            this.imageHeight = oldWidth;
        }

        // MATRIX ignores sizes and rotation and draws with the user matrix alone.
        if (this.scaleType == ScaleType.MATRIX) {
            if (this.userMatrix.isIdentity()) {
                this.drawMatrix.reset();
            } else {
                this.drawMatrix.set(this.userMatrix);
            }
        } else if (!widthDiffers && !heightDiffers && (this.rotation == 0 || !hasContentSize)) {
            this.drawMatrix.reset();
        } else if (this.scaleType == ScaleType.CENTER) {
            this.drawMatrix.set(this.displayMatrix);
            this.drawMatrix.postTranslate(Math.round((this.viewWidth - this.imageWidth) * 0.5f), Math.round((this.viewHeight - this.imageHeight) * 0.5f));
        } else if (this.scaleType == ScaleType.CENTER_CROP) {
            this.drawMatrix.set(this.displayMatrix);
            float scaleFactor;
            float dx = 0.0f;
            float dy = 0.0f;
            // Cross-multiplying compares aspect ratios without division. For 1920x1080 content in
            // a 1080x1080 view, the content is wider, so the height fits at scale 1 and dx is
            // -420, cropping 420 from each side.
            if (this.imageWidth * this.viewHeight > this.viewWidth * this.imageHeight) {
                scaleFactor = (float) this.viewHeight / this.imageHeight;
                dx = -((this.imageWidth * scaleFactor) - this.viewWidth) * 0.5f;
            } else {
                scaleFactor = (float) this.viewWidth / this.imageWidth;
                dy = -((this.imageHeight * scaleFactor) - this.viewHeight) * 0.5f;
            }
            this.drawMatrix.postScale(scaleFactor, scaleFactor);
            this.drawMatrix.postTranslate(Math.round(dx), Math.round(dy));
        } else if (this.scaleType == ScaleType.CENTER_INSIDE) {
            this.drawMatrix.set(this.displayMatrix);
            float scaleFactor;
            // Content that already fits stays at scale 1; otherwise the smaller ratio is used. For
            // example, 1920x1080 content in a 960x960 view gives scale 0.5, dx 0 and dy 210.
            if (this.imageWidth <= this.viewWidth && this.imageHeight <= this.viewHeight) {
                scaleFactor = 1.0f;
            } else {
                scaleFactor = Math.min((float) this.viewWidth / this.imageWidth, (float) this.viewHeight / this.imageHeight);
            }
            float dx = Math.round((this.viewWidth - (this.imageWidth * scaleFactor)) * 0.5f);
            float dy = Math.round((this.viewHeight - (this.imageHeight * scaleFactor)) * 0.5f);
            this.drawMatrix.postScale(scaleFactor, scaleFactor);
            this.drawMatrix.postTranslate(dx, dy);
        } else {
            // Here viewRect receives the content bounds and imageRect the view bounds, so the
            // extra matrix maps content onto the view. FIT_CENTER keeps the aspect ratio and
            // centres; FIT_XY stretches each axis. For NONE the extra matrix stays identity,
            // leaving drawMatrix equal to displayMatrix.
            this.viewRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
            this.imageRect.set(0.0f, 0.0f, this.viewWidth, this.viewHeight);
            this.drawMatrix.set(this.displayMatrix);
            Matrix matrix = new Matrix();
            if (this.scaleType == ScaleType.FIT_CENTER) {
                matrix.setRectToRect(this.viewRect, this.imageRect, Matrix.ScaleToFit.CENTER);
            } else if (this.scaleType == ScaleType.FIT_XY) {
                matrix.setRectToRect(this.viewRect, this.imageRect, Matrix.ScaleToFit.FILL);
            }
            this.drawMatrix.postConcat(matrix);
        }
        // restore the stored content dimensions so the next recompute starts from them
        if (rotated) {
            int oldWidth = this.imageWidth;
            this.imageWidth = this.imageHeight;
            this.imageHeight = oldWidth;
        }
        // Called on every recompute, even when drawMatrix did not change.
        this.listener.onMatrixChanged(this.drawMatrix);
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(Matrix matrix);
    }
}
