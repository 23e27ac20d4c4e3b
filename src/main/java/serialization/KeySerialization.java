/*
 * Carries one serialized key exactly as given: type URL, proto bytes, output prefix type and
 * idRequirement. Nothing is checked when it is built; a parser reads and checks these fields. The
 * idRequirement is an Integer so that an unprefixed key can carry null.
 */
package serialization;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/** A key as its type URL, its proto bytes, its output prefix type and its idRequirement. */
public final class KeySerialization implements Serialization {

    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    public KeySerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefixType,
            Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
