/*
 * Groups string constants for a solution flow. TagFromType lists the entry sources, and
 * HookFromType lists the hook source types.
 */
package com.gartetro.keep.data.model.solution

/**
 * 解决方案的常量类
 *
 */
object SolutionConstants {

    /**
     * 品牌方案流程的进入来源
     */
    object TagFromType {
        const val FROM_TYPE_REGISTER = "register" //注册完成
        const val FROM_TYPE_SETTING = "settings" //设置页面
        const val FROM_TYPE_REGISTER_RECOVERY = "registerRecovery" //登录或注册后召回
        const val FROM_TYPE_BACK_USER = "backUser" //品牌钩子召回的
    }

    /**
     * 钩子的来源类型
     */
    object HookFromType {
        /**
         * These use the same values as FROM_TYPE_REGISTER and FROM_TYPE_BACK_USER in TagFromType.
         */
        const val TYPE_REGISTER = "register"
        const val TYPE_BACK_USER = "backUser"
    }
}
