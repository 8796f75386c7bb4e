package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Tagging;
import com.android.apksig.internal.asn1.Asn1Type;

/**
 * <pre>
 * ContentInfo ::= SEQUENCE {
 *  contentType OBJECT IDENTIFIER,
 *  content [0] EXPLICIT ANY DEFINED BY contentType }
 * </pre>
 */
@Asn1Class(type = Asn1Type.SEQUENCE)
public class ExplicitContentInfo {

	@Asn1Field(index = 1, type = Asn1Type.OBJECT_IDENTIFIER)
	public String contentType;

	/**
	 * The explicit [0] wrapper keeps the inner element's own tag.
	 */
	@Asn1Field(index = 2, tagNumber = 0, tagging = Asn1Tagging.EXPLICIT, type = Asn1Type.ANY)
	public Asn1OpaqueObject content;
}
