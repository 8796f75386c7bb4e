/*
 * Pairs an integer id with a raw byte array; SignerInfo keeps a list of these as a signer's
 * digests.
 */
package apk.signing;

public class ApkSigningValue {

  public int id;
  public byte[] value;

  public ApkSigningValue(int id, byte[] value) {
    this.id = id;
    this.value = value;
  }

  public int getId() {
    return id;
  }

  public byte[] getValue() {
    return value;
  }
}
