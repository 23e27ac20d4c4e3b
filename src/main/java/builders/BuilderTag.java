package builders;

/** Only picks a Builder constructor overload. */
public final class BuilderTag {
}
