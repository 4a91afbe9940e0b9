/*
 * Response model for today's agenda: the data payload groups a list of events with a list of
 * outdoor update hints.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.events.EventsData;
import com.gartetro.keep.data.model.outdoor.OutdoorHint;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class TodayAgenda extends CommonResponse {
    /**
     * Included in the generated equals, hashCode and toString together with CommonResponse's
     * fields.
     */
    private TodayAgendaData data;


    public static class TodayAgendaData {
        private List<EventsData> events;
        private List<OutdoorHint> updateHints;
    }
}
