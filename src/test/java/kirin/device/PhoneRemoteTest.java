/*
 * Two Robolectric tests. The first makes this machine a Bluetooth-enabled device whose Wi-Fi
 * address is loopback. It starts a DeviceManager as an Android TV with a DeviceController that
 * records projected plan ids and playback commands. A PhonePeer then discovers it over CoAP,
 * queries its resources, projects a plan and pauses and resumes it. After the server stops in the
 * finally block, a ping count must stay flat. The second test counts a DeviceScanner's "Query
 * abilities" log lines for one known, unanswering device across stop and restart.
 */
package kirin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import app.finder.discovery.DeviceScanner;
import app.kirin.device.DeviceController;
import app.workout.model.ClientPlatform;
import app.workout.model.PlaybackCommand;
import app.workout.model.WorkoutStatus;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;
import stubs.devices.PhonePeer;

/**
 * The phone remote job: the TV's mesh server announces itself, the phone stand-in finds it,
 * reads what it serves over CoAP on loopback, projects a course and pauses and resumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneRemoteTest {

    @Test
    public void phoneFindsTheTvProjectsACourseAndPausesAndResumesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the TV's Wi-Fi address is this machine
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        DeviceManager tv = new DeviceManager(new ManagerConfig(app, ClientPlatform.ANDROID_TV, "Living room TV"));
        DeviceController workout = new DeviceController(tv);
        List<String> projected = new ArrayList<>();
        List<PlaybackCommand> commands = new ArrayList<>();
        // The listeners return Unit.INSTANCE because they implement Kotlin function types from
        // Java.
        workout.setNameListener(planId -> { projected.add(planId); return Unit.INSTANCE; });
        workout.setSampleListener(command -> { commands.add(command); return Unit.INSTANCE; });
        List<String> pings = new ArrayList<>();
        // Only messages tagged PING and ending with "/" are counted, which is the count the end of
        // the test compares.
        FinderObserver log = (tag, msg) -> { if (tag == LogTag.PING && msg.endsWith("/")) pings.add(msg); };
        tv.addObserver(log);
        tv.startServer(true, false);
        try {
            PhonePeer phone = new PhonePeer();
            // assertTrue here takes discover's returned string as the failure message; the
            // condition itself is the base URL the phone found.
            assertTrue(phone.discover(), phone.baseUrl.startsWith("coap://127.0.0.1:"));
            assertEquals("Living room TV", phone.tvName);

            phone.query();
            assertTrue(phone.writable.toString(), phone.writable.contains(PhonePeer.WORKOUT_PLAN_ID));
            assertTrue(phone.writable.contains(PhonePeer.WORKOUT_CONTROL));
            assertTrue(phone.readable.contains(PhonePeer.TRAIN_STATUS));

            assertTrue(phone.projectCourse("plan-0042"));
            // Each listener check follows an idle of the main looper, so work posted there has run
            // before the lists are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("plan-0042"), projected);

            assertTrue(phone.control(PhonePeer.PAUSE));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(phone.control(PhonePeer.RESUME));
            shadowOf(Looper.getMainLooper()).idle();
            // The commands arrive in the order sent: PAUSE, then RESUME.
            assertEquals(Arrays.asList(PlaybackCommand.PAUSE, PlaybackCommand.RESUME), commands);

            // A status change only has the phone read it again: the status stays readable.
            workout.getState().setSport(WorkoutStatus.PAUSE);
            phone.query();
            assertTrue(phone.readable.contains(PhonePeer.TRAIN_STATUS));
        } finally {
            // The server stops in finally, so a failed assertion does not leave it running.
            tv.stopServer();
        }
        // A stopped server is pinged no more (failed pings would start it again).
        shadowOf(Looper.getMainLooper()).idle();
        // The baseline is taken after draining pending work. Then 6 s of looper time pass, 500 ms
        // of real time let other threads act, and a last idle delivers their posts; any ping in
        // between would raise the count.
        int pinged = pings.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pinged, pings.size());
    }

    /** A stopped finder queries the devices it knows no more, and queries them again once started again. */
    @Test
    public void stoppedFinderQueriesItsDevicesNoMoreUntilStartedAgain() {
        List<String> queries = new ArrayList<>();
        // The logger keeps only "Query abilities" messages and returns Unit for the Kotlin
        // function type; the third argument is passed as null.
        DeviceScanner finder = new DeviceScanner(RuntimeEnvironment.getApplication(), (tag, msg) -> {
            if (msg.startsWith("Query abilities")) queries.add(msg);
            return Unit.INSTANCE;
        }, null);
        // a phone found earlier; nothing answers at its address
        finder.getRemoteDeviceManager().onDeviceFound(new DeviceInfo2(ClientPlatform.ANDROID, "Phone", null, "coap://127.0.0.1:9/"));
        finder.start(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The baseline is whatever the first start queried once its posted work had run.
        int queried = queries.size();

        finder.stop();
        // With the finder stopped, 31 s of looper time must add no query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(queried, queries.size());

        finder.start(false);
        shadowOf(Looper.getMainLooper()).idle();
        // A restart queries the known device exactly once more.
        assertEquals(queried + 1, queries.size());
        finder.stop();
    }
}
