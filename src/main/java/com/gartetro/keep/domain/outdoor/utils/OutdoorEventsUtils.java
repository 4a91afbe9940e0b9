/*
 * Chooses which event theme skin, if any, to apply for an outdoor train type and saves the choice
 * through the preference provider's theme store. Events without a skin id are dropped first. If
 * none remain, or more than two remain, the theme is cleared with an empty skin id. A single event
 * applies its skin only when its event type matches the train type's work type. Two events of
 * different types are passed to refreshThemeSkin, and two events of the same type clear the theme.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.text.TextUtils;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.events.OutdoorEventsData.EventsData;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;

import java.util.ArrayList;
import java.util.List;

public class OutdoorEventsUtils {

    public static void checkRefreshTheme(SharedPreferenceProvider sharedPreferenceProvider,
                                         List<EventsData> list,
                                         OutdoorTrainType outdoorTrainType) {
        // 过滤没有主题的
        List<EventsData> eventsDatas = new ArrayList<>();
        for (EventsData eventsData : CollectionUtils.notNull(list)) {
            if (!TextUtils.isEmpty(eventsData.getSkinId())) eventsDatas.add(eventsData);
        }
        if (CollectionUtils.isEmpty(eventsDatas)) {
            sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme("", outdoorTrainType);
            return;
        }
        // 大于两个主题
        if (eventsDatas.size() > 2) {
            sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme("", outdoorTrainType);
            return;
        }
        // With one event, the first and last entries are the same item.
        EventsData beginningEventData = eventsDatas.get(0);
        EventsData endEventData = eventsDatas.get(eventsDatas.size() - 1);
        if (eventsDatas.size() > 1) {
            if (!beginningEventData.getEventType().equalsIgnoreCase(endEventData.getEventType())) {
                refreshThemeSkin(sharedPreferenceProvider, eventsDatas);
                return;
            }
            sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme("", outdoorTrainType);
            return;
        }
        if (outdoorTrainType.getWorkType().equalsIgnoreCase(beginningEventData.getEventType())) {
            sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme(beginningEventData.getSkinId(), outdoorTrainType);
            return;
        }
        sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme("", outdoorTrainType);
    }

    private static void refreshThemeSkin(SharedPreferenceProvider sharedPreferenceProvider, List<EventsData> eventsDatas) {
        // Matches against the last saved train type rather than the one passed to
        // checkRefreshTheme. Only the first event whose type matches is applied; if none match,
        // nothing is written and the previous theme stays.
        int lastType = sharedPreferenceProvider.getNotDeleteWhenLogoutDataProvider().getLastOutdoorTrainType();
        OutdoorTrainType currentTrainType = OutdoorTrainType.getOutdoorTrainTypeWithOrdinal(lastType);
        for (EventsData eventsData : eventsDatas) {
            if (currentTrainType.getWorkType().equalsIgnoreCase(eventsData.getEventType())) {
                sharedPreferenceProvider.getOutdoorThemeDataProvider().refreshTheme(eventsData.getSkinId(), currentTrainType);
                break;
            }
        }
    }
}
