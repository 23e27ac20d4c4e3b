/*
 * Declares an event that acts on a receiver passed in untyped.
 */
package events;

/** An event that is delivered by invoking it with its receiver. */
public interface ListenerEvent {

    void invoke(Object arg);
}
