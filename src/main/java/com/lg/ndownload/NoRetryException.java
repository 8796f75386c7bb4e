package com.lg.ndownload;

import java.io.IOException;

/**
 * A download failure after which the task is not retried (the error policy gives up at once).
 */
public class NoRetryException extends IOException {
    public NoRetryException(String message) {
        super(message);
    }
}
