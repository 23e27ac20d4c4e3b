package aead;

import com.google.crypto.tink.proto.HashType;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import serialization.ByteSequence;

/** The serialization of AesCtrHmacAeadKey. */
public final class CtrHmacSerialization {

    public static final ByteSequence typeUrlBytes = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey".getBytes(StandardCharsets.US_ASCII));

    public static HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
            case SHA224:
            case SHA256:
            case SHA384:
            case SHA512:
                return hash;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }
}
