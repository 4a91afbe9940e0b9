/*
 * Defines the titles of the two main tabs and the fragment lists used for logged-in and logged-out
 * users.
 */
package app.tabs

import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.fragment.TvExploreCourseFragment
import com.gartetro.androidtv.business.browse.fragment.TvExploreEmptyFragment
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import tv.browse.label.TvPageType

/**
 * The titles are read from resources once, the first time this file's properties are initialized.
 */
val tabTitles: List<String> = listOf(
    AppResources.getString(R.string.tv_my_course),
    AppResources.getString(R.string.tv_explore_all_course)
)

/**
 * This is a getter, so every access builds new fragment instances.
 */
val courseFragments: List<TvExploreCourseFragment> get() = listOf(
    TvExploreCourseFragment.newInstance(TvPageType.MY_COURSE),
    TvExploreCourseFragment.newInstance(TvPageType.EXPLORE_COURSE)
)

/**
 * Its explore tab matches the logged-in list, with an empty placeholder in the first position.
 */
val emptyFragments: List<BaseFragment> get() = listOf(
    TvExploreEmptyFragment(),
    TvExploreCourseFragment.newInstance(TvPageType.EXPLORE_COURSE)
)
