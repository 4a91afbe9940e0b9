/*
 * Names one log ID under saveLogId and any number of IDs under deleteLogIds; both may be null.
 */
package com.gartetro.keep.data.model.logdata

class SendOverlapLogData {

    var saveLogId: String? = null

    var deleteLogIds: List<String>? = null

}
