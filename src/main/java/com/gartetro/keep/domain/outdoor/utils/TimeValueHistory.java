/*
 * Keeps a time-stamped history of a value, sampled at most once per 500 ms, and answers which
 * value held at a given time. The constructor seeds an entry at time 0, so early lookups return
 * the initial value. When the list passes 3000 entries, the older half is dropped.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录某个对象按时间变化的历史数据，根据时间获取历史数据
 */
public class TimeValueHistory<T> {

    private static final long POINT_INTERVAL_MILLIS = 500;// 每0.5秒记录一个点
    private static final int MAX_HISTORY_NUM = 3000;// 最大记录数量
    private List<Pair<Long, T>> valueHistoryList = new ArrayList<>(MAX_HISTORY_NUM);// 对象属性历史列表，key是时间，value是当前状态

    public TimeValueHistory(T value) {
        valueHistoryList.add(Pair.create(0L, value));
    }

    public void add(T value){
        long now = System.currentTimeMillis();
        // E.g. last entry at 10000: an add at 10300 is ignored, one at 10500 is stored.
        if (now >= valueHistoryList.get(valueHistoryList.size() - 1).first + POINT_INTERVAL_MILLIS) {
            valueHistoryList.add(Pair.create(now, value));
            reduceList();
        }
    }

    public Pair<Long, T> getLatestValue() {
        return valueHistoryList.get(valueHistoryList.size() - 1);
    }

    public T getValueInTime(long time) {
        reduceList();
        for (int i = valueHistoryList.size() - 1; i >= 0; i--) {
            // Scans newest first and returns the latest entry stamped at or before time.
            if (valueHistoryList.get(i).first <= time) {
               return valueHistoryList.get(i).second;
            }
        }
        return valueHistoryList.get(0).second;
    }

    private void reduceList() {
        if (valueHistoryList.size() > MAX_HISTORY_NUM) {
            // 3001 entries keep 1501, so the seed is lost; earlier times then fall back to the
            // oldest kept entry.
            valueHistoryList = new ArrayList<>(valueHistoryList.subList(MAX_HISTORY_NUM / 2, valueHistoryList.size()));
        }
    }

}
