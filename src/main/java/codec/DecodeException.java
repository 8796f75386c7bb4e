/*
 * Checked exception for decoding failures; its four constructors mirror Exception's, taking a
 * message, a cause, both or neither.
 */
package codec;

public class DecodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
