/*
 * Passes a stored HashType through unchanged when it is SHA1, SHA224, SHA256, SHA384 or SHA512.
 */
package aead;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

/** Reads the hash type stored in a serialized AesCtrHmacAeadKey. */
public final class CtrHmacSerialization {

    public static HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
            case SHA224:
            case SHA256:
            case SHA384:
            case SHA512:
                return hash;
            // Any other value, including null's absence of a match, is refused with
            // GeneralSecurityException, so no parsed key carries a hash outside these five.
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }
}
