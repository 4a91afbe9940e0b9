/*
 * Turns a lowercase hex device id into a "kp"-prefixed letter string: the value's base-26 digits,
 * padded with derived letters up to the input length, with a third letter recording the pad count.
 * Any other character in the input returns it unchanged.
 */
package device.util

import java.math.BigInteger

private val ZERO = BigInteger("0")
private val TWENTY_SIX = BigInteger(26.toString())

fun convertDeviceId32(deviceId32: String?): String {
  if (deviceId32 == null) {
    return ""
  }
  if (deviceId32.any { !isHexChar(it) }) {
    return deviceId32
  }
  val alphabet = "abcdefghijklmnopqrstuvwxyz"
  var bigDeviceId32 = BigInteger(deviceId32, 16)
  val result = mutableListOf<Char>()
  while (true) {
    if (bigDeviceId32 <= ZERO) {
      break
    }
    val rem = alphabet[(bigDeviceId32 % TWENTY_SIX).toInt()]
    result.add(rem)
    bigDeviceId32 /= TWENTY_SIX
  }
  // Example: a 32-char id with 27 base-26 digits gives fillCount 2, prefix 'c', and 3+27+2 = 32
  // output chars.
  val fillCount = deviceId32.length - result.size - 2 - 1
  for (i in 0 until fillCount) {
    val idx = (i % deviceId32.length)
    val newCharCode = ((deviceId32[idx].code + i) * fillCount) % 26
    result.add(alphabet[newCharCode])
  }
  val prefixChar = alphabet.getOrNull(fillCount) ?: 'a'
  return "kp$prefixChar${String(result.reversed().toCharArray())}"
}

private fun isHexChar(c: Char): Boolean {
  return c.isDigit() || (c >= 'a' && c <= 'f')
}
