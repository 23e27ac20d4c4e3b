/*
 * Holds AES-GCM parameters as given, with no checks. Builder.buildGcmKey uses the variant to
 * decide whether the key needs an idRequirement.
 */
package aead;

/** The parameters of an AES-GCM key. */
public final class GcmParams {

    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final GcmVariant variant;

    public GcmParams(int keySize, int ivSize, int tagSize, GcmVariant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
