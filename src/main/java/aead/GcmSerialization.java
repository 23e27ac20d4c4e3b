package aead;

import java.nio.charset.StandardCharsets;

import serialization.ByteSequence;

/** The serialization of AesGcmKey. */
public final class GcmSerialization {

    public static final ByteSequence typeUrlBytes = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.AesGcmKey".getBytes(StandardCharsets.US_ASCII));
}
