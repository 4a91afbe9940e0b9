/*
 * Declares no members, so implementing it adds nothing that must be overridden.
 */
package com.gartetro.keep.data.model.music

interface CheckMusicListener
