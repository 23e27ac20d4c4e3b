/*
 * Declares a receiver for a single int value.
 */
package receivers;

/** Receives one int. */
public interface IntReceiver {

    void receive(int value);
}
