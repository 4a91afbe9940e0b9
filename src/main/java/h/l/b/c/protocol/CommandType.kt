/*
 * Gives each band command the one-byte code that is sent as the RequestPayload type and checked
 * against the type of the response. No two entries share a code, so a type byte matches at most
 * one command. Codes above 0x7F are written as Int literals and narrowed with toByte().
 */
package h.l.b.c.protocol

/**
 * 指令类型
 */
enum class CommandType(val code: Byte) {

    /**
     * 0xFF narrows to -1, and that is the value compared against received bytes.
     */
    AUTHENTICATION(0xFF.toByte()),
    GET_DEVICE_INFO(0x10),
    GET_SYSTEM_STATUS(0x11),
    SET_USER(0x04),
    GET_USER(0x08),
    GET_WEARING_STATUS(0x09),
    SET_TIME(0x12),
    SET_TIME_WITH_TIMEZONE(0x20),//带时区的设置时间

    // 功能状态
    GET_FEATURES_STATUS(0x15),
    SET_FEATURES_STATUS(0x16),

    GET_STEP_DATA(0x40),
    GET_STEP_DATA_COMPRESSED(0x45),
    /**
     * 0x83 is stored as -125, so comparisons must use the byte value, not the unsigned number.
     */
    GET_HEART_RATE_DATA(0x83.toByte()),
    GET_HEART_RATE_DATA_COMPRESSED(0x86.toByte()),
    GET_SLEEP_DATA(0x60),
    GET_WHOLE_DAY_SLEEP_DATA(0x62),
    /**
     * writeSetting always sends this command, and the reply is accepted only if its type is also
     * 0x70.
     */
    START_WORKOUT(0x70),
    STOP_WORKOUT(0x71),
    GET_LAST_WORKOUT_LOG(0x41),
    DELETE_LAST_WORKOUT_LOG(0x42),
    GET_LAST_SWIM_LOG(0x43),
    DELETE_LAST_SWIM_LOG(0x44),

    OTA(0x1A),
    RESET(0x1B),
    /**
     * writeSetting sends this command as a single packet instead of splitting it into fragments.
     */
    SHUT_DOWN(0xF0.toByte()),

    SET_VIBRATION(0x17),
    GET_KEEP_KEY_SEED(0x1D),
    SET_KEEP_KEY(0x1E),
    GET_FIRMWARE_EVENT(0x1F),

    START_HEART_RATE_MONITOR(0x80.toByte()), // 开启心率监控
    STOP_HEART_RATE_MONITOR(0x81.toByte()), // 停止心率监控
    RECEIVE_HEART_RATE(0x82.toByte()), // 定时测量心率

    START_MOTION_DETECTOR(0x90.toByte()), // 开启运动监测
    STOP_MOTION_DETECTOR(0x91.toByte()), // 停止运动监测
    RECEIVE_MOTION(0x92.toByte()), // 定时收到的运动数据

    START_TRACK_RECORDER(0x93.toByte()), // 开启轨迹记录
    STOP_TRACK_RECORDER(0x94.toByte()), // 停止轨迹记录
    RECEIVE_TRACK(0x95.toByte()), // 收到轨迹

    SET_ALARM_CLOCK(0x13),
    GET_ALARM_CLOCK(0x14),

    SET_WORKOUT_NOTICE(0x30),//设置训练提醒
    DELETE_LAST_SLEEP_DATA(0x61),
    RECEIVE_NOTIFY_STEP(0x72),

    REQUEST_OCCUPIED_BOUND(0x03), // 请求占住绑定等待密码校验
    CHECK_PASSWORD(0x02), // 校验密码
    BIND_WITHOUT_USER(0x01), // 绑定绑定命令

    NOTIFICATION(0x18), // 通知
    NOTIFY_STEP_SWITCH(0x73), // 计步通知开关

    GET_RHR_DATA(0x84.toByte()), // 静息心率的心率数据
    SET_DIAL(0x19), // 设置表盘

    CLEAR_DATA(0x1C), // 复位
    GET_LAST_HEART_RATE(0x85.toByte()), // 获取通过心率测量模块采集的心率

    CHECK_RESOURCE(0xA3.toByte()), // 查询固件支持的资源能力
    PREPARE_RESOURCE(0xA4.toByte()), // 准备传输资源
    TRANSFER_RESOURCE(0xA5.toByte()), // 传输资源

    SET_SPORT_COEFFICIENT(0x21), // 设置运动卡路里系数

    SET_GENERAL_STATUS(0x23), // 设置通用状态
    GET_GENERAL_STATUS(0x24), // 获取通用状态

    SET_NO_DISTURB(0xB0.toByte()), //设置免打扰时间段

    SET_ALGORITHM_ACQUISITION_TEMPLATE(0xF8.toByte()), // 设置算法采集模板
    FETCH_RAW_DATA_SUMMARY_LIST(0xF9.toByte()), // 拉取原始数据汇总列表

    FILE_TRANSFER(0xD1.toByte()), // 文件传输

    GET_MTU(0xFE.toByte()), // 获取MTU

    GET_DAILY_CALORIES(0x52), // 获取累计卡路里和静息卡路里信息，不携带debugInfo
    GET_DAILY_CALORIES_DEBUG_INFO(0x51), //获取累计卡路里和静息卡路里信息，携带debugInfo

    /**
     * The lowercase hex here works the same as elsewhere; 0xf1 narrows to -15.
     */
    GET_LOG_LONG(0xf1.toByte()), // 获取日志长度
    GET_LOG_DATA(0xf2.toByte()), // 获取日志数据
    DELETE_LOG_DATA(0xf3.toByte()), // 删除固件日志

    ALGORITHM_CALIBRATION(0xF4.toByte()), // 算法校准

    HAVE_ALGORITHM_SECRET_KEY(0xF5.toByte()), // 检查是否存有算法key

    INFINITE_SCREEN_ON(0xF6.toByte()), // 常亮屏幕

    GET_TP_VERSION(0xCE.toByte()), // 获取触摸芯片版本.

    CHANGE_SN(0xCF.toByte()) // 更换SN
}
