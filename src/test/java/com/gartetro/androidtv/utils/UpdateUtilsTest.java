package com.gartetro.androidtv.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import app.api.ApiTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.setting.UpdateActivity;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.settings.UpgradeData;
import com.gartetro.keep.domain.download.task.ApkDownloadTask;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The older update check as the main screen starts it, on Wi-Fi: the stand-in's newer package is
 * downloaded (through FileDownloader's service, started as the system would) to the path
 * ApkDownloadTask names; at the next start the stored file passes the md5 check against the
 * stand-in's hash, so the update screen opens, and its button hands the file to the installer.
 * Opened with the file not ready, the screen downloads it, hands it to the installer and offers
 * to install it again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    @Test
    public void mainScreenDownloadsTheNewerPackageOnWifiThenOffersIt() {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File apk = new File(ApkDownloadTask.getLocalApkFilePath());

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = ApiTestHost.INSTANCE.await(() -> shadowOf(app).getNextStartedService());
        ServiceController<FileDownloadService.SharedMainProcessService> downloads =
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, start).create().startCommand(0, 1);
        ApiTestHost.INSTANCE.await(() -> apk.isFile() ? apk : null);
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        Intent offer = ApiTestHost.INSTANCE.await(() -> shadowOf(second.get()).getNextStartedActivity());
        second.pause().stop().destroy();
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getBooleanExtra("ARGUMENT_IS_FILE_READY", false));
        UpgradeData.UpgradeEntity.DetailInfo info = (UpgradeData.UpgradeEntity.DetailInfo) offer.getSerializableExtra("ARGUMENT_UPDATE_DETAIL_INFO");
        assertEquals("New version 4.1.0", info.getTitle());

        ActivityController<UpdateActivity> screen = Robolectric.buildActivity(UpdateActivity.class, offer).setup();
        screen.get().findViewById(R.id.btn_update).performClick();
        Intent install = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause().stop().destroy();
        assertEquals("application/vnd.android.package-archive", install.getType());

        assertTrue(apk.delete());
        ActivityController<UpdateActivity> notReady = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(offer).putExtra("ARGUMENT_IS_FILE_READY", false)).setup();
        Button button = notReady.get().findViewById(R.id.btn_update);
        button.performClick();
        // FileDownloader's callbacks come through the main looper, on the looper's clock.
        Intent downloaded = ApiTestHost.INSTANCE.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(notReady.get()).getNextStartedActivity();
        });
        assertTrue(apk.isFile());
        assertEquals("application/vnd.android.package-archive", downloaded.getType());
        assertTrue("the button stays disabled after the download", button.isEnabled());
        assertEquals(notReady.get().getString(R.string.oldgen_update_now), button.getText().toString());
        button.performClick();
        assertEquals(downloaded.getData(), shadowOf(notReady.get()).getNextStartedActivity().getData());
        notReady.pause().stop().destroy();
        downloads.destroy();
    }
}
