/*
 * Sensor setting with a type code, name and state, plus its list of parameters.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.util.List;

public class SensorConfigForApp {
    private int configType;
    private String configName;
    private int state;
    private List<SensorParamForApp> paramList;
}
