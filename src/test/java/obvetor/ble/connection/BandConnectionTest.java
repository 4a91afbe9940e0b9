/*
 * One Robolectric test grants the Bluetooth and location permissions, enables the adapter and
 * creates a BandPeer with a MAC, a serial number and the value 72. An ObvetorBleController scans
 * for that MAC and records the device found, connects with a state listener, and hands back a
 * BandDevice client. The test then authenticates, reads device info and reads a value, and each
 * answer is collected by into and checked by result. It ends with a heart-rate notification pushed
 * from the band.
 */
package obvetor.ble.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import app.band.callback.ResultCallback;
import app.band.callback.ScanListener;
import app.band.callback.StateListener;
import app.band.callback.TransferListener;
import app.band.device.BandDevice;
import app.band.device.BandModel;
import app.band.protocol.ConnectedDevice;
import app.scan.DeviceRecord;
import com.gartetro.keep.band.data.DeviceInfo;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.devices.BandPeer;

/**
 * The band job as the app runs it: the controller scans, finds the band stand-in, connects through
 * the Nordic BLE manager, authenticates the user, reads device info and the heart rate, and receives
 * heart-rate pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BandConnectionTest {

    /**
     * Drains the main looper first, then requires exactly one collected result: zero means the
     * callback never ran, and two means it ran twice.
     */
    private static <T> T result(List<T> results) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * Keeps each result in the given list; start and progress events are ignored.
     */
    private static <T> ResultCallback<T> into(List<T> results) {
        return new ResultCallback<T>() {
            @Override public void onStart() { }
            @Override public void onResult(T result) { results.add(result); }
            @Override public void onProgress(int progress, int max) { }
        };
    }

    @Test
    public void bandIsFoundConnectsAuthenticatesAndReportsHeartRate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BandPeer band = new BandPeer("C1:22:33:44:55:66", "SN-BAND-0001", 72);

        // Every method of this proxy returns null, which is fine for void methods; a method
        // returning a primitive would throw NullPointerException on unboxing.
        TransferListener events = (TransferListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TransferListener.class}, (proxy, method, args) -> null);
        ObvetorBleController controller = new ObvetorBleController(app, events);

        AtomicReference<BluetoothDevice> found = new AtomicReference<>();
        // The scan listener only records the scanned device, which is then passed to connect.
        controller.sendData(new ScanListener() {
            @Override public void onStateChanged(boolean success, DeviceRecord record) { }
            @Override public void onDeviceScanned(BluetoothDevice device, int rssi, ConnectedDevice band, ScanResult result) {
                found.set(device);
            }
        }, 30, band.mac);
        // The band advertises after the scan has started, and the idle that follows delivers the
        // scan result.
        band.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(band.mac, found.get().getAddress());

        List<String> states = new ArrayList<>();
        controller.setConnectStatusListener(new StateListener() {
            @Override public void onDisconnected() { states.add("disconnected"); }
            @Override public void onConnected() { states.add("connected"); }
            @Override public void onStopped() { states.add("stopped"); }
            @Override public void onReady() { states.add("connecting"); }
        });
        controller.flush();
        controller.connect(found.get(), false);
        // the manager waits a moment before discovering services
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(states.toString(), states.contains("connected"));
        BandDevice client = controller.getProtocolHandler();
        assertNotNull(client);
        assertEquals(BandModel.KeepB2, client.getModel());

        List<Boolean> auth = new ArrayList<>();
        client.authenticate("user-000001", into(auth));
        assertTrue(result(auth));
        // The band records each user id it is asked to authenticate, so this checks what reached
        // it.
        assertEquals("user-000001", band.authenticated.get(0));

        List<DeviceInfo> info = new ArrayList<>();
        client.readDeviceInfo(into(info));
        assertEquals("SN-BAND-0001", result(info).getSerialNumber());
        assertEquals("1.1.50", info.get(0).getFirmwareVersion());

        List<Byte> heartRate = new ArrayList<>();
        // The value read here is checked against the 72 the band was built with.
        client.readBattery(into(heartRate));
        // The Byte result is unboxed and widened to int; 72 and 96 are both below 128, so no sign
        // change occurs.
        assertEquals(72, (int) result(heartRate));

        List<Byte> pushed = new ArrayList<>();
        // Only the callback's first argument is kept.
        client.setNotifyCallback((first, second) -> pushed.add(first));
        band.pushHeartRate(96);
        // result idles the looper, so the push is delivered before the single value is checked.
        assertEquals(96, (int) result(pushed));
    }
}
