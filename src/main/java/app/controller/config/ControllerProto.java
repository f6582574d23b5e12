/*
 * Four nested protobuf-nano message types are defined here: HandConfig holds a PatchConfig, which
 * holds a Calibration and a ControllerConfig. Each message follows the same cycle: clear() resets
 * defaults, and readFrom walks wire tags into private fields, setting a presence bit for each
 * scalar it reads. computeSerializedSize and writeTo then emit, in field-number order, only
 * scalars whose bit is set and nested messages or arrays that are non-null and non-empty, followed
 * by any unknown data. Out-of-range enum values and unrecognised tags are kept as unknown field
 * data, so they survive a read-write round trip.
 */
package app.controller.config;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.NanoEnumValue;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Container with no state of its own; it holds the message classes and the range check for the
 * ControllerConfig type enum.
 */
public class ControllerProto {

    /**
     * Message with one optional enum field, type, numbered 1; PatchConfig embeds it as field 15.
     */
    public static final class ControllerConfig extends ExtendableMessageNano<ControllerConfig>
            implements Cloneable {
        public ControllerConfig() {
            // Calling clear here gives a new instance the same defaults as a reset one, including
            // cachedSize -1.
            clear();
        }

        private int type;

        /**
         * Bit 0x1 records that type was read; type 0 is a valid value, so the bit, not the value,
         * decides whether the field is written.
         */
        private int presenceBits;

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                // Example: type 2 costs one tag byte plus a one-byte varint, so 2 bytes; the 0..3
                // check in readFrom keeps read values at that size.
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom, so merging into an instance that already has values
            // overwrites type only when the input carries it.
            return readFrom(input);
        }

