/*
 * Pairs a required course detail entity with an optional course title.
 */
package app.tv.course.model

import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity

class IxbeVexWrapper(val courseDetail: IxbeVexDetailEntity, val courseTitle: String?)
