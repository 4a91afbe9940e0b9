/*
 * Runs the launch screen. It records a launch event and forces the animation flags on. It
 * refreshes the download server list, first from the cached config and then from the server, and
 * plays a bundled intro video. It also shows a store watermark for the "dangbei" flavor. After 1.5
 * seconds, the shared handler starts MainActivity or LoginActivity based on the stored login type.
 * onDestroy cancels that pending redirect, and onResume wipes a cache directory once, guarded by a
 * stored flag.
 */
package com.gartetro.androidtv.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.gartetro.androidtv.BuildConfig;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.login.LoginActivity;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.common.NotDeleteWhenLogoutSpHelper;
import com.gartetro.androidtv.utils.error.L;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.config.ConfigEntity;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.training.ijk.IjkListConfig;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SplashActivity extends Activity {
    /**
     * Holds the delayed redirect posted in onCreate; it is cleared in onDestroy so no screen is
     * started after this activity is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AnalyticsAPI.track("tv_launch");
        initAnimation();
        initCommonConfig();

        tryPlayVideo();
        ImageView waterMark = (ImageView) findViewById(R.id.id_water_mark);
        setWaterMark(waterMark);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent I = new Intent();

                // Only the stored values "0" and "1" lead to MainActivity; any other value, for
                // example "2", opens the login screen.
                if (SpWrapper.COMMON.getValueFromKey("login_type").equals("0")
                    || SpWrapper.COMMON.getValueFromKey("login_type").equals("1")) {
                    I.setClass(SplashActivity.this, MainActivity.class);
                } else {
                    I.setClass(SplashActivity.this, LoginActivity.class);
                }

                startActivity(I);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not show it again.
                finish();
            }
        }, 1500);
    }

    /**
     * The cached config is applied first so the server list is usable at once. A successful
     * request then replaces it and persists it with saveData for the next launch. On failure, the
     * cached list stays in effect.
     */
    private void initCommonConfig() {
        //获取本地配置
        getLocalCacheConfig();
        //重新获取一遍
        KApplication.getRestDataSource().getSettingsService().getConfig().enqueue(new KeepCallback<ConfigEntity>() {
            @Override
            public void success(ConfigEntity result) {
                KApplication.getDownloadManager().getServerListProvider().update(result.getData().getStaticDomains());
                KApplication.getCommonConfigProvider().setConfigEntity(result);
                KApplication.getCommonConfigProvider().saveData();
            }

            @Override
            public void failure(int errorCode) {
                //no-op
            }
        });
    }

    private void getLocalCacheConfig() {
        ConfigEntity configEntity = KApplication.getCommonConfigProvider().getConfigEntity();
        // With no cached config, for example on a first launch, the server list is left unchanged
        // until the network request succeeds.
        if (configEntity != null) {
            ConfigEntity.DataEntity data = configEntity.getData();
            KApplication.getDownloadManager().getServerListProvider().update(data.getStaticDomains());
        }
    }

    /**
     * 强制显示动画
     */
    private void initAnimation() {
        // These are saved on every launch, so both flags are true whenever this screen has run.
        SpWrapper.COMMON.commonSave("is_need_progress_animation", true);
        SpWrapper.COMMON.commonSave("is_need_animation", true);
    }

    private void setWaterMark(ImageView imageView) {
        // Only the "dangbei" flavor shows a watermark; every other flavor hides the image view.
        switch (BuildConfig.FLAVOR) {
            case "dangbei":
                setWaterMarkImg(imageView, R.drawable.ic_store_dangbei);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    private void setWaterMarkImg(ImageView imageView, @DrawableRes int drawableRes) {
        // Visibility is set explicitly, so the image shows however the layout declares it.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawableRes);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is saved before the deletion, so the cache directory is wiped only on the first
        // resume that finds the flag unset; later resumes skip it.
        if (!NotDeleteWhenLogoutSpHelper.getBoolValueFromKey("ClearPlanWorkout26")) {
            NotDeleteWhenLogoutSpHelper.commonSave("ClearPlanWorkout26", true);
            String packageKeepPathFile = SdcardUtils.packageKeepPath;
            FileUtils.deleteCache(new File(packageKeepPathFile),true);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, including the 1500 ms redirect.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void tryPlayVideo() {
        TextureVideoViewWIthIjk textureVideoView = (TextureVideoViewWIthIjk) findViewById(R.id.test_videoView);
        // The Android player is tried first. If it reports an error, the global flag switches
        // later playbacks to the Ijk player; this playback is not retried.
        textureVideoView.setForceUseAndroidPlayer(true);
        textureVideoView.setVideoURI(getStartVideoUrl());
        textureVideoView.requestFocus();
        textureVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                IjkListConfig.shouldUseIjkPlayer = true;
                L.e("IJKStatus Use IJK");
                // Returning true reports the error as handled.
                return true;
            }
        });
        textureVideoView.start();
    }

    private Uri getStartVideoUrl() {
        // Builds an android.resource URI that points at a raw resource in this package.
        return Uri.parse("android.resource://" + getPackageName() + "/raw/2131230724");
    }
}
