/*
 * Keeps name and score rows and redraws the whole rank layout on each update, sorted with the
 * highest score first. Each update stores its row under the same localized "me" name, so this
 * rider never has more than one row.
 */
package keep.core.tv.business.puncheur.training.presenter

import android.widget.LinearLayout
import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoRankItemView
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoRankView
import app.util4.AppResources
import lib.shared.kit.device.puncheur.workout.presenter.BasePresenter
import platform.core.business.device.puncheur.training.data.PuncheurData

/** The rank beside the video: the rider's score in this workout, a row per score update. */
class RankPresenter(view: TvPuncheurTrainingVideoRankView) : BasePresenter<TvPuncheurTrainingVideoRankView>(view) {

    /**
     * Holds (name, score) pairs, with at most one entry per name because update removes the old
     * entry before adding the new one.
     */
    private val rows = ArrayList<Pair<String, Int>>()
    private val list: LinearLayout = view.findViewById(R.id.layoutRank)

    /**
     * Clears both the rows and the views, so the next update starts from an empty rank.
     */
    override fun reset() {
        rows.clear()
        list.removeAllViews()
    }

    override fun update(data: PuncheurData) {
        val row = AppResources.getString(R.string.puncheur_rank_me) to data.score
        // For example, scores of 120 and then 150 leave only ("me", 150) in the list.
        rows.removeAll { it.first == row.first }
        rows.add(row)
        // Item views are rebuilt from scratch on every update and are not reused.
        list.removeAllViews()
        rows.sortedByDescending { it.second }.forEach { (name, score) ->
            val item = TvPuncheurTrainingVideoRankItemView.create(list)
            item.findViewById<TextView>(R.id.textRankName).text = name
            item.findViewById<TextView>(R.id.textRankScore).text = score.toString()
            list.addView(item)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored rows.
     */
    override fun getRankDataList(): List<Pair<String, Int>> = rows.toList()
}
