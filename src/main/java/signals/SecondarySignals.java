/*
 * Holds one shared, mutable static code, which is 0 until some code assigns it.
 */
package signals;

/** Holds the code of the secondary signals. */
public final class SecondarySignals {

    public static int code;
}
