/*
 * Computes the current pace between two recorded points, and colours a route polyline by pace.
 * getCurrentPace divides the time difference by the distance difference. In treadmill mode it also
 * writes a speed, or -1, into the new point. getPolylineConfigByData splits the points into
 * segments of at least 10 distance units and averages each segment's nonzero paces. It smooths
 * those averages with ValueSmooth, then maps each pace to a colour between the fast, normal and
 * slow colours. The colour is scaled against the slowest and fastest smoothed segment.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.util.Pair;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.PathColor;
import com.gartetro.keep.data.model.outdoor.PolyLineConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class CurrentPaceUtils {

    /**
     * Below this distance difference no pace is computed and 0 is returned.
     */
    private static final float MIN_DISTANCE_FOR_PACE = 0.1f;

    public static long getCurrentPace(LocationRawData lastLocationRawData, LocationRawData newLocationRawData,
                                      OutdoorConfig outdoorConfig) {
        long currentPace = 0;
        boolean isTreadmill = outdoorConfig.isTreadmill();
        float distance = newLocationRawData.getCurrentTotalDistance() -
                lastLocationRawData.getCurrentTotalDistance();
        if (distance < MIN_DISTANCE_FOR_PACE) {
            setLocationTreadmillSpeed(newLocationRawData, -1, isTreadmill);
            return currentPace;
        }
        long duration = newLocationRawData.getTime() - lastLocationRawData.getTime();
        // A pace is computed only right after a pause, or when the distance or duration passes its
        // smoothing lower limit. The duration limit is multiplied by 1000 to match the time
        // difference. Otherwise pace stays 0.
        if (newLocationRawData.isAfterPause() ||
                distance > outdoorConfig.getCurrentPaceSmoothDistanceLowerLimit() ||
                duration > outdoorConfig.getCurrentPaceSmoothDurationLowerLimit() * 1000) {
            // When duration is smaller than distance, the pace is fixed at 1 and the speed at -1.
            if (duration < distance) {
                currentPace = 1;
                setLocationTreadmillSpeed(newLocationRawData, -1, isTreadmill);
            } else {
                // Example: distance 5 and duration 1500 give speed 5/1500*1000*18/5 = 12 and pace
                // 1500/5 = 300.
                setLocationTreadmillSpeed(newLocationRawData, distance / duration * 1000f * 18 / 5, isTreadmill);
                if (distance != 0) {
                    currentPace = (long) (duration / distance);
                }
            }
        } else {
            setLocationTreadmillSpeed(newLocationRawData, -1, isTreadmill);
        }

        return currentPace;
    }

    public static List<PolyLineConfig> getPolylineConfigByData(List<LocationRawData> locationRawDataList, long average, PathColor pathColors) {
        if (CollectionUtils.isEmpty(locationRawDataList)) {
            return Collections.emptyList();
        }
        if (pathColors == null) {
            // A null colour set falls back to the red, green and cyan defaults.
            pathColors = DEFAULT_PATH_COLORS;
        }
        List<Pair<List<LocationRawData>, Long>> locationSegment = getLocationSegment(locationRawDataList);
        // Maximum and minimum are taken from the smoothed segment paces, not from individual
        // points. getLocationSegment always closes at least one segment, so getAsLong has a value.
        long maxPace = StreamSupport.stream(locationSegment).mapToLong(item -> item.second).max().getAsLong();
        long minPace = StreamSupport.stream(locationSegment).mapToLong(item -> item.second).min().getAsLong();
        final List<PolyLineConfig> polylineConfigList = new ArrayList<>();
        //起点使用开始颜色
        polylineConfigList.add(new PolyLineConfig(locationRawDataList.get(0), 0));
        for (Pair<List<LocationRawData>, Long> segment : locationSegment) {
            int color = getColorByPace(segment.second, average, maxPace, minPace, pathColors);

            List<LocationRawData> currList = segment.first;
            //添加除终点的所有点，并且使用统一颜色
            for (int i = 1; i < currList.size() - 1; i++) {
                polylineConfigList.add(new PolyLineConfig(currList.get(i), color));
            }
            //将终点添加进去，并且使用终点的速度添加颜色。（终点和下个线路的起点相同，使用下个线路起点的颜色）
            LocationRawData last = currList.get(currList.size() - 1);
            // The end point is coloured by its own pace rather than by the segment's average.
            color = getColorByPace(last.getPace(), average, maxPace, minPace, pathColors);
            polylineConfigList.add(new PolyLineConfig(last, color));
        }

        return polylineConfigList;
    }

    private static List<Pair<List<LocationRawData>, Long>> getLocationSegment(List<LocationRawData> locationRawDataList) {
        List<Pair<List<LocationRawData>, Long>> listList = new ArrayList<>();
        //起点
        List<LocationRawData> currList = new ArrayList<>();
        for (LocationRawData currLocationRawData : locationRawDataList) {
            currList.add(currLocationRawData);
            //是否终点
            boolean isLastLocation = currLocationRawData == locationRawDataList.get(locationRawDataList.size() - 1);
            //当到达一段距离后，或者达到终点终止
            if (shouldFinish(currLocationRawData, currList) || isLastLocation) {
                listList.add(Pair.create(currList, getPaceByList(currList)));
                if (!isLastLocation) {
                    currList = new ArrayList<>();
                    //当作下个列表的起点
                    currList.add(currLocationRawData);
                }
            }
        }
        ValueSmooth valueSmooth = new ValueSmooth();
        // Each segment pace becomes a weighted mean of itself and up to two earlier segment paces.
        // Example: 300, 330 and 360 become 300, 320 and 340.
        for (int i = 0; i < listList.size(); i++) {
            valueSmooth.addValue(listList.get(i).second);
            double value = valueSmooth.getSmoothedValue();
            listList.set(i, Pair.create(listList.get(i).first, (long) value));
        }
        return listList;
    }

    private static long getPaceByList(List<LocationRawData> currList) {
        long pace = 0;
        try {
            // average() is empty when every pace is 0. getAsDouble then throws, and the catch
            // leaves the pace at 0.
            pace = (int) StreamSupport.stream(currList).mapToLong(LocationRawData::getPace).filter(p -> p != 0).average().getAsDouble();
        } catch (Exception e) {
            // ignore
        }
        return pace;
    }

    /**
     * 当前点配速不为0且当前段距离达到10米时，当前段结束
     */
    private static boolean shouldFinish(LocationRawData locationRawData, List<LocationRawData> currList) {
        float distance = locationRawData.getCurrentTotalDistance() - currList.get(0).getCurrentTotalDistance();
        return locationRawData.getPace() != 0 && distance >= 10;
    }

    private static final int SLOT_NUMBER = 30;


    private static final int[] SLOW_PACE_COLOR = {243, 82, 82};
    private static final int[] AVERAGE_PACE_COLOR = {37, 199, 137};
    private static final int[] FAST_PACE_COLOR = {44, 226, 255};

    private static final PathColor DEFAULT_PATH_COLORS =
            new PathColor(SLOW_PACE_COLOR, AVERAGE_PACE_COLOR, FAST_PACE_COLOR);

    private static int getColorByPace(long pace, long average, long maxPace, long minPace, PathColor pathColors) {
        // When all segment paces are equal there is no range to scale against, so the normal
        // colour is used.
        if (maxPace == minPace) {
            return getColorByRGB(pathColors.getNormalPathColor());
        }
        if (pace == 0) {
            // A pace of 0 is treated as the average, and the pace is then clamped to the range of
            // segment paces.
            pace = average;
        }
        if (pace > maxPace) {
            pace = maxPace;
        }
        if (pace < minPace) {
            pace = minPace;
        }

        // A larger pace value means slower. Paces at or above average blend from normal to slow,
        // and paces below blend from fast to normal. Example: average 360, max 420 and pace 390
        // give a rate of 0.5, halfway between normal and slow.
        return pace >= average ?
                //减速区间
                getColorBetweenColors(pace, average, maxPace, pathColors.getNormalPathColor(), pathColors.getSlowPathColor()) :
                //加速区间
                getColorBetweenColors(pace, minPace, average, pathColors.getFastPathColor(), pathColors.getNormalPathColor());
    }

    private static int getColorByRGB(PathColor.SinglePathColor singlePathColor) {
        // Packs the colour as an opaque ARGB int: -0x1000000 is 0xFF000000, and red, green and
        // blue fill the lower three bytes.
        return -0x1000000 + singlePathColor.getR() * 0x10000 + singlePathColor.getG() * 0x100
                + singlePathColor.getB();
    }

    private static int getColorBetweenColors(long listPace, long smallPace, long bigPace, PathColor.SinglePathColor smallPaceColor, PathColor.SinglePathColor bigPaceColor) {
        double slotRate = getColorRate(listPace, smallPace, bigPace);
        PathColor.SinglePathColor modifyColor = new PathColor.SinglePathColor();
        // Linear blend of each channel, truncated to int, from smallPaceColor at rate 0 to
        // bigPaceColor at rate 1.
        modifyColor.setR((int) (smallPaceColor.getR() + (bigPaceColor.getR() - smallPaceColor.getR()) * slotRate));
        modifyColor.setG((int) (smallPaceColor.getG() + (bigPaceColor.getG() - smallPaceColor.getG()) * slotRate));
        modifyColor.setB((int) (smallPaceColor.getB() + (bigPaceColor.getB() - smallPaceColor.getB()) * slotRate));
        return getColorByRGB(modifyColor);
    }

    private static double getColorRate(long targetPace, long smallPace, long bigPace) {
        // The position within the range is rounded down to one of 30 steps. Example: a ratio of
        // 0.52 becomes 15/30 = 0.5.
        return (int) ((double) (targetPace - smallPace) / (double) (bigPace - smallPace) * SLOT_NUMBER) / (double) SLOT_NUMBER;
    }

    /**
     * 仅在跑步机模式下把速度写入位置点
     */
    private static void setLocationTreadmillSpeed(LocationRawData locationRawData, float speed, boolean isTreadmill) {
        // Outside treadmill mode the point's speed is left untouched.
        if (isTreadmill) {
            //放到location里面
            locationRawData.setSpeed(speed);
        }
    }

    private static class ValueSmooth {
        /**
         * Only the last three values are kept, oldest removed first.
         */
        private static final int MAX_VALUE_NUMBER = 3;
        private Deque<Double> valueList = new LinkedList<>();

        private void addValue(double value) {
            valueList.add(value);
            if (valueList.size() > MAX_VALUE_NUMBER) {
                valueList.removeFirst();
            }
        }

        /**
         * 加权平均，越靠后的值权重越大
         */
        private double getSmoothedValue() {
            int totalWeight = 0;
            double totalValue = 0;
            int weight = 1;
            // Weights run 1, 2, 3 from oldest to newest, so the newest value counts most.
            for (double singleValue : valueList) {
                totalValue += singleValue * weight;
                totalWeight += weight;
                weight++;
            }
            return totalValue / totalWeight;
        }
    }
}
