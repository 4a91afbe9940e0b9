// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_pun_video_workout.
package kotlinx.android.synthetic.main.fragment_tv_pun_video_workout

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoDataView
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoRankView
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoView

/**
 * Each getter looks the view up anew and throws when it is absent, where the plugin caches views
 * and gives null.
 */
val Fragment.root: ViewGroup get() = requireView().findViewById(R.id.root)!!
val Fragment.vContent: TvPuncheurTrainingVideoView get() = requireView().findViewById(R.id.vContent)!!
val Fragment.vData: TvPuncheurTrainingVideoDataView get() = requireView().findViewById(R.id.vData)!!
val Fragment.vRank: TvPuncheurTrainingVideoRankView get() = requireView().findViewById(R.id.vRank)!!
val Fragment.tvRpmScore: TextView get() = requireView().findViewById(R.id.tvRpmScore)!!
val Fragment.tvScoreChange: TextView get() = requireView().findViewById(R.id.tvScoreChange)!!
val Fragment.tvTrainingProgress: TextView get() = requireView().findViewById(R.id.tvTrainingProgress)!!
