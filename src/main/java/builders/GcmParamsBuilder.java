/*
 * Collects AES-GCM parameters in public fields and builds GcmParams from them without checks. A
 * field that is never set stays 0 or null.
 */
package builders;

import aead.GcmParams;
import aead.GcmVariant;

/** Collects the parameters of an AES-GCM key. The constructor's int selects nothing. */
public final class GcmParamsBuilder {

    public int keySize;
    public int ivSize;
    public int tagSize;
    public GcmVariant variant;

    public GcmParamsBuilder(int unused) {
    }

    public GcmParams build() {
        return new GcmParams(keySize, ivSize, tagSize, variant);
    }
}
