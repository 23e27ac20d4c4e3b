/*
 * An unchecked exception that keeps the cause it wraps for callers to inspect.
 */
package sync;

/** Thrown when a lock could not be had. */
public class SynchronizationException extends RuntimeException {

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
