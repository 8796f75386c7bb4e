/*
 * Dotted-decimal object identifier strings, in the form that the OBJECT_IDENTIFIER fields of these
 * classes hold.
 */
package pkcs7.asn1;

public abstract class Pkcs7Oids {
	public static final String DATA = "1.2.840.113549.1.7.1";
	public static final String SIGNED_DATA = "1.2.840.113549.1.7.2";
	public static final String CONTENT_TYPE = "1.2.840.113549.1.9.3";
	public static final String MESSAGE_DIGEST = "1.2.840.113549.1.9.4";
}
