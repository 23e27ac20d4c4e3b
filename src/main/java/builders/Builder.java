/*
 * Collects either a name, a priority and byte payload for a TransportContext, or parameters, an
 * idRequirement and a SecretData payload for a Key, then builds one of them. Set the fields first,
 * because each build method reads them only when called. Each build casts payload and parameters
 * to the type it needs, so a mismatch fails with ClassCastException. The key builds derive
 * hasPrefix from the variant and leave it to the Key constructor to check idRequirement against
 * it.
 */
package builders;

import java.security.GeneralSecurityException;

import aead.EaxParams;
import aead.EaxVariant;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.GcmSivVariant;
import aead.GcmVariant;
import keys.Key;
import secrets.SecretData;
import transport.Priority;
import transport.TransportContext;
import util.Token;

/**
 * Builds a stored context, with payload holding its bytes, or a key, with payload holding its
 * SecretData. The constructors' null argument only picks the overload.
 */
public final class Builder {

    private String name;
    private Priority priority;
    /**
     * Holds a byte[] for build and a SecretData for the key builds. A null payload passes through
     * either cast.
     */
    public Object payload;
    public Object parameters;
    public Integer idRequirement;

    public Builder(Object unused) {
    }

    public Builder(Token unused) {
    }

    public Builder(BuilderTag unused) {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public TransportContext build() {
        // TransportContext copies the array, so later changes to payload don't reach the built
        // context.
        return new TransportContext(name, priority, (byte[]) payload);
    }

    public Key buildEaxKey() throws GeneralSecurityException {
        EaxParams eaxParams = (EaxParams) parameters;
        // Only NO_PREFIX counts as unprefixed, so a null variant also demands an idRequirement.
        return new Key(eaxParams, eaxParams.variant != EaxVariant.NO_PREFIX, idRequirement, (SecretData) payload);
    }

    public Key buildGcmKey() throws GeneralSecurityException {
        GcmParams gcmParams = (GcmParams) parameters;
        return new Key(gcmParams, gcmParams.variant != GcmVariant.NO_PREFIX, idRequirement, (SecretData) payload);
    }

    public Key buildGcmSivKey() throws GeneralSecurityException {
        GcmSivParams sivParams = (GcmSivParams) parameters;
        return new Key(sivParams, sivParams.variant != GcmSivVariant.NO_PREFIX, idRequirement, (SecretData) payload);
    }
}
