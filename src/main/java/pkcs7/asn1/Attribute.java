package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Type;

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
@Asn1Class(type = Asn1Type.SEQUENCE)
public class Attribute {

	@Asn1Field(index = 0, type = Asn1Type.OBJECT_IDENTIFIER)
	public String type;

	/**
	 * Values stay undecoded elements; their meaning depends on the type OID above.
	 */
	@Asn1Field(index = 1, type = Asn1Type.SET_OF)
	public List<Asn1OpaqueObject> values;
}
