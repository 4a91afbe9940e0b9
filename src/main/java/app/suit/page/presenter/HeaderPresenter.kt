/*
 * Fills the suit page header. The title depends on whether the template equals "specialTemplate",
 * and the day line uses a planned-days text when completedDays is zero or less and a
 * completed-of-total text otherwise.
 */
package app.suit.page.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.suit.page.model.SuitInfoState
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainHeaderView

class HeaderPresenter(view: TvSuitMainHeaderView) : ItemPresenter<TvSuitMainHeaderView, SuitInfoState>(view) {

    override fun bind(model: SuitInfoState) {
        val titleRes = if (model.template == "specialTemplate") {
            R.string.tv_suit_special_course
        } else {
            R.string.tv_suit_course
        }
        view.findViewById<TextView>(R.id.textTitle).text = AppResources.getString(titleRes)
        // For example, completedDays 3 and totalDays 10 format the completed string with 3 and 10,
        // while completedDays 0 formats the planned string with 10 only.
        val info = if (model.completedDays <= 0) {
            AppResources.getFormattedString(R.string.tv_suit_days_planned, model.totalDays)
        } else {
            AppResources.getFormattedString(R.string.tv_suit_days_completed, model.completedDays, model.totalDays)

        }
        view.findViewById<TextView>(R.id.textDays).text = info
    }
}
