package aead;

import java.nio.charset.StandardCharsets;

import serialization.ByteSequence;

/** The serialization of ChaCha20Poly1305Key. */
public final class ChaChaSerialization {

    public static final ByteSequence typeUrlBytes = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key".getBytes(StandardCharsets.US_ASCII));
}
