/*
 * Inserts half- and full-marathon entries into a per-kilometre split list, built from stored
 * special-distance points. Marathon entries are told apart from regular kilometres by negative
 * kmNO tags, which the static predicates test. mergeData copies the list, skips a marathon already
 * tagged in it, finds the index just after kilometre 21 or 42, and inserts a new entry carrying
 * the special point's pace, position, time and duration.
 */
package com.gartetro.keep.domain.outdoor.processor.special;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.data.model.outdoor.SpecialDistanceInfo;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class MarathonSpecialPoint extends SpecialPointDataStrategy {
    public static final float HALF_MARATHON = 21097.5f;
    public static final float WHOLE_MARATHON = 42195f;
    /**
     * Negative, so they never equal a real kilometre number and never count as greater than the
     * positions searched in getMarathonPosition.
     */
    private static final int HALF_MARATHON_TAG = -1;
    private static final int WHOLE_MARATHON_TAG = -2;
    private static final int NORMAL_DATA_HALF_MARATHON_POSITION = 21;
    private static final int NORMAL_DATA_WHOLE_MARATHON_POSITION = 42;

    public static boolean isHalfMarathon(OutdoorCrossKmPoint crossMarkData) {
        return crossMarkData.getKmNO() == HALF_MARATHON_TAG;
    }

    public static boolean isWholeMarathon(OutdoorCrossKmPoint crossMarkData) {
        return crossMarkData.getKmNO() == WHOLE_MARATHON_TAG;
    }

    /**
     * 是否是马拉松点
     *
     * @param specialDistanceInfo 里程信息
     * @return 是否是马拉松点
     */
    public static boolean isMarathonPoint(SpecialDistanceInfo specialDistanceInfo) {
        // Compares the distance with NumberUtils.isDoubleEquals, whereas mergeData tests sdMark
        // with ==.
        return (NumberUtils.isDoubleEquals(specialDistanceInfo.getDistance(), WHOLE_MARATHON)
                || NumberUtils.isDoubleEquals(specialDistanceInfo.getDistance(), HALF_MARATHON));
    }

    @Override
    public int getDataType() {
        return 1024;
    }

    @Override
    public List<OutdoorCrossKmPoint> mergeData(List<OutdoorCrossKmPoint> originalData, List<OutdoorSpecialDistancePoint> specialData) {
        if (!CollectionUtils.isEmpty(specialData)) {
            // Works on a copy, leaving the caller's list untouched; with no special points the
            // original list itself is returned.
            List<OutdoorCrossKmPoint> normalData = new ArrayList<>(originalData);
            for (OutdoorSpecialDistancePoint data : specialData) {
                // checkOriginalData runs against the growing copy, so a second special point for
                // the same marathon is not inserted again.
                if (data.getSdMark() == HALF_MARATHON && !checkOriginalData(normalData, HALF_MARATHON_TAG)) {
                    int position = getMarathonPosition(normalData, NORMAL_DATA_HALF_MARATHON_POSITION);
                    addSpecialPointObject(position, HALF_MARATHON, normalData, data, HALF_MARATHON_TAG);
                }
                if (data.getSdMark() == WHOLE_MARATHON && !checkOriginalData(normalData, WHOLE_MARATHON_TAG)) {
                    int position = getMarathonPosition(normalData, NORMAL_DATA_WHOLE_MARATHON_POSITION);
                    addSpecialPointObject(position, WHOLE_MARATHON, normalData, data, WHOLE_MARATHON_TAG);
                }
            }
            return normalData;
        }
        return originalData;
    }

    private int getMarathonPosition(List<OutdoorCrossKmPoint> originalData, int marathonDistance) {
        if (originalData != null) {
            for (int i = 0; i < originalData.size(); i++) {
                // Example: with kmNO 1 to 25 at indices 0 to 24, the first entry above 21 is kmNO
                // 22 at index 21, so the half-marathon entry lands right after kilometre 21.
                if (originalData.get(i).getKmNO() > marathonDistance) {
                    return i;
                }
            }
            // If no entry exceeds the mark but the list ends exactly at it, the entry is appended;
            // any other case yields position 0, the front.
            if (originalData.get(originalData.size() - 1).getKmNO() == marathonDistance) {
                return originalData.size();
            }
        }
        return 0;
    }

    private void addSpecialPointObject(int position, float marathonDistance, List<OutdoorCrossKmPoint> originalData,
                                       OutdoorSpecialDistancePoint data, int marathonTag) {
        // The tag fills the kmNO slot, and the float total duration is truncated to a long.
        OutdoorCrossKmPoint crossKmPoint = new OutdoorCrossKmPoint(marathonTag, data.getSdAveragePace(),
                data.getLatitude(), data.getLongitude(), data.getAltitude(), data.getTimestamp(), marathonDistance,
                ((long) data.getTotalDuration()));
        originalData.add(position, crossKmPoint);
    }

    private boolean checkOriginalData(List<OutdoorCrossKmPoint> originalData, final int tag) {
        return StreamSupport.stream(originalData)
                .anyMatch(data -> data.getKmNO() == tag);
    }

}
