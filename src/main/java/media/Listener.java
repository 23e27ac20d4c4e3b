/*
 * Receives timeline, item and mode changes; callers supply the implementations that the event
 * senders call.
 */
package media;

/** Told of changes to what is playing. Callers hand in their own. */
public interface Listener {

    void onTimelineChanged(int reason);

    void onItemChanged(MediaItem item, int reason);

    void onModeChanged(int mode);
}
