package h.l.b.e.util;

/**
 * 简单几何工具类
 */
public class GeometryUtils {

    /**
     * 夹住值的大小
     * @param x 值
     * @param min 最小值
     * @param max 最大值
     * @return 夹断的值
     */
    public static float clamp(float x, float min, float max){
        // If min exceeds max, values below min still return min.
        if(x < min) return min;
        else if(x > max) return max;
        return x;
    }


    /**
     * 计算点在直线上的投影点 ( 垂点 )
     * @param x1 直线上点1
     * @param y1 直线上点1
     * @param x2 直线上点2
     * @param y2 直线上点2
     * @param xq 需要计算的点
     * @param yq 需要计算的点
     * @return float数组, 第一个为x坐标，第二个为y坐标
     */
    public static float[] projectPointOnLine(float x1, float y1, float x2, float y2, float xq, float yq){
        float dx = x2 - x1;
        float dy = y2 - y1;

        // Two coinciding points define no line, so null is returned.
        if (dx == 0.0f && dy == 0.0f)
        {
            return null;
        }
        else if(dy == 0)
        {
            return new float[]{xq, y1};
        }
        else if(dx == 0)
        {
            return new float[]{x1, yq};
        }

        float k = dy / dx;
        float b = y1 - (k * x1);

        // Example: for the line through (1,1) and (2,2) and the point (2,0), k=1 and b=0, so
        // x=2/2=1 and y=1.
        float x = (xq + (k * yq) - (k * b)) / ((k * k) + 1);
        float y = (k * x) + b;

        return new float[]{x, y};
    }

}
