/*
 * Feeds KeySerialization objects through TaskDispatcher.parseKey. Kinds 10, 14, 18, 22 and 0
 * select AES-CTR-HMAC, AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20-Poly1305. It checks the parsed
 * parameters, how output prefix types map to variants, the secret bytes and the idRequirement. It
 * also checks which bad versions, sizes, prefixes and ids are refused, and with what message.
 * Helpers build protos whose key bytes count up from 0, so swapped or truncated secrets show up as
 * mismatches.
 */
package keyset.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

import org.junit.Test;

import access.SecretAccess;
import aead.ChaChaVariant;
import aead.CtrHmacParams;
import aead.CtrHmacVariant;
import aead.EaxParams;
import aead.EaxVariant;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.GcmSivVariant;
import aead.GcmVariant;
import keys.Key;
import serialization.KeySerialization;

public class KeyParsingTest {

    /**
     * The key type name is appended to this prefix to form the type URL.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.";

    /**
     * Byte i holds value i, so a 16-byte key reads 0 to 15. Keys of different sizes therefore
     * differ, and a swapped order fails assertHolds.
     */
    private static ByteString bytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) i;
        }
        return ByteString.copyFrom(bytes);
    }

    private static Key parse(int kind, String type, ByteString value, OutputPrefixType prefix, Integer id)
            throws GeneralSecurityException {
        // The kind picks which key type the dispatcher parses, so a test must pair the kind with
        // the matching type name.
        return new TaskDispatcher(kind).parseKey(new KeySerialization(URL + type, value, prefix, id));
    }

    /**
     * Serializes a message before parsing. The ByteString overload stays so a test can pass bytes
     * that are not a valid message.
     */
    private static Key parse(int kind, String type, MessageLite message, OutputPrefixType prefix, Integer id)
            throws GeneralSecurityException {
        return parse(kind, type, message.toByteString(), prefix, id);
    }

    /** Asserts that parsing is refused with a GeneralSecurityException whose message holds part. */
    private static void assertRefused(String part, int kind, String type, MessageLite message,
            OutputPrefixType prefix, Integer id) {
        // The refusal message is matched by substring, so wording around the quoted part can
        // change without breaking tests.
        String refusal = assertThrows(GeneralSecurityException.class,
                () -> parse(kind, type, message, prefix, id)).getMessage();
        assertTrue(refusal, refusal.contains(part));
    }

    /** Asserts that the key holds these secret bytes and this idRequirement. */
    private static void assertHolds(Key key, Integer id, ByteString... secrets) {
        // Secrets are compared by index, so for an AES-CTR-HMAC key the AES bytes must come first
        // and the HMAC bytes second. Key bytes beyond those given are not checked.
        for (int i = 0; i < secrets.length; i++) {
            assertArrayEquals(secrets[i].toByteArray(), key.keyBytes.get(i).toByteArray(SecretAccess.instance));
        }
        assertEquals(id, key.idRequirement);
    }

    private static AesCtrHmacAeadKey ctrHmac(int aesSize, int hmacSize, int tagSize) {
        // The hash is fixed at SHA256, so CtrHmacParamsBuilder caps the tag at 32 bytes for these
        // keys.
        return AesCtrHmacAeadKey.newBuilder()
                .setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(bytes(aesSize)))
                .setHmacKey(HmacKey.newBuilder().setKeyValue(bytes(hmacSize))
                        .setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(tagSize)))
                .build();
    }

    private static AesEaxKey eax(int keySize, int ivSize) {
        return AesEaxKey.newBuilder().setKeyValue(bytes(keySize))
                .setParams(AesEaxParams.newBuilder().setIvSize(ivSize)).build();
    }

    /**
     * The version comes first so a test can set it to something other than 0 and see it refused.
     */
    private static AesGcmKey gcm(int version, int keySize) {
        return AesGcmKey.newBuilder().setVersion(version).setKeyValue(bytes(keySize)).build();
    }

    @Test
    public void parsesAnAesCtrHmacKey() throws Exception {
        // TINK with id 7 must keep id 7, and all four sizes and the hash come from the nested
        // AesCtrKey and HmacKey protos.
        Key key = parse(10, "AesCtrHmacAeadKey", ctrHmac(16, 32, 16), OutputPrefixType.TINK, 7);
        CtrHmacParams params = (CtrHmacParams) key.parameters;
        assertEquals(16, params.aesKeySize);
        assertEquals(32, params.hmacKeySize);
        assertEquals(16, params.tagSize);
        assertEquals(HashType.SHA256, params.hashType);
        assertEquals(CtrHmacVariant.TINK, params.variant);
        assertHolds(key, 7, bytes(16), bytes(32));
    }

    @Test
    public void parsesALegacyAesEaxKeyAsCrunchy() throws Exception {
        // A LEGACY prefix must become the CRUNCHY variant, and the tag size is expected to be 16
        // even though the eax helper never sets one.
        Key key = parse(14, "AesEaxKey", eax(24, 12), OutputPrefixType.LEGACY, 5);
        EaxParams params = (EaxParams) key.parameters;
        assertEquals(24, params.keySize);
        assertEquals(12, params.ivSize);
        assertEquals(16, params.tagSize);
        assertEquals(EaxVariant.CRUNCHY, params.variant);
        assertHolds(key, 5, bytes(24));
    }

    @Test
    public void parsesAnAesGcmKey() throws Exception {
        // The proto carries only a version and key bytes, yet an IV size of 12 and a tag size of
        // 16 are expected.
        Key key = parse(18, "AesGcmKey", gcm(0, 32), OutputPrefixType.TINK, 7);
        GcmParams params = (GcmParams) key.parameters;
        assertEquals(32, params.keySize);
        assertEquals(12, params.ivSize);
        assertEquals(16, params.tagSize);
        assertEquals(GcmVariant.TINK, params.variant);
        assertHolds(key, 7, bytes(32));
    }

    @Test
    public void parsesAnAesGcmSivKey() throws Exception {
        AesGcmSivKey proto = AesGcmSivKey.newBuilder().setKeyValue(bytes(16)).build();
        // CRUNCHY maps straight to CRUNCHY, with id 3 kept.
        Key key = parse(22, "AesGcmSivKey", proto, OutputPrefixType.CRUNCHY, 3);
        GcmSivParams params = (GcmSivParams) key.parameters;
        assertEquals(16, params.keySize);
        assertEquals(GcmSivVariant.CRUNCHY, params.variant);
        assertHolds(key, 3, bytes(16));
    }

    @Test
    public void parsesARawChaCha20Poly1305Key() throws Exception {
        ChaCha20Poly1305Key proto = ChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build();
        // RAW needs a null idRequirement. For ChaCha20-Poly1305, the parameters are the variant
        // itself rather than a parameters object.
        Key key = parse(0, "ChaCha20Poly1305Key", proto, OutputPrefixType.RAW, null);
        assertEquals(ChaChaVariant.NO_PREFIX, key.parameters);
        assertHolds(key, null, bytes(32));
    }

    @Test
    public void refusesAWrongTypeUrl() {
        // A type URL that doesn't match the kind throws IllegalArgumentException, not
        // GeneralSecurityException, so assertRefused cannot check it.
        assertThrows(IllegalArgumentException.class,
                () -> parse(18, "AesEaxKey", gcm(0, 16), OutputPrefixType.RAW, null));
    }

    @Test
    public void refusesBadVersionsAndSizes() {
        // Version 1 is refused, and the message must mention version 0.
        assertRefused("version 0", 18, "AesGcmKey", gcm(1, 16), OutputPrefixType.RAW, null);
        // A 20-byte AES-GCM key and a 24-byte AES-GCM-SIV key are refused, while 16 and 32 bytes
        // parse in the tests above.
        assertRefused("key size 20", 18, "AesGcmKey", gcm(0, 20), OutputPrefixType.RAW, null);
        assertRefused("key size 24", 22, "AesGcmSivKey",
                AesGcmSivKey.newBuilder().setKeyValue(bytes(24)).build(), OutputPrefixType.RAW, null);
        // These cover an HMAC key of 15 bytes (under 16) and a tag of 9 (under 10). The tag of 33
        // fails because CtrHmacParamsBuilder caps SHA256 tags at 32.
        assertRefused("at least 16 bytes", 10, "AesCtrHmacAeadKey", ctrHmac(16, 15, 16), OutputPrefixType.RAW, null);
        assertRefused("at least 10 bytes", 10, "AesCtrHmacAeadKey", ctrHmac(16, 32, 9), OutputPrefixType.RAW, null);
        assertRefused("at most 32", 10, "AesCtrHmacAeadKey", ctrHmac(16, 32, 33), OutputPrefixType.RAW, null);
        // An IV size of 8 is refused, while 12 parses in the LEGACY test above.
        assertRefused("IV size in bytes 8", 14, "AesEaxKey", eax(16, 8), OutputPrefixType.RAW, null);
        // The message comes from ChaChaKey.create, which accepts 32 bytes only, so 16 is refused.
        assertRefused("32 bytes", 0, "ChaCha20Poly1305Key",
                ChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(16)).build(), OutputPrefixType.RAW, null);
    }

    @Test
    public void refusesBadPrefixesIdsAndBytes() {
        // UNKNOWN_PREFIX is refused, and the message shows its number, 0.
        assertRefused("OutputPrefixType: 0", 18, "AesGcmKey", gcm(0, 16), OutputPrefixType.UNKNOWN_PREFIX, null);
        // These two refusals come from the Key constructor: TINK without an id, and RAW with id 7.
        assertRefused("needs an ID", 18, "AesGcmKey", gcm(0, 16), OutputPrefixType.TINK, null);
        assertRefused("takes no ID", 18, "AesGcmKey", gcm(0, 16), OutputPrefixType.RAW, 7);
        // A one-byte value that doesn't parse as an AesGcmKey must give exactly this message; here
        // the whole text is compared, not a substring.
        String message = assertThrows(GeneralSecurityException.class,
                () -> parse(18, "AesGcmKey", ByteString.copyFrom(new byte[] {0}), OutputPrefixType.RAW, null))
                .getMessage();
        assertEquals("Parsing AesGcmKey failed", message);
    }
}
