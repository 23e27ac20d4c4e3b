/*
 * Checks how TaskDispatcher and BoundInvoker drive listener, receiver and view callbacks.
 * RecordingListener writes each call into a list in call order, so one equality check shows both
 * which methods ran and their arguments.
 */
package keyset.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.Listener;
import media.MediaItem;
import media.Timeline;
import receivers.IntReceiver;

/**
 * Robolectric supplies a working Android View, so focus can actually be requested in
 * matchesOnlyAFocusedView.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {

    /** Writes down each call it gets. */
    static final class RecordingListener implements Listener {
        /**
         * The item object is added before its reason text, so an item change records as [item,
         * "item 3"].
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onTimelineChanged(int reason) {
            calls.add("timeline " + reason);
        }

        @Override
        public void onItemChanged(MediaItem item, int reason) {
            calls.add(item);
            calls.add("item " + reason);
        }

        @Override
        public void onModeChanged(int mode) {
            calls.add("mode " + mode);
        }
    }

    @Test
    public void boundInvokerKindZeroSendsTheTimelineChange() {
        RecordingListener listener = new RecordingListener();
        // Kind 0 with a PlaybackInfo must send only onTimelineChanged, with reason 7.
        new BoundInvoker(new PlaybackInfo(new Timeline()), 7, 0).invoke(listener);
        assertEquals(List.of("timeline 7"), listener.calls);
    }

    @Test
    public void boundInvokerOtherKindsSendTheItemChange() {
        RecordingListener listener = new RecordingListener();
        MediaItem item = new MediaItem();
        // Any kind but 0 must send onItemChanged with this same item object and reason 3, and
        // nothing else.
        new BoundInvoker(item, 3, 1).invoke(listener);
        assertEquals(List.of(item, "item 3"), listener.calls);
    }

    @Test
    public void invokeSendsTheKindAsMode() {
        RecordingListener listener = new RecordingListener();
        // invoke must pass the dispatcher's own kind, 4, to onModeChanged.
        new TaskDispatcher(4).invoke(listener);
        assertEquals(List.of("mode 4"), listener.calls);
    }

    @Test
    public void acceptHandsTheReceiverTheKind() {
        // A one-element array lets the lambda store the value; -1 would show that nothing arrived.
        int[] received = {-1};
        new TaskDispatcher(9).accept((IntReceiver) value -> received[0] = value);
        assertEquals(9, received[0]);
        // An argument that is not an IntReceiver fails its cast with ClassCastException rather
        // than being skipped.
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(9).accept("no receiver"));
    }

    @Test
    public void matchesOnlyAFocusedView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Being focusable in touch mode lets requestFocus succeed, so matches goes from false
        // before focus to true after.
        view.setFocusableInTouchMode(true);
        assertFalse(new TaskDispatcher(0).matches(view));
        view.requestFocus();
        assertTrue(new TaskDispatcher(0).matches(view));
    }
}
