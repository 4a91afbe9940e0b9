/*
 * One course card: its list position, suit and plan ids, name, picture, workout count, and
 * completed and locked flags, all read by CourseItemHolder.
 */
package app.suit.item.model

import com.gartetro.keep.data.model.BaseModel

class CourseItemModel(val position: Int,
                      val suitId: String,
                      val planId: String,
                      val planName: String?,
                      val pictureUrl: String,
                      val workoutCount: Int,
                      val completed: Boolean,
                      val locked: Boolean) : BaseModel()
