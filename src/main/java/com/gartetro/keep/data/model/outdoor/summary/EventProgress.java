/*
 * Event progress model with a name, description, background picture and progress value, plus a
 * nested redirect that holds copy text and a schema.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import lombok.Data;

@Data
public class EventProgress {
    private String eventName;
    private String desc;
    private String bgPic;
    private int progress;
    private Redirect redirectDTO;

    @Data
    public static class Redirect {
        private String copywrite;
        private String schema;
    }
}
