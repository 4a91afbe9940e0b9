/*
 * String keys naming the three plan tabs: effect, action and recommend.
 */
package com.gartetro.keep.data.model.plan;

/**
 * 计划模块
 */

public class PlanTabConstants {
    public static final String TAB_EFFECT = "effect";
    public static final String TAB_ACTION = "action";
    public static final String TAB_RECOMMEND = "recommend";
}
