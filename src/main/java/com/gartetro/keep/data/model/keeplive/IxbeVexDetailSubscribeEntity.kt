/*
 * Subscribe section payload: the subscribing users plus a separate count field.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailSubscribeEntity : BaseDetailSectionEntity() {
    var subscribeUsers: List<SubscribeUserEntity>? = null
    var count: Int = 0
}
