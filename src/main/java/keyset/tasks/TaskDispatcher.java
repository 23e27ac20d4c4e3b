/*
 * Bundles several small callbacks behind one integer kind that is fixed at construction and
 * selects the behaviour of each interface method. apply turns an object, usually a database
 * Cursor, into a result: a single long, a list of transport contexts, a row-present flag, the
 * concatenation of blob columns, or a thrown lock-timeout exception. parseKey rebuilds a Tink AEAD
 * key from its proto serialization, choosing AES-CTR-HMAC, AES-EAX, AES-GCM, AES-GCM-SIV or
 * ChaCha20-Poly1305 by kind. accept and invoke pass the kind itself on to a receiver or listener,
 * matches ignores it, and handle only reads static signal codes. The kind is final and no other
 * field exists, so calls share no changing state.
 */
package keyset.tasks;

import android.database.Cursor;
import android.util.Base64;
import android.view.View;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;

import access.SecretAccess;
import aead.ChaChaKey;
import aead.ChaChaVariant;
import aead.CtrHmacParams;
import aead.CtrHmacSerialization;
import aead.CtrHmacVariant;
import aead.EaxParams;
import aead.EaxVariant;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.GcmSivVariant;
import aead.GcmVariant;
import builders.Builder;
import builders.BuilderTag;
import builders.EaxParamsBuilder;
import builders.GcmParamsBuilder;
import encoding.PriorityCodec;
import events.Callback;
import events.ListenerEvent;
import handlers.ViewPredicate;
import keyparts.CtrHmacKeyBuilder;
import keys.Key;
import media.Listener;
import params.CtrHmacParamsBuilder;
import receivers.IntReceiver;
import secrets.SecretData;
import serialization.KeyParsingFunction;
import serialization.KeySerialization;
import serialization.Serialization;
import signals.PrimarySignals;
import signals.SecondarySignals;
import signals.SignalHandler;
import signals.SignalListener;
import signals.TerminalSignals;
import store.Function;
import sync.SynchronizationException;
import transport.ContextFactory;
import transport.TransportContext;
import util.Token;

