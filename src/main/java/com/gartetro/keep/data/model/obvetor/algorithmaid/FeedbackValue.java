/*
 * Feedback option that keeps its shown key, stored value and local file path apart.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.io.Serializable;

public class FeedbackValue implements Serializable {
    private String key;//用于展示选项的key
    private String value;//真正的值
    private String localUrl;//缓存至本地的数据文件地址
}
