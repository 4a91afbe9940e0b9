/*
 * Runs phone-scan login on the TV by showing a QR code and polling its status. onCreate asks the
 * presenter for code data. On success, the code string is drawn as a QR bitmap with a logo, and
 * its token becomes deviceId. Each poll waits 1500 ms on the main-thread Handler, increments
 * requestCont, and asks the presenter for the status of deviceId. The presenter answers through
 * the MVPQCLoginView callbacks: "waiting" or a failed request polls again until MAX_REQUEST is
 * reached, and "expired" or the limit closes the screen. "succeed" saves the account and either
 * posts SendTrainingLogEvent or broadcasts LoginOrLogoutCloseActivityEvent and opens MainActivity.
 */
package com.gartetro.androidtv.activity.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.activity.training.core.event.CloseSelectMoodActivity;
import com.gartetro.androidtv.activity.training.core.event.SendTrainingLogEvent;
import com.gartetro.androidtv.mvp.presenter.login.QCLoginPresenter;
import com.gartetro.androidtv.mvp.presenter.login.impl.QCLoginPresenterImpl;
import com.gartetro.androidtv.mvp.view.login.MVPQCLoginView;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.uilib.EncodingHandler;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.login.QRCodeEntity;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

public class QCLoginActivity extends BaseActivity implements MVPQCLoginView{

    @Bind(R.id.image_qc)
    ImageView imageQc;
    @Bind(R.id.image_get_qc_failed)
    ImageView imageGetQcFailed;
    @Bind(R.id.text_get_qc_failed)
    TextView textGetQcFailed;
    @Bind(R.id.progressbar_get_qc_data)
    ProgressBar progressBarGetQcData;
    @Bind(R.id.layout_send_training_log_tip)
    RelativeLayout layoutSendTrainingLogTip;

    private String deviceId;
    private QCLoginPresenter qcLoginPresenter;

    /**
     * With a 1500 ms delay per poll, 130 polls allow about 195 s of waiting plus request time
     * before the screen closes.
     */
    private static final int MAX_REQUEST = 130;
    /**
     * Incremented inside the delayed runnable, so it counts status requests actually sent.
     */
    private int requestCont = 0;
    /**
     * Created during activity construction on the main thread, so posted polls run on the main
     * thread.
     */
    private final Handler handler = new Handler();
    private static final String QC_STATUS_WAITING = "waiting";//等待扫码
    private static final String QC_STATUS_EXPIRED = "expired";//二维码已失效
    private static final String QC_STATUS_SUCCEED = "succeed";//扫码成功

