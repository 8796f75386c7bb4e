/*
 * Maps a CHOICE between two ways of naming a signer; only one of the two fields is meant to be
 * set.
 */
package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1Tagging;
import com.android.apksig.internal.asn1.Asn1Type;

import java.nio.ByteBuffer;

/**
 * <pre>
 * RecipientIdentifier ::= CHOICE {
 *  issuerAndSerialNumber IssuerAndSerialNumber,
 *  subjectKeyIdentifier [0] SubjectKeyIdentifier }
 * </pre>
 */
@Asn1Class(type = Asn1Type.CHOICE)
public class RecipientIdentifier {
	/**
	 * Untagged, so a universal SEQUENCE selects this alternative.
	 */
	@Asn1Field(type = Asn1Type.SEQUENCE)
	public IssuerAndSerialNumber issuerAndSerialNumber;

	/**
	 * IMPLICIT replaces the OCTET STRING tag with context tag [0], which is how this alternative
	 * is told apart from the other.
	 */
	@Asn1Field(type = Asn1Type.OCTET_STRING, tagNumber = 0, tagging = Asn1Tagging.IMPLICIT)
	public ByteBuffer subjectKeyIdentifier;

	public RecipientIdentifier() {
	}

	public RecipientIdentifier(IssuerAndSerialNumber issuerAndSerialNumber) {
		this.issuerAndSerialNumber = issuerAndSerialNumber;
	}
}
