/*
 * Lists the prefix variants of an AES-CTR-HMAC key; CtrHmacKeyBuilder treats every value but
 * NO_PREFIX as needing an idRequirement.
 */
package aead;

/** How a key's output is prefixed. */
public enum CtrHmacVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
