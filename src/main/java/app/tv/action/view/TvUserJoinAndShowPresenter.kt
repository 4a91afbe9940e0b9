/*
 * Binds an ActionItem to a two-sided card with a QR code side and a user info side, only one of
 * which is meant to show at a time. bind fills both sides from the item, then either sets their
 * opacities directly or, when a replay is requested, runs the flip animators loaded at
 * construction. qrVisible records which side is up and persists across bind calls, so a flip
 * starts from the side left by the previous bind or flip.
 */
package app.tv.action.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import analytics.aop.privacy.AgreementPages
import app.heartrate.device.ConnectionState
import app.lifecycle.AnimatorEndListener
import app.recycler.presenter.ItemPresenter
import app.tv.action.model.ActionItem
import app.util3.hide
import app.util3.setVisible
import app.util3.show
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.multimode.mvp.view.TvUserJoinAndShowView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import tv.login.track.QrCodeGenerator
import tv.login.track.TvLoginTracker

class TvUserJoinAndShowPresenter(view: TvUserJoinAndShowView) :
    ItemPresenter<TvUserJoinAndShowView, ActionItem>(view) {
    private var qrVisible = false
    private var enterAnimator: Animator? = null
    private var exitAnimator: Animator? = null
    init {
        initAnimations()
    }

    override fun bind(model: ActionItem) {
        loadQrCode(model)
        bindUserInfo(model)
        // A replay flips from the current side and does not apply showJoinGroup in this branch.
        if (model.showReplay == true) {
           flipCard()
        } else {
            // A null showJoinGroup keeps the side chosen by the previous bind or flip.
            model.showJoinGroup?.run { qrVisible = this }
            if (qrVisible) {
                view.findCachedView(R.id.viewUserInfo).alpha = 0f
                view.findCachedView(R.id.viewQrcode).alpha = 1f
            } else {
                view.findCachedView(R.id.viewUserInfo).alpha = 1f
                view.findCachedView(R.id.viewQrcode).alpha = 0f
            }
            // The QR view's visibility also follows qrVisible, while the user info view stays
            // visible and relies on alpha alone.
            view.findCachedView(R.id.viewQrcode).setVisible(qrVisible)
        }
    }

    /**
     * Runs only when title is non-null, and the title text is what gets encoded into the QR image.
     */
    private fun loadQrCode(model: ActionItem) {
        model.title?.run {
            view.findCachedView(R.id.viewQrcode).findViewById<ProgressBar>(R.id.progressLoadingQR).hide()
            // When createQrBitmap returns null, the previous image stays and no barcode-show event
            // is tracked; the spinner is already hidden either way.
            QrCodeGenerator.createQrBitmap(this,400)?.let { bitmap ->
                view.findCachedView(R.id.viewQrcode).findViewById<ImageView>(R.id.imgQR).setImageBitmap(bitmap)
                TvLoginTracker.trackLoginBarcodeShow()
            }
            view.findCachedView(R.id.viewQrcode).findViewById<ImageView>(R.id.imgUserScan).setImageResource(
                if(model.enabled) R.drawable.bg_tv_user_scan_enabled else R.drawable.bg_tv_user_scan_disabled
            )
            view.findCachedView(R.id.viewQrcode).findViewById<TextView>(R.id.textAgreement).setOnClickListener {
                AgreementPages.showTermsOfService(view.context) }
            view.findCachedView(R.id.viewQrcode).findViewById<TextView>(R.id.textPrivacy).setOnClickListener {
                AgreementPages.showPrivacyPolicy(view.context) }
        }
    }

    private fun bindUserInfo(model: ActionItem) {
        model.info?.run {
            view.findCachedView(R.id.viewUserInfo).findViewById<ImageView>(R.id.imgPlayerNum).setImageResource(
                    if(model.enabled) R.drawable.bg_user_player_num_ellipse_enabled else R.drawable.bg_user_player_num_ellipse_disabled
            )
            // courseName serves as both the avatar name and the username text; when it is null
            // neither is updated, so a reused view keeps its earlier values.
            courseName?.let {
                view.findCachedView(R.id.viewUserInfo).findViewById<KeepUserAvatarView>(R.id.imgAvatar).setAvatar(this.courseId, name = it)
                view.findCachedView(R.id.viewUserInfo).findViewById<TextView>(R.id.textUsername).text = it
            }

            // A selectedFlag of false or null shows a disabled heart icon with "--". Otherwise
            // deviceType decides between the live value and the connecting state.
            if (this.selectedFlag == true) {
                if (this.deviceType == ConnectionState.CONNECTED) {
                    showHeartRateValue(this.count)
                } else {
                    showHeartRateConnecting()
                }
            } else {
                view.findCachedView(R.id.viewUserInfo).run {
                    findViewById<Group>(R.id.groupConnecting).hide()
                    findViewById<ConstraintLayout>(R.id.layoutHeartRate).show()
                    findViewById<ImageView>(R.id.imgHeartIcon).setImageResource(R.drawable.bg_heart_rate_disabled)
                    findViewById<TextView>(R.id.textHeartRate).text = "--"
                }
            }
        }
    }

    private fun flipCard() {
        view.findCachedView(R.id.viewQrcode).show()
        // When qrVisible was true, the enter animator runs on the QR side and the exit animator on
        // the user info side; otherwise the targets are swapped. qrVisible is then toggled.
        if (qrVisible) {
            enterAnimator?.setTarget(view.findCachedView(R.id.viewQrcode))
            exitAnimator?.setTarget(view.findCachedView(R.id.viewUserInfo))
            enterAnimator?.start()
            exitAnimator?.start()
            qrVisible = false
        } else {
            enterAnimator?.setTarget(view.findCachedView(R.id.viewUserInfo))
            exitAnimator?.setTarget(view.findCachedView(R.id.viewQrcode))
            enterAnimator?.start()
            exitAnimator?.start()
            qrVisible = true
        }
        // The end callback reads qrVisible when the animation finishes, so the QR view is hidden
        // only if the flip left the user info side up.
        enterAnimator?.apply {
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    if (qrVisible.not()) {
                        view.findCachedView(R.id.viewQrcode).hide()
                    }
                }
            })
        }
    }

    @SuppressLint("ResourceType")
    private fun initAnimations() {
        enterAnimator = AnimatorInflater.loadAnimator(view.context, R.anim.decelerate_card_enter_animator)
        exitAnimator = AnimatorInflater.loadAnimator(view.context, R.anim.decelerate_card_exit_animator)
        // A larger camera distance reduces perspective distortion while a view rotates; with a
        // density of 2.0 this gives 32000.
        val scale = view.resources.displayMetrics.density * 16000
        view.findCachedView(R.id.viewUserInfo).cameraDistance = scale
        view.findCachedView(R.id.viewQrcode).cameraDistance = scale
    }

    private fun showHeartRateConnecting() {
        view.findCachedView(R.id.viewUserInfo).run {
            findViewById<Group>(R.id.groupConnecting).show()
            findViewById<ConstraintLayout>(R.id.layoutHeartRate).hide()
        }
    }

    private fun showHeartRateValue(count: Int?) {
        view.findCachedView(R.id.viewUserInfo).run {
            findViewById<Group>(R.id.groupConnecting).hide()
            findViewById<ConstraintLayout>(R.id.layoutHeartRate).show()
            findViewById<ImageView>(R.id.imgHeartIcon).setImageResource(R.drawable.bg_heart_rate_units)
            // A null or zero count shows "--"; a count of 72 shows "72".
            findViewById<TextView>(R.id.textHeartRate).text = if (count != null && count != 0) count.toString()
            else "--"
        }
    }
}
