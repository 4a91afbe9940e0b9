/*
 * Holds a user profile, replacing non-positive age, height and weight with 28, 170 and 70, and
 * keeping deviceName only when ObvetorUtils.isValidMac accepts it.
 */
package app.heartrate.device

import app.obvetor.support.ObvetorUtils
import java.io.Serializable

class UserProfile(
    val userId: String,
    deviceName: String?,
    age: Int,
    val male: Boolean,
    val portraitUrl: String,
    height: Int = 170,
    weight: Int = 70,
    var coefficient: Float = 0f,
    var level: Int = 1
) : Serializable {
    val deviceName = if (ObvetorUtils.isValidMac(deviceName)) deviceName else null
    val age = if (age <= 0) 28 else age
    val height = if (height <= 0) 170 else height
    val weight = if (weight <= 0) 70 else weight
}
