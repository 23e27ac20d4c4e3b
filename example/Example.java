/*
 * Drives three parts of the library the way a caller would, printing each result. First it wraps
 * an AES-GCM key proto in a KeySerialization and parses it into a Key. Next it reads two cursor
 * rows into TransportContext objects. Last it sends one listener event through a BoundInvoker.
 * Reading the secret bytes back needs SecretAccess.instance, because SecretData hands out bytes
 * only against that token.
 */
import android.database.MatrixCursor;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.Arrays;
import java.util.List;

import access.SecretAccess;
import aead.GcmParams;
import keys.Key;
import keyset.tasks.BoundInvoker;
import keyset.tasks.TaskDispatcher;
import media.Listener;
import media.MediaItem;
import serialization.KeySerialization;
import transport.TransportContext;

/** Runs a key parser, a cursor reader and a listener event as a caller of the library would. */
public class Example {

    public static void main(String[] args) throws Exception {
        // A 16-byte key value with the version left at its default of 0, which is the only version
        // the tests accept.
        AesGcmKey proto = AesGcmKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[16])).build();
        // Kind 18 is the kind the tests use to parse AesGcmKey. A TINK prefix needs an
        // idRequirement, so 7 is passed; passing null here would be refused.
        Key key = new TaskDispatcher(18).parseKey(new KeySerialization(
                "type.googleapis.com/google.crypto.tink.AesGcmKey", proto.toByteString(), OutputPrefixType.TINK, 7));
        // The cast holds because an AesGcmKey parse yields GcmParams as its parameters.
        GcmParams params = (GcmParams) key.parameters;
        System.out.println("AES-GCM key: " + params.keySize + " bytes, " + params.variant + ", id "
                + key.idRequirement + ", secret " + Arrays.toString(key.keyBytes.get(0).toByteArray(SecretAccess.instance)));

        // The column order is the order the kind-2 reader expects: id, name, stored priority
        // value, then payload text.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name", "priority", "payload"});
        cursor.addRow(new Object[] {1, "upload", 2, "aGk="});
        // Priority 0 maps to DEFAULT, and the null payload stays null, so this row prints a null
        // payload.
        cursor.addRow(new Object[] {2, "sync", 0, null});
        // Kind 2 returns a List with one TransportContext per row, in row order.
        for (Object row : (List<?>) new TaskDispatcher(2).apply(cursor)) {
            TransportContext context = (TransportContext) row;
            System.out.println("context: " + context.name + ", " + context.priority + ", "
                    + Arrays.toString(context.getPayload()));
        }

        // The tests show that a kind other than 0 calls only onItemChanged, with the given item
        // and reason 3, so only the middle callback prints here.
        new BoundInvoker(new MediaItem(), 3, 1).invoke(new Listener() {
            public void onTimelineChanged(int reason) {
                System.out.println("timeline changed: " + reason);
            }

            public void onItemChanged(MediaItem item, int reason) {
                System.out.println("item changed: " + reason);
            }

            public void onModeChanged(int mode) {
                System.out.println("mode changed: " + mode);
            }
        });
    }
}
