/*
 * A feedback question, described by name and type, answered from preset FeedbackValue options or
 * free-form keys.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.io.Serializable;
import java.util.List;

public class FeedbackConfigItem implements Serializable {
    private String name;//字段含义
    private int type;//题目类型
    private boolean autoAdd;//是否程序自动添加的值，用户无需填写
    private List<FeedbackValue> valueList;//选择题选择的值
    private List<String> formKeyList;//填空题填写的字段
}
