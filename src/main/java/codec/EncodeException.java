/*
 * Checked exception for encoding failures; its four constructors mirror Exception's, taking a
 * message, a cause, both or neither.
 */
package codec;

public class EncodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
