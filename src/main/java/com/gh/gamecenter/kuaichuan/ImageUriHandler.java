/*
 * Answers every "/image/..." request with the app logo, whatever image was named. handle first
 * gets the socket's output stream and returns without replying if that fails. It then decodes the
 * logo resource and compresses it to PNG in memory. Next it writes HTTP/1.0 headers with the PNG
 * byte count and streams the bytes in 1 KB chunks. Like the HTML handler, it waits half a second
 * before flushing and closing, and it needs the activity until release clears it.
 */
package com.gh.gamecenter.kuaichuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.KcWebRequestEntity;
import com.fenvifen.utils.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;

public class ImageUriHandler implements KcUriHandler {

    Activity activity;

    public ImageUriHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String uri) {
        // Unlike the HTML handler, a null uri here throws, so callers must pass a non-null path.
        return uri.startsWith("/image/");
    }

    @Override
    public void handle(KcWebRequestEntity entity) {
        Utils.log("====开始加载图片");
        Socket socket = entity.getSocket();
        PrintStream ps = null;
        try {
            OutputStream os = socket.getOutputStream();
            ps = new PrintStream(os);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 不区分 URI，统一返回应用图标

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BufferedInputStream bis = new BufferedInputStream(bais);
        // The full PNG size is known before sending, so Content-Length is exact and equals
        // sendSize when the loop finishes without error.
        int len = baos.toByteArray().length;
        Utils.log("====开始加载图片大小：："+len);
        // getOutputStream succeeded above, so ps is set here.
        ps.println("HTTP/1.0 200 OK");
        ps.println("Content-Length:" + len);
        ps.println("Content-Type:multipart/mixed,text/html,image/png,image/jpeg,image/gif,image/x-xbitmap,application/vnd.oma.dd+xml,*/*");
        ps.println();
        try {
            byte[] buffer = new byte[1024];
            int size;
            int sendSize=0;
            while ((size = bis.read(buffer)) != -1) {
                sendSize+=size;
                ps.write(buffer, 0, size);
            }
            Utils.log("====图片传输大小：："+sendSize);
        } catch (IOException e) {
            Utils.log("====开始加载异常：："+e.toString());
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Flushing here pushes out any bytes PrintStream still buffers before the socket stream
        // closes.
        ps.flush();
        ps.close();
        Utils.log("====开始加载完成");

    }

    @Override
    public void release() {
        activity = null;
    }
}
