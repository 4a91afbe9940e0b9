/*
 * Immutable holder pairing a numeric course id with a course name.
 */
package app.training.model

class CourseInfo(val courseId: Int, val courseName: String)
