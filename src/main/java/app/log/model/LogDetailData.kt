package app.log.model

import com.gartetro.keep.data.model.logdata.BaseInfo

/** 日志详情数据，包装 [BaseInfo]。 */
class LogDetailData(val logDetailInfo: BaseInfo)
