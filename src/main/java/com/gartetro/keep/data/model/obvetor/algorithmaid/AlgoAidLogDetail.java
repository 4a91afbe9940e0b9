/*
 * Serializable log of one algorithm run: name, config and hardware version, time window, feedback
 * answers and configs, third-party paths and sources, tag, data path and upload flag.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.io.Serializable;
import java.util.List;

public class AlgoAidLogDetail implements Serializable {
    public static String KEY_HUA_WEI_SLEEP_IMAGE = "华为睡眠图片";
    private String algoName;
    private String configId;
    private String hardwareVersion;
    /**
     * Gson uses the implicit no-arg constructor, so absent keys leave the times and tag at 0.
     */
    private long startTime = 0;
    private long endTime = 0;
    private List<FeedbackConfigItem> feedbackConfigs;
    private List<FeedbackValue> feedbacks;
    private List<FeedbackValue> thirdDataPaths;
    private List<ThirdSourceConfigItem> thirdSourceConfigs;
    private int tag = 0;
    private String algoDataPath;
    private boolean isUploaded;
}
