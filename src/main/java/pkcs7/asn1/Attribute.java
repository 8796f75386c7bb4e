package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.g_2;
import ig0.j_2;

import java.util.List;

/**
* <pre>
* Attribute ::= SEQUENCE {
*   type   AttributeType,
*   values SET OF AttributeValue }
*
* AttributeType ::= OBJECT IDENTIFIER
*
* AttributeValue ::= ANY DEFINED BY AttributeType
* </pre>
*/
@b_2(type = j_2.SEQUENCE)
public class Attribute {

	@f_2(index = 0, type = j_2.OBJECT_IDENTIFIER)
	public String type;

	/**
	 * Values stay undecoded elements; their meaning depends on the type OID above.
	 */
	@f_2(index = 1, type = j_2.SET_OF)
	public List<g_2> values;
}
