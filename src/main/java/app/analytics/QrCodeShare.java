/*
 * Encodes text as a QR code with ZXing, saves it as a JPEG file and can show it in an ImageView.
 * showQrCode calls saveQrCode on the io scheduler, which delegates to createQrCodeFile to build a
 * black-and-white bitmap and write it under the external cache's ShareImg folder. The saved path
 * is then decoded back to a bitmap on the main thread.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.gh.gamecenter.common.retrofit.Response;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import com.google.zxing.WriterException;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class QrCodeShare {
    /**
     * 生成二维码并保存
     */
    public static boolean saveQrCode(String content, int width, int height, String absolutePath, Context context) {
        return createQrCodeFile(content, width, height, absolutePath, context);
    }

    /**
     * Returns false for null or empty content without writing anything. It also returns false when
     * encoding throws WriterException, on an IOException, or when compress reports failure.
     */
    public static boolean createQrCodeFile(String content, int width, int height, String absolutePath, Context context) {
        boolean result = false;
        try {
            if (content == null || "".equals(content)) {
                return result;
            } else {
                Map value = new HashMap();
                value.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H is ZXing's highest error correction level, and a zero margin leaves no
                // quiet zone, so the code fills the requested size.
                value.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                value.put(com.google.zxing.EncodeHintType.MARGIN, 0);
                com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, value);
                // One ARGB pixel per matrix cell, row-major: with width 200, cell x=3, y=2 lands
                // at index 2*200+3=403; set cells become opaque black and clear ones opaque white.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // The ShareImg folder is created so that paths inside it, such as the one
                // showQrCode passes, can be opened; for any other absolutePath without an existing
                // parent folder, FileOutputStream throws and the method returns false.
                File saveFile = new File(context.getExternalCacheDir().getPath() + "/ShareImg");
                if (!saveFile.exists()) saveFile.mkdirs();
                boolean compress;
                // Both streams are closed when the block ends; writes go through the Sentry
                // wrapper around fos, and quality 100 is JPEG's highest.
                try (FileOutputStream fos = new FileOutputStream(absolutePath); //将要保存图片的路径
                     FileOutputStream out = SentryFileOutputStream.Factory.create(fos, absolutePath)) {
                    compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                if (compress) result = true;
                return result;
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void showQrCode(Context context, String content, ImageView imageView) {
        Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
                        // The same file is overwritten on each call, and the code is drawn at 200
                        // by 200 pixels.
                        String path = context.getExternalCacheDir().getPath() + "/ShareImg/ShareQRCode.jpg";
                        boolean b = QrCodeShare.saveQrCode(content, 200, 200, path, context);
                        // When saving fails, only completion is emitted, with no path, so no file
                        // is decoded.
                        if (b) {
                            emitter.onNext(path);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        Bitmap bitmap = BitmapFactory.decodeFile(response);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }
}
