/*
 * Starts the course list screen through ActivityStarter with one of two sets of extras: a
 * collection's id and type, or a selector. Both sets also carry the name, and the activity names
 * TvCourseListFragment as its fragment class.
 */
package com.gartetro.androidtv.business.browse.activity

import android.content.Context
import androidx.core.os.bundleOf
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.browse.fragment.TvCourseListFragment
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity

/**
 * The course list: the courses of one collection, or those that one selector picks. The extras
 * are the ones TvCourseSelectViewModel.readArguments reads.
 */
class TvCourseListActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvCourseListFragment::class.java

    object Starter {

        /** A collection (source "album") or a series course (source "seriesCourse"). */
        fun start(context: Context, title: String?, id: String, source: String) {
            // The source goes on as the collection type, so a caller's source and
            // startCollection's type land in the same extra.
            startCollection(context, title, id, source)
        }

        fun startCollection(context: Context, name: String?, id: String, type: String?) {
            // Puts a collection id but no selector; a null name or type is stored as a null entry.
            ActivityStarter.start(context, TvCourseListActivity::class.java, bundleOf(
                "INTENT_KEY_NAME" to name,
                "INTENT_KEY_COLLECTION_ID" to id,
                "INTENT_KEY_COLLECTION_TYPE" to type
            ))
        }

        /**
         * Chosen over the other start by argument type: a selector instead of an id and a source.
         */
        fun start(context: Context, name: String?, selector: TvExploreCourseEntity.Selector) {
            startWithSelector(context, name, selector)
        }

        fun startWithSelector(context: Context, name: String?, selector: TvExploreCourseEntity.Selector) {
            // Puts the selector under its own key, with no collection id or type; bundleOf accepts
            // it only if it is Parcelable or Serializable and throws IllegalArgumentException for
            // any other type.
            ActivityStarter.start(context, TvCourseListActivity::class.java, bundleOf(
                "INTENT_KEY_NAME" to name,
                "INTENT_KEY_SELECTOR_SUB_CATEGORY" to selector
            ))
        }
    }

    companion object {
        /**
         * Holds the Starter object itself, so factory.start and Starter.start are the same calls.
         */
        val factory = Starter
    }
}