public final class TaskDispatcher
    implements ListenerEvent, Callback, SignalHandler, SignalListener, ViewPredicate, Function, KeyParsingFunction
{

    /**
     * Each method reads this number its own way, so the same value selects unrelated branches in
     * handle, apply and parseKey and is the payload sent by accept and invoke.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 to 4 read PrimarySignals, 5 to 13 read SecondarySignals, 14 returns at once, and any
     * other kind, including negatives, reads TerminalSignals; obj is never used.
     */
    @Override
    public void handle(Object obj)
    {
        // each case only reads a static value and discards it
        switch (this.kind) {
        
        case 0:
            int i = PrimarySignals.code;
            break;

        case 1:
            i = PrimarySignals.code;
            break;

        case 2:
            i = PrimarySignals.code;
            break;

        case 3:
            i = PrimarySignals.code;
            break;

        case 4:
            i = PrimarySignals.code;
            break;

        case 5:
            i = SecondarySignals.code;
            break;

        case 6:
            i = SecondarySignals.code;
            break;

        case 7:
            i = SecondarySignals.code;
            break;

        case 8:
            i = SecondarySignals.code;
            break;

        case 9:
            i = SecondarySignals.code;
            break;

        case 10:
            i = SecondarySignals.code;
            break;

        case 11:
            i = SecondarySignals.code;
            break;

        case 12:
            i = SecondarySignals.code;
            break;

        case 13:
            i = SecondarySignals.code;
            break;
        
        case 14:
            // no-op
            return;
    
        default:
            int n = TerminalSignals.code;
            
        }
    }

    @Override
    public void accept(Object obj)
    {
        // The cast is unchecked, so an argument that is not an IntReceiver throws
        // ClassCastException before anything is delivered.
        IntReceiver receiver = (IntReceiver)obj;
        receiver.receive(kind);
    }

    /**
     * Every branch casts obj to the type it expects without checking, and none closes the cursor
     * it reads, so closing stays with the caller.
     */
    @Override
    public Object apply(Object obj)
    {
        boolean flag;
        // Answer for case 3 only; it stays true unless that case finds no rows.
        flag = true;
        switch (kind) {
        // Reads column 0. Only the first row is used. An empty cursor gives 0 rather than null,
        // unlike the default case.
        case 0:
            Cursor rowCursor = (Cursor)obj;
            // moveToNext both advances and reports whether a row exists, so on a fresh cursor this
            // reads the first row and any later rows are left unread.
            if(rowCursor.moveToNext())
                return Long.valueOf(rowCursor.getLong(0));
            else
                return Long.valueOf(0L);
    
        
        // Never returns a value: the passed throwable becomes the cause of a
        // SynchronizationException with a fixed lock-timeout message.
        case 1:
            Throwable throwable = (Throwable)obj;
            throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    
        
        // Builds one TransportContext per row from column 1 as the name, column 2 as a priority
        // number decoded by PriorityCodec, and column 3 as a Base64 payload; column 0 is not read.
        // An empty cursor gives an empty list, never null.
        case 2:
            Cursor cursor = (Cursor)obj;
            ArrayList<TransportContext> list = new ArrayList<>();
            while(cursor.moveToNext()) {
                // A fresh builder per row keeps a value set for one row from carrying over into
                // the next.
                Builder builder = ContextFactory.newBuilder();
                builder.setName(cursor.getString(1));
                builder.setPriority(PriorityCodec.fromValue(cursor.getInt(2)));
                String s = cursor.getString(3);
                // A NULL payload column leaves payload null rather than an empty array, so built
                // contexts may have no payload.
                byte [] decoded = null;
                if(s != null)
                    decoded = Base64.decode(s, Base64.DEFAULT);
                builder.payload = decoded;
                list.add(builder.build());
            }
            return list;
    
        
        // Uses the total row count without moving the cursor: count 0 gives false and count 3
        // gives true.
        case 3:
            Cursor countCursor = (Cursor)obj;
            if(countCursor.getCount() <= 0)
                flag = false;
            return Boolean.valueOf(flag);
    
        
        // Unlike case 3 this advances the cursor by one row, so calling it again on the same
        // cursor tests the following row.
        case 4:
            Cursor nextCursor = (Cursor)obj;
            return Boolean.valueOf(nextCursor.moveToNext());
    
        
        // Two passes: the first reads column 0 of every row and sums the lengths, the second
        // copies each blob in row order into one array of exactly that total. For blobs of 3 and 5
        // bytes the total is 8, the first lands at offset 0 and the second at offset 3. No rows
        // give an empty array.
        case 5:
            Cursor blobCursor = (Cursor)obj;
            ArrayList<byte[]> blobs = new ArrayList<>();
            int total = 0;
            while(blobCursor.moveToNext()) {
                byte blob[] = blobCursor.getBlob(0);
                blobs.add(blob);
                total += blob.length;
            }
            byte joined[] = new byte[total];
            int offset = 0;
            int index = 0;
            while(index < blobs.size())  {
                byte part[] = blobs.get(index);
                System.arraycopy(part, 0, joined, offset, part.length);
                // offset always equals the bytes copied so far, so the last blob ends exactly at
                // joined.length.
                offset += part.length;
                index++;
            }
            return joined;
        

        // Covers every kind outside 0 to 5, including negatives; it reads the same column as case
        // 0.
        default:
            Cursor optionalCursor = (Cursor)obj;
            if(optionalCursor.moveToNext())
                return Long.valueOf(optionalCursor.getLong(0));
            else
                return null;
        }
    }


    /**
     * Ignores kind: true while this view holds focus itself or contains the focused view.
     */
    @Override
    public boolean matches(View view)
    {
        return view.hasFocus();
    }

    /**
     * Reports this dispatcher's kind as the new mode; an argument that is not a Listener throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj)
    {
        ((Listener)obj).onModeChanged(kind);
    }

    /**
     * Kind 10 parses AES-CTR-HMAC, 14 AES-EAX, 18 AES-GCM, 22 AES-GCM-SIV and any other kind
     * ChaCha20-Poly1305. Each branch checks the type URL, throwing IllegalArgumentException on a
     * mismatch, parses the proto value, rejects every version but 0, validates sizes, maps the
     * output prefix type to a variant and builds the key with the serialization's idRequirement.
     * Malformed proto bytes become a GeneralSecurityException that does not carry the parse
     * exception as its cause.
     */
    @Override
    public Key parseKey(Serialization serialization) throws GeneralSecurityException
    {
        // One access token, shared by all branches, is passed with every copy of raw key bytes
        // into SecretData.
        SecretAccess secretAccess = SecretAccess.instance;
        CtrHmacVariant ctrHmacVariant;
        // Fixed 16-byte tag size used by the EAX and GCM branches, which read no tag size from the
        // proto.
        Integer tagSizeInBytes = 16;
        switch(kind) {

            case 10:
                // AesCtrHmacAeadProtoSerialization
                KeySerialization serialized = (KeySerialization) serialization;

                // The type URL is checked before parsing, so bytes of another key type never reach
                // the proto parser.
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException(
                        "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                
                try {
                    // The empty registry means no proto extensions are resolved; malformed bytes
                    // raise InvalidProtocolBufferException, which the catch below converts.
                    AesCtrHmacAeadKey keyProto = AesCtrHmacAeadKey.parseFrom(serialized.value, ExtensionRegistryLite.getEmptyRegistry());
                    
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    
                    CtrHmacParamsBuilder parametersBuilder = new CtrHmacParamsBuilder(5);

                    // AES key size
                    int aesKeySize = keyProto.getAesCtrKey().getKeyValue().size();
                    // Only 16, 24 or 32 bytes pass; a 20-byte AES key throws before any builder
                    // field is set.
                    if (aesKeySize != 16
                        && aesKeySize != 24
                        && aesKeySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        aesKeySize));
                    }
                    parametersBuilder.aesKeySize = aesKeySize;
                    
                    // HMAC Key Size
                    int hmacKeySize = keyProto.getHmacKey().getKeyValue().size();
  
                    // The HMAC key has only a lower bound: 16 bytes pass, 15 throw, and any larger
                    // size is accepted.
                    if (hmacKeySize < 16) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                                        hmacKeySize));
                    }
                    parametersBuilder.hmacKeySize = hmacKeySize; 
                    
                    // HMAC Tag Size
                    int hmacTagSizeInBytes = keyProto.getHmacKey().getParams().getTagSize();
                    // A tag below 10 bytes throws; no upper bound is checked here.
                    if (hmacTagSizeInBytes < 10) {
                        throw new GeneralSecurityException(
                                String.format(
                                        "Invalid tag size in bytes %d; must be at least 10 bytes",
                                        hmacTagSizeInBytes));
                    }
                    parametersBuilder.tagSize = hmacTagSizeInBytes;

                    // HMAC Hash
                    parametersBuilder.hashType = CtrHmacSerialization.toHashType(keyProto.getHmacKey().getParams().getHash());
                    
                    // Prefix
                    switch (serialized.outputPrefixType.ordinal()) {
                        // Maps by enum position: 1 gives TINK, both 2 and 4 give CRUNCHY, and 3
                        // gives NO_PREFIX; position 0 or any value past 4 throws, so an unknown
                        // prefix type is rejected rather than guessed.
                        case 1:
                            ctrHmacVariant = CtrHmacVariant.TINK;
                            break;
                        case 4:
                            ctrHmacVariant = CtrHmacVariant.CRUNCHY;
                            break;
                        case 2:
                            ctrHmacVariant = CtrHmacVariant.CRUNCHY;
                            break;
                        case 3:
                            ctrHmacVariant = CtrHmacVariant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + serialized.outputPrefixType.getNumber());
                    }
                    parametersBuilder.variant = ctrHmacVariant;
                    // Parameters are built first because the key builder takes the finished
                    // CtrHmacParams object.
                    CtrHmacParams parameters = parametersBuilder.build();

                    CtrHmacKeyBuilder keyBuilder = new CtrHmacKeyBuilder(5);
                    keyBuilder.parameters = parameters;
                    // The AES and HMAC key bytes are copied into two separate SecretData values.
                    keyBuilder.aesKeyBytes = SecretData.copyFrom(
                                keyProto.getAesCtrKey().getKeyValue().toByteArray(),
                                secretAccess);
                    keyBuilder.hmacKeyBytes = SecretData.copyFrom(
                                keyProto.getHmacKey().getKeyValue().toByteArray(),
                                secretAccess);
                    // The key id comes unchanged from the serialization, not from the proto.
                    keyBuilder.idRequirement = serialized.idRequirement;
                    return keyBuilder.build();
                    
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }

            case 14:
                // AesEaxProtoSerialization
                serialized = (KeySerialization) serialization;

                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException(
                        "Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                
                try {
                    // Same parse and version-0 rule as the CTR-HMAC branch, applied to an
                    // AesEaxKey proto.
                    AesEaxKey eaxKeyProto = AesEaxKey.parseFrom(serialized.value, ExtensionRegistryLite.getEmptyRegistry());
                    
                    if (eaxKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    
                    EaxParamsBuilder eaxBuilder = new EaxParamsBuilder(6);
                    int aesKeySize = eaxKeyProto.getKeyValue().size();
                    if (aesKeySize != 16
                        && aesKeySize != 24
                        && aesKeySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        aesKeySize));
                    }
                    eaxBuilder.keySize = aesKeySize;

                    // The IV must be exactly 12 or 16 bytes; an 8-byte IV throws a plain
                    // GeneralSecurityException, while a bad key size throws
                    // InvalidAlgorithmParameterException.
                    int ivSize = eaxKeyProto.getParams().getIvSize();
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }
                    eaxBuilder.ivSize = ivSize;
                    eaxBuilder.tagSize = tagSizeInBytes;
                    
                    // Prefix
                    EaxVariant eaxVariant;
                    // Same position-to-variant mapping as the CTR-HMAC branch.
                    switch (serialized.outputPrefixType.ordinal()) {
                        case 1:
                            eaxVariant = EaxVariant.TINK;
                       break;
                        case 4:
                            eaxVariant = EaxVariant.CRUNCHY;
                            break;
                        case 2:
                            eaxVariant = EaxVariant.CRUNCHY;
                            break;
                        case 3:
                            eaxVariant = EaxVariant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + serialized.outputPrefixType.getNumber());
                    }
                    eaxBuilder.variant = eaxVariant;

                    EaxParams eaxParams = eaxBuilder.build();
                    // The null is cast to Object so the call resolves to that Builder constructor;
                    // the raw key bytes go into its payload field.
                    Builder keyBuilder = new Builder((Object) null);
                    keyBuilder.parameters = eaxParams;
                    keyBuilder.payload = SecretData.copyFrom(
                                eaxKeyProto.getKeyValue().toByteArray(),
                                secretAccess);
                    keyBuilder.idRequirement = serialized.idRequirement;
                    return keyBuilder.buildEaxKey();
                    
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }   
            case 18:
                // AesGcmProtoSerialization
                KeySerialization keySerialization = (KeySerialization) serialization;
                if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException(
                        "Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    // Parses an AesGcmKey proto under the same version-0 rule.
                    AesGcmKey gcmKeyProto = AesGcmKey.parseFrom(keySerialization.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (gcmKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    GcmParamsBuilder gcmBuilder = new GcmParamsBuilder(6);
                    int keySize = gcmKeyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        keySize));
                    }

                    gcmBuilder.keySize = keySize;
                    // GCM allows the same three key lengths as EAX but fixes the IV at 12 bytes
                    // instead of reading it from the proto.
                    gcmBuilder.ivSize = 12;
                    gcmBuilder.tagSize = tagSizeInBytes;
                                        
                    // Prefix
                    GcmVariant gcmVariant;
                    // Same position-to-variant mapping as the CTR-HMAC branch.
                    switch (keySerialization.outputPrefixType.ordinal()) {
                        case 1:
                            gcmVariant = GcmVariant.TINK;
                            break;
                        case 4:
                            gcmVariant = GcmVariant.CRUNCHY;
                            break;
                        case 2:
                            gcmVariant = GcmVariant.CRUNCHY;
                            break;
                        case 3:
                            gcmVariant = GcmVariant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + keySerialization.outputPrefixType.getNumber());
                    }

                    gcmBuilder.variant = gcmVariant;
                    
                    GcmParams gcmParams = gcmBuilder.build();

                    // The null is cast to Token so the call resolves to that Builder constructor;
                    // buildGcmKey then combines the parameters, key bytes and id.
                    Builder keyBuilder = new Builder((Token) null);
                    keyBuilder.parameters = gcmParams;
                    keyBuilder.payload = SecretData.copyFrom(
                                gcmKeyProto.getKeyValue().toByteArray(),
                                secretAccess);
                    keyBuilder.idRequirement = keySerialization.idRequirement;
                    return keyBuilder.buildGcmKey();

                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 22:
                keySerialization = (KeySerialization) serialization;

                if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException(
                        "Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }

                try {
                    // Parses an AesGcmSivKey proto under the same version-0 rule.
                    AesGcmSivKey sivKeyProto = AesGcmSivKey.parseFrom(keySerialization.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (sivKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // The switch below overwrites this starting value or throws.
                    GcmSivVariant sivVariant = GcmSivVariant.NO_PREFIX;

                    int keySize = sivKeyProto.getKeyValue().size();
                    // GCM-SIV accepts only 16 or 32 bytes, so a 24-byte key that the GCM branch
                    // would accept throws here.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                        keySize));
                    }

                    Integer sivKeySize = keySize;

                    // Prefix
                    switch (keySerialization.outputPrefixType.ordinal()) {
                        case 1:
                            sivVariant = GcmSivVariant.TINK;
                            break;
                        case 4:
                            sivVariant = GcmSivVariant.CRUNCHY;
                            break;
                        case 2:
                            sivVariant = GcmSivVariant.CRUNCHY;
                            break;
                        case 3:
                            sivVariant = GcmSivVariant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + keySerialization.outputPrefixType.getNumber());
                    }

                    if (sivKeySize == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    
                    // These parameters hold only the key size and the variant; no IV or tag size
                    // is set for GCM-SIV.
                    GcmSivParams sivParams = new GcmSivParams(sivKeySize, sivVariant);

                    // The null is cast to BuilderTag so the call resolves to that Builder
                    // constructor.
                    Builder keyBuilder = new Builder((BuilderTag) null);
                    keyBuilder.parameters = sivParams;
                    keyBuilder.payload = SecretData.copyFrom(sivKeyProto.getKeyValue().toByteArray(), secretAccess);
                    keyBuilder.idRequirement = keySerialization.idRequirement;

                    return keyBuilder.buildGcmSivKey();

                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            // Every kind not listed above, including 0 and negatives, parses a ChaCha20-Poly1305
            // key.
            default:
                keySerialization = (KeySerialization) serialization;

                if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException(
                        "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key chaChaKeyProto = ChaCha20Poly1305Key.parseFrom(keySerialization.value, ExtensionRegistryLite.getEmptyRegistry());

                    if (chaChaKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Prefix
                    ChaChaVariant chaChaVariant = ChaChaVariant.NO_PREFIX;

                    // Same position-to-variant mapping as the CTR-HMAC branch.
                    switch (keySerialization.outputPrefixType.ordinal()) {
                        case 1:
                            chaChaVariant = ChaChaVariant.TINK;
                            break;
                        case 4:
                            chaChaVariant = ChaChaVariant.CRUNCHY;
                            break;
                        case 2:
                            chaChaVariant = ChaChaVariant.CRUNCHY;
                            break;
                        case 3:
                            chaChaVariant = ChaChaVariant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + keySerialization.outputPrefixType.getNumber());
                    }

                    // No parameters builder is used: the variant, copied key bytes and id go
                    // straight to ChaChaKey.create, and this branch checks no key length.
                    return ChaChaKey.create(chaChaVariant, SecretData.copyFrom(chaChaKeyProto.getKeyValue().toByteArray(), secretAccess), keySerialization.idRequirement);

                } catch (InvalidProtocolBufferException e) {
                    // As in the other branches, the parse exception is not attached as the cause.
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
        
    }
    
}
