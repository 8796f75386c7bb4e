package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.g_2;
import ig0.i_2;
import ig0.j_2;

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
@b_2(type = j_2.SEQUENCE)
public class SignerInfo {

	//1
	@f_2(index = 0, type = j_2.INTEGER)
	public int version;

	//2
	@f_2(index = 1, type = j_2.CHOICE)
	public RecipientIdentifier sid;

	//3
	@f_2(index = 2, type = j_2.SEQUENCE)
	public ContentInfo digestAlgorithm;

	//4
	@f_2(index = 3, tagNumber = 0, tagging = i_2.IMPLICIT, type = j_2.SET_OF, optional = true)
	public g_2 signedAttrs;

	//5
	@f_2(index = 4, type = j_2.SEQUENCE)
	public ContentInfo signatureAlgorithm;

	//6
	@f_2(index = 5, type = j_2.OCTET_STRING)
	public ByteBuffer signature;

	//7
	@f_2(index = 6, tagNumber = 1, tagging = i_2.IMPLICIT, type = j_2.SET_OF, optional = true)
	public List<Attribute> unsignedAttrs;

}
