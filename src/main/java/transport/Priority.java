/*
 * Lists priorities in an order that fixes their stored values: DEFAULT 0, LOW 1, HIGH 2.
 * Reordering the constants changes what stored rows mean.
 */
package transport;

/** How soon a context is to be sent. A stored value is the constant's position. */
public enum Priority {
    DEFAULT,
    LOW,
    HIGH
}
