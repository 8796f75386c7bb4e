/*
 * Holds the signers of an APK signing block, next to the block's text label and an integer
 * constant.
 */
package apk.signing;

import java.util.List;

public class SigningBlock {

  public static final String SIGNING_BLOCK_LABEL = "APK Sig Block 42";
  public static final int SIGNING_BLOCK_MAGIC = 0x7109871a;

  public List<SignerInfo> signers;

  public SigningBlock(List<SignerInfo> signers) {
    this.signers = signers;
  }

  public List<SignerInfo> getSigners() {
    return signers;
  }
}
