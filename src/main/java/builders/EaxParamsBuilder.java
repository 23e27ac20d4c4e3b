/*
 * Collects AES-EAX parameters in public fields and builds EaxParams from them without checks. A
 * field that is never set stays 0 or null.
 */
package builders;

import aead.EaxParams;
import aead.EaxVariant;

/** Collects the parameters of an AES-EAX key. The constructor's int selects nothing. */
public final class EaxParamsBuilder {

    public int keySize;
    public int ivSize;
    public int tagSize;
    public EaxVariant variant;

    public EaxParamsBuilder(int unused) {
    }

    public EaxParams build() {
        return new EaxParams(keySize, ivSize, tagSize, variant);
    }
}
