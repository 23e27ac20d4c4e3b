/*
 * Forwards a stored target and int argument to a Listener given at call time, choosing the
 * callback by kind: kind 0 reports a timeline change, and every other kind reports an item change
 * for the target.
 */
package keyset.tasks;

import events.ListenerEvent;
import media.Listener;
import media.MediaItem;
import media.Timeline;

public final class BoundInvoker implements ListenerEvent {

    public final Object target;
    public final int argument;
    public final int kind;

    public BoundInvoker(Object target, int argument,int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kind 0 expects the target to be a PlaybackInfo; only the stored argument reaches
                // the listener.
                PlaybackInfo playbackInfo = (PlaybackInfo)target;
                final Listener timelineListener = (Listener)arg;
                Timeline timeline = playbackInfo.timeline;
                timelineListener.onTimelineChanged(argument);
                return;
        
            // Any kind other than 0, including negatives, casts the target to MediaItem.
            default:
                MediaItem item = (MediaItem)target;
                final Listener itemListener = (Listener)arg;
                itemListener.onItemChanged(item, argument);
            
        }  
        
    }
}
