package com.gartetro.keep.data.model.events;

import java.util.List;

import lombok.Data;

/**
 * The outdoor events the user joined, kept by the events provider between starts.
 */
@Data
public class OutdoorEventsData {
    private List<EventsData> data;

    /**
     * One event: its type (run, cycling...) picks the train type, its skin the theme.
     */
    @Data
    public static class EventsData {
        private String eventType;
        private String skinId;
    }
}
