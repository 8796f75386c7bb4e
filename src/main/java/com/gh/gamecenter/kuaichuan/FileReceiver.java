/*
 * Runs as a Runnable on whatever thread starts it. run reads the header, checks free space, copies
 * the body and reports each stage to the OnReceiveListener, which may be left null. The header is
 * read one byte at a time up to the newline, so no body bytes leave the stream before the copy
 * loop reads them. The finally block closes the socket on every path, including the early return
 * for lack of space and any exception.
 */
package com.gh.gamecenter.kuaichuan;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Receives one file that a FileSender sends over an accepted socket: reads the header line (the
 * file's info as JSON), then the file's bytes into GH-KC/&lt;name&gt;.apk on external storage, when
 * there is room for them. A stream that ends before the announced size counts as cancelled by the
 * sender.
 */
public class FileReceiver extends BaseTransfer implements Runnable {

    /**
     * Size of each read. The last read is cut down to the bytes still owed, so the loop never
     * takes more than the announced size from the socket.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    private final Socket socket;
    private OnReceiveListener onReceiveListener;

    public FileReceiver(Socket socket, Context context) {
        this.socket = socket;
    }

    public void setOnReceiveListener(OnReceiveListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    @Override
    public void run() {
        if (onReceiveListener != null) onReceiveListener.onStart();
        try {
            InputStream in = socket.getInputStream();
            // From here to the end of the copy, any exception skips the remaining callbacks and
            // goes to onFailure.
            FileInfo fileInfo = FileInfo.fromJson(readHeader(in));
            if (onReceiveListener != null) onReceiveListener.onFileInfoReceived(fileInfo);

            File dir = new File(Environment.getExternalStorageDirectory(), "GH-KC");
            dir.mkdirs();
            // The check uses the announced size before anything is written. A size of 0 always
            // passes.
            if (dir.getUsableSpace() < fileInfo.getSize()) {
                if (onReceiveListener != null) onReceiveListener.onNotEnoughSpace();
                return;
            }
            // Only the last path element of the sent name is kept, so a name such as "a/b/game"
            // becomes GH-KC/game.apk. An existing file with that name is overwritten.
            File file = new File(dir, new File(fileInfo.getName()).getName() + ".apk");
            long total = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (OutputStream out = new FileOutputStream(file)) {
                int read;
                // Example: a size of 150000 asks for 65536, 65536 and then min(65536, 18928) =
                // 18928 bytes. read may return fewer, and total carries the running sum until it
                // reaches the size or the stream ends.
                while (total < fileInfo.getSize() && (read = in.read(buffer, 0, (int) Math.min(buffer.length, fileInfo.getSize() - total))) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    if (onReceiveListener != null) onReceiveListener.onProgress(total, fileInfo.getSize());
                }
            }
            if (onReceiveListener != null) {
                // The partial file stays on disk when the stream ends early.
                if (total < fileInfo.getSize()) {
                    onReceiveListener.onCancel();
                } else {
                    onReceiveListener.onSuccess();
                }
            }
        } catch (Exception e) {
            if (onReceiveListener != null) onReceiveListener.onFailure(e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Decodes only after all bytes are collected, so a multi-byte UTF-8 character is never split.
     * The newline is dropped, and an empty stream gives an empty string.
     */
    private static String readHeader(InputStream in) throws IOException {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            header.write(b);
        }
        return header.toString("UTF-8");
    }

    public interface OnReceiveListener {
        void onStart();

        void onFileInfoReceived(FileInfo fileInfo);

        /**
         * Gets the bytes written so far and, as its second argument, the announced size.
         */
        void onProgress(long total, long modifiedTime);

        void onSuccess();

        void onFailure(Throwable throwable);

        void onCancel();

        void onNotEnoughSpace();
    }
}
