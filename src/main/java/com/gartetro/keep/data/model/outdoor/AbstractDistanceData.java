/*
 * Contract for samples placed by timestamp and distance, each exposing a single float value
 * through getData.
 */
package com.gartetro.keep.data.model.outdoor;

/**
 * Description: 所有跟距离有关的实体都继承此接口
 */

public interface AbstractDistanceData {

    long getTimestamp();

    float getDistance();

    float getData();

}
