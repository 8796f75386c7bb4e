/*
 * Maps an ASN.1 AlgorithmIdentifier SEQUENCE onto fields that the apksig ASN.1 codec fills or
 * encodes in index order.
 */
package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1Tagging;
import com.android.apksig.internal.asn1.Asn1Type;

import java.nio.ByteBuffer;

/**
* <pre>
* AlgorithmIdentifier ::= SEQUENCE {
* algorithm OBJECT IDENTIFIER,
* parameters [0] EXPLICIT OCTET STRING OPTIONAL }
* </pre>
*/
@Asn1Class(type = Asn1Type.SEQUENCE)
public class AlgorithmIdentifier {

	@Asn1Field(index = 0, type = Asn1Type.OBJECT_IDENTIFIER)
	public String algorithm;

	/**
	 * Explicit tagging wraps the complete OCTET STRING inside a [0] tag; when the parameters are
	 * absent, this field stays null.
	 */
	@Asn1Field(index = 1, type = Asn1Type.OCTET_STRING, tagNumber = 0, tagging = Asn1Tagging.EXPLICIT, optional = true)
	public ByteBuffer parameters;

	public AlgorithmIdentifier() {
	}

	public AlgorithmIdentifier(String algorithm) {
		this.algorithm = algorithm;
	}
}
