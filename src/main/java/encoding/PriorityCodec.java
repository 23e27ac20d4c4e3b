/*
 * Maps a stored int to the Priority at that position and refuses anything outside the constants'
 * range with IllegalArgumentException. For example, 2 gives HIGH, while 3 and -1 are refused.
 */
package encoding;

import transport.Priority;

/** Turns a stored priority value back into a priority. */
public final class PriorityCodec {

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown priority value " + value);
        }
        return priorities[value];
    }
}
