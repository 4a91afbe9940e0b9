/*
 * Event carrying one OutdoorTrainType, with Lombok supplying the constructor, accessors, equals,
 * hashCode and toString.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OutdoorTrainTypeSelectedEvent {

    private OutdoorTrainType outdoorTrainType;
}
