/*
 * Handed to ValueEncoders: it writes one value under the field and skipDefault that
 * ProtobufEncoder.encodeObject stored in it just before the call. hasValue enforces the one-value
 * rule, and a second add throws until the encoder resets the flag.
 */
package proto.encode;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public FieldDescriptor currentField;
    public final ProtobufEncoder encoder;
    public boolean hasValue = false;
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufEncoder protobufEncoder) {
        this.encoder = protobufEncoder;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        // The flag is set before writing, so even a skipped default value uses up the single slot.
        if (!this.hasValue) {
            this.hasValue = true;
            ProtobufEncoder protobufEncoder = this.encoder;
            protobufEncoder.encodeObject(this.currentField, str, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean value) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            ProtobufEncoder protobufEncoder = this.encoder;
            protobufEncoder.encodeInt(this.currentField, value ? 1 : 0, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
