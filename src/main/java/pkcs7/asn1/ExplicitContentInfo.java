package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.g_2;
import ig0.i_2;
import ig0.j_2;

/**
 * <pre>
 * ContentInfo ::= SEQUENCE {
 *  contentType OBJECT IDENTIFIER,
 *  content [0] EXPLICIT ANY DEFINED BY contentType }
 * </pre>
 */
@b_2(type = j_2.SEQUENCE)
public class ExplicitContentInfo {

	@f_2(index = 1, type = j_2.OBJECT_IDENTIFIER)
	public String contentType;

	/**
	 * The explicit [0] wrapper keeps the inner element's own tag.
	 */
	@f_2(index = 2, tagNumber = 0, tagging = i_2.EXPLICIT, type = j_2.ANY)
	public g_2 content;
}
