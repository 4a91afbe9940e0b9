/*
 * Holds pairs of a nullable String and an Int.
 */
package app.calorie.model

class CalorieData(val calories: List<Pair<String?, Int>>)
