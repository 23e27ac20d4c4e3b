/*
 * Collects parameters, AES key bytes, HMAC key bytes and an idRequirement in public fields, then
 * builds a Key. The Key holds the AES bytes at index 0 and the HMAC bytes at index 1. Set
 * parameters before calling build, because build reads its variant; a null parameters throws
 * NullPointerException.
 */
package keyparts;

import java.security.GeneralSecurityException;

import aead.CtrHmacParams;
import aead.CtrHmacVariant;
import keys.Key;
import secrets.SecretData;

/** Builds an AES-CTR-HMAC key: its AES key bytes, then its HMAC key bytes. The int selects nothing. */
public final class CtrHmacKeyBuilder {

    public CtrHmacParams parameters;
    public SecretData aesKeyBytes;
    public SecretData hmacKeyBytes;
    public Integer idRequirement;

    public CtrHmacKeyBuilder(int unused) {
    }

    public Key build() throws GeneralSecurityException {
        return new Key(parameters, parameters.variant != CtrHmacVariant.NO_PREFIX, idRequirement,
                aesKeyBytes, hmacKeyBytes);
    }
}
