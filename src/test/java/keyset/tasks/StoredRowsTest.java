/*
 * Runs TaskDispatcher.apply with kinds 0 to 6 over MatrixCursor rows and checks each kind's
 * result. The kinds cover the first long, a lock-timeout exception, rows turned into
 * TransportContext objects, a check for rows without moving, one step per call, and blobs joined
 * together. Robolectric supplies a working MatrixCursor.
 */
package keyset.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.MatrixCursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sync.SynchronizationException;
import transport.Priority;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class StoredRowsTest {

    /**
     * The columns are id, name, stored priority value and payload text, in the order the kind-2
     * reader expects.
     */
    private static MatrixCursor cursor(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name", "priority", "payload"});
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * Builds a single blob column, one array per row, for the join in kind 5.
     */
    private static MatrixCursor blobs(byte[]... blobs) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"blob"});
        for (byte[] blob : blobs) {
            cursor.addRow(new Object[] {blob});
        }
        return cursor;
    }

    @Test
    public void kindZeroReadsTheFirstLongOrZero() {
        // Kind 0 returns the first column of the first row, 42, and returns 0 for an empty cursor,
        // while kind 6 returns null for one.
        assertEquals(42L, new TaskDispatcher(0).apply(cursor(new Object[] {42L, "a", 0, null})));
        assertEquals(0L, new TaskDispatcher(0).apply(cursor()));
    }

    @Test
    public void defaultKindReadsTheFirstLongOrNull() {
        assertEquals(42L, new TaskDispatcher(6).apply(cursor(new Object[] {42L, "a", 0, null})));
        assertNull(new TaskDispatcher(6).apply(cursor()));
    }

    @Test
    public void kindOneThrowsWithTheCause() {
        Throwable cause = new InterruptedException();
        SynchronizationException e =
                assertThrows(SynchronizationException.class, () -> new TaskDispatcher(1).apply(cause));
        assertEquals("Timed out while trying to acquire the lock.", e.getMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void kindTwoMakesOneContextPerRow() {
        List<?> contexts = (List<?>) new TaskDispatcher(2).apply(cursor(
                new Object[] {1, "first", 2, "AQID"}, new Object[] {2, "second", 0, "BA=="}));
        TransportContext first = (TransportContext) contexts.get(0);
        TransportContext second = (TransportContext) contexts.get(1);
        assertEquals(2, contexts.size());
        assertEquals("first", first.name);
        assertEquals(Priority.HIGH, first.priority);
        assertArrayEquals(new byte[] {1, 2, 3}, first.getPayload());
        assertEquals("second", second.name);
        assertEquals(Priority.DEFAULT, second.priority);
        assertArrayEquals(new byte[] {4}, second.getPayload());
        // An empty cursor gives an empty list, not null.
        assertEquals(List.of(), new TaskDispatcher(2).apply(cursor()));
    }

    @Test
    public void kindTwoKeepsANullPayloadAndRefusesBadColumns() {
        List<?> contexts = (List<?>) new TaskDispatcher(2).apply(cursor(new Object[] {1, "a", 1, null}));
        // A null payload column gives a context whose getPayload is null.
        assertNull(((TransportContext) contexts.get(0)).getPayload());
        // Payload text "A" is refused, and so is priority 3, because PriorityCodec.fromValue
        // accepts only 0 to 2.
        assertThrows(IllegalArgumentException.class,
                () -> new TaskDispatcher(2).apply(cursor(new Object[] {1, "a", 1, "A"})));
        assertThrows(IllegalArgumentException.class,
                () -> new TaskDispatcher(2).apply(cursor(new Object[] {1, "a", 3, "AQID"})));
    }

    @Test
    public void kindThreeTellsWhetherThereAreRowsWithoutMoving() {
        MatrixCursor rows = cursor(new Object[] {1, "a", 0, null});
        // The result is true with the position still -1, before the first row, so a later reader
        // starts at row one.
        assertEquals(true, new TaskDispatcher(3).apply(rows));
        assertEquals(-1, rows.getPosition());
        assertEquals(false, new TaskDispatcher(3).apply(cursor()));
    }

    @Test
    public void kindFourMovesOneRowEachCall() {
        MatrixCursor rows = cursor(new Object[] {1, "a", 0, null}, new Object[] {2, "b", 0, null});
        // Each call moves one row. After two calls the position is 1, the last row, and a third
        // call returns false.
        assertEquals(true, new TaskDispatcher(4).apply(rows));
        assertEquals(true, new TaskDispatcher(4).apply(rows));
        assertEquals(1, rows.getPosition());
        assertEquals(false, new TaskDispatcher(4).apply(rows));
    }

    @Test
    public void kindFiveJoinsTheBlobsInOrder() {
        // Rows are joined in order: 3 + 5 gives 8 bytes. No rows gives a zero-length array, not
        // null.
        byte[] joined = (byte[]) new TaskDispatcher(5).apply(blobs(new byte[] {1, 2, 3}, new byte[] {4, 5, 6, 7, 8}));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, joined);
        assertArrayEquals(new byte[0], (byte[]) new TaskDispatcher(5).apply(blobs()));
    }
}
