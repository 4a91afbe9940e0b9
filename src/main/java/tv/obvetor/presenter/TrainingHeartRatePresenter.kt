/*
 * Shows a user's live heart rate during training, only while that user's band reports CONNECTED.
 * The style picks the frame look, and the reading picks between the number and a warming-up text.
 */
package tv.obvetor.presenter

import android.widget.ImageView
import app.device.manager.ManagerProvider
import app.heartrate.device.ConnectionState
import app.obvetor.support.ObvetorUtils
import app.recycler.presenter.ItemPresenter
import app.util3.hide
import app.util3.show
import app.util4.AppResources
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.mvp.view.TvTrainingHeartRateView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import tv.obvetor.model.HeartRateModel
import tv.obvetor.model.TrainingStyle

class TrainingHeartRatePresenter(view: TvTrainingHeartRateView) : ItemPresenter<TvTrainingHeartRateView, HeartRateModel>(view) {

    override fun bind(model: HeartRateModel) {
        // The profile's device name is the MAC key given to the device manager.
        val mac = model.heartRateInfo.userInfo?.deviceName

        // Only shown while the user's band is connected
        if (mac == null || ManagerProvider.getDeviceManager().getStatus(mac) != ConnectionState.CONNECTED) {
            // Hiding and returning early leaves style and reading untouched.
            view.hide()
            return
        }
        view.show()
        // Only the two dark styles set background and text color; NORMAL just shows the divider.
        when (model.trainingStyle) {
            TrainingStyle.NORMAL -> {
                view.findViewById<View>(R.id.viewDivider).show()
            }
            TrainingStyle.LONG_VIDEO, TrainingStyle.LIVE -> {
                view.findViewById<View>(R.id.viewDivider).hide()
                view.background = AppResources.getDrawable(R.drawable.ptd_bg_translucent_black)
                view.findViewById<TvKeepFontTextView>(R.id.textHeartRate).setTextColor(AppResources.getColor(com.gartetro.keep.pagemonitor.R.color.white))
            }
        }
        // When the signal is judged invalid, the warm-up icon and text replace the number.
        if (ObvetorUtils.isValidSignal(model.heartRateInfo.heartRate)) {
            view.findViewById<ImageView>(R.id.imgHeartRate).setImageResource(R.drawable.obvetor_ic_warmup_training_heart)
            view.findViewById<TvKeepFontTextView>(R.id.textHeartRate).text = model.heartRateInfo.heartRate.toString()
        } else {
            view.findViewById<ImageView>(R.id.imgHeartRate).setImageResource(R.drawable.obvetor_ic_warmup_heartrate)
            view.findViewById<TvKeepFontTextView>(R.id.textHeartRate).text = AppResources.getString(R.string.tv_warming_up_obvetor)
        }
    }
}
