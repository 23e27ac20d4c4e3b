/*
 * Declares an untyped one-to-one conversion.
 */
package store;

/** Turns one value into another. */
public interface Function {

    Object apply(Object obj);
}
