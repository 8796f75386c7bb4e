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
@b_2(type = j_2.SEQUENCE)
public class SignedData {

	@f_2(index = 0, type = j_2.INTEGER)
	public int version;

	/**
	 * Each entry uses ContentInfo's shape: an OID plus an optional element.
	 */
	@f_2(index = 1, type = j_2.SET_OF)
	public List<ContentInfo> digestAlgorithms;

	/**
	 * Uses AlgorithmIdentifier's shape: an OID plus an optional explicit [0] octet string.
	 */
	@f_2(index = 2, type = j_2.SEQUENCE)
	public AlgorithmIdentifier encapContentInfo;

	/**
	 * The implicit [0] tag replaces the SET tag; marked optional, so it may be absent.
	 */
	@f_2(index = 3, type = j_2.SET_OF, tagNumber = 0, tagging = i_2.IMPLICIT, optional = true)
	public List<g_2> certificates;

	@f_2(index = 4, type = j_2.SET_OF, tagNumber = 1, tagging = i_2.IMPLICIT, optional = true)
	public List<ByteBuffer> crls;

	@f_2(index = 5, type = j_2.SET_OF)
	public List<SignerInfo> signerInfos;
}
