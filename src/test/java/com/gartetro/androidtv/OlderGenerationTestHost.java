package com.gartetro.androidtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.api.ApiTestHost;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.MainFragment;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.login.QRCodeEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The older screens' side of the backend stand-in: their RestDataSource pointed at it, a QR login
 * kept the way QCLoginActivity keeps it, and the main looper run in step with the wall clock (the
 * training's coach ticks on a real timer) while the services the app starts are started, as the
 * system would.
 */
public final class OlderGenerationTestHost {

    private OlderGenerationTestHost() {
    }

    public static void start() {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
    }

    /** A QR login through KeepTVService, confirmed by the phone; stored as QCLoginActivity stores it. */
    public static void signIn() throws IOException {
        QRCodeEntity.DataEntity code = KApplication.getRestDataSource().getKeepTVService()
                .getQRCodeData("test-device").execute().body().getData();
        ApiTestHost.INSTANCE.getServer().scanQrCode(code.getCode(), null);
        QRCodeEntity.DataEntity login = KApplication.getRestDataSource().getKeepTVService()
                .getQRCodeStates(code.getToken()).execute().body().getData();
        SpWrapper.COMMON.commonSave("login_type", "0");
        SpWrapper.COMMON.commonSave("authtoken", login.getToken());
        KApplication.getUserInfoDataProvider().setAuthToken(login.getToken());
        KApplication.getUserInfoDataProvider().saveData();
    }

    /**
     * Runs the main looper in step with the wall clock, starting the services the app starts,
     * until get() gives a value (at most maxMs).
     */
    public static <T> T runUntil(long maxMs, Supplier<T> get) throws Exception {
        for (long t = 0; t < maxMs; t += 100) {
            T value = run(100, get);
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("nothing within " + maxMs + " ms");
    }

    /** Runs the main looper for ms of wall-clock time, as runUntil does. */
    public static void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            run(100, () -> null);
        }
    }

    /** The first row of a browse screen as it is shown (laid out in its rows), or null. */
    public static Object shownRow(BrowseFragment browse) {
        return browse.getRowsFragment() == null ? null : browse.getRowsFragment().findRowViewHolderByPosition(0);
    }

    /** The older main screen's rows fragment, once it is attached. */
    public static MainFragment mainFragment(MainActivity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        return null;
    }

    /** The row under the given header, or null. */
    public static ListRow row(ObjectAdapter rows, String header) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ListRow row = (ListRow) rows.get(i);
            if (header.equals(row.getHeaderItem().getName())) return row;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(long ms, Supplier<T> get) throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                    .create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        T value = get.get();
        if (value == null) {
            Thread.sleep(ms);
        }
        return value;
    }
}
