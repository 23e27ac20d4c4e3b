/*
 * Lists the prefix variants of an AES-GCM-SIV key; Builder.buildGcmSivKey treats every value but
 * NO_PREFIX as prefixed.
 */
package aead;

/** How a key's output is prefixed. */
public enum GcmSivVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
