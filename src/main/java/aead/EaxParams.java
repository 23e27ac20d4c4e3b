/*
 * Holds AES-EAX parameters as given, with no checks. Builder.buildEaxKey uses the variant to
 * decide whether the key needs an idRequirement.
 */
package aead;

/** The parameters of an AES-EAX key. */
public final class EaxParams {

    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final EaxVariant variant;

    public EaxParams(int keySize, int ivSize, int tagSize, EaxVariant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
