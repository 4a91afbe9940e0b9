/*
 * Returns the DateUtils age for a birthday at the current time, or 28 when birthday is null.
 */
package app.util

import app.util4.DateUtils

object AgeCalculator {

  fun calculateAge(birthday: String?): Int = if (birthday != null) {
    DateUtils.getAge(birthday, System.currentTimeMillis())
  } else {
    28
  }
}
