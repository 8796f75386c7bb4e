/*
 * Streams the running app's own installed package file to a socket as a raw HTTP/1.0 response, for
 * request paths that start with "/download/". canHandle selects requests by that prefix. handle
 * writes the status line, the headers and the file bytes, then closes the stream. release clears
 * the stored activity, and handle dereferences that activity, so handle must run before release.
 */
package com.gh.gamecenter.kuaichuan;

import android.app.Activity;

import com.gh.gamecenter.entity.KcWebRequestEntity;
import com.fenvifen.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;

/**
 * 处理下载地址请求
 */
public class DownloadUriHandler implements KcUriHandler {

    private Activity activity;

    public DownloadUriHandler(Activity activity) {
        this.activity = activity;
    }


    @Override
    public boolean canHandle(String url) {
        return url.startsWith("/download/");
    }

    @Override
    public void handle(KcWebRequestEntity requestEntity) {
        // The rest of the path after the prefix is never read; the file sent is always this app's
        // package resource path.
        String filePath = this.activity.getApplicationContext().getPackageResourcePath();
        Socket socket = requestEntity.getSocket();

        File file = new File(filePath);
        // File.length gives 0 for a missing file, which then goes out as Content-Length:0.
        long fileLength = file.length();

        PrintStream printStream;
        try {

            OutputStream outputStream = socket.getOutputStream();
            printStream = new PrintStream(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            printStream = null;
        }

        // Without an output stream nothing is written, and the socket is not closed here.
        if (printStream == null) return;

        printStream.println("HTTP/1.0 200 OK");
        printStream.println("Content-Length:" + fileLength);
        printStream.println("Content-Type:application/octet-stream");
        // The empty line ends the header block, so the bytes written next form the body.
        printStream.println();

        FileInputStream fileInputStream = null;
        try {

            fileInputStream = new FileInputStream(file);
            int len = 0;
            byte[] buffer = new byte[2048];
            int writeLen = 0;

            while ((len = fileInputStream.read(buffer)) != -1) {
                writeLen += len;
                printStream.write(buffer, 0, len);
            }
            Utils.log("====写入完成长度：：" + writeLen);
            Thread.sleep(500);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Closing this stream closes the socket's output stream, and with it the socket.
        printStream.flush();
        printStream.close();
    }

    @Override
    public void release() {
        this.activity = null;
    }
}
