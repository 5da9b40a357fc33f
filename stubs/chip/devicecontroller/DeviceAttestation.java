// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.DeviceAttestation (the SDK is not
// served by any registry): reads the subject key identifier of a PAA certificate with the JDK's
// X.509 parser instead of the SDK's native code.
package chip.devicecontroller;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public final class DeviceAttestation {
  private static final String SUBJECT_KEY_IDENTIFIER_OID = "2.5.29.14";

  private DeviceAttestation() {}

  /** Returns the key identifier bytes, or null when the certificate can't be read or has none. */
  public static byte[] extractSkidFromPaaCert(byte[] paaCert) {
    try {
      X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(paaCert));
      byte[] ext = cert.getExtensionValue(SUBJECT_KEY_IDENTIFIER_OID);
      // OCTET STRING (extnValue) wrapping OCTET STRING (KeyIdentifier): the last length bytes.
      if (ext == null || ext.length < 4) {
        return null;
      }
      int len = ext[3] & 0xFF;
      return Arrays.copyOfRange(ext, ext.length - len, ext.length);
    } catch (Exception e) {
      return null;
    }
  }
}
