/*
 * Shows the signed-in user's name and avatar from the COMMON preference store and lets the user
 * log out after confirming in a dialog. Logout deletes the files under
 * SdcardUtils.packageKeepPath, clears both preference groups and the user-info provider, opens
 * LoginActivity, and then posts LoginOrLogoutCloseActivityEvent. This activity subscribes to that
 * event too, so it finishes along with every other subscribed screen.
 */
package com.gartetro.androidtv.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.keep.commonui.uilib.CircularImageView;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 退出界面
 */
public class AccountManageActivity extends BaseActivity {

    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.image_user_avatar)
    CircularImageView imageUserAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Registers for LoginOrLogoutCloseActivityEvent; the unregister in onDestroy must stay
        // paired with it, or EventBus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        // Binding has to come before setUserInfo, which writes into textUserName and
        // imageUserAvatar.
        ButterKnife.bind(this);
        setUserInfo();
    }

    private void setUserInfo() {
        // Name and avatar URL are the keys QCLoginActivity.saveUserInfo writes. An empty URL is
        // swapped for a fixed non-empty string, so Picasso still gets a path, and the error
        // drawable is shown when the load fails.
        String photoUrl = SpWrapper.COMMON.getValueFromKey("avatar_url");
        textUserName.setText(SpWrapper.COMMON.getValueFromKey("user_name"));
        //设置头像
        Picasso.with(this).load(TextUtils.isEmpty(photoUrl) ? "xxx" : photoUrl).error(R.drawable.person_70_70).into(imageUserAvatar);
    }

    @OnClick(R.id.btn_exit)
    void exitOnClick() {
        new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content("是否退出当前账号？")
                .positiveText("确定")
                .isFullScreenStyle(false)
                .onPositive((dialog,which) -> {
                    // Data is cleared before LoginActivity opens, so the login screen starts with
                    // no stored account.
                    clearAllData();
                    openActivity(LoginActivity.class);
                    AnalyticsAPI.track("tv_logout");
                    // Posted last; it also reaches this activity's own onEventMainThread, which
                    // finishes it.
                    EventBus.getDefault().post(new LoginOrLogoutCloseActivityEvent());
                })
                .build()
                .show();
    }

    /**
     * 退出清除所有数据
     */
    private void clearAllData() {
        FileUtils.deleteFileInDirectory(new File(SdcardUtils
                .packageKeepPath));
        SpWrapper.COMMON.clearAllKey();
        SpWrapper.USER.clearAllKey();
        KApplication.getUserInfoDataProvider().clearAll();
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

    /**
     * EventBus delivers this on the main thread for every LoginOrLogoutCloseActivityEvent,
     * including the one this screen posts on logout.
     */
    public void onEventMainThread(LoginOrLogoutCloseActivityEvent event) {
        finish();
    }
}
