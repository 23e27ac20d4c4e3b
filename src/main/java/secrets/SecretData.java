/*
 * Keeps its own copy of secret bytes and hands out copies only to a caller holding a non-null
 * SecretAccess, so neither side can change the stored array.
 */
package secrets;

import java.util.Objects;

import access.SecretAccess;

/** Secret bytes, of which it keeps its own copy. They are read back only with a SecretAccess. */
public final class SecretData {

    private final byte[] bytes;

    private SecretData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretData copyFrom(byte[] bytes, SecretAccess access) {
        Objects.requireNonNull(access);
        // Cloning a null array throws NullPointerException, so null bytes are refused here. size
        // needs no token.
        return new SecretData(bytes.clone());
    }

    public byte[] toByteArray(SecretAccess access) {
        Objects.requireNonNull(access);
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
