package com.gartetro.keep.data.model.social

/**
 * The mark a topic hashtag carries (none, hot, new...), as the server numbers it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class TopicHashtagMark
