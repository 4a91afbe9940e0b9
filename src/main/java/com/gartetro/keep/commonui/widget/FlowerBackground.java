/*
 * Renders a field of flower outlines into a cached bitmap and blits that bitmap on every draw.
 * setData stores the petal count, the per-petal values and the start angle, then clears the cache.
 * Once the view has a size, setData and onSizeChanged rescale the values in place with
 * computeScale and applyScale. onDraw rebuilds the bitmap only when the cache is null:
 * drawFlowerField then picks drawDot, drawSinglePetal or drawPetals by value count, and each of
 * those traces many inset copies of the outline. All drawing shares one Path and four scratch
 * PointF objects, which every build overwrites.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import app.config.AppContextHolder;
import app.util4.AppResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws nine nested rings of flower outlines around a point near the bottom-left corner. The first
 * onDraw renders them into a bitmap, and every draw after that reuses it until the data or size changes.
 */
public class FlowerBackground extends View {
    /**
     * Converted once, when the class loads, through the application context; it is both the stroke
     * width and the inset step between copies of an outline.
     */
    public static final int strokeWidth = ViewUtils.dpToPx(AppContextHolder.getContext(), 2);

    /**
     * The list given to setData is kept by reference, so applyScale rewrites the caller's list.
     */
    public List<Float> values;
    /**
     * Rebuilt for every ring as values divided by 9.
     */
    public List<Float> scaledValues;
    public Path path;
    public float petalCount;
    /**
     * Degrees, counted counter-clockwise as computePoint converts them, so 90 points straight up
     * on screen.
     */
    public float startAngle = 90;
    /**
     * These four points are scratch storage; computePoint overwrites them, so their contents
     * matter only while one path is being built.
     */
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint1;
    public PointF controlPoint2;
    public Random random;
    /**
     * 2.5dp taken off the circle radius in drawDot.
     */
    public float centerOffset;
    public boolean smallScreen;
    /**
     * Null means the next onDraw must render again.
     */
    public Bitmap cacheBitmap;
    public boolean waterFlower;

    public FlowerBackground(Context context) {
        this(context, null);
    }

    public FlowerBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowerBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the share of the scale that the largest value is mapped to; more values give a
     * smaller share. For example, 10 values give 0.50, 1 value gives 0.45, and 0, 2 or 3 values
     * give 0.55.
     */
    private float getRadiusRate() {
        if (values.size() >= 15) {
            return 0.40f;
        }
        if (values.size() >= 12) {
            return 0.45f;
        }
        if (values.size() >= 9) {
            return 0.50f;
        }
        if (values.size() >= 6) {
            return 0.55f;
        }
        if (values.size() >= 4) {
            return 0.60f;
        }
        return values.size() == 1 ? 0.45f : 0.55f;
    }

    /**
     * nextFloat()/20 lies in [0, 0.05), and a random sign puts the result in (-0.05, 0.05).
     */
    private float getRandomOffset() {
        float f = random.nextFloat() / 20;
        return random.nextBoolean() ? f * (-1) : f;
    }

