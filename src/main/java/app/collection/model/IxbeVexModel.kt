package app.collection.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity.IxbeVex

/**
 *
 * Desc: 直播课程
 *
 */
class IxbeVexModel(val ixbeVex: IxbeVex,
                      val live: Boolean,
                      val courseId: String?,
                      val subtitle: String?,
                      val source: String
) : BaseModel()
