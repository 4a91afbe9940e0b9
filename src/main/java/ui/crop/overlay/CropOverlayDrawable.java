/*
 * Draws a crop frame, a 3-by-3 guide grid and corner and edge handle marks over an image, and
 * reshapes the crop rectangle from touch drags. onTouchEvent drives it: a down event hit-tests the
 * rect edges into a bit mask of left 1, top 2, right 4 and bottom 8, each move passes the finger
 * delta to resizeCrop, and up or cancel ends the gesture, with the listener told at each stage.
 * resizeCrop edits cropRect directly, either freely or keeping aspectRatio, limits it by
 * boundsRect and imageRect, then snaps rectAnimator to the result. draw advances the three
 * smoothers, rebuilds the line arrays from rectAnimator's current values through updateGridLines,
 * and paints grid, frame and handles in that order.
 */
package ui.crop.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import app.anim.smoothing.DualSmoother;
import app.anim.smoothing.Smoother;
import h.l.b.e.matrix.PointSetter;
import h.l.b.e.util.GeometryUtils;
import h.l.b.e.util.ScaleUtils;

/**
 * A Drawable for drawing grid lines and handles to resize the cropping
 * rectangle while cropping an image.
*/
public class CropOverlayDrawable extends Drawable {
    /**
     * Interface for events subscription
     */
    public interface CropListener {

        /**
         * The overlay drawable underwent a crop start action
         * 
         * @param cop- The crop overlay
         */
        public void onCropStart(CropOverlayDrawable cop);

        /**
         * The overlay drawable underwent a crop change action
         * 
         * @param cop- The crop overlay
         */
        public void onCropChanged(CropOverlayDrawable cop, RectF cropRect);

        /**
         * The overlay drawable underwent a crop end action
         * 
         * @param cop- The crop overlay
         */
        public void onCropEnd(CropOverlayDrawable cop);
    }

    /**
     * Used only to read the display density, which turns the dp sizes of hit zones, minimum sizes
     * and strokes into pixels; it must be non-null before drawing or touch handling.
     */
    public Context context = null;

    /**
     * Grid divisions across and down; the line arrays are sized from these once, in the
     * constructor, so updateGridLines needs them to keep their initial values.
     */
    public int columnCount = 3;
    public int rowCount = columnCount;

    /**
     * Float counts for Canvas.drawLines, four floats per segment. With 3 columns and 3 rows the
     * grid gets 16 floats (two vertical and two horizontal inner lines), the frame 16 (four edges)
     * and the handles 48, which is twelve segments: one per row on the left and right edges plus
     * one per column on the top and bottom edges.
     */
    public int gridLineCount = 4 * ((columnCount - 1) * (rowCount - 1));
    public int frameLineCount = 4 * 4;
    public int handleLineCount = 2 * ((columnCount + rowCount) * 2) * 2;

    /**
     * Segment buffers refilled by updateGridLines on every draw and passed whole to drawLines.
     */
    public float[] gridLines = null;
    public float[] frameLines = null;
    public float[] handleLines = null;

    /**
     * frameAnimator is pinned at 255 by the constructor; handleAnimator carries the handle alpha
     * that showHandles and hideHandles steer toward 255 or 0.
     */
    public Smoother frameAnimator = null;
    public Smoother handleAnimator = null;

    /**
     * Colors and stroke widths of these paints are reset on every draw, so only the color filter
     * given through setColorFilter persists.
     */
    public Paint framePaint = new Paint();
    public Paint gridPaint = new Paint();
    public Paint handlePaint = new Paint();

    /**
     * cropRect is the live crop rectangle edited by touch; boundsRect is the area its edges may
     * move within; imageRect caps its final size and feeds the ratio limits; gridRect is the drawn
     * frame's outer extent in whole pixels.
     */
    public RectF cropRect = new RectF();
    public RectF boundsRect = new RectF();
    public Rect gridRect = new Rect();
    public RectF imageRect = new RectF();

    /**
     * Scratch point reused by updateTouchMode to hold the tested touch.
     */
    public PointF touchPoint = new PointF();
    public PointSetter shadowHelper = new PointSetter();

    /**
     * touching records whether the last down event hit a handle and gates move handling; pressed
     * shows the grid while a finger is down on a handle and is cleared on up or cancel, while
     * touching stays set until the next down.
     */
    public boolean touching = false;
    public boolean pressed = false;
    public boolean showGrid = true;

    /**
     * Zero means free-form; any other value is width over height and makes resizeCrop keep that
     * ratio. Only whether rotation is a multiple of 180 matters: otherwise the ratio is inverted.
     */
    public float aspectRatio = 0;
    public float rotation = 0;
    /**
     * Bit mask from updateTouchMode: 1 left, 2 top, 4 right, 8 bottom, so a corner is two bits,
     * for example 3 for left plus top.
     */
    public int dragMode = 0;

