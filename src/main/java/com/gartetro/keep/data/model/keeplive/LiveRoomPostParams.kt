/*
 * Immutable holder of four nullable strings: entity id, server name, action and status.
 */
package com.gartetro.keep.data.model.keeplive

class LiveRoomPostParams(
    private val entityId: String?,
    private val serverName: String?,
    private val action: String?,
    private val status: String?
)
