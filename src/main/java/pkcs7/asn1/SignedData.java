/*
 * Maps the SignedData SEQUENCE for the apksig ASN.1 codec; each field's index gives its position
 * in the encoding.
 */
package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Tagging;
import com.android.apksig.internal.asn1.Asn1Type;

import java.nio.ByteBuffer;
import java.util.List;

/**
* <pre>
* SignedData ::= SEQUENCE {
* version CMSVersion,
* digestAlgorithms DigestAlgorithmIdentifiers,
* encapContentInfo EncapsulatedContentInfo,
* certificates
* [0] IMPLICIT CertificateSet OPTIONAL,
* crls
* [1] IMPLICIT RevocationInfoChoices OPTIONAL,
* signerInfos SignerInfos }
* </pre>
*/
@Asn1Class(type = Asn1Type.SEQUENCE)
public class SignedData {

	/**
	 * Declared as int, so the encoded INTEGER version must fit in 32 bits.
	 */
	@Asn1Field(index = 0, type = Asn1Type.INTEGER)
	public int version;

	@Asn1Field(index = 1, type = Asn1Type.SET_OF)
	public List<ContentInfo> digestAlgorithms;

	@Asn1Field(index = 2, type = Asn1Type.SEQUENCE)
	public AlgorithmIdentifier encapContentInfo;

	/**
	 * Optional implicit [0] and [1] sets: the context tag replaces the SET OF tag, and each field
	 * stays null when it is absent from the input.
	 */
	@Asn1Field(index = 3, type = Asn1Type.SET_OF, tagNumber = 0, tagging = Asn1Tagging.IMPLICIT, optional = true)
	public List<Asn1OpaqueObject> certificates;

	@Asn1Field(index = 4, type = Asn1Type.SET_OF, tagNumber = 1, tagging = Asn1Tagging.IMPLICIT, optional = true)
	public List<ByteBuffer> crls;

	/**
	 * Each element is decoded as a SignerInfo SEQUENCE.
	 */
	@Asn1Field(index = 5, type = Asn1Type.SET_OF)
	public List<SignerInfo> signerInfos;
}
