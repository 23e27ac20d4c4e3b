/*
 * Provides the single token that SecretData demands to copy bytes in or out; the private
 * constructor stops any other instance being made.
 */
package access;

/** The token that is handed in to read secret bytes. */
public final class SecretAccess {

    public static final SecretAccess instance = new SecretAccess();

    private SecretAccess() {
    }
}
