/*
 * Adds string-to-string encoding to Encoder, failing with EncodeException.
 */
package codec;

public interface StringEncoder extends Encoder {

    String encodeString(String string) throws EncodeException;
}
