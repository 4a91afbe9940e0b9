/*
 * Item data for CourseViewHolder: the course, plus the tracking id, source and enabled flag
 * (default false) used when it is opened.
 */
package app.collection.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.course.SlimCourseData

class CourseModel(val courseData: SlimCourseData,
                  val courseId: String?,
                  val source: String,
                  val enabled: Boolean = false) : BaseModel()
