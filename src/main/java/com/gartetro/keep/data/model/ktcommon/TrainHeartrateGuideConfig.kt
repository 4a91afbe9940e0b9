package com.gartetro.keep.data.model.ktcommon

/**
 * 营养心率手环提醒配置相关
 */
class TrainHeartrateGuideConfig(
        private var initialCheckTime: Int = 5,//动作初次确认时间
        private var adjustTime: Int = 15,//动作调整半径提醒时间
        private var adjustUpPercent: Float = 0.1f,//半径上调系数
        private var adjustDownPercent: Float = 0.1f,//半径下调系数
        private var summaryUpTime: Int = 7,//半径上调化简提醒时间
        private var summaryDownTime: Int = 8,//半径下调化简提醒时间
        private var generalCheckCooldown: Int = 10 //常规确认时间
)
