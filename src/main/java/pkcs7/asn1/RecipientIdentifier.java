package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.i_2;
import ig0.j_2;

import java.nio.ByteBuffer;

/**
 * <pre>
 * RecipientIdentifier ::= CHOICE {
 *  issuerAndSerialNumber IssuerAndSerialNumber,
 *  subjectKeyIdentifier [0] SubjectKeyIdentifier }
 * </pre>
 */
@b_2(type = j_2.CHOICE)
public class RecipientIdentifier {
	/**
	 * As a CHOICE, only one of these fields should be set; the one-argument constructor picks this
	 * one.
	 */
	@f_2(type = j_2.SEQUENCE)
	public IssuerAndSerialNumber issuerAndSerialNumber;

	/**
	 * The implicit [0] tag tells this alternative apart from the SEQUENCE above.
	 */
	@f_2(type = j_2.OCTET_STRING, tagNumber = 0, tagging = i_2.IMPLICIT)
	public ByteBuffer subjectKeyIdentifier;

	public RecipientIdentifier() {
	}

	public RecipientIdentifier(IssuerAndSerialNumber issuerAndSerialNumber) {
		this.issuerAndSerialNumber = issuerAndSerialNumber;
	}
}
