/*
 * Round-trip tests of the controller config and profile nano messages through MessageNano: each
 * builds a message or raw wire bytes, parses or writes it, then compares the floats or the bytes.
 * They cover nested messages, packed and unpacked floats landing in one array, values that must
 * survive a parse and write, and clones that copy nested state.
 */
package app.controller.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.controller.config.ControllerProto.Calibration;
import app.controller.config.ControllerProto.ControllerConfig;
import app.controller.config.ControllerProto.HandConfig;
import app.controller.config.ControllerProto.PatchConfig;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

public class MessagesTest {

    /**
     * The cast keeps the low eight bits, so bytes above 0x7f can be listed as hex: 0x80 becomes
     * -128.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void patchConfigRoundTrips() throws InvalidProtocolBufferNanoException {
        PatchConfig patch = new PatchConfig();
        patch.calibration = new Calibration();
        patch.calibration.rawXs = new float[] {1f, 2f};
        patch.calibration.rawYs = new float[] {3f};
        // The nested controller comes from parsed bytes, so whatever it kept from them must also
        // reach the written output.
        patch.controller = MessageNano.mergeFrom(new ControllerConfig(), bytes(0x08, 2));
        byte[] written = MessageNano.toByteArray(patch);

        PatchConfig parsed = MessageNano.mergeFrom(new PatchConfig(), written);
        assertArrayEquals(new float[] {1f, 2f}, parsed.calibration.rawXs, 0f);
        assertArrayEquals(new float[] {3f}, parsed.calibration.rawYs, 0f);
        // Writing the parsed message must reproduce the first bytes exactly, so nothing was
        // dropped or reordered.
        assertArrayEquals(written, MessageNano.toByteArray(parsed));
    }

    @Test
    public void packedFloatsAppendToUnpackedOnes() throws InvalidProtocolBufferNanoException {
        // 1.0f, then 2.0f and 3.0f packed, little-endian fixed32.
        byte[] wire = bytes(0x25, 0, 0, 0x80, 0x3f,
                0x22, 8, 0, 0, 0, 0x40, 0, 0, 0x40, 0x40);
        // Protobuf parsers accept a repeated scalar both packed and unpacked, and here both forms
        // append to the same rawXs array in wire order.
        Calibration calibration = MessageNano.mergeFrom(new Calibration(), wire);
        assertArrayEquals(new float[] {1f, 2f, 3f}, calibration.rawXs, 0f);
    }

    @Test
    public void outOfRangeEnumsStayUnknownFields() throws InvalidProtocolBufferNanoException {
        byte[] type = bytes(0x08, 5);
        // Each case parses, then writes, and must get the same bytes back, whether the value was
        // taken as a field or kept as unknown data.
        assertArrayEquals(type, MessageNano.toByteArray(MessageNano.mergeFrom(new ControllerConfig(), type)));
        byte[] handedness = bytes(0x08, 2);
        assertArrayEquals(handedness, MessageNano.toByteArray(MessageNano.mergeFrom(new HandConfig(), handedness)));
        byte[] patchMode = bytes(0x60, 3);
        assertArrayEquals(patchMode, MessageNano.toByteArray(MessageNano.mergeFrom(new PatchConfig(), patchMode)));
    }

    @Test
    public void cloneLeavesTheOriginalAlone() {
        HandConfig hand = new HandConfig();
        hand.patch = new PatchConfig();
        hand.patch.calibration = new Calibration();
        hand.patch.calibration.rawXs = new float[] {1f};
        byte[] before = MessageNano.toByteArray(hand);

        // Changing the copy's nested array and replacing its controller must leave the original's
        // bytes equal to the snapshot.
        HandConfig copy = hand.clone();
        copy.patch.calibration.rawXs[0] = 9f;
        copy.patch.controller = new ControllerConfig();
        assertArrayEquals(before, MessageNano.toByteArray(hand));
    }

    @Test
    public void profileKeepsItsGazeFields() throws InvalidProtocolBufferNanoException {
        // name "ab", then a Gaze holding a varint field 1 and a fixed32 field 2.
        byte[] wire = bytes(0x0a, 2, 'a', 'b', 0x12, 7, 0x08, 7, 0x15, 0, 0, 0x80, 0x3f);
        ProfileInfo profile = MessageNano.mergeFrom(new ProfileInfo(), wire);
        assertEquals("ab", profile.name);
        // The Gaze keeps both its fields only as unknown data, and they must come back byte for
        // byte.
        assertArrayEquals(wire, MessageNano.toByteArray(profile));

        ProfileInfo copy = profile.clone();
        // The clone holds its own details object, and writing it still gives the same wire bytes.
        assertNotSame(profile.details, copy.details);
        assertArrayEquals(wire, MessageNano.toByteArray(copy));
    }
}
