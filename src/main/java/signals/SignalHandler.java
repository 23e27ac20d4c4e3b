/*
 * Declares a handler that takes one untyped value.
 */
package signals;

/** Handles one signal. */
public interface SignalHandler {

    void handle(Object obj);
}
