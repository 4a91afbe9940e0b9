package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.MediaTypeRegistry;

/**
 * Stand-in for the phone app on the Kirin mesh (the peer that this machine lacks). It finds the TV
 * by the beacon the TV advertises (service data under the mesh UUID 0x1234: platform, transport,
 * IPv4 address in Wi-Fi order, CoAP port, name), asks the TV's CoAP server what it serves ("q"),
 * and then drives it as the phone does: it projects a course by writing its plan id and sends
 * playback commands (pause, resume).
 */
public class PhonePeer {

    private static final ParcelUuid MESH = ParcelUuid.fromString("00001234-0000-1000-8000-00805F9B34FB");
    public static final int WORKOUT_PLAN_ID = 0x0300, WORKOUT_CONTROL = 0x0301, TRAIN_STATUS = 0x0101;
    public static final byte PAUSE = 2, RESUME = 3;

    public String baseUrl;
    public String tvName;
    public final List<Integer> readable = new ArrayList<>();
    public final List<Integer> writable = new ArrayList<>();

    /** Reads the TV's beacon; returns the TV's CoAP address, or null when nothing is advertised. */
    public String discover() {
        AdvertiseData data = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser())
                .getLastAdvertisingData();
        byte[] serviceData = data == null ? null : data.getServiceData().get(MESH);
        if (serviceData == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(serviceData);
        buffer.get(); // platform
        buffer.get(); // transport, 0 = CoAP
        int ip = buffer.getInt();
        int port = buffer.getInt();
        byte[] name = new byte[buffer.remaining()];
        buffer.get(name);
        tvName = new String(name, StandardCharsets.UTF_8);
        baseUrl = String.format(Locale.US, "coap://%d.%d.%d.%d:%d/",
                ip & 0xFF, (ip >> 8) & 0xFF, (ip >> 16) & 0xFF, (ip >> 24) & 0xFF, port);
        return baseUrl;
    }

    /** GET "q": three counted lists of big-endian field codes (get, put, delete). */
    public void query() throws Exception {
        CoapResponse response = request("q", null);
        ByteBuffer buffer = ByteBuffer.wrap(response.getPayload());
        readable.clear();
        writable.clear();
        for (int i = buffer.get() & 0xFF; i > 0; i--) readable.add((int) buffer.getShort());
        for (int i = buffer.get() & 0xFF; i > 0; i--) writable.add((int) buffer.getShort());
    }

    /** Projects a course: the plan id as a length-prefixed UTF-8 string. */
    public boolean projectCourse(String planId) throws Exception {
        byte[] id = planId.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[id.length + 1];
        payload[0] = (byte) id.length;
        System.arraycopy(id, 0, payload, 1, id.length);
        return request(resource(WORKOUT_PLAN_ID), payload).isSuccess();
    }

    public boolean control(byte command) throws Exception {
        return request(resource(WORKOUT_CONTROL), new byte[] {command}).isSuccess();
    }

    public static String resource(int code) {
        return String.format(Locale.US, "kirin_%04X", code);
    }

    private CoapResponse request(String path, byte[] payload) throws Exception {
        CoapClient client = new CoapClient(baseUrl + path).setTimeout(5000L);
        try {
            CoapResponse response = payload == null ? client.get() : client.put(payload, MediaTypeRegistry.APPLICATION_OCTET_STREAM);
            if (response == null) {
                throw new IllegalStateException("no answer from " + baseUrl + path);
            }
            return response;
        } finally {
            client.shutdown();
        }
    }
}
