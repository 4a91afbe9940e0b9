/*
 * Defines the type strings a timeline entry can carry, plus two run subtypes, as compile-time
 * constants.
 */
package com.gartetro.keep.data.model.timeline.postentry

const val SOCIAL_ENTRY_TYPE_SHARE = "share"
const val SOCIAL_ENTRY_TYPE_DIRECT = "direct"
const val SOCIAL_ENTRY_TYPE_CYCLING = "cycling"
const val SOCIAL_ENTRY_TYPE_RUN = "run"    //跑步，分keloton和跑步机跑步两种类型
const val RUN_SUBTYPE_KELOTON = "keloton" //keloton 跑步
const val RUN_SUBTYPE_TREADMILL = "treadmill"  //跑步机跑步
const val SOCIAL_ENTRY_TYPE_HIKING = "hiking"
const val SOCIAL_ENTRY_TYPE_ARTICLE = "article"
const val SOCIAL_ENTRY_TYPE_YOGA = "yoga"
const val SOCIAL_ENTRY_TYPE_CHECK = "check"
const val SOCIAL_ENTRY_TYPE_TRAIN = "normal"
const val SOCIAL_ENTRY_TYPE_ARTICLE_ENTITY = "artico"
const val SOCIAL_ENTRY_TYPE_RUNNING = "running"
const val SOCIAL_ENTRY_TYPE_TRAINING = "training"
/**
 * Holds nine of the type strings; SOCIAL_ENTRY_TYPE_ARTICLE_ENTITY, SOCIAL_ENTRY_TYPE_RUNNING,
 * SOCIAL_ENTRY_TYPE_TRAINING and the two run subtypes are not included.
 */
private val ENTRY_TYPES = setOf(
    SOCIAL_ENTRY_TYPE_SHARE,
    SOCIAL_ENTRY_TYPE_DIRECT,
    SOCIAL_ENTRY_TYPE_TRAIN,
    SOCIAL_ENTRY_TYPE_CYCLING,
    SOCIAL_ENTRY_TYPE_RUN,
    SOCIAL_ENTRY_TYPE_HIKING,
    SOCIAL_ENTRY_TYPE_ARTICLE,
    SOCIAL_ENTRY_TYPE_YOGA,
    SOCIAL_ENTRY_TYPE_CHECK
)