    /**
     * Computes one jittered center, then draws nine rings. The radius s starts at computeScale and
     * grows 20dp for ring 1 and 70dp for each later ring. Ring i uses count = 4i+6, so ring 1
     * draws 9 inset copies and ring 9 draws 41.
     */
    public final void drawFlowerField(Canvas canvas) {
        path.reset();
        float s = computeScale(getWidth(), getHeight());
        float centerX = ViewUtils.dpToPx(getContext(), 78);
        int centerY = getHeight() - ViewUtils.dpToPx(getContext(), 119);
        // Picked once per render, so all nine rings share the same center offset; each rebuild of
        // the bitmap picks a new one.
        float offsetX = getRandomOffset() * s / 9;
        float offsetY = getRandomOffset() * s / 9;
        for (int i = 1; i <= 9; i++) {
            scaledValues.clear();
            for (Float value : values) {
                // Each entry is a float divided by 9, for example 90 becomes 10.
                scaledValues.add(value * 1 / 9);
            }
            s += i == 1 ? ViewUtils.dpToPx(getContext(), 20) : ViewUtils.dpToPx(getContext(), 70);
            // This is the valley radius, for example s = 100 gives 80; petal tips sit at s plus
            // the scaled value.
            float width = s * 0.8f;
            int count = (i - 1) * 4 + 10;
            // Copy j is inset by j*strokeWidth, from 1 up to count-1 steps.
            for (int j = 1; j < count; j++) {
                if (scaledValues.size() == 0) {
                    drawDot(canvas, width - centerOffset * 1, centerX + offsetX * 1, centerY + offsetY * 1, j * strokeWidth, count);
                } else if (scaledValues.size() == 1) {
                    drawSinglePetal(canvas, s, width, centerX + offsetX * 1, centerY + offsetY * 1, j * strokeWidth, count);
                } else {
                    drawPetals(canvas, s, width, centerX + offsetX * 1, centerY + offsetY * 1, j * strokeWidth, count);
                }
            }
        }
    }

    /**
     * Each value becomes one petal built from two cubics: one from its tip at radiusStart+value
     * down to a valley at radiusEnd, rotated clockwise by a half-angle, and one back up to the
     * next tip a second half-angle further on. Every point is pulled in by offsetToCenter.
     */
    public final void drawPetals(Canvas canvas, float radiusStart, float radiusEnd, float circleX, float circleY, int offsetToCenter, int count) {
        path.reset();
        // The half-angle is 180/petalCount, so each petal spans 360/petalCount degrees.
        float pointStart1Angle = 360f / petalCount / 2;
        // The angles between the tangent handles and the ends of each curve shrink as petals get
        // narrower, for example 8 to 14 values give 8 and 6 degrees.
        float pointControl1Angle = scaledValues.size() == 2 ? 35 : 15;
        float pointControl2Angle;
        if (scaledValues.size() >= 15) {
            pointControl1Angle = 6;
            pointControl2Angle = 4;
        } else if (scaledValues.size() >= 8) {
            pointControl1Angle = 8;
            pointControl2Angle = 6;
        } else if (scaledValues.size() >= 6) {
            pointControl1Angle = 15;
            pointControl2Angle = 8;
        } else if (scaledValues.size() >= 4) {
            pointControl2Angle = 10;
        } else if (scaledValues.size() == 3) {
            pointControl2Angle = 12;
        } else {
            pointControl2Angle = 18;
        }
        float angle = startAngle;
        for (int i = 0; i < scaledValues.size(); i++) {
            float radius = radiusStart + scaledValues.get(i);
            if (i == scaledValues.size() - 1) {
                // Replaces the half-angle for the last petal so the outline ends a full turn from
                // startAngle. With petalCount 5 it gives 180 - 36*4 = 36, equal to the normal
                // half-angle.
                pointStart1Angle = 180 - pointStart1Angle * ((int) petalCount - 1);
            }
            // Each petal starts a new contour at the tip where the previous petal ended.
            computePoint(circleX, circleY, radius - offsetToCenter, angle, startPoint);
            path.moveTo(startPoint.x, startPoint.y);
            // A point at angle a from the end and distance r/cos(a) lies on the circle's tangent
            // there, so the curve leaves the tip along the circle.
            computePoint(circleX, circleY, (float) (radius / Math.cos(pointControl2Angle / 180 * Math.PI)) - offsetToCenter, angle - pointControl2Angle, controlPoint1);
            angle = angle - pointStart1Angle;
            computePoint(circleX, circleY, radiusEnd - offsetToCenter, angle, endPoint);
            computePoint(circleX, circleY, (float) (radiusEnd / Math.cos(pointControl1Angle / 180 * Math.PI)) - offsetToCenter, angle + pointControl1Angle, controlPoint2);
            path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
            copyPoint(endPoint, startPoint);
            computePoint(circleX, circleY, (float) (radiusEnd / Math.cos(pointControl1Angle / 180 * Math.PI)) - offsetToCenter, angle - pointControl1Angle, controlPoint1);
            angle = angle - pointStart1Angle;
            // The last petal climbs back to the first value's tip, which closes the outline.
            radius = radiusStart + (i == scaledValues.size() - 1 ? scaledValues.get(0) : scaledValues.get(i + 1));
            computePoint(circleX, circleY, radius - offsetToCenter, angle, endPoint);
            computePoint(circleX, circleY, (float) (radius / Math.cos(pointControl2Angle / 180 * Math.PI)) - offsetToCenter, angle + pointControl2Angle, controlPoint2);
            path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
        }
        canvas.drawPath(path, createPaint(count, offsetToCenter));
    }

