package aead;

import java.nio.charset.StandardCharsets;

import serialization.ByteSequence;

/** The serialization of AesGcmSivKey. */
public final class GcmSivSerialization {

    public static final ByteSequence typeUrlBytes = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey".getBytes(StandardCharsets.US_ASCII));
}
