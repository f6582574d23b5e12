/*
 * Holds a name string (field 1) and a nested EvaEvent.Gaze message (field 2), using the same
 * protobuf-nano cycle as the config messages. clear sets both to null, readFrom fills them from
 * their tags, and computeSerializedSize and writeTo emit only the non-null ones, followed by
 * unknown data.
 */
package app.controller.config;

import app.dashboard.EvaEvent;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProfileInfo extends ExtendableMessageNano<ProfileInfo>
        implements Cloneable {
    public ProfileInfo() {
        clear();
    }

    /**
     * Null means absent; any non-null string, an empty one included, is written.
     */
    public String name;

    public EvaEvent.Gaze details;

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, details);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano out) throws IOException {
        if (name != null) {
            out.writeString(1, name);
        }
        if (details != null) {
            out.writeMessage(2, details);
        }
        super.writeTo(out);
    }

    public final ProfileInfo clear() {
        name = null;
        details = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final ProfileInfo clone() {
        try {
            final ProfileInfo cloned = super.clone();
            if (details != null) {
                // details is cloned deeply, while name is shared because strings are immutable.
                cloned.details = details.clone();
            }
            return cloned;
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final ProfileInfo readFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a later occurrence replaces the earlier
                // name.
                case 10: {
                    name = input.readString();
                    break;
                }
                // Tag 18 is field 2; an existing details instance is reused, so repeated
                // occurrences merge into it.
                case 18: {
                    if (details == null) {
                        details = new EvaEvent.Gaze();
                    }
                    input.readMessage(details);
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
