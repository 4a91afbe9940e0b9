package com.gartetro.androidtv.activity.login;

import android.os.Bundle;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;

import de.greenrobot.event.EventBus;

/**
 * Entry for a user who is not signed in: log in with the phone by QR code, or go on as a guest by
 * choosing a gender. Either screen closes this one through LoginOrLogoutCloseActivityEvent once it
 * succeeds.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_qc_login).setOnClickListener(v -> openActivity(QCLoginActivity.class));
        findViewById(R.id.btn_guest).setOnClickListener(v -> openActivity(GenderActivity.class));
        findViewById(R.id.btn_qc_login).requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogWrapperUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogWrapperUtil.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LoginOrLogoutCloseActivityEvent event) {
        finish();
    }
}
