/*
 * Declares a generic encode from one object to another, which may throw EncodeException.
 */
package codec;

public interface Encoder {

    Object encode(Object src) throws EncodeException;
}
