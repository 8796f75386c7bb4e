/*
 * Declares decoding of a byte array into a byte array, failing with DecodeException.
 */
package codec;

public interface BytesDecoder extends Decoder {

    byte[] decode(byte[] bytes) throws DecodeException;
}
