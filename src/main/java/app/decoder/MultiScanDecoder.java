/*
 * Finds several barcodes in one image by decoding with a single Reader, then recursively decoding
 * the strips left of, above, right of and below the code just found. Each hit is shifted into
 * whole-image coordinates and kept unless a result with the same text is already in the shared
 * list. decodeMultiple starts the recursion at depth 0 and offset (0, 0), and throws
 * NotFoundException when nothing was found.
 */
package app.decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/***
 * 用于遍历式扫描所有可能符号区域
 */
public final class MultiScanDecoder implements MultiDecoder {
    /**
     * A strip must reach more than this many pixels past the found code's edge to be scanned.
     */
    public static final int MIN_SIZE = 100; // 最小有效区域
    /**
     * Depths 0 through 4 are decoded, so with up to four strips per level one call can make 1 + 4
     * + 16 + 64 + 256 = 341 decode attempts.
     */
    public static final int MAX_DEPTH = 4;  // 最大分割深度

    public final Reader decoder;

    public MultiScanDecoder(Reader decoder) {
        this.decoder = decoder;
    }

    /**
     * Returns the input unchanged when it has no points; otherwise returns a new Result whose
     * non-null points are moved by the offset, with null entries left null and the metadata copied
     * over.
     */
    public static Result shiftResult(Result result, int offsetX, int offsetY) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return result;
        }

        // 初始化新坐标数组
        ResultPoint[] shifted = new ResultPoint[points.length];

        for (int i = 0; i < points.length; i++) {
            ResultPoint p = points[i];
            if (p != null) {
                shifted[i] = new ResultPoint(
                        p.getX() + offsetX,
                        p.getY() + offsetY
                );
            }
        }

        Result shiftedResult = new Result(
                result.getText(),   // 保持解码内容不变
                result.getRawBytes(),        // 原始字节数据
                shifted,              // 调整后的坐标
                result.getBarcodeFormat()  // 原始格式
        );
        shiftedResult.putAllMetadata(result.getResultMetadata());
        return shiftedResult;
    }

    public final void scan(BinaryBitmap image,
                      Map<DecodeHintType, ?> hints,
                      List<Result> results,
                      int offsetX,
                      int offsetY,
                      int depth) {
        if (depth > MAX_DEPTH) return;

        Result result;
        try {
            result = decoder.decode(image, hints);
        } catch (ReaderException e) {
            // A region with no decodable code ends this branch, including its sub-strips.
            return;
        }

        // 去重逻辑（按 f() 判断）
        boolean isDuplicate = false;
        for (Result existing : results) {
            if (existing.getText().equals(result.getText())) {
                isDuplicate = true;
                break;
            }
        }

        // A duplicate still drives the recursion below; only its addition to the list is skipped.
        if (!isDuplicate) {
            results.add(shiftResult(result, offsetX, offsetY));
        }

        // 获取所有定位点
        ResultPoint[] points = result.getResultPoints();
        if (points == null || points.length == 0) return;

        // 计算定位点边界
        float minX = image.getWidth(), maxX = 0;
        float minY = image.getHeight(), maxY = 0;
        for (ResultPoint p : points) {
            if (p == null) continue;

            float x = p.getX();
            float y = p.getY();

            if (x < minX) minX = x;
            if (y < minY) minY = y;
            if (x > maxX) maxX = x;
            if (y > maxY) maxY = y;
        }

        // 在定位点边界外的区域继续扫描
        if (minX > MIN_SIZE) {
            // Left and top strips start at the crop's origin, so their offsets stay unchanged; the
            // right and bottom strips add maxX or maxY to them.
            scan(image.crop(0, 0, (int) minX, image.getHeight()), hints, results, offsetX, offsetY, depth + 1);
        }

        if (minY > MIN_SIZE) {
            scan(image.crop(0, 0, image.getWidth(), (int) minY), hints, results, offsetX, offsetY, depth + 1);
        }

        if (maxX < image.getWidth() - MIN_SIZE) {
            scan(image.crop((int) maxX, 0, image.getWidth() - (int) maxX, image.getHeight()),
                    hints, results, offsetX + (int) maxX, offsetY, depth + 1);
        }

        if (maxY < image.getHeight() - MIN_SIZE) {
            scan(image.crop(0, (int) maxY, image.getWidth(), image.getHeight() - (int) maxY),
                    hints, results, offsetX, offsetY + (int) maxY, depth + 1);
        }
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException {
        List<Result> results = new ArrayList<>();
        scan(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) throw NotFoundException.getNotFoundInstance();
        // Results are in discovery order, depth-first: left, top, right, then bottom.
        return results.toArray(new Result[results.size()]);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }
}
