package proto;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parses Tink's AesCtrHmacAeadKey message. */
public final class CtrHmacKeyProto {

    private final AesCtrHmacAeadKey key;

    private CtrHmacKeyProto(AesCtrHmacAeadKey key) {
        this.key = key;
    }

    public static CtrHmacKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return new CtrHmacKeyProto(AesCtrHmacAeadKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public AesCtrKey getAesCtrKey() {
        return key.getAesCtrKey();
    }

    public HmacKey getHmacKey() {
        return key.getHmacKey();
    }
}
