/*
 * Holds the state of a course-browsing screen that lists either the courses matched by a selector
 * (category, sub-category and filter map) or the plans of one collection. It publishes the title
 * and the list results through two LiveData objects. readArguments must run before refresh or
 * loadMore, because it sets the mode: if the bundle holds a selector, the screen is in selector
 * mode. In selector mode both calls hit the selector endpoint, and courseName carries the cursor
 * between responses. In collection mode, refresh posts an empty list and loadMore fetches the
 * whole collection in one call.
 */
package tv.browse.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.util4.ActivityUtils
import com.gartetro.keep.data.model.album.CourseCollectionDetailResponse
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity
import com.gartetro.keep.data.model.refactor.course.CourseSelectParams
import com.gartetro.keep.data.model.refactor.course.CourseSelectorsResponseEntity
import app.fitness.tv.base.ui.list.ListState as CourseSelectResult
import tv.browse.label.toCollectionItems
import tv.browse.label.toSelectorItems

class TvCourseSelectViewModel : ViewModel() {

    private val nameLiveData = MutableLiveData<String>()

    private val resultLiveData = MutableLiveData<CourseSelectResult>()

    private var selector: TvExploreCourseEntity.Selector? = null
    private var collectionId = ""
    private var collectionType: String? = null
    private var courseName = ""

    fun getNameLiveData(): MutableLiveData<String> {
        return nameLiveData
    }

    fun getResultLiveData(): MutableLiveData<CourseSelectResult> {
        return resultLiveData
    }

    fun readArguments(bundle: Bundle?){
        // A missing bundle or key yields "", so the title is never null after this call.
        nameLiveData.value = bundle?.getString("INTENT_KEY_NAME", "") ?: ""
        // The safe cast leaves selector null when the entry is absent or of another type, which
        // puts the screen in collection mode.
        selector = bundle?.getSerializable("INTENT_KEY_SELECTOR_SUB_CATEGORY") as? TvExploreCourseEntity.Selector
        collectionId = bundle?.getString("INTENT_KEY_COLLECTION_ID", "") ?: ""
        // collectionType may stay null; requestCollection then falls back to "album".
        collectionType = bundle?.getString("INTENT_KEY_COLLECTION_TYPE")
    }

    fun isSelectorMissing(): Boolean {
        return !hasSelector();
    }

    fun hasSelector(): Boolean {
        return selector != null;
    }

     fun refresh(){
         if (hasSelector()) {
             requestSelectors(false)
         } else {
             // Collection mode makes no request on refresh and publishes an empty list at once.
             resultLiveData.value = CourseSelectResult(emptyList(), true, false)
         }
     }

    fun loadMore() {
        if (hasSelector()) {
            requestSelectors(true)
        } else {
            requestCollection()
        }
    }

    private fun requestCollection() {
        // Any other value, null included, is sent as "album".
        val type = if (collectionType == "seriesCourse") "seriesCourse" else "album"
        ServiceHub.planService.getCourseCollectionDetail(type, collectionId)
                .enqueue(object : ApiCallback<CourseCollectionDetailResponse>() {
                    override fun onErrorCode(errorCode: Int) {
                        // Errors publish null items rather than an empty list.
                        resultLiveData.value = CourseSelectResult(null, true, false)
                    }

                    override fun onSuccess(response: CourseCollectionDetailResponse?) {
                        // A name from the arguments wins, and the server name only fills an empty
                        // one; if both are missing, the title is "".
                        val title = if (!nameLiveData.value.isNullOrEmpty()) {
                            nameLiveData.value
                        } else {
                            response?.data?.name
                        } ?: ""
                        // The title is set only when it changed, so observers get no repeat
                        // emission.
                        if (title != nameLiveData.value) {
                            nameLiveData.value = title
                        }
                        resultLiveData.value = CourseSelectResult(toCollectionItems(response?.data?.plans, title, true), true, false)
                    }
                })
    }

    private fun requestSelectors(isLoadMore: Boolean) {
        // A load-more call clears the stored cursor before the request is built, while a refresh
        // sends whatever cursor the last success left.
        if (isLoadMore) {
            courseName = ""
        }
        // A missing selector part becomes "" or an empty map, and every request asks for 20 items
        // with order "default".
        ServiceHub.planService.getCourseSelectors(
                CourseSelectParams(selector?.category ?: "",
                        selector?.subCategory ?: "",
                        selector?.selectors ?: emptyMap(),
                        courseName,
                        20,
                        "default"))
                .enqueue(object : ApiCallback<CourseSelectorsResponseEntity>() {
                    override fun onSuccess(entity: CourseSelectorsResponseEntity?) {
                        courseName = entity?.data?.nextCursor ?: ""
                        // The third flag is true only when the server reports more data and also
                        // returns a non-empty cursor: for example, hasMore true with a null
                        // nextCursor gives false.
                        resultLiveData.value = CourseSelectResult(toSelectorItems(entity?.data?.courses, nameLiveData.value), isLoadMore, entity?.data?.hasMore == true && courseName.isNotEmpty())
                    }

                    override fun onErrorCode(errorCode: Int) {
                        resultLiveData.value = CourseSelectResult(null, isLoadMore, false)
                    }

                })
    }


    companion object Factory {
        fun fromView(view: View): TvCourseSelectViewModel {
            // The cast fails if the activity found for the view is not a FragmentActivity.
            return fromActivity(ActivityUtils.getActivity(view) as FragmentActivity)
        }

        fun fromActivity(activity: FragmentActivity): TvCourseSelectViewModel {
            // The instance is scoped to the activity, so every view in that activity shares one
            // ViewModel, and it survives configuration changes.
            return ViewModelProviders
                    .of(activity)
                    .get(TvCourseSelectViewModel::class.java)
        }

    }

}
