/*
 * Collects AES-CTR-HMAC parameters in public fields and builds CtrHmacParams. The only check is
 * that the tag is not longer than the hash output in bytes; every other field passes through
 * unchecked.
 */
package params;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

import aead.CtrHmacParams;
import aead.CtrHmacVariant;

/** Collects the parameters of an AES-CTR-HMAC key. The constructor's int selects nothing. */
public final class CtrHmacParamsBuilder {

    public int aesKeySize;
    public int hmacKeySize;
    public int tagSize;
    public HashType hashType;
    public CtrHmacVariant variant;

    public CtrHmacParamsBuilder(int unused) {
    }

    /** Refuses a tag longer than the hash's output. */
    public CtrHmacParams build() throws GeneralSecurityException {
        // Each limit is that hash's output length in bytes, and SHA512 or any other value falls to
        // 64. A null hashType throws NullPointerException at the switch. For example, SHA256 with
        // tagSize 33 gives 33 > 32 and is refused, while 32 passes.
        int maxTagSize;
        switch (hashType) {
            case SHA1:
                maxTagSize = 20;
                break;
            case SHA224:
                maxTagSize = 28;
                break;
            case SHA256:
                maxTagSize = 32;
                break;
            case SHA384:
                maxTagSize = 48;
                break;
            default:
                maxTagSize = 64;
        }
        if (tagSize > maxTagSize) {
            throw new GeneralSecurityException(String.format(
                    "Invalid tag size in bytes %d; %s allows at most %d", tagSize, hashType, maxTagSize));
        }
        return new CtrHmacParams(aesKeySize, hmacKeySize, tagSize, hashType, variant);
    }
}
