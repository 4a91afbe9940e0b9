/*
 * Point hook whose setPoint does nothing unless a subclass overrides it.
 */
package h.l.b.e.matrix;

/**
 * 点设置
 */
public class PointSetter {

    public void setPoint(float x, float y){}
}
