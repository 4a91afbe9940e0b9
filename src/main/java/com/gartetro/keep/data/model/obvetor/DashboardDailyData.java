package com.gartetro.keep.data.model.obvetor;

/**
 * dashboard页面的每日数据
 *
 */
public class DashboardDailyData {
    /**
     * 00:00:00对应的时间戳
     */
    private long date;
}
