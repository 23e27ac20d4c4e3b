/*
 * Lists the prefix variants of a ChaCha20-Poly1305 key; only NO_PREFIX lets a key go without an
 * idRequirement.
 */
package aead;

/** How a key's output is prefixed. */
public enum ChaChaVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
