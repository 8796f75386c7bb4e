package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.i_2;
import ig0.j_2;

import java.nio.ByteBuffer;

/**
* <pre>
* AlgorithmIdentifier ::= SEQUENCE {
* algorithm OBJECT IDENTIFIER,
* parameters [0] EXPLICIT OCTET STRING OPTIONAL }
* </pre>
*/
@b_2(type = j_2.SEQUENCE)
public class AlgorithmIdentifier {

	@f_2(index = 0, type = j_2.OBJECT_IDENTIFIER)
	public String algorithm;

	/**
	 * Optional and wrapped in an explicit [0] tag; neither constructor sets it.
	 */
	@f_2(index = 1, type = j_2.OCTET_STRING, tagNumber = 0, tagging = i_2.EXPLICIT, optional = true)
	public ByteBuffer parameters;

	public AlgorithmIdentifier() {
	}

	public AlgorithmIdentifier(String algorithm) {
		this.algorithm = algorithm;
	}
}
