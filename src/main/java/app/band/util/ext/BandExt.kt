package app.band.util.ext

import app.util2.BleUtils

/**
 * The byte-list forms of the band helpers in [BleUtils], used by the packet framing.
 */
fun List<Byte>.checksum(): Byte = BleUtils.checksum(this)

fun List<Byte>.readShort(): Short = BleUtils.readShort(this)

fun Short.toBytes(): List<Byte> = BleUtils.toBytes(this)

fun runOnMain(runnable: Runnable) = BleUtils.runOnMain(runnable)
