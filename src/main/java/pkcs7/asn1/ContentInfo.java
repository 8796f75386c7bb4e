/*
 * Maps a ContentInfo SEQUENCE for the apksig ASN.1 codec: an object identifier string followed by
 * an untyped value.
 */
package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Type;

/**
* <pre>
* ContentInfo ::= SEQUENCE {
*  contentType OBJECT IDENTIFIER,
*  content ANY OPTIONAL }
* </pre>
*/
@Asn1Class(type = Asn1Type.SEQUENCE)
public class ContentInfo {

	@Asn1Field(index = 0, type = Asn1Type.OBJECT_IDENTIFIER)
	public String contentType;

	/**
	 * ANY keeps the value as raw encoded bytes, whatever its type; the field may be null when the
	 * value is absent.
	 */
	@Asn1Field(index = 1, type = Asn1Type.ANY, optional = true)
	public Asn1OpaqueObject content;

	public ContentInfo() {
	}

	public ContentInfo(String contentType, Asn1OpaqueObject content) {
		this.contentType = contentType;
		this.content = content;
	}

}
