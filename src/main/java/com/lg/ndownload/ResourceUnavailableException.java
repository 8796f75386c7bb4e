package com.lg.ndownload;

import java.io.IOException;

/**
 * The server no longer offers the file of a download; its message says why. The task is not
 * retried.
 */
public class ResourceUnavailableException extends IOException {
    public ResourceUnavailableException(String message) {
        super(message);
    }
}
