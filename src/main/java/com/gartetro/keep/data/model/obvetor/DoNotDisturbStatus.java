/*
 * Main and noon do-not-disturb windows, each with an enable flag and start and end hours.
 */
package com.gartetro.keep.data.model.obvetor;

public class DoNotDisturbStatus {
    private int startHour;
    private int endHour;
    private boolean enable;
    private boolean noonDoNotDisturbEnable;
    private int noonStartHour;
    private int noonEndHour;
}
