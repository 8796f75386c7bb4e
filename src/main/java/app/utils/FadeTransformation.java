/*
 * A Fresco postprocessor that overwrites every pixel's alpha so each row fades in from left to
 * right. process runs applyFadeGradient and copies its result into a bitmap from the platform
 * factory, at the source width and height. applyFadeGradient reads all pixels into one array,
 * replaces the alpha byte while keeping RGB, and builds a new ARGB_8888 bitmap. If writing a pixel
 * or creating that bitmap throws, it returns the untouched source instead.
 */
package app.utils;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FadeTransformation extends com.facebook.imagepipeline.request.BasePostprocessor {
    @Override
    @Nullable
    public com.facebook.common.references.CloseableReference<Bitmap> process(@NotNull Bitmap bitmap, @NotNull com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory platformBitmapFactory) {
        Intrinsics.checkNotNullParameter(bitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(platformBitmapFactory, "bitmapFactory");
        return platformBitmapFactory.createBitmap(applyFadeGradient(bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public final Bitmap applyFadeGradient(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 每一行从左到右，alpha 逐渐增大到 255
        int lineFrom = 0;
        int lineTo;
        // Per-column step in percent. With width 200 the step is 0.5, so column 0 gets alpha
        // (int)(255*0.5/100)=1 and column 199 reaches f=100 and alpha 255. The original alpha is
        // discarded, not scaled.
        float alphaStartValue = 100.0F / (float) width;
        for (; lineFrom < height; ++lineFrom) {
            float f = 0.0F;
            for (lineTo = width * lineFrom; lineTo < width * (lineFrom + 1); ++lineTo) {
                f += alphaStartValue;
                int alpha = (int) (255 * f / 100);
                try {
                    pixels[lineTo] = pixels[lineTo] & 16777215 | alpha << 24;   // 00ffffff
                } catch (Throwable e) {
                    return bitmap;
                }
            }
        }

        try {
            Bitmap createBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNull(createBitmap);
            return createBitmap;
        } catch (Throwable e) {
            return bitmap;
        }
    }
}