    /**
     * Position of the previous touch event, from which each move computes its delta.
     */
    public PointF lastTouch = new PointF();
    /**
     * Holds the rect that is actually drawn; resizeCrop snaps it to cropRect, while setCropRect,
     * resetCropRect and clampToBounds only retarget it.
     */
    public DualSmoother rectAnimator = null;
    /**
     * Receives start, change and end calls; the rect handed over is cropRect itself, since
     * getCropRect returns the field, so listeners see later edits too.
     */
    public CropListener listener = null;

    /**
     * Constructor
     * 
     * @param context - A {@link Context} object for information query
     */
    public CropOverlayDrawable(Context context) {
        new Handler(Looper.getMainLooper());
        this.context = context;

        // Allocated once from the counts above; nothing resizes them later.
        gridLines = new float[gridLineCount];
        frameLines = new float[frameLineCount];
        handleLines = new float[handleLineCount];
        
        frameAnimator = new Smoother(0.2f, 0.001f);
        handleAnimator = new Smoother(0.2f, 0.001f);
        
        rectAnimator = new DualSmoother(0.2f, 0.001f);
        {
            // The frame smoother starts at its target of 255, so it has nothing left to animate.
            frameAnimator.setTarget(255);
            frameAnimator.snapToTarget();
        }
    }

    /**
     * Calls the internal animator to animate a crop intent
     */
    public void animateCrop() {
        // Pairs with setCropRect, resetCropRect and clampToBounds, which only set a target:
        // snapping here makes the drawn rect take that target without waiting for draw to advance
        // the smoother.
        rectAnimator.snapToTarget();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas) {
        boolean needsTick = false;

        // Each update call advances one smoother; the |= keeps all three updating even after one
        // reports true, and any true result schedules another frame through invalidateSelf.
        needsTick |= frameAnimator.update();
        needsTick |= handleAnimator.update();
        needsTick |= rectAnimator.update();

        if (needsTick)
            invalidateSelf();

        // Rebuilt on every frame because rectAnimator may have moved since the last draw.
        updateGridLines();

        int handleAlpha = (int) handleAnimator.getCurrent();
        // The grid is fully opaque only while a handle is pressed and invisible otherwise.
        int gridAlpha = pressed ? 0xFF : 0x00;

        framePaint.setColor(0xFFFFFFFF);
        // The alpha byte is shifted into the top eight bits over white; handleAlpha 128 gives
        // 0x80FFFFFF, half-transparent white, and the mask drops any bits above those eight.
        gridPaint.setColor(0x00FFFFFF | (0xFF000000 & (gridAlpha << 24)));
        handlePaint.setColor(0x00FFFFFF | (0xFF000000 & (handleAlpha << 24)));

        // Drawn in this order so handles sit over the frame and the frame over the grid;
        // updateGridLines has already run, so getGridRect stays current even when nothing is
        // drawn.
        if (showGrid) {
            // draw grid lines
            canvas.drawLines(gridLines, 0, gridLines.length, gridPaint);
            // draw frame lines
            canvas.drawLines(frameLines, 0, frameLines.length, framePaint);
            // draw handle lines
            canvas.drawLines(handleLines, 0, handleLines.length, handlePaint);
        }
    }

    /**
     * Returns the grid rect
     * 
     * @return - An {@link Rect} object 
     */
    public Rect getGridRect() {
        return gridRect;
    }

    /**
     * Hides the overlay handles 
     */
    public void hideHandles() {
        // Only the target changes; the alpha reaches 0 through the update calls in later draws,
        // which keep invalidating until it settles.
        handleAnimator.setTarget(0);
        invalidateSelf();
    }

