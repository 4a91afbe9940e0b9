/*
 * Mutable account profile for the TV client, combining the auth token, user and body details, and
 * band device details.
 */
package com.gartetro.keep.data.model.androidtv

/**
 * Height and weight default to -1 rather than null, so an unassigned value reads as -1 and must be
 * checked apart from null.
 */
data class TvAccountEntity(
        var userId: String? = null,
        var authToken: String? = null,
        var gender: String? = null,
        var videoGender: String? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var isRegisterUnFinish: Boolean = false,
        var birthday: String? = null,
        var height: Int = -1,
        var weight: Int = -1,
        var bandMacAddress: String? = null,
        var firmwareVersion: String? = null,
        var deviceSn: String? = null,
        var primeStatus: Int? = null
)
