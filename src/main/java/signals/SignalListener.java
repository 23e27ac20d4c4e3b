/*
 * Declares a listener that takes one untyped value.
 */
package signals;

/** Listens for one signal. */
public interface SignalListener {

    void handle(Object obj);
}
