/*
 * Holds an AES-GCM-SIV key size and variant. The Integer argument is unboxed into an int field, so
 * a null keySize throws NullPointerException.
 */
package aead;

/** The parameters of an AES-GCM-SIV key. */
public final class GcmSivParams {

    public final int keySize;
    public final GcmSivVariant variant;

    public GcmSivParams(Integer keySize, GcmSivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
