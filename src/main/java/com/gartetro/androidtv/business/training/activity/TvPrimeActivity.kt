package com.gartetro.androidtv.business.training.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.training.fragment.TvPrimeFragment

/**
 * The member (prime) page: privileges and the QR code to buy on the phone. [skuCode] names the
 * offer the page was opened for.
 */
class TvPrimeActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvPrimeFragment::class.java

    companion object {
        fun start(context: Context, skuCode: String?) {
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_SKU_CODE", skuCode)
            ActivityStarter.start(context, TvPrimeActivity::class.java, bundle)
        }
    }
}
