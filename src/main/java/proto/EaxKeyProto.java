package proto;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parses Tink's AesEaxKey message. */
public final class EaxKeyProto {

    private final AesEaxKey key;

    private EaxKeyProto(AesEaxKey key) {
        this.key = key;
    }

    public static EaxKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return new EaxKeyProto(AesEaxKey.parseFrom(value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public ByteString getKeyValue() {
        return key.getKeyValue();
    }

    public AesEaxParams getParams() {
        return key.getParams();
    }
}
