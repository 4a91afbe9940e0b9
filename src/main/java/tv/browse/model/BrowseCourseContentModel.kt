/*
 * Holds the row sections and the my-course flag that CourseContentPresenter renders.
 */
package tv.browse.model

import app.tv.row.TvRowModel

class BrowseCourseContentModel constructor(val sections: List<TvRowModel>? = null, val myCourse: Boolean = false)