    public static final String IS_FROM_SELECT_MOOD_ACTIVITY = "isFromSelectMoodActivity";//点击感受获取二维码，需要退出全屏训练界面
    /**
     * Besides hiding or showing the tip, this flag makes onBackPressed post
     * CloseSelectMoodActivity.
     */
    private boolean isFromSelectMood;//通过上一个界面传过来的信息，是不是来自SelectMoodActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc_login);
        ButterKnife.bind(this);
        qcLoginPresenter = new QCLoginPresenterImpl(this);
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getBooleanExtra(IS_FROM_SELECT_MOOD_ACTIVITY, false)) {
            isFromSelectMood = true;
            layoutSendTrainingLogTip.setVisibility(View.VISIBLE);
        }
        // Starts the poll budget at zero before the first code request.
        requestCont = 0;
        qcLoginPresenter.getQRCodeDataTask();
    }

    @Override
    public void getQRCodeDataSuccess(QRCodeEntity.DataEntity result) {
        progressBarGetQcData.setVisibility(View.GONE);
        try {
            // The failure views are hidden here, since a successful result replaces any earlier
            // failure state.
            setGetQCFailedViewState(false);
            Bitmap loginLogoBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.qc_keep_logo);
            Bitmap qrBitmap = EncodingHandler.createQRImage(result.getCode(),
                    loginLogoBitmap, 300);
            // 获得二维码图片
            imageQc.setImageBitmap(qrBitmap);
            // deviceId must be set before getQRCodeStates, because the delayed poll reads it.
            deviceId = result.getToken();
            AnalyticsAPI.track("tv_login_barcode_show");
            getQRCodeStates();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQRCodeDataFailed() {
        // No retry is scheduled here; the failure image and text stay visible.
        setGetQCFailedViewState(true);
        progressBarGetQcData.setVisibility(View.GONE);
    }

    @Override
    public void getQRCodeStatesSuccess(QRCodeEntity result) {
        progressBarGetQcData.setVisibility(View.GONE);
        // Any status other than the three constants matches no branch, so no further poll is
        // scheduled.
        String qrCodeStatus = result.getData().getStatus();
        if (QC_STATUS_EXPIRED.equals(qrCodeStatus)) {
            ToastUtils.show(R.string.qc_status_expired);
            finish();
        } else if (QC_STATUS_WAITING.equals(qrCodeStatus)) {
            // Example: when the 130th poll returns waiting, requestCont is 130, which is not below
            // 130, so the screen finishes.
            if (requestCont < MAX_REQUEST) {
                getQRCodeStates();
            } else {
                finish();
            }
        } else if (QC_STATUS_SUCCEED.equals(qrCodeStatus)) {
            saveUserInfo(result);
            AnalyticsAPI.track("tv_scan_login_complete");
            // Same extra that set isFromSelectMood in onCreate. When it is true, the training-log
            // event is posted instead of opening MainActivity.
            if (getIntent() != null && getIntent().getBooleanExtra(IS_FROM_SELECT_MOOD_ACTIVITY, false)) {
                EventBus.getDefault().post(new SendTrainingLogEvent());
                finish();
            } else {
                EventBus.getDefault().post(new LoginOrLogoutCloseActivityEvent());
                openActivity(MainActivity.class);
            }
        }
    }

    @Override
    public void getQRCodeStatesFailed() {
        progressBarGetQcData.setVisibility(View.GONE);
        // Failed requests draw on the same 130-poll budget as waiting answers.
        if (requestCont < MAX_REQUEST) {
            getQRCodeStates();
        } else {
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void setGetQCFailedViewState(boolean isShow) {
        imageGetQcFailed.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textGetQcFailed.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void getQRCodeStates() {
        // requestCont is incremented before the request, so the limit check in the callbacks sees
        // the poll just sent.
        handler.postDelayed(() -> {
            requestCont++;
            qcLoginPresenter.getQRCodeStatesTask(deviceId);
        }, 1500);
    }

    /**
     * 保存手机登录的用户信息
     */
    private void saveUserInfo(QRCodeEntity qrCodeEntity) {
        String userToken = qrCodeEntity.getData().getToken();
        // The user id is derived from the token by Util.parseTokenAndRestoreData rather than read
        // from the response.
        String userId = Util.parseTokenAndRestoreData(userToken);
        String userName = qrCodeEntity.getData().getUsername();
        String userAvatar = qrCodeEntity.getData().getAvatar();
        String gender = (qrCodeEntity.getData().getGender()).toLowerCase();
        // "0" marks a QR login; GenderActivity writes "1".
        SpWrapper.COMMON.commonSave("login_type", "0");

        SpWrapper.COMMON.commonSave("userid", userId);
        SpWrapper.COMMON.commonSave("authtoken", userToken);
        SpWrapper.COMMON.commonSave("user_name", userName);
        SpWrapper.COMMON.commonSave("avatar_url", userAvatar);
        SpWrapper.COMMON.commonSave("gender", gender);
        KApplication.getUserLocalSettingDataProvider().setVideoGender(gender);
        KApplication.getUserLocalSettingDataProvider().saveData();
        KApplication.getUserInfoDataProvider().setUserId(userId);
        KApplication.getUserInfoDataProvider().setAuthToken(userToken);
        KApplication.getUserInfoDataProvider().setGender(gender);
        KApplication.getUserInfoDataProvider().setNickname(userName);
        KApplication.getUserInfoDataProvider().setAvatar(userAvatar);
        KApplication.getUserInfoDataProvider().saveData();

        // Crash reports are tagged with the user name and id joined by "###".
        CrashReport.setUserId(userName + "###" + userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raising the counter above MAX_REQUEST makes a callback that arrives after destroy call
        // finish instead of scheduling another poll. The removeCallbacksAndMessages call then
        // drops any poll still waiting in the Handler.
        requestCont = MAX_REQUEST + 1;
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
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
    public void onBackPressed() {
        // The base call finishes this screen; when it came from the mood screen, the event below
        // also closes the full-screen training page.
        super.onBackPressed();
        if (isFromSelectMood){
            //退出小卡片，退出全屏训练页面
            EventBus.getDefault().post(new CloseSelectMoodActivity());
        }
    }

    /**
     * Finishes on any LoginOrLogoutCloseActivityEvent, including the one this screen posts after a
     * successful scan.
     */
    public void onEventMainThread(LoginOrLogoutCloseActivityEvent event) {
        finish();
    }
}
