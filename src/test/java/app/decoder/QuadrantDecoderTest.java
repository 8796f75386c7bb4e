/*
 * Checks QuadrantDecoder against a synthetic picture. picture draws a 150-pixel QR code at a
 * chosen offset on a white square and wraps it as a binarized bitmap. The test places the code
 * entirely in the bottom-right quarter and checks that the text is read and that every result
 * point lies inside the drawn square in full-picture coordinates.
 */
package app.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

public class QuadrantDecoderTest {

    /** A white size x size picture with a QR code of text drawn at (left, top). */
    private static BinaryBitmap picture(int size, String text, int left, int top) throws Exception {
        // The code is always 150x150, so left and top plus 150 must not exceed size, or the pixel
        // index below runs past the array.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Row-major index: for a 400-pixel picture with the code at (230, 230), the
                    // code's first module lands at 230*400+230 = 92230.
                    pixels[(top + y) * size + left + x] = 0xFF000000;
                }
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
    }

    @Test
    public void aCodeInTheBottomRightQuadrantIsFoundWithPointsInFullPictureCoordinates() throws Exception {
        // With left and top at 230 and a 150-pixel code, the code covers 230 to 379 on both axes,
        // wholly past the midpoint 200 of a 400-pixel picture.
        Result result = new QuadrantDecoder(new QRCodeReader()).decode(picture(400, "gh-42", 230, 230), null);

        assertEquals("gh-42", result.getText());
        for (ResultPoint point : result.getResultPoints()) {
            // Points left relative to the quarter starting at 200 would fall between 30 and 180
            // and fail these bounds, so passing shows they were shifted back into full-picture
            // coordinates.
            assertTrue(point.getX() > 230 && point.getX() < 380);
            assertTrue(point.getY() > 230 && point.getY() < 380);
        }
    }
}
