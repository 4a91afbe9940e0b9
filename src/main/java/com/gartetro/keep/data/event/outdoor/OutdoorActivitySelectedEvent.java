/*
 * Event carrying a title string, with getter, setter, equals, hashCode and toString generated by
 * Lombok @Data.
 */
package com.gartetro.keep.data.event.outdoor;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OutdoorActivitySelectedEvent {

    private String eventTitle;
}
