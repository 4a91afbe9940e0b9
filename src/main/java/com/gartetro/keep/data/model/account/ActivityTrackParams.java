/*
 * Groups an activity track's identifiers, style choices and flags into one parameter object.
 */
package com.gartetro.keep.data.model.account;

public class ActivityTrackParams {
    private String id;
    private String mapboxStyleId;
    private String skinId;
    private boolean privacy;
    private String rawDataURL;
    private String infoFlower;
    private boolean firstTrack;
}
