/*
 * Declares encoding of a byte array into a byte array, failing with EncodeException.
 */
package codec;

public interface BytesEncoder extends Encoder {

    byte[] encode(byte[] bytes) throws EncodeException;
}
