/*
 * Holds new-user and joined-schedule flags with a sub text.
 */
package com.gartetro.keep.data.model.home;

public class HomeGuideDiscoverEntity {
    private boolean newUser;
    private String subText;
    private boolean userJoinedSchedule;
}
