/*
 * Byte layouts of the mesh payloads are pinned by encoding, comparing to exact bytes and decoding
 * back, through PayloadCodec for resource lists and strings and through EndianReader for
 * ServiceData. bytes builds the expected arrays from ints. Malformed lengths are checked to give
 * empty results rather than partial ones.
 */
package protocol.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.codec.EndianReader;
import app.workout.model.ClientPlatform;
import app.workout.model.DataField;
import app.workout.model.TransportType;
import com.gartetro.kirin.codec.ServiceData;
import java.util.Collections;
import org.junit.Test;

/**
 * The Kirin mesh payloads: the "q" resources list, strings and the announced ServiceData.
 */
public class MeshPayloadLayoutTest {

    /**
     * Each int is cast to byte, keeping its low 8 bits, so 0x7F and chars like 'h' go in as
     * written.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void resourcesAreThreeCountedListsOfBigEndianCodes() {
        ResourcesData data = new ResourcesData(Collections.singleton(DataField.DATA_HEARTRATE),
                Collections.singleton(DataField.WORKOUT_CONTROL), Collections.emptySet());
        byte[] encoded = PayloadCodec.INSTANCE.encodeResources(data);
        // Three lists in constructor order, each a count byte then two bytes per code: 1 and one
        // code, 1 and one code, then 0 for the empty set.
        assertArrayEquals(bytes(1, 0x02, 0x05, 1, 0x03, 0x01, 0), encoded);
        // Parsing the encoded bytes gives back an equal ResourcesData.
        assertEquals(data, PayloadCodec.INSTANCE.parseResources(encoded));
        // a count that runs past the end gives no resources, not a partial list
        assertEquals(new ResourcesData(Collections.emptySet(), Collections.emptySet(), Collections.emptySet()),
                PayloadCodec.INSTANCE.parseResources(bytes(2, 0x02, 0x05)));
    }

    @Test
    public void stringsAreLengthPrefixed() {
        assertArrayEquals(bytes(2, 'h', 'i'), PayloadCodec.INSTANCE.encodeString("hi"));
        assertEquals("hi", PayloadCodec.INSTANCE.parseString(bytes(2, 'h', 'i')));
        // The length byte says 3 but only two bytes follow, so the result is empty rather than
        // "hi".
        assertEquals("", PayloadCodec.INSTANCE.parseString(bytes(3, 'h', 'i')));
    }

    @Test
    public void serviceDataLayout() {
        ServiceData data = new ServiceData();
        data.setType(ClientPlatform.ANDROID_TV);
        data.setTransportType(TransportType.COAP);
        data.setIp(0x0100007F);
        // 19501 is 0x4C2D, so the big-endian port bytes are 0, 0, 0x4C, 0x2D.
        data.setPort(19501);
        // The name bytes end the payload with no length byte, unlike encodeString.
        data.setName("TV");
        byte[] encoded = EndianReader.Companion.encode(data);
        // platform 8, transport 0, ip and port as big-endian ints, then the name
        assertArrayEquals(bytes(8, 0, 0x01, 0x00, 0x00, 0x7F, 0, 0, 0x4C, 0x2D, 'T', 'V'), encoded);
        ServiceData decoded = EndianReader.DEFAULT.decode(encoded, ServiceData.class);
        // getId returns the platform set through setType.
        assertEquals(ClientPlatform.ANDROID_TV, decoded.getId());
        assertEquals(19501, decoded.getPort());
        assertEquals("TV", decoded.getName());
    }
}
