package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

/**
 * Desc: 直播课程详情的所有section实体类基类
 */
open class BaseDetailSectionEntity : Serializable
