package com.gartetro.keep.data.persistence.model;

/**
 * 跑步点标识类型
 */
public class OutdoorPointFlag {

    /**地图模式*/
    public static final int OUTDOOR_SPECIAL_POINT_FLAG    = 11;

    /**间歇跑标识基准*/
    public static final int INTERVAL_RUN_FLAG_BASE = 300;

    /** 自动暂停点前推4秒 */
    public static final int FAKE_POINT_PAUSE = 21;

    /** 自动开跑点，只有单独的点 */
    public static final int FAKE_POINT_ONLY = 26;

    /** 天安门上，当自动暂停时，最后一个点的前2秒 */
    public static final int FAKE_POINT_TIAN_AN_MEN = 25;

    /** 开始后，含自动跑的滑行点 */
    public static final int FAKE_POINT_END = 27;
    
    /** 所有跑步开始/继续的前2秒 */
    public static final int FAKE_POINT_RESUME = 28;

    /** 由人识别的跑步结束点 */
    public static final int LAST_POINT = 29;

    /** 点被处理 */
    public static final int GEO_POINT_SMOOTHED = 31;

    /** 点被处理并且使用原始点距离 */
    public static final int GEO_POINT_SMOOTHED_USE_ORIGINAL_DISTANCE = 34;

    /** 步行 时，geo 和 step 的距离相差大于30% 并且 geo 距离大 */
    public static final int STEP_POINT_NORMAL_GEO_LARGER = 40;

    /** 步行 时，geo 和 step 的距离相差大于30% 并且 step 距离大 */
    public static final int STEP_POINT_NORMAL_STEP_LARGER = 41;

    /** Auto 点识别训练*/
    public static final int AUTO_TRAIN_POINT_FLAG         = 51;

    /**
     * 草稿箱恢复训练后第一个点的flag
     */
    public static final int FIRST_RECOVERY_FORM_DRAFT = 52;

    /**
     * Holds one of the codes above; they share one int field, so each must stay distinct, and
     * renumbering one changes how stored points read back.
     */
    private int flag;
}
