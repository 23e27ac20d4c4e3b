/*
 * Makes a ChaCha20-Poly1305 Key only through create, which refuses key bytes of any size but 32.
 * The Key constructor then checks idRequirement. The variant itself serves as the whole parameters
 * object, and every variant except NO_PREFIX counts as prefixed.
 */
package aead;

import java.security.GeneralSecurityException;

import keys.Key;
import secrets.SecretData;

/** A ChaCha20-Poly1305 key. Its parameters are its variant. */
public final class ChaChaKey extends Key {

    private ChaChaKey(ChaChaVariant variant, SecretData keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        super(variant, variant != ChaChaVariant.NO_PREFIX, idRequirement, keyBytes);
    }

    public static ChaChaKey create(ChaChaVariant variant, SecretData keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        // The size check runs first, so a 16-byte key fails on its size even when its
        // idRequirement would also be wrong.
        if (keyBytes.size() != 32) {
            throw new GeneralSecurityException(
                    "Invalid key size " + keyBytes.size() + "; ChaCha20-Poly1305 keys have 32 bytes");
        }
        return new ChaChaKey(variant, keyBytes, idRequirement);
    }
}
