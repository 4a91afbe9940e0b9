/*
 * Fills one user's summary card from LogSummary.info: owner badge, avatar, nickname, duration, set
 * count, heart rate and calories. The step and heart-rate sections are hidden when their values
 * are not positive. If model.count is present, it then overwrites the calorie text taken from
 * info.
 */
package app.tv.summary.presenter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.model.LogSummary
import app.recycler.presenter.ItemPresenter
import app.util3.setVisible
import app.util4.FormatUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.summary.mvp.view.TvSummaryUserCardView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView

class TrainSummaryUserCardPresenter(view: TvSummaryUserCardView)
    : ItemPresenter<TvSummaryUserCardView, LogSummary>(view) {

    override fun bind(model: LogSummary) {
        model.info?.let {
            // Owners get the enabled badge drawable, everyone else the disabled one.
            view.findViewById<ImageView>(R.id.imgPlayerNum).setImageResource(
                    if (it.owner) {
                        R.drawable.bg_user_player_num_ellipse_enabled
                    } else {
                        R.drawable.bg_user_player_num_ellipse_disabled
                    })
            view.findViewById<KeepUserAvatarView>(R.id.imgAvatar).loadAvatar(it.avatar, label = it.nickname)
            view.findViewById<TextView>(R.id.textUsername).text = it.nickname
            view.findViewById<TvKeepFontTextView>(R.id.textDuration).text = FormatUtils.formatMinutesSeconds(it.duration)
            view.findViewById<TvKeepFontTextView>(R.id.textStepCount).text = it.sets.toString()
            // A sets value of zero hides the step section, although its count text is still
            // written.
            view.findViewById<ConstraintLayout>(R.id.layoutStep).setVisible(it.sets > 0)
            // A null rate counts as 0, so the section shows for a rate of 72 but is hidden for 0
            // or null.
            view.findViewById<ConstraintLayout>(R.id.layoutHeartRate).setVisible(it.rate ?: 0 > 0)
            it.rate?.let {
                view.findViewById<TvKeepFontTextView>(R.id.textHeartRate).text = it.toString()
            }
            view.view.findViewById<TvKeepFontTextView>(R.id.textCalorie).text = it.calorie.toString()
        }
        model.count?.let {
            // Runs after the info block, so when count exists it replaces the calorie value as an
            // integer.
            view.findViewById<TvKeepFontTextView>(R.id.textCalorie).text = it.toInt().toString()
        }
    }

}
