/*
 * Declares the parse step from a Serialization to a Key, which refuses bad input with
 * GeneralSecurityException.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

/** Turns a key serialization into a key. */
public interface KeyParsingFunction {

    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
