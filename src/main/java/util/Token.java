package util;

/** Only picks a Builder constructor overload. */
public final class Token {
}
