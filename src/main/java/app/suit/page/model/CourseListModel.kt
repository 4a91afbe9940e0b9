/*
 * Course cards for the list; null and empty lead to different tip states in CourseListPresenter.
 */
package app.suit.page.model

import app.suit.item.model.CourseItemModel

class CourseListModel(val courses: List<CourseItemModel>?)