    /**
     * Resizes the crop rect by the given touch delta according to the current drag mode
     *
     * @param dx - The previous x position minus the current one
     * @param dy - The previous y position minus the current one
     */
    public final void resizeCrop(float dx,float dy){

        if(cropRect==null) return;

        float density = context.getResources().getDisplayMetrics().density;
        
    	// minimum size each axis
        final float nuHandleLenH = 16f;
        final float nuHandleLenV = nuHandleLenH;

        // Minimum crop side is three times 16dp on each axis; at density 2 that is 96 pixels.
        float nuHandleLenX = nuHandleLenH * density * 3;
        float nuHandleLenY = nuHandleLenV * density * 3;

        float calcRatio = 0;
        
        // When rotation is not a multiple of 180 the ratio used on screen is inverted: aspectRatio
        // 1.5 at rotation 90 gives calcRatio about 0.667. A rotation of -180 leaves -0.0, which
        // still compares equal to 0.
        if ( (rotation % 180) == 0)
            calcRatio = aspectRatio;
        else
            calcRatio = 1/aspectRatio;

        RectF rect = imageRect;
        // Free-form: each flagged edge follows the finger and is clamped to boundsRect and to at
        // least the minimum size from its opposite edge. A left edge at 100 with the finger moving
        // right by 20 (dx is -20) goes to 120. updateTouchMode sets at most one horizontal and one
        // vertical bit, so a corner moves two edges independently.
        if(aspectRatio==0){
            if ((dragMode & 1) == 1) {
                cropRect.left = cropRect.left - dx;
                cropRect.left = GeometryUtils.clamp(cropRect.left, boundsRect.left, cropRect.right - nuHandleLenX);
            }
            
            if ((dragMode & 4) == 4) {
                cropRect.right = cropRect.right - dx;
                cropRect.right = GeometryUtils.clamp(cropRect.right, cropRect.left + nuHandleLenX, boundsRect.right);
            }
            
            if ((dragMode & 2) == 2) {
                cropRect.top = cropRect.top - dy;
                cropRect.top = GeometryUtils.clamp(cropRect.top, boundsRect.top, cropRect.bottom - nuHandleLenY);
            }

            if ((dragMode & 8) == 8) {
                cropRect.bottom = cropRect.bottom - dy;
                cropRect.bottom = GeometryUtils.clamp(cropRect.bottom, cropRect.top + nuHandleLenY, boundsRect.bottom);
            }

        } else if ((dragMode & 3) == 3) { //LEFT TOP
            // Fixed-ratio corner drag: the call gets the fixed opposite corner, the dragged
            // corner, and the dragged corner moved by the delta; the two values it returns become
            // the new dragged corner, and a null result leaves the rect unchanged.
            float[] point = GeometryUtils.projectPointOnLine(cropRect.right, cropRect.bottom,
                    cropRect.left,  cropRect.top,
                    cropRect.left-dx, cropRect.top-dy);

            if (point != null) {
                cropRect.left = point[0];
                cropRect.top = point[1];

                // part of the crop rect that lies inside the image
                float clipLeft = cropRect.left < rect.left ? rect.left : cropRect.left;
                float clipRight = cropRect.right > rect.right ? rect.right : cropRect.right;
                float clipTop = cropRect.top < rect.top ? rect.top : cropRect.top;
                float clipBottom = cropRect.bottom > rect.bottom ? rect.bottom : cropRect.bottom;

                // maxFactor scales a calcRatio-by-1 box against the clipped size, so maxW and maxH
                // are the largest width and height with that ratio; when cut back, the fixed
                // corner stays put and only the dragged corner moves.
                float maxFactor = ScaleUtils.getScaleForMode(calcRatio, 1, clipRight - clipLeft, clipBottom - clipTop, 2);
                // Minimums keep the ratio with the short side at the minimum: at density 2 with
                // aspectRatio 2 and rotation 0, width 192 and height 96; with aspectRatio 0.5,
                // width 96 and height 192.
                float calcMinW = calcRatio > 1 ? aspectRatio * nuHandleLenX : nuHandleLenX;
                float calcMinH = calcRatio > 1 ? nuHandleLenY : nuHandleLenY / calcRatio;
                float maxW = calcRatio * maxFactor;
                float maxH = maxFactor * 1;
                // Measured once after the move, so both checks below compare this size, not any
                // size the max step has just set.
                float calcW = cropRect.width();
                float calcH = cropRect.height();

                if (calcW > maxW || calcH > maxH) {
                    cropRect.left = cropRect.right - maxW;
                    cropRect.top = cropRect.bottom - maxH;
                }

                if (calcW < (calcMinW) || calcH < (calcMinH)) {
                    cropRect.left = cropRect.right - (calcMinW);
                    cropRect.top = cropRect.bottom - (calcMinH);
                }
            }

        } else if ((dragMode & 9) == 9) { //LEFT BOTTOM
            // Same steps as the left-top corner with the fixed corner at right-top; the bottom
            // edge is set from top plus the height.
            float[] point = GeometryUtils.projectPointOnLine(cropRect.right, cropRect.top,
                    cropRect.left,  cropRect.bottom,
                    cropRect.left-dx, cropRect.bottom-dy);

            if (point != null) {
                cropRect.left = point[0];
                cropRect.bottom = point[1];

                // part of the crop rect that lies inside the image
                float clipLeft = cropRect.left < rect.left ? rect.left : cropRect.left;
                float clipRight = cropRect.right > rect.right ? rect.right : cropRect.right;
                float clipTop = cropRect.top < rect.top ? rect.top : cropRect.top;
                float clipBottom = cropRect.bottom > rect.bottom ? rect.bottom : cropRect.bottom;

                float maxFactor = ScaleUtils.getScaleForMode(calcRatio, 1, clipRight - clipLeft, clipBottom - clipTop, 2);
                float calcMinW = calcRatio > 1 ? aspectRatio * nuHandleLenX : nuHandleLenX;
                float calcMinH = calcRatio > 1 ? nuHandleLenY : nuHandleLenY / calcRatio;
                float maxW = calcRatio * maxFactor;
                float maxH = maxFactor * 1;
                float calcW = cropRect.width();
                float calcH = cropRect.height();

                if (calcW > maxW || calcH > maxH) {
                    cropRect.left = cropRect.right - maxW;
                    cropRect.bottom = cropRect.top + maxH;
                }

                if (calcW < (calcMinW) || calcH < (calcMinH)) {
                    cropRect.left = cropRect.right - (calcMinW);
                    cropRect.bottom = cropRect.top + (calcMinH);
                }
            }

        } else if ((dragMode & 12) == 12) { // RIGHT BOTTOM
            // Same steps with the fixed corner at left-top, so right and bottom are both set from
            // the fixed edges plus width and height.
            float[] point = GeometryUtils.projectPointOnLine(cropRect.left, cropRect.top,
                    cropRect.right,  cropRect.bottom,
                    cropRect.right-dx, cropRect.bottom-dy);
            
            if (point != null) {
                cropRect.right = point[0];
                cropRect.bottom = point[1];

                // part of the crop rect that lies inside the image
                float clipLeft = cropRect.left < rect.left ? rect.left : cropRect.left;
                float clipRight = cropRect.right > rect.right ? rect.right : cropRect.right;
                float clipTop = cropRect.top < rect.top ? rect.top : cropRect.top;
                float clipBottom = cropRect.bottom > rect.bottom ? rect.bottom : cropRect.bottom;

                float maxFactor = ScaleUtils.getScaleForMode(calcRatio, 1, clipRight - clipLeft, clipBottom - clipTop, 2);
                float calcMinW = calcRatio > 1 ? aspectRatio * nuHandleLenX : nuHandleLenX;
                float calcMinH = calcRatio > 1 ? nuHandleLenY : nuHandleLenY / calcRatio;
                float maxW = calcRatio * maxFactor;
                float maxH = maxFactor * 1;
                float calcW = cropRect.width();
                float calcH = cropRect.height();

                if (calcW > maxW || calcH > maxH) {
                    cropRect.right = cropRect.left + maxW;
                    cropRect.bottom = cropRect.top + maxH;
                }

                if (calcW < (calcMinW) || calcH < (calcMinH)) {
                    cropRect.right = cropRect.left + (calcMinW);
                    cropRect.bottom = cropRect.top + (calcMinH);
                }
            }

        } else if ((dragMode & 6) == 6) { // RIGHT TOP
            // Same steps with the fixed corner at left-bottom; top is set from bottom minus the
            // height.
            float[] point = GeometryUtils.projectPointOnLine(cropRect.left, cropRect.bottom,
                    cropRect.right,  cropRect.top,
                    cropRect.right-dx, cropRect.top-dy);

            if (point != null) {
                cropRect.right = point[0];
                cropRect.top = point[1];

                // part of the crop rect that lies inside the image
                float clipLeft = cropRect.left < rect.left ? rect.left : cropRect.left;
                float clipRight = cropRect.right > rect.right ? rect.right : cropRect.right;
                float clipTop = cropRect.top < rect.top ? rect.top : cropRect.top;
                float clipBottom = cropRect.bottom > rect.bottom ? rect.bottom : cropRect.bottom;

                float maxFactor = ScaleUtils.getScaleForMode(calcRatio, 1, clipRight - clipLeft, clipBottom - clipTop, 2);
                float calcMinW = calcRatio > 1 ? aspectRatio * nuHandleLenX : nuHandleLenX;
                float calcMinH = calcRatio > 1 ? nuHandleLenY : nuHandleLenY / calcRatio;
                float maxW = calcRatio * maxFactor;
                float maxH = maxFactor * 1;
                float calcW = cropRect.width();
                float calcH = cropRect.height();

                if (calcW > maxW || calcH > maxH) {
                    cropRect.right = cropRect.left + maxW;
                    cropRect.top = cropRect.bottom - maxH;
                }

                if (calcW < (calcMinW) || calcH < (calcMinH)) {
                    cropRect.right = cropRect.left + (calcMinW);
                    cropRect.top = cropRect.bottom - (calcMinH);
                }
            }

        } else if ((dragMode & 1) == 1) { // LEFT
            // Single-edge drag with a ratio: the left edge moves and clamps as in free mode, then
            // the height is derived from the new width.
            cropRect.left = cropRect.left - dx;
            cropRect.left = GeometryUtils.clamp(cropRect.left, boundsRect.left, cropRect.right - nuHandleLenX);

            float calcW = cropRect.width();
            // Height the ratio demands for the new width; width 300 with calcRatio 1.5 gives 200.
            float calcH = (calcW)/calcRatio;
            float calcFactor = 1;
            int scaleMode = 2;
            // The available area is the smallest of the drawable bounds, boundsRect and imageRect
            // on each axis; maxH below is calcH scaled by the returned factor, capped at 1 so it
            // never exceeds calcH.
            float maxFactor = ScaleUtils.getScaleForMode(calcW,calcH,
                    Math.min(
                            Math.min(getBounds().width(), boundsRect.width()),
                            rect.width()
                    ),
                    Math.min(
                            Math.min(getBounds().height(), boundsRect.height()),
                            rect.height()
                    ),scaleMode);
            // height the rect may take inside the available area
            float maxH = (maxFactor > calcFactor ? calcFactor : maxFactor) * calcH;
            float diffH = maxH - cropRect.height();

            // If the demanded height does not fit, the right edge moves by the same delta as the
            // left; if it falls below the minimum, the left move is reversed by adding dx back;
            // otherwise the height changes by diffH split evenly, keeping the vertical centre.
            // maxH 200 against a height of 180 gives diffH 20: top moves up 10 and bottom down 10.
            if (calcH > maxH) {
                cropRect.right = cropRect.right - dx;
            } else if (calcH < nuHandleLenY) {
                cropRect.left = cropRect.left + dx;
            } else {
                cropRect.top = cropRect.top - diffH * 0.5f;
                cropRect.bottom = cropRect.bottom + diffH * 0.5f;
            }

        } else if ((dragMode & 4) == 4) { // RIGHT

            // Mirror of the left case: if the height does not fit, the left edge follows; if too
            // small, the right move is reversed.
            cropRect.right = cropRect.right - dx;
            cropRect.right = GeometryUtils.clamp(cropRect.right, cropRect.left + nuHandleLenX, boundsRect.right);

            float calcW = cropRect.width();
            float calcH = (calcW)/calcRatio;
            float calcFactor = 1;
            int scaleMode = 2;
            float maxFactor = ScaleUtils.getScaleForMode(
                    calcW,calcH,
                    Math.min(
                            Math.min(getBounds().width(), boundsRect.width()),
                            rect.width()
                    ),
                    Math.min(
                            Math.min(getBounds().height(), boundsRect.height()),
                            rect.height()
                    ),
                    scaleMode
            );

            // height the rect may take inside the available area
            float maxH = (maxFactor > calcFactor ? calcFactor : maxFactor) * calcH;
            float diffH = maxH - cropRect.height();

            if (calcH > maxH) {
                cropRect.left = cropRect.left - dx;
            } else if (calcH < nuHandleLenY) {
                cropRect.right = cropRect.right + dx;
            } else {
                cropRect.top = cropRect.top - diffH * 0.5f;
                cropRect.bottom = cropRect.bottom + diffH * 0.5f;
            }

        } else if ((dragMode & 2) == 2) { // TOP
            // Top and bottom drags swap the roles: width comes from height times calcRatio, so
            // height 200 at ratio 1.5 gives 300, and diffW is split between left and right to keep
            // the horizontal centre.
            cropRect.top = cropRect.top - dy;
            cropRect.top = GeometryUtils.clamp(cropRect.top, boundsRect.top, cropRect.bottom - nuHandleLenY);

            float calcH = cropRect.height();
            float calcW = (calcH)*calcRatio;
            float calcFactor = 1;
            int scaleMode = 2;
            float maxFactor = ScaleUtils.getScaleForMode(calcW,calcH,
                    Math.min(
                            Math.min(getBounds().width(), boundsRect.width()),
                            rect.width()
                    ),
                    Math.min(
                            Math.min(getBounds().height(), boundsRect.height()),
                            rect.height()
                    ),scaleMode);
            // width the rect may take inside the available area
            float maxW = (maxFactor > calcFactor ? calcFactor : maxFactor) * calcW;
            float diffW = maxW - cropRect.width();

            if (calcW > maxW) {
                cropRect.bottom = cropRect.bottom - dy;
            } else if (calcW < nuHandleLenX) {
                cropRect.top = cropRect.top + dy;
            } else {
                cropRect.left = cropRect.left - diffW * 0.5f;
                cropRect.right = cropRect.right + diffW * 0.5f;
            }

        } else if ((dragMode & 8) == 8) { // BOTTOM

            // Mirror of the top case: if the width does not fit, the top edge follows; if too
            // small, the bottom move is reversed.
            cropRect.bottom = cropRect.bottom - dy;
            cropRect.bottom = GeometryUtils.clamp(cropRect.bottom, cropRect.top + nuHandleLenY, boundsRect.bottom);

            float calcH = cropRect.height();
            float calcW = (calcH)*calcRatio;
            float calcFactor = 1;
            int scaleMode = 2;
            float maxFactor = ScaleUtils.getScaleForMode(calcW,calcH,
                    Math.min(
                            Math.min(getBounds().width(), boundsRect.width()),
                            rect.width()
                    ),
                    Math.min(
                            Math.min(getBounds().height(), boundsRect.height()),
                            rect.height()
                    ),scaleMode);

            // width the rect may take inside the available area
            float maxW = (maxFactor > calcFactor ? calcFactor : maxFactor) * calcW;
            float diffW = maxW - cropRect.width();

            if (calcW > maxW) {
                cropRect.top = cropRect.top - dy;
            } else if (calcW < nuHandleLenX) {
                cropRect.bottom = cropRect.bottom + dy;
            } else {
                cropRect.left = cropRect.left - diffW * 0.5f;
                cropRect.right = cropRect.right + diffW * 0.5f;
            }

        }

        // Final guard for every mode: a rect wider or taller than imageRect takes the image's span
        // on that axis.
        if(rect.width()<cropRect.width()){
            cropRect.left = rect.left;
            cropRect.right = rect.right;
        }
        if(rect.height()<cropRect.height()){
            cropRect.top = rect.top;
            cropRect.bottom = rect.bottom;
        }

        // set target
        rectAnimator.setTarget(
                cropRect.left,
                cropRect.top,
                cropRect.right,
                cropRect.bottom);
        // Snapping means the drawn frame tracks the finger with no easing during a drag;
        // updateGridLines reads the animator's values, not cropRect.
        rectAnimator.snapToTarget();
    }

