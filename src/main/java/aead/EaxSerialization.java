package aead;

import java.nio.charset.StandardCharsets;

import serialization.ByteSequence;

/** The serialization of AesEaxKey. */
public final class EaxSerialization {

    public static final ByteSequence typeUrlBytes = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.AesEaxKey".getBytes(StandardCharsets.US_ASCII));
}
