package app.dashboard;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holder for nano protobuf messages of dashboard events.
 */
public class EvaEvent {

    /**
     * Message with no known fields. Every field read is kept as an unknown field, so its bytes
     * come out of a parse and a write unchanged.
     */
    public static final class Gaze extends ExtendableMessageNano<Gaze>
            implements Cloneable {
        public Gaze() {
            clear();
        }

        @Override
        public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public final Gaze clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final Gaze clone() {
            try {
                return super.clone();
            } catch (final CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public final Gaze readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
