package media;

/** One item that can be played. */
public class MediaItem {
}
