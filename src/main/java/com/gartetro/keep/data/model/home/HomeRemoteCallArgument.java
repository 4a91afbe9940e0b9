/*
 * Arguments for the home-data API calls: the data Type, a tab id, and whether to toast on failure.
 */
package com.gartetro.keep.data.model.home;

/**
 * 获取首页数据各种 Api 的参数类型
 */
public class HomeRemoteCallArgument {

    public enum Type {
        TRAINING,
        OUTDOOR,
        KELOTON,
        KIT
    }

    private Type type;
    private String tabId;
    private boolean toastWhenFailed;

}
