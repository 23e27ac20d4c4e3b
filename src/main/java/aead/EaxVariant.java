/*
 * Lists the prefix variants of an AES-EAX key; Builder.buildEaxKey treats every value but
 * NO_PREFIX as prefixed.
 */
package aead;

/** How a key's output is prefixed. */
public enum EaxVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
