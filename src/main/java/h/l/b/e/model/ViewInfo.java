/*
 * Plain holder pairing a view's bounding Rect with a text label.
 */
package h.l.b.e.model;

import android.graphics.Rect;

/**
 * 视图信息
 */
public class ViewInfo {

    public Rect bounds;
    public String label;
}
