/*
 * Holds a parsed key and refuses, with GeneralSecurityException, an idRequirement that doesn't fit
 * whether the key's output is prefixed. Callers decide hasPrefix from their variant and pass one
 * or more SecretData. The SecretData are kept in the order given.
 */
package keys;

import java.security.GeneralSecurityException;
import java.util.List;

import secrets.SecretData;

/**
 * A parsed key: its parameters, its secret bytes and its idRequirement. A key whose variant
 * prefixes output needs an idRequirement; one without a prefix takes none.
 */
public class Key {

    public final Object parameters;
    public final List<SecretData> keyBytes;
    public final Integer idRequirement;

    public Key(Object parameters, boolean hasPrefix, Integer idRequirement, SecretData... keyBytes)
            throws GeneralSecurityException {
        if (hasPrefix && idRequirement == null) {
            throw new GeneralSecurityException("A key with an output prefix needs an ID requirement");
        }
        if (!hasPrefix && idRequirement != null) {
            throw new GeneralSecurityException("A key without an output prefix takes no ID requirement");
        }
        this.parameters = parameters;
        // List.of gives an unmodifiable list and throws NullPointerException on a null element.
        // With no key bytes, the list is empty.
        this.keyBytes = List.of(keyBytes);
        this.idRequirement = idRequirement;
    }
}
