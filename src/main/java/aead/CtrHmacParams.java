/*
 * Holds AES-CTR-HMAC parameters exactly as given. CtrHmacParamsBuilder limits tagSize by hashType
 * before it calls this constructor, and no check happens here.
 */
package aead;

import com.google.crypto.tink.proto.HashType;

/** The parameters of an AES-CTR-HMAC key. */
public final class CtrHmacParams {

    public final int aesKeySize;
    public final int hmacKeySize;
    public final int tagSize;
    public final HashType hashType;
    /**
     * CtrHmacKeyBuilder reads this to decide whether the key needs an idRequirement.
     */
    public final CtrHmacVariant variant;

    public CtrHmacParams(int aesKeySize, int hmacKeySize, int tagSize, HashType hashType,
            CtrHmacVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
