/*
 * Writes objects as protobuf wire-format fields, keying each by the tag stored under
 * Protobuf.class in its FieldDescriptor properties. encodeObject chooses an encoding by value
 * type; nested messages go through encodeNested, which runs their encoder once against a
 * CountingStream to learn the length and again against the real stream. ObjectEncoders get this
 * instance as their context, ValueEncoders the shared ProtobufValueContext.
 */
package proto.encode;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoding.BuiltinEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final FieldDescriptor KEY_FIELD;
    public static final BuiltinEncoder DEFAULT_ENCODER;
    public static final FieldDescriptor VALUE_FIELD;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * encodeNested points this at a counter while measuring and restores it, so writes in between
     * are only counted.
     */
    public OutputStream output;
    /**
     * Looked up with obj.getClass(), so only the exact class matches; a subclass of a registered
     * type falls through.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final BuiltinEncoder fallbackEncoder;
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, BuiltinEncoder fallbackEncoder) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A field lacking this property fails only when a value is actually written; a zero with
     * skipDefault set returns before any lookup.
     */
    public static int getTag(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufTag) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The add methods pass skipDefault true, so zero, false and empty values add no bytes.
     */
    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor field, int i) throws IOException {
        encodeInt(field, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        // The value goes out as a 64-bit varint, so -1L takes ten bytes where addInt(-1) takes
        // five.
        if (value != 0) {
            Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
            if (protobuf != null) {
                writeVarint32((((ProtobufTag) protobuf).tag << 3) | 0);
                writeVarint64(value);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        // -0.0 == 0.0 in Java, so negative zero is skipped too; NaN is written.
        if (skipDefault && value == 0.0d) {
            return;
        }
        // Wire type 1, then eight little-endian IEEE bytes: tag 3 gives key byte 25.
        writeVarint32(getTag(field) << 3 | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void encodeInt(FieldDescriptor field, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf != null) {
            // A negative i is written as its 32 bits unsigned, in five bytes.
            writeVarint32(((ProtobufTag) protobuf).tag << 3);
            writeVarint32(i);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        CountingStream countingStream = new CountingStream();
        countingStream.count = 0L;
        long length;
        try {
            // First pass only measures the encoded size.
            OutputStream outputStream = this.output;
            this.output = countingStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            length = countingStream.count;
        } catch (Throwable e) {
            try {
                countingStream.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        countingStream.close();
        // An inner message of zero bytes is dropped whole, key and length included.
        if (skipDefault && length == 0) {
            return;
        }
        // The encoder then runs a second time for real, so it must write exactly the bytes it
        // counted or the length prefix is wrong. Every level repeats both passes, so an object n
        // levels deep is encoded 2^n times.
        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(length);
        objectEncoder.encode(obj, this);
    }

    public final void encodeObject(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        // Built-in types are tested before the registered encoders, so an encoder registered for a
        // CharSequence, Collection, Map, Number, Boolean or byte[] class is never reached.
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipDefault || charSequence.length() != 0) {
                // The prefix counts UTF-8 bytes, not chars: "é" is one char but gives prefix 2.
                writeVarint32(getTag(field) << 3 | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
                return;
            }
            return;
        }
        // Each element becomes its own field under the same tag with skipDefault off, so zeros and
        // empty strings in the list are kept; an empty collection writes nothing.
        if (obj instanceof Collection) {
            Iterator items = ((Collection) obj).iterator();
            while (items.hasNext()) {
                encodeObject(field, items.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator entries = ((Map) obj).entrySet().iterator();
            while (entries.hasNext()) {
                // Each entry becomes a nested message from DEFAULT_ENCODER under the map's tag, so
                // an empty entry still writes its key and length 0.
                encodeNested(DEFAULT_ENCODER, field, (Map.Entry) entries.next(), false);
            }
            return;
        }
        // Double and Float precede the Number test, or they would become varints.
        if (obj instanceof Double) {
            encodeDouble(field, ((Double) obj).doubleValue(), skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0f) {
                writeVarint32((getTag(field) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            return;
        }
        if (obj instanceof Number) {
            // Other Numbers such as Integer are widened with longValue(), so a negative Integer
            // takes ten bytes.
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0) {
                Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
                if (protobuf != null) {
                    writeVarint32((((ProtobufTag) protobuf).tag << 3) | 0);
                    writeVarint64(longValue);
                    return;
                }
                throw new EncodingException("Field has no @Protobuf config");
            }
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytesValue = (byte[]) obj;
            if (!skipDefault || bytesValue.length != 0) {
                writeVarint32(getTag(field) << 3 | 2);
                writeVarint32(bytesValue.length);
                this.output.write(bytesValue);
                return;
            }
            return;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, field, obj, skipDefault);
            return;
        }
        Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            ProtobufValueContext protobufValueContext = this.valueContext;
            // Reset the shared context so the ValueEncoder writes one value under this field and
            // skipDefault.
            protobufValueContext.hasValue = false;
            protobufValueContext.currentField = field;
            protobufValueContext.skipDefault = skipDefault;
            valueEncoder.encode(obj, protobufValueContext);
            return;
        }
        // Both paths force skipDefault true, so number 0 or ordinal 0 is omitted even inside a
        // collection.
        if (obj instanceof MediaHandler) {
            encodeInt(field, ((MediaHandler) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            // Ordinal follows declaration order, so reordering constants changes the encoded
            // value.
            encodeInt(field, ((Enum) obj).ordinal(), true);
        } else {
            encodeNested(this.fallbackEncoder, field, obj, skipDefault);
        }
    }

    // Base-128 varint, lowest seven bits first.
    public final void writeVarint32(int i) throws IOException {
        // Example: 300 writes 172 (its low bits 44 plus the continuation bit), i becomes 2, and
        // the loop ends with byte 2. The unsigned shift makes any negative int end after five
        // bytes.
        while ((i & (-128)) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        while (((-128) & value) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }

    static {
        // Key and value descriptors carry tags 1 and 2.
        HashMap hashMap = androidx.media3.exoplayer.e_2.k(Protobuf.class, new ProtobufTag(1));
        KEY_FIELD = new FieldDescriptor("key", androidx.media3.exoplayer.e_2.o(hashMap));
        HashMap hashMap2 = androidx.media3.exoplayer.e_2.k(Protobuf.class, new ProtobufTag(2));
        VALUE_FIELD = new FieldDescriptor("value", androidx.media3.exoplayer.e_2.o(hashMap2));
        DEFAULT_ENCODER = new BuiltinEncoder(1);
    }
}
