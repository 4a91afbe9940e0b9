/*
 * Makes the view visible on every bind and fills its text from the live_online_people_count format
 * string with model.index.
 */
package training.live.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.training.model.IndexModel
import app.util3.show
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveOnlinePeopleView

class TvTrainingLiveOnlinePeoplePresenter(view: TvTrainingLiveOnlinePeopleView) : ItemPresenter<TvTrainingLiveOnlinePeopleView, IndexModel>(view) {

    override fun bind(model: IndexModel) {
        view.show()
        view.findViewById<TextView>(R.id.textPeopleCount).text = AppResources.getFormattedString(R.string.live_online_people_count, model.index)
    }

}