    /**
     * Method to update the pressed handle mode and do state change
     *
     * @param x - The touch x position
     * @param y - The touch y position
     * @return - True if a handle is pressed otherwise false
     */
    public final boolean updateTouchMode(float x, float y) {

        if(cropRect==null) return false;

        boolean nuHandleHit = false;
        cropRect.width();
        cropRect.height();
        // Hit bands extend 16dp on both sides of each edge; at density 2, a left edge at 100 gives
        // a band from 68 to 132.
        float density = context.getResources().getDisplayMetrics().density;

        //Handles
        float nuHandleHitX = 16.0f * density;
        float nuHandleHitY = 16.0f * density;

        // Corners
        float lx = cropRect.left - nuHandleHitX;
        float rx = cropRect.right + nuHandleHitX;
        float ty = cropRect.top - nuHandleHitY;
        float by = cropRect.bottom + nuHandleHitY;

        // Inside
        float in_lx = cropRect.left + nuHandleHitX;
        float in_rx = cropRect.right - nuHandleHitX;
        float in_ty = cropRect.top + nuHandleHitY;
        float in_by = cropRect.bottom - nuHandleHitY;

        touchPoint.set(x, y);

        // Reset so a miss yields 0 and the method reports no hit. Left is tested before right and
        // top before bottom, so on a rect narrower than two bands the left or top flag wins. The
        // horizontal test also needs y within the extended vertical span, while the vertical test
        // checks only y, so a touch at any x inside the top or bottom band sets that flag; a touch
        // near the top-left corner gives 1 | 2 = 3.
        dragMode = 0;

        // HORIZONTAL
        if (touchPoint.x >= (lx) && touchPoint.x <= (in_lx) && touchPoint.y >= ty && touchPoint.y <= by) {
            // Left handle hit
            dragMode = dragMode | 1;
        } else if (touchPoint.x >= in_rx && touchPoint.x <= rx && touchPoint.y >= ty && touchPoint.y <= by) {
            // Right handle hit
            dragMode = dragMode | 4;
        }

        // VERTICAL
        if (touchPoint.y >= ty && touchPoint.y <= (in_ty)) {
            // Top handle hit
            dragMode = dragMode | 2;
        } else if (touchPoint.y >= in_by && touchPoint.y <= by) {
            // Bottom handle hit
            dragMode = dragMode | 8;
        }

        nuHandleHit = dragMode != 0;
        return nuHandleHit;
    }