    /**
     * Draws one petal as two mirrored curves from the tip at startAngle to valleys on each side,
     * then adds a circular arc for the rest of the ring.
     */
    public final void drawSinglePetal(Canvas canvas, float radiusStart, float radiusEnd, float circleX, float circleY, int offsetToCenter, int count) {
        path.reset();
        float radius = radiusStart + scaledValues.get(0);
        // With petalCount 5 this is 360/2/4 = 45 degrees, and with petalCount 1 it is 90.
        float pointStart1Angle = 360f / ((petalCount - 1) / 4 + 1) / 4;
        float pointControl1Angle = 14;
        float pointControl2Angle = 45;
        float angle = startAngle;
        computePoint(circleX, circleY, radius - offsetToCenter, angle, startPoint);
        path.moveTo(startPoint.x, startPoint.y);
        computePoint(circleX, circleY, (float) (radius / Math.cos(pointControl1Angle / 180 * Math.PI)) - offsetToCenter, angle - pointControl1Angle, controlPoint1);
        angle = angle - pointStart1Angle;
        computePoint(circleX, circleY, radiusEnd - offsetToCenter, angle, endPoint);
        computePoint(circleX, circleY, (float) (radiusEnd / Math.cos(pointControl2Angle / 180 * Math.PI)) - offsetToCenter, angle + pointControl2Angle, controlPoint2);
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
        angle = startAngle;
        computePoint(circleX, circleY, radius - offsetToCenter, angle, startPoint);
        path.moveTo(startPoint.x, startPoint.y);
        computePoint(circleX, circleY, (float) (radius / Math.cos(pointControl1Angle / 180 * Math.PI)) - offsetToCenter, angle + pointControl1Angle, controlPoint1);
        angle = angle + pointStart1Angle;
        computePoint(circleX, circleY, radiusEnd - offsetToCenter, angle, endPoint);
        computePoint(circleX, circleY, (float) (radiusEnd / Math.cos(pointControl2Angle / 180 * Math.PI)) - offsetToCenter, angle - pointControl2Angle, controlPoint2);
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
        angle = startAngle;
        RectF oval = new RectF(circleX - radiusStart + offsetToCenter, circleY - radiusStart + offsetToCenter, circleX + radiusStart - offsetToCenter, circleY + radiusStart - offsetToCenter);
        // Android arcs sweep clockwise in screen degrees. With startAngle 90 and a 45-degree span,
        // the arc starts at -45 and sweeps 270, which leaves the 90 degrees around the petal open.
        path.addArc(oval, 90 - angle - (90 - pointStart1Angle), 180 + 2 * (90 - pointStart1Angle));
        canvas.drawPath(path, createPaint(count, offsetToCenter));
    }

    public final void drawDot(Canvas canvas, float radiusStart, float circleX, float circleY, int offsetToCenter, int count) {
        path.reset();
        // When this is called from drawFlowerField, radiusStart is already 0.8*s minus
        // centerOffset.
        canvas.drawCircle(circleX, circleY, radiusStart - offsetToCenter, createPaint(count, offsetToCenter));
    }

