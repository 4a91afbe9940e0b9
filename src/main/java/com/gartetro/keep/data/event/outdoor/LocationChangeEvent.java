/*
 * Event wrapping one LocationRawData, with Lombok generating the all-arguments constructor and the
 * getter for it.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class LocationChangeEvent {

    private LocationRawData locationRawData;
}
