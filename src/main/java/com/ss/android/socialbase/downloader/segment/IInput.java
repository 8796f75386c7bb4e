package com.ss.android.socialbase.downloader.segment;

import j.m0_2;

/**
 * Source of buffers; read may wait, ending on interrupt or stream close.
 */
public interface IInput {

    /**
     * @return {@link Buffer}
     */
    @m0_2 Buffer read() throws StreamClosedException, InterruptedException;
}
