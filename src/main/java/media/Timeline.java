package media;

/** The items that are played, in order. */
public class Timeline {
}
