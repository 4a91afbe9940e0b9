/*
 * Lets the user pick a gender with two focusable buttons, each confirmed through a dialog. A
 * confirmed choice stores "M" or "F" under "gender" and sets "login_type" to "1" in the COMMON
 * store. It also writes the value into both the local-setting and user-info providers and sends an
 * analytics event with the gender. It then posts LoginOrLogoutCloseActivityEvent, which finishes
 * this activity as well, because it subscribes to that event. Finally it opens either the
 * "UriFromSchema" extra, when launched with fromSchema, or MainActivity. Focus changes on the
 * buttons recolour the matching caption.
 */
package com.gartetro.androidtv.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.androidtv.utils.schema.SchemaUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.GetResourcesUtils;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择性别界面
 */
public class GenderActivity extends BaseActivity implements View.OnFocusChangeListener {

    @Bind(R.id.id_gender_man)
    Button genderMan;
    @Bind(R.id.id_gender_woman)
    Button genderWoman;
    @Bind(R.id.id_gender_man_txt)
    TextView genderManTxt;
    @Bind(R.id.id_gender_woman_txt)
    TextView genderWomanTxt;

    /**
     * Read from the "fromSchema" extra; false unless the launching intent set it.
     */
    private boolean isFromSchema;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getExtras returns null when the intent carries no extras, so both checks guard the
        // lookup; isFromSchema then stays false.
        if(getIntent()!=null&&getIntent().getExtras()!=null) {
            isFromSchema = getIntent().getExtras().getBoolean("fromSchema", false);
        }

        // Both buttons share this activity as their focus listener; onFocusChange tells them apart
        // by view id.
        genderMan.setOnFocusChangeListener(this);
        genderWoman.setOnFocusChangeListener(this);

    }

    @OnClick(R.id.id_gender_man)
    void manOnClick() {
        new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content("确认选择性别为 男？")
                .positiveText("确认")
                .isFullScreenStyle(false)
                .onPositive((dialog, which) -> {
                    SpWrapper.COMMON.commonSave("gender", "M");
                    // "1" here, whereas the QR login path in QCLoginActivity writes "0".
                    SpWrapper.COMMON.commonSave("login_type",
                            "1");
                    // finish() triggered by this event does not stop the lambda, so saveGender,
                    // analytics and the navigation below still run.
                    EventBus.getDefault().post(new LoginOrLogoutCloseActivityEvent());
                    saveGender("M");
                    Map<String, Object> map = new HashMap<>();
                    map.put("gender", "M");
                    AnalyticsAPI.track("tv_choose_gender", map);

                    // With fromSchema, the schema URI is opened and finish is also called
                    // directly. Otherwise MainActivity is opened, and this screen closes through
                    // the event posted above.
                    if (isFromSchema) {
                        SchemaUtil.openSchema(this, getIntent().getStringExtra("UriFromSchema"));
                        this.finish();
                    } else {
                        openActivity(MainActivity.class);
                    }
                }).build().show();
    }

    @OnClick(R.id.id_gender_woman)
    void womanOnClick() {
        new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content("确认选择性别为 女？")
                .positiveText("确认")
                .isFullScreenStyle(false)
                .onPositive((dialog, which) -> {
                    // Mirrors manOnClick step for step with "F"; a change to one handler has to be
                    // repeated in the other to keep both genders consistent.
                    SpWrapper.COMMON.commonSave("gender", "F");
                    SpWrapper.COMMON.commonSave("login_type",
                            "1");
                    EventBus.getDefault().post(new LoginOrLogoutCloseActivityEvent());
                    saveGender("F");
                    Map<String, Object> map = new HashMap<>();
                    map.put("gender", "F");
                    AnalyticsAPI.track("tv_choose_gender", map);

                    if (isFromSchema) {
                        SchemaUtil.openSchema(this, getIntent().getStringExtra("UriFromSchema"));
                        this.finish();
                    } else {
                        openActivity(MainActivity.class);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Captions turn white while their button has focus and eight_white otherwise; both colours
        // are looked up on each focus change.
        int focusColor = GetResourcesUtils.getColor(this, R.color.white);
        int unFoucsColor = GetResourcesUtils.getColor(this, R.color.eight_white);

        // Views other than the two gender buttons are ignored.
        switch (v.getId()) {
            case R.id.id_gender_man:
                genderManTxt.setTextColor(hasFocus ? focusColor : unFoucsColor);
                break;

            case R.id.id_gender_woman:
                genderWomanTxt.setTextColor(hasFocus ? focusColor : unFoucsColor);
                break;

            default:
                break;
        }
    }

    /**
     * Writes the same code into two providers, each followed by saveData to persist it. Values
     * here are uppercase "M" or "F", while QCLoginActivity stores the server's gender lowercased.
     */
    private void saveGender(String videoGender) {
        KApplication.getUserLocalSettingDataProvider().setVideoGender(videoGender);
        KApplication.getUserLocalSettingDataProvider().saveData();
        KApplication.getUserInfoDataProvider().setGender(videoGender);
        KApplication.getUserInfoDataProvider().saveData();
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
     * Finishes on any LoginOrLogoutCloseActivityEvent, including the one this screen posts after a
     * confirmed choice.
     */
    public void onEventMainThread(LoginOrLogoutCloseActivityEvent event) {
        finish();
    }
}