    /**
     * A new stroked, round-capped, anti-aliased Paint is made for each outline copy.
     */
    public final Paint createPaint(int count, int offsetToCenter) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        // rings fade out the farther they are from the outline
        int alpha = (int) ((1 - offsetToCenter / strokeWidth * (1f / count)) * 255);
        // White when waterFlower is set, otherwise a fixed color parsed from a hex string.
        paint.setColor(waterFlower ? AppResources.getColor(R.color.white) : Color.parseColor("#544B5B"));
        // setColor replaces the alpha, so the alpha must be set after it.
        paint.setAlpha(alpha);
        return paint;
    }

    /**
     * Returns 0.75*min(width, height)/n, where n depends on how many values there are. For
     * 1080x1920 with 5 values, n is 3.5 and the result is about 231.4.
     */
    public final float computeScale(int width, int height) {
        float n;
        if (values.isEmpty()) {
            n = smallScreen ? 2f : 2.4f;
        } else if (values.size() == 1) {
            n = 3.1f;
        } else {
            n = values.size() >= 15 ? 3.2f : 3.5f;
        }
        float base = Math.min(width, height) / n / 4;
        return base * 3;
    }

    /**
     * Runs from the constructor. Until setData is called, values is empty, so a draw takes the
     * drawDot branch.
     */
    public final void init() {
        path = new Path();
        startPoint = new PointF();
        endPoint = new PointF();
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        values = new ArrayList<>();
        scaledValues = new ArrayList<>();
        random = new Random();
        centerOffset = ViewUtils.dpToPx(getContext(), 2.5f);
        smallScreen = ViewUtils.isSmallScreen(getContext());
    }

    /**
     * Scales all values so the largest becomes scale*getRadiusRate(), truncated to a whole number.
     * For example, [2, 4] with scale 231.4 and rate 0.55 gives a factor of about 31.8 and the
     * result [63, 127]. Calling it again normalizes the already scaled values.
     */
    public final void applyScale(float scale) {
        if (values == null) {
            return;
        }
        // Float.MIN_VALUE is the smallest positive float, not the most negative one.
        float maxValue = Float.MIN_VALUE;
        for (Float value : values) {
            maxValue = Math.max(value, maxValue);
        }
        float xScale = scale * getRadiusRate() / maxValue;
        for (int i = 0; i < values.size(); i++) {
            values.set(i, (float) (int) (values.get(i) * xScale));
        }
    }

    /**
     * Converts polar coordinates in degrees to screen coordinates. The y term is subtracted
     * because screen y grows downward, so angle 90 at distance 10 gives (circleX, circleY - 10).
     */
    public final void computePoint(double circleX, double circleY, double d, double angele, PointF point) {
        setPoint((float) (circleX + d * Math.cos(angele / 180 * Math.PI)),
                (float) (circleY - d * Math.sin(angele / 180 * Math.PI)), point);
    }

    public final void setPoint(float x, float y, PointF point) {
        point.x = x;
        point.y = y;
    }

    public final void copyPoint(PointF soruce, PointF target) {
        setPoint(soruce.x, soruce.y, target);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cacheBitmap == null) {
            // The bitmap is sized to the view when it is drawn and kept until the data or size
            // changes.
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // The jitter and every stroke are fixed in this bitmap until a size or data change
            // sets it back to null.
            drawFlowerField(new Canvas(cacheBitmap));
        }
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero or negative size keeps the old cache and values.
        if (w <= 0 || h <= 0) {
            return;
        }
        cacheBitmap = null;
        // A new size clears the cache and fits the values to it.
        applyScale(computeScale(w, h));
    }

    public void setData(float petalCount, List<Float> data, float startAngle) {
        this.petalCount = petalCount;
        this.startAngle = startAngle;
        values = data;
        cacheBitmap = null;
        // Without a size, scaling waits for onSizeChanged, and the layout pass brings the draw.
        if (getWidth() > 0 && getHeight() > 0) {
            applyScale(computeScale(getWidth(), getHeight()));
            invalidate();
        }
    }

    /**
     * Sets only the flag and does not clear the cache or invalidate, so it changes the color only
     * for the next render.
     */
    public void setWaterFlower() {
        waterFlower = true;
    }
}
