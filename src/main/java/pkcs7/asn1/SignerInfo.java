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
 * SignerInfo ::= SEQUENCE {
 *  version CMSVersion,
 *  sid SignerIdentifier,
 *  digestAlgorithm DigestAlgorithmIdentifier,
 *  signedAttrs
 *  [0] IMPLICIT SignedAttributes OPTIONAL,
 *  signatureAlgorithm SignatureAlgorithmIdentifier,
 *  signature SignatureValue,
 *  unsignedAttrs
 *  [1] IMPLICIT UnsignedAttributes OPTIONAL }
 * </pre>
 */
@Asn1Class(type = Asn1Type.SEQUENCE)
public class SignerInfo {

	//1
	@Asn1Field(index = 0, type = Asn1Type.INTEGER)
	public int version;

	//2
	@Asn1Field(index = 1, type = Asn1Type.CHOICE)
	public RecipientIdentifier sid;

	//3
	@Asn1Field(index = 2, type = Asn1Type.SEQUENCE)
	public ContentInfo digestAlgorithm;

	//4
	@Asn1Field(index = 3, tagNumber = 0, tagging = Asn1Tagging.IMPLICIT, type = Asn1Type.SET_OF, optional = true)
	public Asn1OpaqueObject signedAttrs;

	//5
	@Asn1Field(index = 4, type = Asn1Type.SEQUENCE)
	public ContentInfo signatureAlgorithm;

	//6
	@Asn1Field(index = 5, type = Asn1Type.OCTET_STRING)
	public ByteBuffer signature;

	//7
	@Asn1Field(index = 6, tagNumber = 1, tagging = Asn1Tagging.IMPLICIT, type = Asn1Type.SET_OF, optional = true)
	public List<Attribute> unsignedAttrs;

}
