package proto;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parses Tink's AesGcmKey message. */
public final class GcmKeyProto {

    private final AesGcmKey key;

    private GcmKeyProto(AesGcmKey key) {
        this.key = key;
    }

    public static GcmKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return new GcmKeyProto(AesGcmKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public ByteString getKeyValue() {
        return key.getKeyValue();
    }
}
