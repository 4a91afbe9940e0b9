package tv.browse.model

import tvbase.list.CourseAdapter

/**
 * A null title keeps the current text; null content skips list binding.
 */
class CourseListModel constructor(val title: String? = null, val content: CourseAdapter? = null)
