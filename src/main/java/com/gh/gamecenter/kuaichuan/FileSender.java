/*
 * run is meant for a worker thread while cancel and isSending are called from others, which is why
 * sending and cancelled are volatile. The header is one UTF-8 line ending in '\n' because the
 * receiver reads it byte by byte up to that newline before the body. close is called from the
 * finally block, so the socket is closed after success, cancel and failure alike.
 */
package com.gh.gamecenter.kuaichuan;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Sends one file to the receiver's server socket: first a header line, the file's info as JSON
 * (FileInfo.toJson), then the file's bytes. The listener hears of the start, the progress and the
 * end: success, failure or cancel.
 */
public class FileSender extends BaseTransfer implements Runnable {

    private static final int BUFFER_SIZE = 64 * 1024;

    private final FileInfo fileInfo;
    private final String serverIp;
    private final int port;

    private Socket socket;
    private OnSendListener onSendListener;
    /**
     * Set at the start of run and cleared just before the success, cancel or failure callback.
     */
    private volatile boolean sending;
    private volatile boolean cancelled;

    public FileSender(Context context, FileInfo fileInfo, String serverIp, int port) {
        this.fileInfo = fileInfo;
        this.serverIp = serverIp;
        this.port = port;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public boolean isSending() {
        return sending;
    }

    /**
     * Stops the sending after the block in flight; the listener then hears onCancel.
     */
    public void cancel() {
        cancelled = true;
    }

    public void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // Clearing the field turns any later close call into a no-op.
            socket = null;
        }
    }

    @Override
    public void run() {
        sending = true;
        if (onSendListener != null) onSendListener.onStart();
        try {
            socket = new Socket(serverIp, port);
            OutputStream out = socket.getOutputStream();
            out.write((FileInfo.toJson(fileInfo) + "\n").getBytes("UTF-8"));

            File file = new File(fileInfo.getFilePath());
            // max is the length on disk when sending starts and serves only for progress.
            long max = file.length();
            long current = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                // cancelled is checked before each read, so a cancel takes effect after the block
                // in flight. The receiver then sees the stream end before the announced size and
                // reports a cancel.
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (onSendListener != null) onSendListener.onProgress(current, max);
                }
            }
            // Flushes before the callbacks so the last block has been handed to the socket before
            // onSuccess or onCancel fires.
            out.flush();
            sending = false;
            if (onSendListener != null) {
                if (cancelled) {
                    onSendListener.onCancel(fileInfo);
                } else {
                    onSendListener.onSuccess(fileInfo);
                }
            }
        } catch (Exception e) {
            sending = false;
            if (onSendListener != null) onSendListener.onFailure(e, fileInfo);
        } finally {
            close();
        }
    }

    public interface OnSendListener {
        void onStart();

        void onProgress(long current, long max);

        void onSuccess(FileInfo fileInfo);

        void onFailure(Throwable error, FileInfo fileInfo);

        void onCancel(FileInfo fileInfo);
    }
}
