/*
 * Checks the band's wire format from both ends: PacketEncoder turns a payload into one or more
 * framed packets, BandDataMerger takes them back one at a time into a DataStream, and EndianReader
 * encodes and decodes the records that travel inside those payloads. Expected bytes are written
 * out by hand, so each assertion pins an exact layout rather than a round trip alone.
 */
package app.band.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.codec.EndianReader;
import com.gartetro.keep.band.data.DeviceInfo;
import com.gartetro.keep.band.data.RequestPayload;
import com.gartetro.keep.band.data.ResponsePayload;
import com.gartetro.keep.band.data.params.AuthParam;
import com.gartetro.keep.taira.exception.TairaInternalException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import no.nordicsemi.android.ble.data.DataStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The band's packet framing (PacketEncoder, PacketParser, BandDataMerger) and the field codec
 * (EndianReader), against the byte layouts the code describes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandPacketFramingTest {

    /**
     * Casting keeps only the low 8 bits, so values such as 0xC6 or a checksum sum above 255 can be
     * written as plain ints.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Joins the arrays in argument order into one array of their summed length.
     */
    private static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] p : parts) size += p.length;
        byte[] out = new byte[size];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }

    @Test
    public void shortPayloadIsOneNormalPacketWithLengthAndChecksum() {
        List<byte[]> packets = PacketEncoder.INSTANCE.splitPayload(bytes(0x10, 0x01, 0x7F));
        assertEquals(1, packets.size());
        // type C6, length 3, payload, checksum of length and payload: 3 + 0x10 + 1 + 0x7F = 0x93
        assertArrayEquals(bytes(0xC6, 0x03, 0x10, 0x01, 0x7F, 0x93), packets.get(0));
    }

    @Test
    public void longPayloadIsStartMiddleEndAndMergesBack() {
        byte[] payload = new byte[40];
        // The checksum counts the length byte 40 as well as the data, so the sum starts there;
        // data 1..40 adds 820, giving 860, whose low byte is 0x5C.
        int sum = 40;
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i + 1);
            sum += i + 1;
        }
        List<byte[]> packets = PacketEncoder.INSTANCE.splitPayload(payload);
        // 40 bytes split as 17 + 19 + 4, so the START and MIDDLE packets come out at 20 bytes
        // each.
        assertEquals(3, packets.size());
        // START: C7, total length 40 little-endian, bytes 0..16
        assertArrayEquals(concat(bytes(0xC7, 40, 0), Arrays.copyOfRange(payload, 0, 17)), packets.get(0));
        // MIDDLE: C8, bytes 17..35
        assertArrayEquals(concat(bytes(0xC8), Arrays.copyOfRange(payload, 17, 36)), packets.get(1));
        // END: C9, bytes 36..39, checksum over the length bytes and all data
        assertArrayEquals(concat(bytes(0xC9), Arrays.copyOfRange(payload, 36, 40), bytes(sum)), packets.get(2));

        // A filter that returns false for every payload lets everything through to the output.
        BandDataMerger merger = new BandDataMerger(null, null, data -> false);
        DataStream out = new DataStream();
        assertFalse(merger.merge(out, packets.get(0), 0));
        // After the START packet the merger expects two further packets.
        assertEquals(2, merger.getExpectedCount());
        assertFalse(merger.merge(out, packets.get(1), 1));
        // Only the last packet completes the merge; the earlier calls return false and the output
        // holds the data only once all three are in.
        assertTrue(merger.merge(out, packets.get(2), 2));
        assertArrayEquals(payload, out.toByteArray());
    }

    @Test
    public void mergerDropsBadChecksumAndFilteredPayloads() {
        byte[] good = PacketEncoder.INSTANCE.splitPayload(bytes(0x85, 0x00, 72)).get(0);
        byte[] bad = good.clone();
        // Changing the last byte breaks only the checksum and leaves the framing intact.
        bad[bad.length - 1]++;
        DataStream out = new DataStream();
        // The merge reports the packet as finished but writes nothing, so a corrupt reply is
        // dropped rather than left pending.
        assertTrue(new BandDataMerger(null, null, data -> false).merge(out, bad, 0));
        assertEquals(0, out.size());
        // a push whose first byte the filter claims is not a reply
        assertFalse(new BandDataMerger(null, null, data -> data[0] == (byte) 0x85).merge(out, good, 0));
        assertEquals(0, out.size());
        assertTrue(new BandDataMerger(null, null, data -> false).merge(out, good, 0));
        assertArrayEquals(bytes(0x85, 0x00, 72), out.toByteArray());
    }

    @Test
    public void requestEnvelopeAndDeviceInfoLayouts() {
        EndianReader codec = new EndianReader(ByteOrder.LITTLE_ENDIAN, StandardCharsets.UTF_8);
        // The key fills the last 6 bytes of the 31-byte request.
        byte[] key = PacketEncoder.INSTANCE.buildKey("user-000001");
        byte[] request = codec.encode(new RequestPayload((byte) 0xFF, codec.encode(new AuthParam("user-000001", key))));
        // type byte, then the id in a 24-byte field (zero padded), then the 6-byte key
        assertEquals(1 + 24 + 6, request.length);
        assertEquals((byte) 0xFF, request[0]);
        assertArrayEquals("user-000001".getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(request, 1, 12));
        // The 11-byte id is followed by 13 zero bytes to fill its 24-byte field.
        assertArrayEquals(new byte[13], Arrays.copyOfRange(request, 12, 25));
        assertArrayEquals(key, Arrays.copyOfRange(request, 25, 31));

        // reply: type, result, then DeviceInfo's 16 + 16 + 2 + 3 bytes
        byte[] info = concat(Arrays.copyOf("Band".getBytes(), 16), Arrays.copyOf("SN0042".getBytes(), 16),
                bytes(1, 0), bytes(3, 2, 1));
        ResponsePayload reply = codec.decode(concat(bytes(0x10, 0x00), info), ResponsePayload.class);
        assertEquals(0x10, reply.getType());
        assertEquals(0, reply.getResult());
        DeviceInfo deviceInfo = codec.decode(reply.getData(), DeviceInfo.class);
        assertEquals("SN0042", deviceInfo.getSerialNumber());
        // Firmware bytes 3, 2, 1 read as "1.2.3", so the last byte holds the first part of the
        // version.
        assertEquals("1.2.3", deviceInfo.getFirmwareVersion());
        // Re-encoding gives the same 37 bytes, 16 + 16 + 2 + 3, with the zero-padded name and
        // serial fields restored to full width.
        assertEquals(info.length, codec.encode(deviceInfo).length);
    }

    @Test(expected = TairaInternalException.class)
    public void encodingATypeWithoutTheMarkerFails() {
        // A plain String is not a type the codec can encode, so the call throws.
        EndianReader.DEFAULT.encode("not a codec type");
    }
}
