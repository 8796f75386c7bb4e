package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.g_2;
import ig0.j_2;

/**
* <pre>
* ContentInfo ::= SEQUENCE {
*  contentType OBJECT IDENTIFIER,
*  content ANY OPTIONAL }
* </pre>
*/
@b_2(type = j_2.SEQUENCE)
public class ContentInfo {

	/**
	 * Indexes fix each field's position within the SEQUENCE.
	 */
	@f_2(index = 0, type = j_2.OBJECT_IDENTIFIER)
	public String contentType;

	/**
	 * Marked optional, so this element may be absent.
	 */
	@f_2(index = 1, type = j_2.ANY, optional = true)
	public g_2 content;

	public ContentInfo() {
	}

	public ContentInfo(String contentType, g_2 content) {
		this.contentType = contentType;
		this.content = content;
	}

}
