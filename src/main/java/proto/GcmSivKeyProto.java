package proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parses Tink's AesGcmSivKey message. */
public final class GcmSivKeyProto {

    private final AesGcmSivKey key;

    private GcmSivKeyProto(AesGcmSivKey key) {
        this.key = key;
    }

    public static GcmSivKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return new GcmSivKeyProto(AesGcmSivKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public ByteString getKeyValue() {
        return key.getKeyValue();
    }
}
