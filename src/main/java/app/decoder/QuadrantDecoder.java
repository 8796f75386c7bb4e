/*
 * Wraps another Reader and decodes one quarter of the image at a time, returning the first success
 * in the order top-left, top-right, bottom-left, bottom-right, then a centred region of the same
 * size. shiftPoints moves point coordinates from a sub-crop back into the full image's frame. Only
 * NotFoundException moves the search on to the next region; format and checksum errors propagate
 * at once.
 */
package app.decoder;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/***
 * 象限解码器
 */
public final class QuadrantDecoder implements Reader {
    public final Reader delegate;

    public QuadrantDecoder(Reader delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces each non-null point in the given array with a shifted copy, changing the caller's
     * array in place; a null array is ignored.
     */
    public static void shiftPoints(ResultPoint[] points, int offsetX, int offsetY) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                ResultPoint p = points[i];
                if (p != null) {
                    points[i] = new ResultPoint(
                            p.getX() + offsetX,
                            p.getY() + offsetY
                    );
                }
            }
        }
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {

        int width = image.getWidth();
        int height = image.getHeight();
        // Halves round down: in a 640x480 image each quadrant is 320x240 and the centre crop
        // starts at (160, 120); with an odd width such as 641, the last column lies in no
        // quadrant.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        try {
            // 尝试左上象限
            return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
        } catch (NotFoundException ignored) {
            // 尝试右上象限
            try {
                BinaryBitmap topRight = image.crop(
                        halfWidth, 0, halfWidth, halfHeight
                );
                Result result = delegate.decode(topRight, hints);
                shiftPoints(result.getResultPoints(), halfWidth, 0);
                return result;
            } catch (NotFoundException ignored2) {
            }

            // 尝试左下象限
            try {
                BinaryBitmap bottomLeft = image.crop(
                        0, halfHeight, halfWidth, halfHeight
                );
                Result result = delegate.decode(bottomLeft, hints);
                shiftPoints(result.getResultPoints(), 0, halfHeight);
                return result;
            } catch (NotFoundException ignored3) {
            }

            // 尝试右下象限
            try {
                BinaryBitmap bottomRight = image.crop(
                        halfWidth, halfHeight, halfWidth, halfHeight
                );
                Result result = delegate.decode(bottomRight, hints);
                shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
                return result;
            } catch (NotFoundException ignored4) {
            }

            // 尝试中心区域（最后手段）
            int quarterWidth = halfWidth / 2;
            int quarterHeight = halfHeight / 2;
            BinaryBitmap center = image.crop(
                    quarterWidth, quarterHeight,
                    halfWidth, halfHeight
            );
            // If the centre crop also fails, its exception leaves the method.
            Result result = delegate.decode(center, hints);
            shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
            return result;
        }
    }

    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
