/*
 * Stores a context's name, priority and payload, copying the payload on the way in and on the way
 * out so no caller can change the stored bytes. A null payload stays null.
 */
package transport;

/** One stored context: a name, a priority and payload bytes, which may be null. */
public final class TransportContext {

    public final String name;
    public final Priority priority;
    private final byte[] payload;

    public TransportContext(String name, Priority priority, byte[] payload) {
        this.name = name;
        this.priority = priority;
        this.payload = payload == null ? null : payload.clone();
    }

    public byte[] getPayload() {
        return payload == null ? null : payload.clone();
    }
}
