/*
 * Returns product attestation authority certificate bytes for a skid; it may throw
 * InterruptedException.
 */
package chip.devicecontroller;

public interface AttestationTrustStoreDelegate {
    byte[] getProductAttestationAuthorityCert(byte[] skid) throws InterruptedException;
}
