/*
 * Pairs an optional title with an optional list state for CourseListPresenter.
 */
package tv.browse.model

import app.fitness.tv.base.ui.list.ListState

class CourseListModel constructor(val title: String? = null, val content: ListState? = null)
