/*
 * Tests the QR login against the test backend: the QR bitmap the TV screen shows is read back with
 * ZXing and sent to the server as a phone scan, and the screen's polling then signs the user in
 * and opens the main screen. A second test makes one poll fail on the network and checks that
 * polling carries on afterwards; a third covers the guest path. The flows leave their results in
 * app-wide state (SpWrapper and the user info provider), which is why each test checks the stored
 * login type afterwards.
 */
package com.gartetro.androidtv.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiTestHost;
import app.api.HostManager;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older login screens as the settings row and the login entry open them, against the backend
 * stand-in: a phone scans the QR code the TV shows and the account is stored; the account screen
 * then shows it and logs out; a guest picks a gender instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QCLoginActivityTest {

    @Test
    public void phoneScansTheCodeThenTheAccountScreenLogsOut() throws Exception {
        // The backend is started and the RestDataSource reset before the activity is built,
        // because the screen asks for its QR code as soon as it is set up.
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        ActivityController<QCLoginActivity> login = Robolectric.buildActivity(QCLoginActivity.class).setup();
        ImageView image = login.get().findViewById(R.id.image_qc);
        // await keeps trying until the ImageView holds a bitmap drawable, which appears only once
        // the QR request has returned.
        Bitmap qr = ApiTestHost.INSTANCE.await(() -> image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap());
        // A 200 means the server accepted the decoded code, and the user-id check below expects it
        // to sign in seed user 0.
        assertEquals(200, ApiTestHost.INSTANCE.getServer().scanQrCode(decode(qr), null));

        Intent main = ApiTestHost.INSTANCE.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen polls every 1.5 s
            return shadowOf(login.get()).getNextStartedActivity();
        });
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        // Login type "0" is what the QR flow stores, while the guest flow below stores "1".
        assertEquals("0", SpWrapper.COMMON.getValueFromKey("login_type"));
        assertEquals(ApiTestHost.INSTANCE.getServer().seedUserId(0), KApplication.getUserInfoDataProvider().getUserId());

        ActivityController<AccountManageActivity> account = Robolectric.buildActivity(AccountManageActivity.class).setup();
        assertEquals("Lena", ((TextView) account.get().findViewById(R.id.text_user_name)).getText().toString());
        // Logging out takes the exit button and then the confirmation dialog's positive button,
        // and idling the looper lets the logout finish before its results are read.
        account.get().findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(account.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.get().isFinishing());
        account.pause().stop().destroy();
        // After logout, both the stored login type and the user id read back as empty strings.
        assertEquals("", SpWrapper.COMMON.getValueFromKey("login_type"));
        assertEquals("", KApplication.getUserInfoDataProvider().getUserId());
    }

    @Test
    public void aPollLostToTheNetworkIsSentAgain() throws Exception {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        ActivityController<QCLoginActivity> login = Robolectric.buildActivity(QCLoginActivity.class).setup();
        ImageView image = login.get().findViewById(R.id.image_qc);
        Bitmap qr = ApiTestHost.INSTANCE.await(() -> image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap());
        // the first poll goes out while the network is down (nothing listens on port 1)
        HostManager.INSTANCE.setDebugConfig(false, ApiTestHost.INSTANCE.standInHost("http://127.0.0.1:1/"));
        // Resetting the RestDataSource makes the unreachable host take effect for the screen's
        // next poll.
        KApplication.resetRestDataSource();
        try {
            // Running 1500 ms of looper time lets the screen send one poll to the dead host.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // The failed request returns on a network thread, so the test sleeps in 20 ms steps
            // and idles the looper between them (50 × 20 ms, about 1 s), letting the failure
            // callback run on the main thread.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle(); // the failure comes back
            }
        } finally {
            HostManager.INSTANCE.setDebugConfig(false, ApiTestHost.INSTANCE.standInHost(ApiTestHost.INSTANCE.getServer().baseUrl()));
            KApplication.resetRestDataSource();
        }
        // The code is scanned only after the restore, so the main screen can open only if polling
        // went on after the failed poll.
        assertEquals(200, ApiTestHost.INSTANCE.getServer().scanQrCode(decode(qr), null));

        Intent main = ApiTestHost.INSTANCE.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(login.get()).getNextStartedActivity();
        });
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        login.pause().stop().destroy();
    }

    @Test
    public void guestPicksAGenderAndGoesOn() {
        // This test starts no backend, and the guest flow still completes without one.
        ActivityController<GenderActivity> gender = Robolectric.buildActivity(GenderActivity.class).setup();
        gender.get().findViewById(R.id.id_gender_woman).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce clears on the looper

        assertEquals(MainActivity.class.getName(), shadowOf(gender.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gender.get().isFinishing());
        gender.pause().stop().destroy();
        // The guest choice is stored as login type "1", and the woman button as gender "F".
        assertEquals("1", SpWrapper.COMMON.getValueFromKey("login_type"));
        assertEquals("F", KApplication.getUserInfoDataProvider().getGender());
    }

    /**
     * What the phone's camera reads from the code on screen. The bitmap is the code alone, so it is
     * read as a pure barcode: searched for as in a photo, about one code in eighty went unread.
     */
    public static String decode(Bitmap bitmap) throws Exception {
        // The pixels are copied into a packed ARGB int array, row by row, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and getText returns the
        // encoded payload that scanQrCode expects; an unreadable image throws instead.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
