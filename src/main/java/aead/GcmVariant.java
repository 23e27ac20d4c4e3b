/*
 * Lists the prefix variants of an AES-GCM key; Builder.buildGcmKey treats every value but
 * NO_PREFIX as prefixed.
 */
package aead;

/** How a key's output is prefixed. */
public enum GcmVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