        @Override
        public final void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                out.writeInt32(1, type);
            }
            // The base class writes the retained unknown field data after the known fields, which
            // is how rejected enum values get written back.
            super.writeTo(out);
        }

        public final ControllerConfig clear() {
            presenceBits = 0;
            type = 0;
            unknownFieldData = null;
            // -1 marks the serialized size as not computed, so the next size request recomputes it
            // instead of using a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public final ControllerConfig clone() {
            try {
                // All fields declared in this class are primitives, so the copy made by
                // super.clone needs no further deep copying here.
                return super.clone();
            } catch (final CloneNotSupportedException e) {
                // The class implements Cloneable, so this branch is not expected to run; it turns
                // the checked exception into an error.
                throw new AssertionError(e);
            }
        }

        public final ControllerConfig readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 signals the end of the input, handled by the first case.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8: {
                        // The position is saved before the value is read so the same bytes can be
                        // re-read if validation fails.
                        final int position = input.getPosition();
                        try {
                            // The presence bit is set only after validation succeeds, so a
                            // rejected value leaves type and its bit as they were.
                            this.type = ControllerProto.validateControllerConfigurationType(input.readInt32());
                            presenceBits |= 0x00000001;
                            break;
                        } catch (final IllegalArgumentException e) {
                            // Unknown enum value. Keep going.
                            input.rewindToPosition(position);
                            // After the rewind, storeUnknownField re-reads the same varint and
                            // keeps tag and value as unknown data; for example, a value of 7 is
                            // written back unchanged by writeTo while type keeps its earlier
                            // value.
                            storeUnknownField(input, tag);
                            break;
                        }
                    }
                    default:
                        // The base call returns false for an end-group tag, which ends this
                        // message; any other unknown tag is stored and the loop continues.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

    }

    @NanoEnumValue(legacy = false, value = ControllerConfigurationType.class)
    public static int validateControllerConfigurationType(final int value) {
        // Accepts 0 through 3 inclusive; for example, -1 and 4 both throw, which readFrom catches
        // to keep the value as unknown data.
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(
                    value + " is not a valid enum ControllerConfigurationType");
        }
        return value;
    }

    /**
     * Message with a handedness enum (field 1) and an optional nested PatchConfig (field 2).
     */
    public static final class HandConfig extends ExtendableMessageNano<HandConfig>
            implements Cloneable {
        public HandConfig() {
            clear();
        }

        /**
         * Empty marker type, referenced only by the annotation on validateHandedness.
         */
        public interface Handedness {
        }

        /**
         * Accepts only 0 or 1; readFrom uses it for field 1.
         */
        @NanoEnumValue(legacy = false, value = Handedness.class)
        public static int validateHandedness(final int value) {
            if (value < 0 || value > 1) {
                throw new IllegalArgumentException(
                        value + " is not a valid enum Handedness");
            }
            return value;
        }

        private int handedness;

        /**
         * Public and tracked by null rather than by a presence bit: null means the field is absent
         * and is not written.
         */
        public PatchConfig patch;

        private int presenceBits;

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, handedness);
            }
            if (patch != null) {
                // The message size includes the tag, the length prefix and the nested
                // PatchConfig's own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, patch);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public final void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                out.writeInt32(1, handedness);
            }
            if (patch != null) {
                out.writeMessage(2, patch);
            }
            super.writeTo(out);
        }

        public final HandConfig clear() {
            presenceBits = 0;
            handedness = 0;
            // The reference is dropped rather than cleared, so another holder of the old
            // PatchConfig keeps its contents.
            patch = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final HandConfig clone() {
            try {
                final HandConfig cloned = super.clone();
                if (patch != null) {
                    // The nested PatchConfig is cloned too, so changing the clone's patch does not
                    // affect the original.
                    cloned.patch = patch.clone();
                }
                return cloned;
            } catch (final CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public final HandConfig readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; invalid values follow the same
                    // rewind-and-store path as ControllerConfig.
                    case 8: {
                        final int position = input.getPosition();
                        try {
                            this.handedness = HandConfig.validateHandedness(input.readInt32());
                            presenceBits |= 0x00000001;
                            break;
                        } catch (final IllegalArgumentException e) {
                            // Unknown enum value. Keep going.
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                        }
                    }
                    // Tag 18 is field 2, length-delimited; an existing patch is reused, so a
                    // second occurrence merges into it instead of replacing it.
                    case 18: {
                        if (patch == null) {
                            patch = new PatchConfig();
                        }
                        input.readMessage(patch);
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

    }

    /**
     * Message with twelve boolean flags, a patchMode enum, and two nested messages, numbered 1 to
     * 15: booleans at 1–9, 11, 13 and 14, the enum at 12, and messages at 10 and 15.
     */
    public static final class PatchConfig extends ExtendableMessageNano<PatchConfig>
            implements Cloneable {
        public PatchConfig() {
            clear();
        }

        /**
         * Empty marker type, referenced only by the annotation on validatePatchMode.
         */
        public interface PatchMode {
        }

        private int patchMode;

        private boolean lockX;

        private boolean lockY;

        private boolean vibrate;

        private boolean invertX;

        private boolean invertY;

        private boolean swapAxes;

        private boolean smoothing;

        private boolean reverse;

        private boolean autoCenter;

        private boolean holdToActivate;

        private boolean enableTouch;

        public Calibration calibration;

        /**
         * Bits 0x1 to 0x100 map to fields 1 to 9, then 0x200 to field 11, 0x400 to 12, 0x800 to 13
         * and 0x1000 to 14; the message fields 10 and 15 use null checks and take no bit, so a new
         * scalar needs bit 0x2000 and matching changes in all four wire methods.
         */
        private int presenceBits;

        public ControllerConfig controller;

        private boolean rumbleEnabled;

        @NanoEnumValue(legacy = false, value = PatchMode.class)
        public static int validatePatchMode(final int value) {
            if (value < 0 || value > 2) {
                throw new IllegalArgumentException(
                        value + " is not a valid enum MotophoPatchMode");
            }
            return value;
        }

        @Override
        protected final int computeSerializedSize() {
            // Each boolean present costs 2 bytes, one tag byte and one value byte; for example,
            // invertX and lockY alone give 4 bytes.
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, invertX);
            }
            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, invertY);
            }
            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, swapAxes);
            }
            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, smoothing);
            }
            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, lockX);
            }
            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, lockY);
            }
            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, reverse);
            }
            if ((presenceBits & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, autoCenter);
            }
            if ((presenceBits & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, vibrate);
            }
            if (calibration != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, calibration);
            }
            if ((presenceBits & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, enableTouch);
            }
            if ((presenceBits & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, patchMode);
            }
            if ((presenceBits & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, holdToActivate);
            }
            if ((presenceBits & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, rumbleEnabled);
            }
            if (controller != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, controller);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public final void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            // Fields are written in the same order and under the same conditions as
            // computeSerializedSize counts them, so the two must change together.
            if ((presenceBits & 0x00000001) != 0) {
                out.writeBool(1, invertX);
            }
            if ((presenceBits & 0x00000002) != 0) {
                out.writeBool(2, invertY);
            }
            if ((presenceBits & 0x00000004) != 0) {
                out.writeBool(3, swapAxes);
            }
            if ((presenceBits & 0x00000008) != 0) {
                out.writeBool(4, smoothing);
            }
            if ((presenceBits & 0x00000010) != 0) {
                out.writeBool(5, lockX);
            }
            if ((presenceBits & 0x00000020) != 0) {
                out.writeBool(6, lockY);
            }
            if ((presenceBits & 0x00000040) != 0) {
                out.writeBool(7, reverse);
            }
            if ((presenceBits & 0x00000080) != 0) {
                out.writeBool(8, autoCenter);
            }
            if ((presenceBits & 0x00000100) != 0) {
                out.writeBool(9, vibrate);
            }
            if (calibration != null) {
                out.writeMessage(10, calibration);
            }
            if ((presenceBits & 0x00000200) != 0) {
                out.writeBool(11, enableTouch);
            }
            if ((presenceBits & 0x00000400) != 0) {
                out.writeInt32(12, patchMode);
            }
            if ((presenceBits & 0x00000800) != 0) {
                out.writeBool(13, holdToActivate);
            }
            if ((presenceBits & 0x00001000) != 0) {
                out.writeBool(14, rumbleEnabled);
            }
            if (controller != null) {
                out.writeMessage(15, controller);
            }
            super.writeTo(out);
        }

        public final PatchConfig clear() {
            presenceBits = 0;
            invertX = false;
            invertY = false;
            swapAxes = false;
            smoothing = false;
            lockX = false;
            lockY = false;
            reverse = false;
            autoCenter = false;
            vibrate = false;
            // Both nested messages are reset to null, meaning absent, rather than to empty
            // instances.
            calibration = null;
            enableTouch = false;
            patchMode = 0;
            holdToActivate = false;
            rumbleEnabled = false;
            controller = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final PatchConfig clone() {
            try {
                // Both nested messages are cloned, so the copy shares no mutable message with the
                // original.
                final PatchConfig cloned = super.clone();
                if (calibration != null) {
                    cloned.calibration = calibration.clone();
                }
                if (controller != null) {
                    cloned.controller = controller.clone();
                }
                return cloned;
            } catch (final CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Returns the stored flag whether or not field 14 was read; it is false after clear.
         */
        public final boolean getRumbleEnabled() {
            return rumbleEnabled;
        }

        public final PatchConfig readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 through 72 in steps of 8 are fields 1 to 9 with varint wire type,
                    // each read as a boolean.
                    case 8: {
                        invertX = input.readBool();
                        presenceBits |= 0x00000001;
                        break;
                    }
                    case 16: {
                        invertY = input.readBool();
                        presenceBits |= 0x00000002;
                        break;
                    }
                    case 24: {
                        swapAxes = input.readBool();
                        presenceBits |= 0x00000004;
                        break;
                    }
                    case 32: {
                        smoothing = input.readBool();
                        presenceBits |= 0x00000008;
                        break;
                    }
                    case 40: {
                        lockX = input.readBool();
                        presenceBits |= 0x00000010;
                        break;
                    }
                    case 48: {
                        lockY = input.readBool();
                        presenceBits |= 0x00000020;
                        break;
                    }
                    case 56: {
                        reverse = input.readBool();
                        presenceBits |= 0x00000040;
                        break;
                    }
                    case 64: {
                        autoCenter = input.readBool();
                        presenceBits |= 0x00000080;
                        break;
                    }
                    case 72: {
                        vibrate = input.readBool();
                        presenceBits |= 0x00000100;
                        break;
                    }
                    // Tag 82 is field 10, length-delimited (10 << 3 | 2); an existing calibration
                    // absorbs repeated occurrences by merging.
                    case 82: {
                        if (calibration == null) {
                            calibration = new Calibration();
                        }
                        input.readMessage(calibration);
                        break;
                    }
                    // Tag 88 is field 11; 96, 104 and 112 below are fields 12, 13 and 14.
                    case 88: {
                        enableTouch = input.readBool();
                        presenceBits |= 0x00000200;
                        break;
                    }
                    // Values outside 0..2 are rewound and kept as unknown data, leaving patchMode
                    // and bit 0x400 unchanged.
                    case 96: {
                        final int position = input.getPosition();
                        try {
                            this.patchMode = PatchConfig.validatePatchMode(input.readInt32());
                            presenceBits |= 0x00000400;
                            break;
                        } catch (final IllegalArgumentException e) {
                            // Unknown enum value. Keep going.
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                        }
                    }
                    case 104: {
                        holdToActivate = input.readBool();
                        presenceBits |= 0x00000800;
                        break;
                    }
                    case 112: {
                        rumbleEnabled = input.readBool();
                        presenceBits |= 0x00001000;
                        break;
                    }
                    // Tag 122 is field 15, length-delimited; like calibration, it merges into any
                    // existing instance.
                    case 122: {
                        if (controller == null) {
                            controller = new ControllerConfig();
                        }
                        input.readMessage(controller);
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

    }

    /**
     * Message with floats x, y and z (fields 1–3), repeated float fields rawXs (4) and rawYs (5),
     * deadzone (6), sensitivity (7), smoothing (8), and the boolean invert (9).
     */
    public static final class Calibration extends ExtendableMessageNano<Calibration>
            implements Cloneable {
        public Calibration() {
            clear();
        }

        private float x;

        /**
         * After clear this holds a shared zero-length array rather than null; an empty array means
         * the field is absent.
         */
        public float[] rawXs;

        private float y;

        private float z;

        private float sensitivity;

        public float[] rawYs;

        private boolean invert;

        private float deadzone;

        private float smoothing;

        /**
         * Bits 0x1, 0x2 and 0x4 mark x, y and z; 0x8 deadzone, 0x10 sensitivity, 0x20 smoothing
         * and 0x40 invert; the two arrays take no bit.
         */
        private int presenceBits;

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                // A float is fixed 32-bit, so each present float field costs one tag byte plus 4
                // bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeFloatSize(1, x);
            }
            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, y);
            }
            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, z);
            }
            if (rawXs != null && rawXs.length > 0) {
                // Counted in unpacked form, matching writeTo: each element takes a one-byte tag
                // plus 4 value bytes, so three values give 15 bytes.
                size += 4 * rawXs.length
                        + 1 * rawXs.length;
            }
            if (rawYs != null && rawYs.length > 0) {
                size += 4 * rawYs.length
                        + 1 * rawYs.length;
            }
            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, deadzone);
            }
            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, sensitivity);
            }
            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, smoothing);
            }
            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, invert);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        @Override
        public final void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                out.writeFloat(1, x);
            }
            if ((presenceBits & 0x00000002) != 0) {
                out.writeFloat(2, y);
            }
            if ((presenceBits & 0x00000004) != 0) {
                out.writeFloat(3, z);
            }
            if (rawXs != null && rawXs.length > 0) {
                // One tag per element, the unpacked encoding; readFrom accepts this form (tag 37)
                // as well as the packed one (tag 34).
                for (int i = 0; i < rawXs.length; ++i) {
                    out.writeFloat(4, rawXs[i]);
                }
            }
            if (rawYs != null && rawYs.length > 0) {
                for (int i = 0; i < rawYs.length; ++i) {
                    out.writeFloat(5, rawYs[i]);
                }
            }
            if ((presenceBits & 0x00000008) != 0) {
                out.writeFloat(6, deadzone);
            }
            if ((presenceBits & 0x00000010) != 0) {
                out.writeFloat(7, sensitivity);
            }
            if ((presenceBits & 0x00000020) != 0) {
                out.writeFloat(8, smoothing);
            }
            if ((presenceBits & 0x00000040) != 0) {
                out.writeBool(9, invert);
            }
            super.writeTo(out);
        }

        public final Calibration clear() {
            presenceBits = 0;
            x = 0.0F;
            y = 0.0F;
            z = 0.0F;
            rawXs = WireFormatNano.EMPTY_FLOAT_ARRAY;
            rawYs = WireFormatNano.EMPTY_FLOAT_ARRAY;
            deadzone = 0.0F;
            sensitivity = 0.0F;
            smoothing = 0.0F;
            // Unlike every other boolean in this file, invert resets to true, but bit 0x40 stays
            // clear, so the field is not written until read.
            invert = true;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final Calibration clone() {
            try {
                final Calibration cloned = super.clone();
                // Arrays are copied only when non-empty; a zero-length array has no elements to
                // share, so reusing it is harmless.
                if (rawXs != null && rawXs.length > 0) {
                    cloned.rawXs = rawXs.clone();
                }
                if (rawYs != null && rawYs.length > 0) {
                    cloned.rawYs = rawYs.clone();
                }
                return cloned;
            } catch (final CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public final Calibration readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 13, 21 and 29 are fields 1 to 3 with fixed32 wire type (field << 3 |
                    // 5).
                    case 13: {
                        x = input.readFloat();
                        presenceBits |= 0x00000001;
                        break;
                    }
                    case 21: {
                        y = input.readFloat();
                        presenceBits |= 0x00000002;
                        break;
                    }
                    case 29: {
                        z = input.readFloat();
                        presenceBits |= 0x00000004;
                        break;
                    }
                    // Tag 34 is field 4 in packed form: a byte length followed by raw floats.
                    // pushLimit confines reads to that span, and length / 4 gives the count; a
                    // length of 12 appends 3 floats after any existing ones. popLimit then
                    // restores the outer limit.
                    case 34: {
                        final int length = input.readRawVarint32();
                        final int dataLimit = input.pushLimit(length);
                        final int arrayLength = length / 4;
                        final int existing = rawXs == null ? 0 : rawXs.length;
                        final float[] newArray = new float[existing + arrayLength];
                        if (existing != 0) {
                            System.arraycopy(rawXs, 0, newArray, 0, existing);
                        }
                        for (int i = existing; i < newArray.length; ++i) {
                            newArray[i] = input.readFloat();
                        }
                        rawXs = newArray;
                        input.popLimit(dataLimit);
                        break;
                    }
                    // Tag 37 is field 4 unpacked; getRepeatedFieldArrayLength counts the run of
                    // consecutive entries with this tag and rewinds. Each loop step reads a value
                    // and skips the next entry's tag, and the last value is read without a tag, so
                    // the outer readTag sees whatever follows the run.
                    case 37: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
                        final int existing = rawXs == null ? 0 : rawXs.length;
                        final float[] newArray = new float[existing + arrayLength];
                        if (existing != 0) {
                            System.arraycopy(rawXs, 0, newArray, 0, existing);
                        }
                        for (int i = existing; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readFloat();
                            input.readTag();
                        }
                        // Last one without readTag().
                        newArray[newArray.length - 1] = input.readFloat();
                        rawXs = newArray;
                        break;
                    }
                    // Tag 42 handles rawYs in packed form, exactly as tag 34 does for rawXs.
                    case 42: {
                        final int length = input.readRawVarint32();
                        final int dataLimit = input.pushLimit(length);
                        final int arrayLength = length / 4;
                        final int existing = rawYs == null ? 0 : rawYs.length;
                        final float[] newArray = new float[existing + arrayLength];
                        if (existing != 0) {
                            System.arraycopy(rawYs, 0, newArray, 0, existing);
                        }
                        for (int i = existing; i < newArray.length; ++i) {
                            newArray[i] = input.readFloat();
                        }
                        rawYs = newArray;
                        input.popLimit(dataLimit);
                        break;
                    }
                    // Tag 45 handles rawYs unpacked, exactly as tag 37 does for rawXs.
                    case 45: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 45);
                        final int existing = rawYs == null ? 0 : rawYs.length;
                        final float[] newArray = new float[existing + arrayLength];
                        if (existing != 0) {
                            System.arraycopy(rawYs, 0, newArray, 0, existing);
                        }
                        for (int i = existing; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readFloat();
                            input.readTag();
                        }
                        // Last one without readTag().
                        newArray[newArray.length - 1] = input.readFloat();
                        rawYs = newArray;
                        break;
                    }
                    // Tags 53, 61 and 69 are fields 6 to 8, fixed32 floats.
                    case 53: {
                        deadzone = input.readFloat();
                        presenceBits |= 0x00000008;
                        break;
                    }
                    case 61: {
                        sensitivity = input.readFloat();
                        presenceBits |= 0x00000010;
                        break;
                    }
                    case 69: {
                        smoothing = input.readFloat();
                        presenceBits |= 0x00000020;
                        break;
                    }
                    // Tag 72 is field 9 as a varint, read as the invert boolean.
                    case 72: {
                        invert = input.readBool();
                        presenceBits |= 0x00000040;
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

    }

    /**
     * Empty marker type, referenced only by the annotation on validateControllerConfigurationType.
     */
    public interface ControllerConfigurationType {
    }
}