    /**
     * Returns the crop rect
     * 
     * @return - An {@link RectF} object
     */
    public RectF getCropRect() {
        return cropRect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getOpacity() {
        // Translucent because the grid and handle paints take alpha values below 255 and the image
        // shows between the lines.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        // Applied to all three paints; draw never resets filters, so the filter lasts across
        // frames.
        gridPaint.setColorFilter(cf);
        framePaint.setColorFilter(cf);
        handlePaint.setColorFilter(cf);
    }

    /**
     * Method to set a rect that bounds the area where drawn the images, used to clamp the cropping rect.
     *
     * @param rectF - An {@link RectF} to clamp the area
     */
    public void setLimitRect(RectF rectF) {
        // A null argument is ignored and the previous bounds kept; RectF.set copies the values, so
        // later changes to the caller's rect have no effect.
        if (rectF != null) {
            boundsRect.set(rectF);
        }
    }

    /**
     * Method to set a rect in which the cropping area is positioned
     *
     * @param left - The initial left position
     * @param top - The initial top position
     * @param right - The initial right position
     * @param bottom - The initial bottom position
     */
    public void setCropRect(float left, float top, float right, float bottom) {
        // cropRect changes at once, but the drawn frame only reaches the new target through later
        // update calls in draw or a snap; nothing here requests a redraw.
        this.cropRect.set(left,top,right,bottom);

        // set target
        rectAnimator.setTarget(
                left,
                top,
                right,
                bottom
        );

    }

    /**
     * Method to enable or disable overlay drawings
     *
     * @param showGrid True to enable it otherwise false
     */
    public void setShowGrid(boolean showGrid) {
        // Takes effect on the next draw and hides grid, frame and handles together; it does not
        // invalidate.
        this.showGrid = showGrid;
    }

    /**
     * Method to set the an image rect for position overlay limits
     *
     * @param rectF - The {@link RectF} object
     */
    public void setImageRect(RectF rectF) {
        // Null is ignored; the copied values feed resizeCrop's size caps and clampToBounds.
        if (rectF != null) {
            imageRect.set(rectF);
        }
    }

    /**
     * Method to set a {@link CropListener} to receive crop interactions events
     *
     * @param listener - A {@link CropListener} to register on {@link CropOverlayDrawable#listener}
     */
    public void setListener(CropListener listener) {
        // Replaces any earlier listener; null stops notifications, since every call site checks
        // for it.
        this.listener = listener;
    }

    /**
     * Shows the overlay handles
     */
    public void showHandles() {
        // Handle alpha reaches 255 through the handle smoother; invalidateSelf starts the draws
        // that advance it.
        handleAnimator.setTarget(255);
        invalidateSelf();
    }
    
    /**
     * Method to update the grid lines before the {@link Canvas} object draw their internal objects
     */
    public void updateGridLines() {

        float density = context.getResources().getDisplayMetrics().density;

        // At density 2 the handle arm length is 32px, frame and handle strokes 4px and grid
        // strokes 2px.
        final float lineLen = 16f * density;
        final float strokeWidth = 2 * density;
        final float strokeHalfWidth = strokeWidth*0.5f;

        framePaint.setStrokeWidth(strokeWidth);
        gridPaint.setStrokeWidth(1 * density);
        handlePaint.setStrokeWidth(strokeWidth);

        shadowHelper.setPoint(lineLen*3+strokeWidth,lineLen*3+strokeWidth);

        // Each edge is pulled inward by half a stroke so the stroke, centred on its path, falls
        // inside the animated rect; at density 2 a left edge at 100 gives l = 102 and frameLeft
        // back at 100.
        float l = rectAnimator.getCurrentX() + strokeHalfWidth;
        float r = rectAnimator.getCurrentY() - strokeHalfWidth;
        float t = rectAnimator.getCurrentZ() + strokeHalfWidth;
        float b = rectAnimator.getCurrentW() - strokeHalfWidth;

        float width = r - l;
        // Spacing of the inner lines; a width of 300 with 3 columns puts them at l + 100 and l +
        // 200.
        float xDiff = (width / (float) columnCount);
        float height = b - t;
        float yDiff = (height / (float) rowCount);

        // outer edges of the frame strokes
        float frameLeft = l - strokeHalfWidth;
        float frameTop = t - strokeHalfWidth;
        float frameRight = r + strokeHalfWidth;
        float frameBottom = b + strokeHalfWidth;

        // The float edges are truncated to whole pixels.
        gridRect.set((int) frameLeft, (int) frameTop, (int) frameRight, (int) frameBottom);

        // Frame vertical lines
        for (int i = 0; i < 2; i++) {
            // i is 0 or 1, placing the lines at l and r; they run to the outer frame edges so the
            // corners meet with no notch.
            float x = l + i * width;
            int offset = i * 4;
            frameLines[offset + 0] = x;
            frameLines[offset + 1] = frameTop;
            frameLines[offset + 2] = x;
            frameLines[offset + 3] = frameBottom;
        }

        // Frame horizontal lines
        for (int i = 0; i < 2; i++) {
            float y = t + i * height;
            // Horizontal edges go after the 8 floats of the two vertical ones.
            int offset = i * 4 + 8;
            frameLines[offset + 0] = frameLeft;
            frameLines[offset + 1] = y;
            frameLines[offset + 2] = frameRight;
            frameLines[offset + 3] = y;
        }

        // Inner vertical lines
        for (int i = 1; i < columnCount; i++) {
            float x = l + i * xDiff;
            int offset = (i - 1) * 4;
            gridLines[offset + 0] = x;
            // Inner lines stop half a stroke short of the frame so they do not overdraw it.
            gridLines[offset + 1] = t + strokeHalfWidth;
            gridLines[offset + 2] = x;
            gridLines[offset + 3] = b - strokeHalfWidth;
        }

        // With 3 by 3 this is 8, the floats taken by the two inner vertical lines, so the
        // horizontal ones follow them.
        int xOffset = (columnCount - 1) * (rowCount - 1) * 2;

        // Inner horizontal lines
        for (int i = 1; i < rowCount; i++) {
            float y = t + i * yDiff;
            int offset = (i - 1) * 4 + xOffset;
            gridLines[offset + 0] = l + strokeHalfWidth;
            gridLines[offset + 1] = y;
            gridLines[offset + 2] = r - strokeHalfWidth;
            gridLines[offset + 3] = y;
        }

        // Counts segments across both handle loops: 0 to 5 for the left and right edges, then 6 to
        // 11 for top and bottom, four floats each.
        int index = 0;

        // Handles on the left and right edges
        for (int p = 0; p < 2; p++) {
            float x = l + p * width;
            // Handle arms sit one stroke outside the frame, left of the left edge and right of the
            // right edge.
            float xx = p == 0 ? x - strokeWidth : x + strokeWidth;

            for (int j = 0; j < rowCount; j++) {
                int offset = (index * 4);

                if (j == 0) {
                    // Top corner
                    handleLines[offset + 0] = xx;
                    // Corner arms run from a stroke beyond the outer frame edge to lineLen past
                    // the inner edge, forming the vertical leg that meets a horizontal leg from
                    // the second loop.
                    handleLines[offset + 1] = frameTop - strokeWidth;
                    handleLines[offset + 2] = xx;
                    handleLines[offset + 3] = t + lineLen + strokeHalfWidth;
                } else if (j == (rowCount - 1)) {
                    // Bottom corner
                    handleLines[offset + 0] = xx;
                    handleLines[offset + 1] = b - lineLen - strokeHalfWidth;
                    handleLines[offset + 2] = xx;
                    handleLines[offset + 3] = frameBottom + strokeWidth;
                } else {
                    // Middle positions get a segment whose start and end coincide, so it has zero
                    // length; with 3 rows, j = 1 sets yy to the vertical centre less half a
                    // lineLen.
                    float yy = j * height / (rowCount - 1) + t - lineLen * 0.5f;
                    handleLines[offset + 0] = x;
                    handleLines[offset + 1] = yy;
                    handleLines[offset + 2] = x;
                    handleLines[offset + 3] = yy;
                }

                index++;
            }
        }

        // Handles on the top and bottom edges
        for (int p = 0; p < 2; p++) {
            float y = t + p * height;
            // Top and bottom arms sit one stroke above the top edge or below the bottom edge;
            // their corner legs pair with the vertical legs from the first loop.
            float yy = p == 0 ? y - strokeWidth : y + strokeWidth;

            for (int j = 0; j < columnCount; j++) {
                int offset = (index * 4);

                if (j == 0) {
                    // Left corner
                    handleLines[offset + 0] = frameLeft;
                    handleLines[offset + 1] = yy;
                    handleLines[offset + 2] = l + lineLen + strokeHalfWidth - strokeWidth;
                    handleLines[offset + 3] = yy;
                } else if (j == (columnCount - 1)) {
                    // Right corner
                    handleLines[offset + 0] = r - lineLen - strokeHalfWidth;
                    handleLines[offset + 1] = yy;
                    handleLines[offset + 2] = frameRight + strokeWidth;
                    handleLines[offset + 3] = yy;
                } else {
                    // Middle positions again get zero-length segments, at the horizontal centre
                    // less half a lineLen for 3 columns.
                    float xx = j * width / (columnCount - 1) + l - lineLen * 0.5f;
                    handleLines[offset + 0] = xx;
                    handleLines[offset + 1] = y;
                    handleLines[offset + 2] = xx;
                    handleLines[offset + 3] = y;
                }

                index++;
            }
        }
    }

    /**
     * Method to reset the crop rect position to the specific {@link RectF} argument
     *
     * @param rect - the image limit rectangle
     */
    public void resetCropRect(RectF rect) {

        // rect must not be null. Unlike setCropRect this requests a redraw, but it does not snap,
        // so the drawn frame reaches the new rect over later draws.
        rectAnimator.setTarget(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );

        setCropRect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );

        invalidateSelf();
    }
    
