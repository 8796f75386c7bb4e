/*
 * Declares a generic decode from one object to another, which may throw DecodeException.
 */
package codec;

public interface Decoder {

    Object decode(Object src) throws DecodeException;
}
