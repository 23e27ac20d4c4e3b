/*
 * Declares a one-argument callback whose argument type is left to each implementation.
 */
package events;

/** A callback that takes one value. */
public interface Callback {

    void accept(Object obj);
}
