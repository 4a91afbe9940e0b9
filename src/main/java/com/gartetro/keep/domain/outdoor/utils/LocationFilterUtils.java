/*
 * Decides from OutdoorConfig thresholds whether a new raw location should be dropped for poor
 * accuracy, too little displacement or an implausible pace, and whether the middle of the last
 * three points can be thinned out. The dilution check treats the three points as a triangle: first
 * it tests the middle point's perpendicular distance to the line joining its neighbours, then the
 * angle at the middle point. All methods are static and stateless.
 */
package com.gartetro.keep.domain.outdoor.utils;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;

public class LocationFilterUtils {

    private LocationFilterUtils() {
    }

    public static boolean shouldFilterByAccuracy(LocationRawData newLocationData, OutdoorConfig outdoorConfig) {
        // The comparison is strictly greater, so a point whose accuracy equals the radius is kept.
        return newLocationData.getAccuracy() > outdoorConfig.getPoorQualityGEOPointRadius();
    }

    public static boolean shouldFilterByAccuracyStrict(LocationRawData newLocationData, OutdoorConfig outdoorConfig) {
        // Also rejects any location type above 1, so only types 0 and 1 can pass.
        return newLocationData.getAccuracy() > outdoorConfig.getPoorQualityGEOPointRadiusStrict()
                || newLocationData.getLocationType() > 1;
    }

    public static boolean shouldFilterByDisplacement(
            LocationRawData newLocationData,
            LocationRawData lastLocationData,
            OutdoorConfig outdoorConfig) {
        // A point flagged as after a pause is never dropped here; otherwise a distance strictly
        // below the lower limit drops it.
        return !newLocationData.isAfterPause()
                && OutdoorUtils.getDistance(newLocationData, lastLocationData) < outdoorConfig.getDisplacementLowerLimit();
    }

    public static boolean shouldFilterByPace(
            LocationRawData newLocation,
            LocationRawData lastLocation,
            OutdoorConfig outdoorConfig) {
        long pace = OutdoorUtils.getPace(newLocation, lastLocation);
        // A pace of zero or below never filters, so only a positive pace under the limit does.
        return pace > 0 && pace < outdoorConfig.getUnreliablePointCurrentPaceLowerLimit();
    }

    /**
     * 判断是否可以通过计算稀释
     *
     * @param currLocation  当前点，一般来说是新加入的点
     * @param preLocation   前一个点，可以为 null
     * @param pre2Location  再前一个点，可以为 null
     * @param outdoorConfig 配置类
     * @return 如果可以通过计算稀释，返回稀释类型，否则返回 0
     */
    public static int shouldDilute(
            LocationRawData currLocation,
            LocationRawData preLocation,
            LocationRawData pre2Location,
            OutdoorConfig outdoorConfig) {
        // Any of these conditions returns 0, meaning no dilution.
        if (currLocation == null || currLocation.isFake() || shouldSkipCheck(preLocation, pre2Location)) {
            return 0;
        }
        // These are the sides of the triangle pre2-pre-curr, with pre as the vertex under test.
        float currPreDistance = OutdoorUtils.getDistance(currLocation, preLocation);
        float pre2PreDistance = OutdoorUtils.getDistance(pre2Location, preLocation);
        float currPre2Distance = OutdoorUtils.getDistance(currLocation, pre2Location);
        // The perpendicular test runs first, so a point that would pass both tests is reported as
        // 21.
        if (verticalDilute(outdoorConfig, currPreDistance, pre2PreDistance, currPre2Distance)) {
            return 21;
        }
        long prePace = OutdoorUtils.getPace(preLocation, pre2Location);
        // Code 14 needs both the pace from pre2 to pre below the higher limit and an angle at pre
        // below the lowest limit.
        return prePace < outdoorConfig.getUnreliablePointCurrentPaceHigherLimit()
                && getAngleDegree(currPreDistance, pre2PreDistance, currPre2Distance) < outdoorConfig.getUnreliablePointAngleLowestLimit() ? 14 : 0;
    }

    /**
     * 计算当前点与前一点构成的夹角
     *
     * @param currPreDistance 当前点与前一点的距离
     * @param pre2PreDistance 再前一点与前一点的距离
     * @param currPre2Distance 当前点与再前一点的距离
     * @return 夹角度数
     */
    private static int getAngleDegree(float currPreDistance, float pre2PreDistance, float currPre2Distance) {
        // Law of cosines for the angle at pre. With sides 3 and 4 and 5 opposite, (9+16-25)/24 =
        // 0, which is 90 degrees. A zero side makes this NaN or infinite, acos then returns NaN,
        // and the int cast turns that into 0.
        float cosVal = (currPreDistance * currPreDistance + pre2PreDistance * pre2PreDistance - currPre2Distance * currPre2Distance)
                / (2 * currPreDistance * pre2PreDistance);
        return (int) Math.toDegrees(Math.acos(cosVal));
    }

    /**
     * 前一点到当前点与再前一点连线的垂直距离小于阈值时，进行稀释
     *
     * @param outdoorConfig   配置类
     * @param currPreDistance 当前点与前一点的距离
     * @param pre2PreDistance 再前一点与前一点的距离
     * @param currPre2Distance 当前点与再前一点的距离
     * @return 是否被稀释
     */
    private static boolean verticalDilute(OutdoorConfig outdoorConfig,
                                          float currPreDistance, float pre2PreDistance, float currPre2Distance) {
        // A pre2-pre segment longer than the configured distance skips the perpendicular test.
        if (pre2PreDistance > outdoorConfig.getMinDistanceToPassDiluteCheck()) {
            return false;
        }
        double verticalRadius = getVerticalDistance(currPreDistance, pre2PreDistance, currPre2Distance);
        return verticalRadius < outdoorConfig.getVerticalDistanceThreshold();
    }

    private static double getVerticalDistance(
            float currPreDistance,
            float pre2PreDistance,
            float currPre2Distance) {
        // Heron's formula gives the area, and height = 2 * area / base. With sides 3 and 4 and
        // base 5, p = 6, area = sqrt(6*3*2*1) = 6 and height = 2.4. A zero base or a negative
        // product gives NaN or infinity, which fails the threshold comparison.
        float p = (currPreDistance + pre2PreDistance + currPre2Distance) / 2;
        double s = Math.sqrt(p * (p - currPreDistance) * (p - pre2PreDistance) * (p - currPre2Distance));
        return (2 * s) / currPre2Distance;
    }

    private static boolean shouldSkipCheck(LocationRawData preLocation, LocationRawData pre2Location) {
        // Dilution needs both earlier points, neither of them fake or after a pause, and pre must
        // not cross a km mark or be a marathon point.
        return preLocation == null || pre2Location == null
                || preLocation.isAfterPause() || pre2Location.isAfterPause()
                || preLocation.getCrossKmMark() > 0 || preLocation.isMarathonPoint()
                || preLocation.isFake()
                || pre2Location.isFake();
    }

}
