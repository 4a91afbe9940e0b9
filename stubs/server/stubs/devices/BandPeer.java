package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for the heart-rate band (the "KeepB2" model): a BLE peripheral that this machine lacks,
 * played through Robolectric's Bluetooth shadows. It advertises to the app's scans, accepts the
 * GATT connection (service 0x190A, write characteristic 0x0001, notify characteristic 0x0002),
 * reads the app's framed requests from the write characteristic and answers them, framed the same
 * way, as notifications: authentication, device information, last heart rate, start workout, and
 * heart-rate pushes.
 */
public class BandPeer {

    public static final UUID SERVICE = UUID.fromString("0000190a-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // fragment types and commands of the band protocol
    private static final int NORMAL = 0xC6, START = 0xC7, MIDDLE = 0xC8, END = 0xC9;
    private static final int AUTHENTICATION = 0xFF, GET_DEVICE_INFO = 0x10, START_WORKOUT = 0x70;
    private static final int RECEIVE_HEART_RATE = 0x82, GET_LAST_HEART_RATE = 0x85;

    public final String mac;
    public final String name;
    public final String serialNumber;
    public final BluetoothDevice device;
    public int heartRate;
    /** user ids that authenticated, in order */
    public final List<String> authenticated = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private ByteArrayOutputStream assembling;

    public BandPeer(String mac, String serialNumber, int heartRate) {
        this.mac = mac;
        this.name = "KeepB2-" + mac.substring(mac.length() - 5).replace(":", "");
        this.serialNumber = serialNumber;
        this.heartRate = heartRate;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Answers every running LE scan with this band's advertisement. */
    public void advertise() {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, System.nanoTime());
        for (ScanCallback callback :
                new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Flags, the band service, a manufacturer block (device uid at bytes 12-13, bind state at 20), the name. */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x0A, 0x19}, 0, 7);
        out.write(new byte[] {13, (byte) 0xFF, 0x00, 0x00, 0x00, 0x34, 0x12, 0, 0, 0, 0, 0, 0, 0x23}, 0, 14);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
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

    /** Passes the GATT events on to the app and reads what it writes to the band. */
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
            if (WRITE.equals(characteristic.getUuid()) && packet != null) {
                byte[] copy = packet.clone();
                main.post(() -> receive(copy));
            }
        }
    }

    private void receive(byte[] packet) {
        int type = packet[0] & 0xFF;
        if (type == NORMAL) {
            int length = packet[1] & 0xFF;
            byte[] body = Arrays.copyOfRange(packet, 2, 2 + length);
            if (sum(packet, 1, 2 + length) == packet[2 + length]) {
                handle(body);
            }
        } else if (type == START) {
            assembling = new ByteArrayOutputStream();
            assembling.write(packet, 3, packet.length - 3);
        } else if (type == MIDDLE && assembling != null) {
            assembling.write(packet, 1, packet.length - 1);
        } else if (type == END && assembling != null) {
            assembling.write(packet, 1, packet.length - 2);
            byte[] body = assembling.toByteArray();
            assembling = null;
            handle(body);
        }
    }

    private void handle(byte[] request) {
        int command = request[0] & 0xFF;
        switch (command) {
            case AUTHENTICATION: {
                // id in 24 bytes, zero padded, then the 6-byte key
                String id = new String(request, 1, 24, StandardCharsets.UTF_8).replace("\u0000", "");
                authenticated.add(id);
                reply(command, 0, new byte[0]);
                break;
            }
            case GET_DEVICE_INFO: {
                ByteBuffer info = ByteBuffer.allocate(37);
                info.put(Arrays.copyOf("Band".getBytes(StandardCharsets.UTF_8), 16));
                info.put(Arrays.copyOf(serialNumber.getBytes(StandardCharsets.UTF_8), 16));
                info.put(new byte[] {1, 0});
                info.put(new byte[] {50, 1, 1}); // firmware 1.1.50, lowest part first
                reply(command, 0, info.array());
                break;
            }
            case GET_LAST_HEART_RATE:
                reply(command, 0, new byte[] {(byte) heartRate});
                break;
            case START_WORKOUT:
                reply(command, 0, new byte[0]);
                break;
            default:
                reply(command, 1, new byte[0]);
        }
    }

    /** Sends a heart-rate push, as the band does every few seconds during a workout. */
    public void pushHeartRate(int value) {
        heartRate = value;
        reply(RECEIVE_HEART_RATE, 0, new byte[] {(byte) value, (byte) value});
    }

    private void reply(int command, int result, byte[] data) {
        byte[] payload = new byte[2 + data.length];
        payload[0] = (byte) command;
        payload[1] = (byte) result;
        System.arraycopy(data, 0, payload, 2, data.length);
        for (byte[] packet : frame(payload)) {
            main.post(() -> {
                notify.setValue(packet);
                app.onCharacteristicChanged(gatt, notify, packet);
            });
        }
    }

    /** Up to 17 bytes: one NORMAL packet; longer: START with the little-endian length, MIDDLEs, END with the sum. */
    static List<byte[]> frame(byte[] payload) {
        List<byte[]> packets = new ArrayList<>();
        if (payload.length <= 17) {
            byte[] packet = new byte[payload.length + 3];
            packet[0] = (byte) NORMAL;
            packet[1] = (byte) payload.length;
            System.arraycopy(payload, 0, packet, 2, payload.length);
            packet[packet.length - 1] = sum(packet, 1, packet.length - 1);
            packets.add(packet);
            return packets;
        }
        byte[] length = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) payload.length).array();
        ByteArrayOutputStream start = new ByteArrayOutputStream();
        start.write(START);
        start.write(length, 0, 2);
        start.write(payload, 0, 17);
        packets.add(start.toByteArray());
        int position = 17;
        while (position + 18 < payload.length) {
            ByteArrayOutputStream middle = new ByteArrayOutputStream();
            middle.write(MIDDLE);
            middle.write(payload, position, 19);
            packets.add(middle.toByteArray());
            position += 19;
        }
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        end.write(END);
        end.write(payload, position, payload.length - position);
        end.write((sum(length, 0, 2) + sum(payload, 0, payload.length)) & 0xFF);
        packets.add(end.toByteArray());
        return packets;
    }

    private static byte sum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i];
        }
        return (byte) sum;
    }
}
