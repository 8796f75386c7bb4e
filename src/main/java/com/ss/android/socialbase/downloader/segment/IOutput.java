package com.ss.android.socialbase.downloader.segment;

import j.m0_2;

import java.io.IOException;

/**
 * Sink that consumes buffers; a failed write surfaces as IOException.
 */
public interface IOutput {

    void write(@m0_2 Buffer buffer) throws IOException;
}
