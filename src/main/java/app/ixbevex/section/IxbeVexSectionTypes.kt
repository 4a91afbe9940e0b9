package app.ixbevex.section

import com.gartetro.keep.common.utils.gson.RuntimeTypeAdapterFactory
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailCoachSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailDesSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEquipmentSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEvaluateSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailHeaderSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailLiveWorkoutSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailPromptSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailPuncheurWorkoutSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailSubscribeSectionEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailUnknownSectionEntity

/** 课程详情页 Section TypeAdapter 注册 */
object IxbeVexSectionTypes {

    /** sectionType 字段值→Section 类映射的 TypeAdapterFactory */
    val sectionTypeAdapterFactory: RuntimeTypeAdapterFactory<IxbeVexDetailSectionEntity<*>> =
        RuntimeTypeAdapterFactory.of(
            IxbeVexDetailSectionEntity::class.java, "sectionType", true
        ).apply {
            h(IxbeVexDetailUnknownSectionEntity::class.java)
            // Labels are compared with each section's sectionType value, so they must equal the
            // server strings exactly, including case: "headInfo" and "HeadInfo" are different
            // labels. A new section type needs a subclass of IxbeVexDetailSectionEntity and its
            // own registerSubtype call here with a label not used by another subtype. All
            // registrations run inside apply, before the factory is assigned.
            registerSubtype(IxbeVexDetailHeaderSectionEntity::class.java, "headInfo")
            registerSubtype(IxbeVexDetailDesSectionEntity::class.java, "courseDetail")
            registerSubtype(IxbeVexDetailEquipmentSectionEntity::class.java, "equipment")
            registerSubtype(IxbeVexDetailSubscribeSectionEntity::class.java, "subscribe")
            registerSubtype(IxbeVexDetailEvaluateSectionEntity::class.java, "evaluate")
            registerSubtype(IxbeVexDetailCoachSectionEntity::class.java, "coach")
            registerSubtype(IxbeVexDetailLiveWorkoutSectionEntity::class.java, "liveWorkout")
            registerSubtype(IxbeVexDetailPuncheurWorkoutSectionEntity::class.java, "puncheurWorkout")
            registerSubtype(IxbeVexDetailPromptSectionEntity::class.java, "prompt")
        }
}
