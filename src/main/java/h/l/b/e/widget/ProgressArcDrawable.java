/*
 * Draws progress as a pie: a full disc in the track color, then a sector in the progress color
 * whose sweep is proportional to progress within min and max.
 */
package h.l.b.e.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 以扇形显示进度的背景
 */
public class ProgressArcDrawable extends Drawable {

    public Paint paint;
    public float strokeWidth;

    public int trackColor, progressColor;

    public int progress, min, max;
    
    public ProgressArcDrawable(float strokeWidth, int trackColor, int progressColor){
        paint = new Paint();
        paint.setAntiAlias(true);
        
        this.strokeWidth = strokeWidth;

        this.trackColor = trackColor;
        this.progressColor = progressColor;
    }
    
    /**
     * The setters only store the value and do not ask for a redraw.
     */
    public void setMax(int max){
        this.max = max;
    }
    
    public void setMin(int min){
        this.min = min;
    }
    
    public void setProgress(int progress){
        this.progress = progress;
    }
    
    
    @Override
    public void draw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);
        RectF oval = new RectF(getBounds());
        canvas.drawArc(oval, 0, 360, true, paint);
        
        paint.setColor(progressColor);
        // The sweep starts at 0 degrees and is (progress - min) / (max - min) of a full turn: with
        // min 0, max 100 and progress 25 it sweeps 90 degrees.
        canvas.drawArc(oval, 0, (progress - min) / (float)(max - min) * 360.f, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    
    
}
