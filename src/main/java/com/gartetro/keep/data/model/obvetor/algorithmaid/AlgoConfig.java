/*
 * Serializable algorithm configuration naming the algorithm and config id, with feedback,
 * third-source and app sensor settings.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.io.Serializable;
import java.util.List;

public class AlgoConfig implements Serializable {
    private String algoName;
    private String configId;
    private String hardwareType; //当前算法支持的硬件设备名称
    private List<FeedbackConfigItem> feedbackConfigs;
    private List<ThirdSourceConfigItem> thirdSourceConfigs;
    private List<SensorConfigForApp> sensorConfigsApp;
}
