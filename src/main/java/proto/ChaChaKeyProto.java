package proto;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parses Tink's ChaCha20Poly1305Key message. */
public final class ChaChaKeyProto {

    private final ChaCha20Poly1305Key key;

    private ChaChaKeyProto(ChaCha20Poly1305Key key) {
        this.key = key;
    }

    public static ChaChaKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return new ChaChaKeyProto(ChaCha20Poly1305Key.parseFrom(value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public ByteString getKeyValue() {
        return key.getKeyValue();
    }
}
