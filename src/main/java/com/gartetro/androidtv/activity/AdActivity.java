/*
 * Decides what the launch screen leads to. On the "letv" flavor it registers a callback with the
 * ad SDK and opens the ad screen; that callback opens the splash screen when the image fails,
 * finishes, or finds no network. Every other flavor, including the "dangbei" set in BuildConfig,
 * goes straight to the splash screen.
 */
package com.gartetro.androidtv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartetro.androidtv.BuildConfig;
import com.gartetro.keep.KApplication;
import com.letv.ad.AdInterface;
import com.letv.ad.AdSdk;
import com.letv.ad.activity.AdShowActivity;

public class AdActivity extends Activity{
    private AdInterface adInterface = new AdInterface() {
        @Override
        public void loadImageSuccess() {

        }

        @Override
        public void loadImageFailed() {
            openSplashActivity();
        }

        @Override
        public void loadImageFinished() {
            openSplashActivity();
        }

        @Override
        public void noNetworkConnected() {
            openSplashActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildConfig.FLAVOR.equals("letv")) {
            AdSdk adSdk = AdSdk.getInstance(KApplication.getContext());
            // The interface is registered before AdShowActivity starts, so it is in place when
            // that screen reports.
            adSdk.setAdInterface(adInterface);
            Intent i = new Intent(this, AdShowActivity.class);
            this.startActivity(i);
        } else {
            openSplashActivity();
        }
    }

    private void openSplashActivity() {
        Intent i = new Intent(AdActivity.this, SplashActivity.class);
        this.startActivity(i);
        // Finishing keeps this activity off the back stack, so Back from the splash screen does
        // not return here.
        finish();
    }
}
