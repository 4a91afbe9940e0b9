/*
 * Opens the multi-mode screen, which TvBaseActivity fills with TvMultiModeFragment, in one of
 * three modes. Each companion start method packs a Bundle whose INTENT_KEY_TRAIN_TYPE entry names
 * the TrainType and whose other entries carry that mode's data, then hands it to ActivityStarter,
 * so these string keys must match whatever reads the extras. The live path can stop before
 * launching and show a toast instead when the live SDK it depends on is still downloading or
 * failed to download.
 */
package com.gartetro.androidtv.business.multimode.activity

import android.content.Context
import android.os.Bundle
import app.util4.ToastUtils
import app.live.model.TrainType
import analytics.aop.proxy.LiveSdkManager
import app.channel.ActivityStarter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.multimode.fragment.TvMultiModeFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.LiteAvSdkDownloadState
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity

class TvMultiModeActivity : TvBaseActivity() {

    override fun getFragmentClass(): Class<TvMultiModeFragment> {
        return TvMultiModeFragment::class.java
    }

    companion object {
        /**
         * start long video mode.
         */
        fun startLongVideo(context: Context, planData: CollectionPlanEntity) {
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_TRAIN_TYPE", TrainType.LONG_VIDEO)
            // Long video and normal modes share the INTENT_KEY_PLAN key and differ only in the
            // TrainType they store.
            bundle.putSerializable("INTENT_KEY_PLAN", planData)
            ActivityStarter.start(context, TvMultiModeActivity::class.java, bundle)
        }

        /**
         * start live mode.
         */
        fun startWithLive(context: Context, courseDetail: IxbeVexDetailEntity, needSdk: Boolean) {
            // The SDK state is checked only when needSdk is true; any state other than DOWNLOADING
            // or FAILED lets the launch go ahead.
            if (needSdk) {
                when (LiveSdkManager.getDownloadState()) {
                    LiteAvSdkDownloadState.DOWNLOADING -> {
                        ToastUtils.showResText(R.string.live_sdk_is_downloading)
                        return
                    }
                    LiteAvSdkDownloadState.FAILED -> {
                        ToastUtils.showResText(R.string.live_sdk_download_failed)
                        return
                    }
                    else -> {
                    }
                }
            }
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_TRAIN_TYPE", TrainType.LIVE)
            bundle.putSerializable("INTENT_KEY_LIVE_COURSE", courseDetail)
            // Only live mode adds INTENT_KEY_NEED_SDK; the other two modes leave it out of the
            // bundle.
            bundle.putBoolean("INTENT_KEY_NEED_SDK", needSdk)
            ActivityStarter.start(context, TvMultiModeActivity::class.java, bundle)
        }

        /**
         * start normal plan mode.
         */
        fun startNormal(context: Context, planData: CollectionPlanEntity) {
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_TRAIN_TYPE", TrainType.NORMAL)
            bundle.putSerializable("INTENT_KEY_PLAN", planData)
            ActivityStarter.start(context, TvMultiModeActivity::class.java, bundle)
        }
    }
}
