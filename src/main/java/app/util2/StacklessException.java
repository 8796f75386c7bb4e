/*
 * An exception that skips capturing a stack trace, so creating it records only the message.
 */
package app.util2;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public class StacklessException extends Exception {
    public StacklessException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
