/*
 * Response for a finished series: user stats such as klass play duration, join count and finished
 * index, plus a klass overview with a head image. It also carries a motto reused from
 * ClassShareCardEntry and a now value.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SeriesCompletedEntity extends CommonResponse {
    private DataEntry data;

    public static class DataEntry {
        private UserInfo userInfo;
        private KclassOverView klassOverview;
        private ClassShareCardEntry.Motto motto;
        private long now;
    }

    public static class UserInfo {
        private long klassPlayDuration;
        private String declaration;
        private int joinKlassCount;
        private int finishedIndex;
    }

    public static class KclassOverView extends ClassListEntry.ClassItem{
        private String headImage;
    }
}
