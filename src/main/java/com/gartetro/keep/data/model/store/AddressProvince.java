/*
 * A province area that owns its cities; the list starts out as an empty list.
 */
package com.gartetro.keep.data.model.store;

import java.util.ArrayList;

public class AddressProvince extends AddressArea {

    private ArrayList<AddressCity> cities = new ArrayList<>();
}
