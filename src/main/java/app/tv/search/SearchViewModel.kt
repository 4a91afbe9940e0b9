/*
 * Holds the text typed on a TV search screen and the results for it, with one instance per
 * activity. Each appendKey or deleteLastKey call edits the private keyword, publishes it to
 * queryLiveData and starts a search. clearKeyword, and a back key handled while text is present,
 * empty the keyword and publish an empty result section without searching. A response is dropped
 * unless the keyword still equals the query it was sent with, so only results for the latest edit
 * reach resultsLiveData.
 */
package app.tv.search

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.util4.ActivityUtils
import app.search.result.SearchResultMapper
import app.recycler.adapter.ItemSection
import com.gartetro.keep.data.model.search.SearchResultResponse

class SearchViewModel : ViewModel(){
    val queryLiveData = MutableLiveData<String>()
    val resultsLiveData = MutableLiveData<ItemSection>()

    /**
     * This is the only place the query is kept; queryLiveData just mirrors it after each change.
     */
    private var keyword: String = ""

    fun appendKey(key: String) {
        keyword += key
        queryLiveData.value = keyword
        search()
    }

    fun clearKeyword() {
        keyword = ""
        resultsLiveData.value = ItemSection(emptyList())
        queryLiveData.value = keyword
    }

    fun onKeyDown(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyword.isNotEmpty()) {
            clearKeyword()
            return true
        }
        return false
    }

    fun deleteLastKey() {
        if (keyword.isEmpty()) {
            return
        }
        keyword = keyword.substring(0, keyword.length - 1)
        queryLiveData.value = keyword
        search()
    }

    fun search() {
        // The query is captured so the callbacks can compare it with the keyword. Typing 'a' then
        // 'b' sends 'a' and then 'ab'; if the 'a' response arrives last, 'a' != 'ab' and it is
        // ignored.
        val query = keyword
        ServiceHub.instance.sportService.searchAll(query, 30, "").enqueue(object :
            ApiCallback<SearchResultResponse?>() {
            override fun onSuccess(data: SearchResultResponse?) {
                if (query != keyword) return
                val sportData = data?.data?.entities
                resultsLiveData.value = ItemSection(SearchResultMapper.toCourseModels(sportData))
            }

            override fun onErrorCode(code: Int) {
                if (query != keyword) return
                resultsLiveData.value = ItemSection(null)
            }
        })
    }

    companion object {
        fun get(view: View): SearchViewModel {
            return of(ActivityUtils.getActivity(view) as FragmentActivity)
        }

        fun of(activity: FragmentActivity): SearchViewModel {
            return ViewModelProviders.of(activity).get(SearchViewModel::class.java)
        }
    }
}
