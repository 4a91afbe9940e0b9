/*
 * A city area that owns its counties; the list starts empty rather than null.
 */
package com.gartetro.keep.data.model.store;

import java.util.ArrayList;

public class AddressCity extends AddressArea {

    private ArrayList<AddressCounty> counties = new ArrayList<>();
}
