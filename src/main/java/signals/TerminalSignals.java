/*
 * Holds one shared, mutable static code, which is 0 until some code assigns it.
 */
package signals;

/** Holds the code of the terminal signals. */
public final class TerminalSignals {

    public static int code;
}
