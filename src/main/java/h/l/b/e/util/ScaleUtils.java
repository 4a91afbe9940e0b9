package h.l.b.e.util;

/**
 * 尺寸缩放工具类
 */
public class ScaleUtils {


    /**
     * Takes the larger of two fits: one for the given orientation and one with the source turned
     * 90°. Example: src 200x100 and dst 100x200 give min(0.5,2)=0.5 and min(1,1)=1, so the result
     * is 1.
     */
    public static float getCoverScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight){
        float widthScale = (float)dstWidth / (float)srcWidth, heightScale = (float)dstHeight / (float)srcHeight;
        float uprightScreenScale = Math.min(widthScale, heightScale), turnedWidthScale = (float)dstWidth / (float)srcHeight;
        float turnedScreenScale = Math.min(turnedWidthScale, (float)dstHeight / (float)srcWidth);
        return Math.max(uprightScreenScale, turnedScreenScale);
    }


    /**
     * Rounded down and never below 1. Example: src 4000x3000 and dst 1000x1000 give min(4,3)=3 and
     * max(4,3)=4, so the result is 3.
     */
    public static int computeSampleSize(int src_width, int src_height, int dst_width, int dst_height) {
        float be = Math.min(Math.min(src_width / (float) dst_width, src_height / (float) dst_height),
                Math.max(src_width / (float) dst_height, src_height / (float) dst_width));
        if (be < 1) {
            return 1;
        }
        return (int) Math.floor(be);
    }

    /**
     * 根据缩放模式获取缩放比例
     * @param viewWidth 控件宽度
     * @param viewHeight 控件高度
     * @param imageWidth 图片宽度
     * @param imageHeight 图片高度
     * @param scaleMode 缩放模式( 1 或 2，其他值返回 1 )
     * @return 缩放比例
     */
    public static float getScaleForMode(float viewWidth, float viewHeight, float imageWidth, float imageHeight, int scaleMode){
        switch (scaleMode){
            case 1:
                return getFitInsideScale(viewWidth, viewHeight, imageWidth, imageHeight);
            case 2:
                return getFitOutsideScale(viewWidth, viewHeight, imageWidth, imageHeight);
            default:
                return 1;
        }
    }

    /**
     * Example: view 100x100 and image 200x400 give 4, while the outside variant gives 2. Zero
     * sizes yield Infinity or NaN rather than an exception.
     */
    public static float getFitInsideScale(float viewWidth, float viewHeight, float imageWidth, 	float imageHeight) {
        float sx  = imageWidth / viewWidth;
        float sy  = imageHeight / viewHeight;
        return (viewWidth / viewHeight > imageWidth	/ imageHeight) ? sy	: sx;
    }

    public static float getFitOutsideScale(float viewWidth, float viewHeight, float imageWidth,	float imageHeight) {
        float sx  = imageWidth / viewWidth;
        float sy  = imageHeight / viewHeight;
        return (viewWidth / viewHeight > imageWidth	/ imageHeight) ? sx	: sy;
    }
}
