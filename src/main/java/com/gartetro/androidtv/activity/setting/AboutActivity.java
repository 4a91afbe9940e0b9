package com.gartetro.androidtv.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.utils.common.Util;

/**
 * About the app: its name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.text_version)).setText("v" + Util.getVersionHeader());
    }
}
