package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for the spin bike ("puncheur"): a BLE peripheral that this machine lacks, played through
 * Robolectric's Bluetooth shadows. It accepts the GATT connection (service 0xFFE0, write
 * characteristic 0xFFE1, notify characteristic 0xFFE2), reads the app's link packets (0x53, request
 * type, big-endian payload length, payload) and answers each on the notify characteristic with a
 * packet of the same type and a result byte: its training status, user actions (start, pause,
 * resume, stop change the status), resistance changes and its log of the last ride. During a
 * training it pushes its readings (distance, seconds, calories, resistance, cadence, power, status)
 * and status changes unasked, and keeps them for that log.
 */
public class BikePeer {

    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int GET_STATUS = 0x01, USER_ACTION = 0x02, ADJUST_RESISTANCE = 0x03, GET_LOG = 0x04;
    /** Log bytes per page: a page fills one notification at the link's MTU of 185 (182 bytes, less 5 of header and 1 of hasNext). */
    private static final int LOG_PAGE = 176;
    private static final int PUSH_DATA = 0x81, PUSH_STATUS = 0x82;
    public static final int IDLE = 0, RUNNING = 1, PAUSED = 2;

    public final String mac;
    public final BluetoothDevice device;
    /** 0 idle, 1 running, 2 paused */
    public int status = IDLE;
    public int resistance = 10;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    /**
     * The last ride: its start (epoch seconds, counted back from its latest reading, so that it ends now
     * however fast a test's clock ran it), its latest totals and each second's readings as the log lists them.
     */
    private int rideStart, rideMetres, rideSeconds, rideCalories;
    private final ByteArrayOutputStream rideReadings = new ByteArrayOutputStream();

    public BikePeer(String mac) {
        this.mac = mac;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName("Puncheur-" + mac.substring(mac.length() - 5).replace(":", ""));
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        main.post(() -> shadow.notifyConnection(mac));
    }

    /** Passes the GATT events on to the app and reads what it writes to the bike. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue();
            app.onCharacteristicWrite(g, characteristic, status);
            if (WRITE.equals(characteristic.getUuid()) && packet != null && packet.length >= 4 && packet[0] == 0x53) {
                byte[] copy = packet.clone();
                main.post(() -> handle(copy[1] & 0xFF, Arrays.copyOfRange(copy, 4, copy.length)));
            }
        }
    }

    private void handle(int type, byte[] payload) {
        switch (type) {
            case GET_STATUS:
                send(type, 0, new byte[] {(byte) status});
                break;
            case USER_ACTION: {
                // 1 start, 2 pause, 3 resume, 4 stop
                int action = payload[0];
                int old = status;
                status = action == 2 ? PAUSED : action == 4 ? IDLE : RUNNING;
                if (old == IDLE && status == RUNNING) newRide();
                send(type, 0, new byte[0]);
                if (old != status) send(PUSH_STATUS, 0, new byte[] {(byte) status});
                break;
            }
            case ADJUST_RESISTANCE:
                resistance = payload[0];
                send(type, 0, new byte[0]);
                break;
            case GET_LOG: {
                if (rideStart == 0) {
                    send(type, 1, new byte[0]);
                    break;
                }
                // the log as pages: payload[0] is the page's number, the first byte says whether more follow
                byte[] log = rideLog();
                int from = Math.min(log.length, (payload[0] & 0xFF) * LOG_PAGE), to = Math.min(log.length, from + LOG_PAGE);
                send(type, 0, ByteBuffer.allocate(1 + to - from).put((byte) (to < log.length ? 1 : 0)).put(log, from, to - from).array());
                break;
            }
            default:
                send(type, 1, new byte[0]);
        }
    }

    private void newRide() {
        rideStart = (int) (System.currentTimeMillis() / 1000);
        rideMetres = rideSeconds = rideCalories = 0;
        rideReadings.reset();
    }

    /** The ride's log: its id (24 bytes), start, distance, seconds, calories, offline flag (0), then per reading its second, resistance, cadence, power. */
    private byte[] rideLog() {
        byte[] uid = Arrays.copyOf((mac.replace(":", "") + Integer.toHexString(rideStart)).getBytes(StandardCharsets.US_ASCII), 24);
        return ByteBuffer.allocate(37 + rideReadings.size()).put(uid).putInt(rideStart).putInt(rideMetres)
                .putShort((short) rideSeconds).putShort((short) rideCalories).put((byte) 0).put(rideReadings.toByteArray()).array();
    }

    /** Starts a training on the bike, as the rider does on its console. */
    public void start() {
        if (status == IDLE) newRide();
        status = RUNNING;
        send(PUSH_STATUS, 0, new byte[] {(byte) status});
    }

    /** Pushes one second's readings, as the bike does during a training. */
    public void pushData(int metres, int seconds, int calories, int rpm, int watts) {
        ByteBuffer data = ByteBuffer.allocate(14);
        data.putInt(metres).putShort((short) seconds).putShort((short) calories).put((byte) resistance)
                .putShort((short) rpm).putShort((short) watts).put((byte) status);
        send(PUSH_DATA, 0, data.array());
        if (status == RUNNING) {
            rideStart = (int) (System.currentTimeMillis() / 1000) - seconds;
            rideMetres = metres;
            rideSeconds = seconds;
            rideCalories = calories;
            rideReadings.writeBytes(ByteBuffer.allocate(7).putShort((short) seconds).put((byte) resistance)
                    .putShort((short) rpm).putShort((short) watts).array());
        }
    }

    private void send(int type, int result, byte[] payload) {
        ByteBuffer packet = ByteBuffer.allocate(5 + payload.length);
        packet.put((byte) 0x53).put((byte) type).putShort((short) payload.length).put((byte) result).put(payload);
        byte[] bytes = packet.array();
        main.post(() -> {
            notify.setValue(bytes);
            app.onCharacteristicChanged(gatt, notify, bytes);
        });
    }
}
