/*
 * Same shape as LocationChangeEvent: one LocationRawData, with a Lombok-generated constructor and
 * getter.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.LocationRawData;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class LocationInaccurateChangeEvent {

    private LocationRawData locationRawData;
}
