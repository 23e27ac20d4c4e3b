/*
 * Holds one shared, mutable static code, which is 0 until some code assigns it.
 */
package signals;

/** Holds the code of the primary signals. */
public final class PrimarySignals {

    public static int code;
}
