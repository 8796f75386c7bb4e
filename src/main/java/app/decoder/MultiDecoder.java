/*
 * Contract for decoders that return every barcode found in one image; both forms throw
 * NotFoundException, and the second omits the hints map.
 */
package app.decoder;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/***
 * 多条码解码器接口
 */
public interface MultiDecoder {
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;

    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;
}
