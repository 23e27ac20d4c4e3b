/*
 * Wraps the timeline that is playing; the tests pass it to BoundInvoker for a kind-0 timeline
 * event.
 */
package keyset.tasks;

import media.Timeline;

/** What is playing. */
public final class PlaybackInfo {

    public final Timeline timeline;

    public PlaybackInfo(Timeline timeline) {
        this.timeline = timeline;
    }
}
