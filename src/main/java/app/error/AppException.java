/*
 * Unchecked application exception whose five constructors pass message, cause and the suppression
 * and stack-trace flags unchanged to RuntimeException, so callers need not declare it.
 */
package app.error;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public AppException() {
        super();
    }
}
