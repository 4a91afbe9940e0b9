package com.gartetro.keep.data.model.outdoor;

/**
 * Display texts and resource ids for one training type. The int fields other than themeColor hold
 * Android resource ids.
 */
public class OutdoorStaticData {
    /**
     * 显示时的标题
     * 例如 跑步
     */
    private String showTitle;
    /**
     * 开始训练时的按钮文案
     * 例如：开始
     */
    private String startText;
    /**
     * 暂停时的状态文字
     */
    private String inPauseText;
    /**
     * 训练中的状态文字
     */
    private String inTrainText;
    /**
     * 一级页面的名称
     * 例如： 跑步
     */
    private String level1TypeName;
    /**
     * 训练类型的字符串
     * 详情查看{@link OutdoorTrainType}.
     * 例如： run
     */
    private String typeName;
    /**
     * tab的标题
     */
    private String tabTitleText;
    /**
     * 训练主页面的icon.
     */
    private int trainIconResId;
    /**
     * 训练结果页面分享图的标题
     */
    private String screenshotShareTitle;
    /**
     * 锁屏icon
     */
    private int lockScreenDrawableId;
    /**
     * 分享的logoicon
     */
    private int screenshotShareLogoId;
    /**
     * 一级页面各个tab的文字
     */
    private String homeTabText;
    /**
     * 数据中心的标志
     */
    private int dataCenterIconId;
    /**
     * 主题颜色
     */
    private int themeColor;
}
