/*
 * Puts the four shared settings entries (FAQ, feedback, more settings and about) into one
 * selection group. Each entry gets a click handler that opens its screen and then records a
 * tracker event named after the item. It accepts any HasView. NormalSettingsPresenter and
 * VisitorSettingsPresenter each bind it once on their own view.
 */
package app.tv.settings.presenter

import android.widget.TextView
import app.recycler.presenter.HasView
import app.recycler.presenter.ItemPresenter
import app.diagnose.TvSettingTracker
import app.diagnose.openFaq
import app.client.tv.common.widget.focus.SelectionGroup
import app.client.tv.common.widget.focus.SelectionHelper
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.activity.TvSettingsAboutActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsFeedbackActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsMoreActivity
import com.gartetro.keep.data.model.BaseModel

class MoreSettingsPresenter(view: HasView) : ItemPresenter<HasView, BaseModel>(view) {

    /**
     * Kept as a field so repeated bind calls reuse the same group.
     */
    private val textGroup = SelectionGroup()

    override fun bind(model: BaseModel) {
        val textFAQ = view.view.findViewById<TextView>(R.id.textFAQ)
        val textFeedback = view.view.findViewById<TextView>(R.id.textFeedback)
        val textSetting = view.view.findViewById<TextView>(R.id.textSetting)
        val textAbout = view.view.findViewById<TextView>(R.id.textAbout)

        SelectionHelper.bind(textGroup, listOf(textFAQ, textFeedback, textSetting, textAbout))

        // setOnClickListener replaces any earlier listener, so calling bind again does not stack
        // handlers.
        textFAQ.setOnClickListener {
            openFaq(view.view.context)
            TvSettingTracker.trackItemClick("faq")
        }
        textFeedback.setOnClickListener {
            TvSettingsFeedbackActivity.start(view.view.context)
            TvSettingTracker.trackItemClick("feedback")
        }
        textSetting.setOnClickListener {
            TvSettingsMoreActivity.start(view.view.context)
            TvSettingTracker.trackItemClick("setting")
        }
        textAbout.setOnClickListener {
            TvSettingsAboutActivity.start(view.view.context)
            TvSettingTracker.trackItemClick("about")
        }
    }
}