    /**
     * Method to change the overlay drawing on user interactions
     *
     * @param event - The current user interaction
     * @return - True it the overlay drawable is touching the event
     */
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so pointer-down and pointer-up actions from extra
        // fingers fall to default.
        int action = event.getAction();

        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // pressed mirrors touching so the grid appears only when the down hit a handle;
                // lastTouch is stored even on a miss.
                touching = updateTouchMode(event.getX(),event.getY());
                pressed = touching;
                lastTouch.set(x, y);

                if (touching)
                {
                    showHandles();
                    if (listener != null) {
                        listener.onCropStart(this);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touching){
                    // The delta is previous minus current, the sign resizeCrop expects, and
                    // lastTouch is updated afterwards so each move applies only its own step.
                    resizeCrop(lastTouch.x - x,lastTouch.y - y);
                    lastTouch.set(x, y);
                    if (listener != null) {
                        listener.onCropChanged(this,getCropRect());
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            // Up and cancel end alike: the grid hides on the next draw, the handles fade, and the
            // listener gets a final change call before the end call.
            case MotionEvent.ACTION_UP:
                pressed = false;

                if (touching) {
                    hideHandles();
                    if (listener != null) {
                        listener.onCropChanged(this,getCropRect());
                        listener.onCropEnd(this);
                    }
                }

                break;
            default:
                break;
        }

        // touching is not cleared on up or cancel, so the result reports whether the gesture's
        // down hit a handle until the next down.
        return touching;
    }

    /**
     * Method to clamp the current cropping area to fit the image
     */
    public void clampToBounds() {
        // clamp to bounds
        float l = imageRect.left < boundsRect.left ? boundsRect.left : imageRect.left;
        float r = imageRect.right > boundsRect.right ? boundsRect.right : imageRect.right;
        float t = imageRect.top < boundsRect.top ? boundsRect.top : imageRect.top;
        float b = imageRect.bottom > boundsRect.bottom ? boundsRect.bottom : imageRect.bottom;

        // The crop rect becomes the overlap of imageRect and boundsRect: an image spanning 0 to
        // 1000 inside bounds from 50 to 900 gives 50 to 900. Only the target is set, with no snap
        // or redraw requested.
        cropRect.set(l,t,r,b);

        rectAnimator.setTarget(
                l,
                t,
                r,
                b);
    }
}
