/*
 * Pairs an int dialSerial with a list of available DialItem entries.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

public class DialStatus {
    private int dialSerial;
    private List<DialItem> availableDials;
}
