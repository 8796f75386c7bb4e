/*
 * Serves the bundled Home.html asset as a raw HTTP/1.0 reply to root requests, meaning a null,
 * empty or "/" path. handle first reads the whole asset into memory as UTF-8 text and closes the
 * asset stream whether or not reading succeeds. Only if both the text and the request's socket
 * exist does it write a status line, headers and the body to the socket. The activity is needed
 * for asset access, so handle must run before release clears it.
 */
package com.gh.gamecenter.kuaichuan;

import android.app.Activity;

import com.gh.gamecenter.entity.KcWebRequestEntity;
import com.fenvifen.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public class HtmlUriHandler implements KcUriHandler {
    private Activity activity;

    public HtmlUriHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String uri) {
        // Null is accepted, so this handler claims requests that carry no path at all.
        return uri == null || uri.equals("") || uri.equals("/");
    }

    @Override
    public void handle(KcWebRequestEntity entity) {
        PrintStream ps = null;
        OutputStream os = null;
        String html = null;
        InputStream is = null;
        try {
            is = activity.getAssets().open("Home.html");
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) != -1) {
                boas.write(buffer, 0, len);
            }
            // If opening or reading fails, html stays null and the send step below is skipped, so
            // the client gets no reply.
            html = boas.toString("UTF-8");
        } catch (Exception e) {
            Utils.log("===加载asset HTML文件异常" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        if (entity.getSocket() != null && html != null) {
            try {
                os = entity.getSocket().getOutputStream();
                ps = new PrintStream(os);
                ps.println("HTTP/1.0 200 OK");
                // Content-Length must count encoded bytes, not characters: Chinese text takes more
                // UTF-8 bytes than html.length(), which is the figure the log below reports.
                byte[] htmlBytes = html.getBytes("UTF-8");
                ps.println("Content-Length:" + htmlBytes.length);
                ps.println("Content-Type:text/html");
                ps.println("Cache-Control:no-cache");
                ps.println("Pragma:no-cache");
                ps.println("Expires:0");
                // The blank line ends the header block, and the body bytes follow it directly.
                ps.println();
                ps.write(htmlBytes);
                Utils.log("====传输大小：：" + html.length());
            } catch (IOException e) {
                Utils.log("===快传网页加载异常" + e.toString());
                e.printStackTrace();
            } finally {
                try {
                    // The half-second pause runs even after a write error and comes before the
                    // streams are closed.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (ps != null) {
                        ps.flush();
                        ps.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Utils.log("===HTML 或者 Socket为空");
        }
        Utils.log("===快传网页加载完成");
    }

    @Override
    public void release() {
        activity = null;
    }
}
