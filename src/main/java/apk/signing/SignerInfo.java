/*
 * Groups one signer's digests and attributes (each an id-plus-bytes pair) with its X.509
 * certificates, as three lists stored by reference. SigningBlock holds a list of these, and the
 * getters return the same list objects the constructor received.
 */
package apk.signing;

import java.security.cert.X509Certificate;
import java.util.List;

public class SignerInfo {

  public List<ApkSigningValue> digests;
  public List<X509Certificate> certificates;
  public List<ApkSigningPayload> attributes;

  public SignerInfo(List<ApkSigningValue> digests,
                    List<X509Certificate> certificates,
                    List<ApkSigningPayload> attributes) {
    this.digests = digests;
    this.certificates = certificates;
    this.attributes = attributes;
  }

  public List<X509Certificate> getCertificates() {
    return certificates;
  }

  public List<ApkSigningValue> getDigests() {
    return digests;
  }

  public List<ApkSigningPayload> getAttributes() {
    return attributes;
  }
}
