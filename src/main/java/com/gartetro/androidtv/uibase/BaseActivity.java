package com.gartetro.androidtv.uibase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the older screens: opens another screen of the app by its class, with optional extras.
 */
public class BaseActivity extends Activity {

    public void openActivity(Class<?> activityClass) {
        openActivity(activityClass, null);
    }

    public void openActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
