package com.ss.android.socialbase.downloader.segment;

import j.m0_2;

/**
 * Buffers taken with obtain are meant to be handed back through recycle.
 */
public interface IBufferPool {

    /**
     * May wait for a buffer; fails on interrupt or a closed stream.
     */
    @m0_2
    Buffer obtain() throws StreamClosedException, InterruptedException;

    void recycle(@m0_2 Buffer buffer);
}
