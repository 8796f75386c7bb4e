/*
 * Shrinks an image file and returns either a new file in the app cache or the original file
 * unchanged. compressImage decides whether work is needed from the format reported by getImageType
 * and from the file size, and picks PNG or JPEG output from the header's MIME type. It then has
 * decodeScaledBitmap decode a downsampled bitmap and rescale it so the limiting side matches the
 * target size. Size threshold, JPEG quality, target side and aspect-ratio threshold come from a
 * FollowedGameViewModel looked up through TheRouter on each call, with fixed fallbacks when none
 * is registered. Exceptions caught in compressImage leave the original file as the result.
 */
package app.tracking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.core3.HaloApp2;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;

import com.therouter.TheRouter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.bridge2.FollowedGameViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {

    /**
     * Same value as the 51200-byte fallback compressImage uses when no FollowedGameViewModel is
     * available; the constants below likewise mirror the fallbacks 90, 2 and 1280.
     */
    public static final long sizeThreshold = 50*1024;

    public static final int jpegQuality = 90;

    public static final int ratioThreshold = 2;

    public static final int maxSize = 1280;

    @NotNull
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    @NotNull
    public final File compressImage(@NotNull File imageFile, boolean compressGif) throws Exception {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        FollowedGameViewModel followedGameViewModel = (FollowedGameViewModel) TheRouter.get(FollowedGameViewModel.class);
        // Formats other than JPEG, PNG and GIF always enter re-encoding. The listed formats enter
        // only when the file is at least the size threshold, 51200 bytes by default.
        if (getImageType(imageFile) == 2 || imageFile.length() >= (followedGameViewModel != null ? followedGameViewModel.getSizeThreshold() : 51200L)) {
            // The output name ends in .jpg even when PNG data is written into it.
            File createOutputFile = createOutputFile();
            File parentFile = createOutputFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the header's MIME type without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                Bitmap.CompressFormat compressFormat;
                // PNG input stays PNG so transparency survives; everything else is written as
                // JPEG.
                if (StringsKt.contains(options.outMimeType, "png", false)) {
                    compressFormat = Bitmap.CompressFormat.PNG;
                } else {
                    String mimeType = options.outMimeType;
                    Intrinsics.checkNotNullExpressionValue(mimeType, "outMimeType");
                    // GIFs are returned untouched unless compressGif is set, in which case they
                    // are written out as a still JPEG.
                    if (StringsKt.contains(mimeType, "gif", false) && !compressGif) {
                        return imageFile;
                    }
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
                fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(createOutputFile), createOutputFile);
                Bitmap decodeScaledBitmap = decodeScaledBitmap(imageFile);
                // The quality value affects JPEG output only, since PNG compression is lossless
                // and ignores it.
                decodeScaledBitmap.compress(compressFormat, followedGameViewModel != null ? followedGameViewModel.getJpegQuality() : 90, fileOutputStream);
                // A zero-length output means nothing usable was written, so the original file is
                // kept.
                if (createOutputFile.length() == 0) {
                    return imageFile;
                }
                return createOutputFile;
            } catch (Exception e) {
                e.printStackTrace();
                // A partly written output is deleted, and control falls through to return the
                // original file.
                if (createOutputFile.exists()) {
                    createOutputFile.delete();
                }
            } finally {
                // Also runs after the returns above, so the output is flushed and closed before
                // the caller reads it. An IOException thrown here propagates out of compressImage.
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
        }
        return imageFile;
    }

    /**
     * The image type read from the file's header: 0 when BitmapFactory cannot read it, 1 for JPEG,
     * PNG and GIF (uploaded as they are while small), 2 for any other format it decodes (HEIC,
     * WebP, BMP, ...), which compressImage re-encodes whatever its size.
     */
    public static int getImageType(@NotNull File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        String mimeType = options.outMimeType;
        if (mimeType == null) {
            return 0;
        }
        if (mimeType.contains("jpeg") || mimeType.contains("png") || mimeType.contains("gif")) {
            return 1;
        }
        return 2;
    }

    /**
     * Decodes the image in two steps: an integer inSampleSize for a cheap reduced decode, then a
     * Matrix scale that hits the target size exactly. For a 4000x3000 photo with target 1280, the
     * ratio 1.33 is under 2, so LIMIT_LONG applies and scaleTime is 4000/1280 = 3. The decoder
     * rounds that down to the power of two 2 and yields 2000x1500, and the matrix factor 1280/2000
     * = 0.64 gives 1280x960.
     */
    public final Bitmap decodeScaledBitmap(File file) throws Exception {

        Bitmap decodeFile;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int scaleTime = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int longSide = Math.max(outHeight, outWidth);
        int shortSide = Math.min(outHeight, outWidth);
        float f11 = (float) longSide / shortSide;
        FollowedGameViewModel followedGameViewModel = (FollowedGameViewModel) TheRouter.get(FollowedGameViewModel.class);

        int size = followedGameViewModel != null ? followedGameViewModel.getSize() : 1280;
        ScaleLimit scaleLimit = null;

        // Very elongated images are limited by their short side, the rest by their long side.
        if (longSide > size && shortSide > size) {
            // Example: 6000x1500 has ratio 4, above 2, so the short side sets the scale; scaleTime
            // is 1500/1280 = 1, and the result is 5120x1280.
            if (f11 > (followedGameViewModel != null ? followedGameViewModel.getRatioThreshold() : 2)) {
                int temp = shortSide / size;
                scaleTime = temp != 0 ? temp : 1;
                scaleLimit = ScaleLimit.LIMIT_SHORT;
            } else {
                int temp = longSide / size;
                scaleTime = temp != 0 ? temp : 1;
                scaleLimit = ScaleLimit.LIMIT_LONG;
            }
        } else if (longSide > size && shortSide < size
                && f11 <= (followedGameViewModel != null ? followedGameViewModel.getRatioThreshold() : 2)) {
            // Only the long side exceeds the target and the image is not elongated, so the long
            // side is limited as in the first case.
            int temp = longSide / size;
            scaleTime = temp != 0 ? temp : 1;
            scaleLimit = ScaleLimit.LIMIT_LONG;
        } else {
            // Images within the target on both sides, or elongated with a short side under it such
            // as 3000x1000, are decoded at full size and not rescaled.
            scaleLimit = null;
        }

        options.inSampleSize = scaleTime;
        options.inJustDecodeBounds = false;
        decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Matrix matrix = new Matrix();
        if (scaleLimit != null) {
            if (scaleLimit == ScaleLimit.LIMIT_SHORT) {
                // The factor maps the bitmap's smaller dimension onto size.
                float scale = decodeFile.getWidth() > decodeFile.getHeight() ? (size * 1.0f)
                        / decodeFile.getHeight()
                        : (size * 1.0f) / decodeFile.getWidth();
                matrix.setScale(scale, scale);

            } else {
                // The factor maps the bitmap's larger dimension onto size.
                float scale = decodeFile.getWidth() > decodeFile.getHeight() ? (size * 1.0f)
                        / decodeFile.getWidth()
                        : (size * 1.0f) / decodeFile.getHeight();
                matrix.setScale(scale, scale);
            }
            // Filtering smooths the scaled copy; if memory runs out, the sampled bitmap is kept at
            // its reduced but unscaled size.
            try {
                decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix,
                        true);
            } catch (OutOfMemoryError e12) {
            }

        }
        // A failed decode leaves null, which throws NullPointerException here; compressImage
        // catches it and returns the original file.
        Intrinsics.checkNotNull(decodeFile);
        return decodeFile;
    }

    /**
     * Names the file after the current millisecond inside the app cache directory, so two calls in
     * the same millisecond get the same path.
     */
    public final File createOutputFile() {
        return new File(HaloApp2.Companion.getApplication().getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");

    }
}
