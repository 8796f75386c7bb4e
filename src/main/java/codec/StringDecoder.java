/*
 * Adds string-to-string decoding to Decoder, failing with DecodeException.
 */
package codec;

public interface StringDecoder extends Decoder {

    String decodeString(String string) throws DecodeException;
}
