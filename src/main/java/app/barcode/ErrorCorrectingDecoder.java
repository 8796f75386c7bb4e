/*
 * Corrects and decodes a symbol read from a BitMatrix, using Reed-Solomon over the 64-element
 * MaxiCode field. The fixed 20-byte primary block is corrected first, because the low nibble of
 * its first byte picks the layout of the rest. The two interleaved halves of that rest are then
 * corrected in place, and the data bytes go to DecodedBitStreamParser.
 */
package app.barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class ErrorCorrectingDecoder 
{
    public static final int MODE_ALL = 0;
    public static final int MODE_ODD = 1;
    public static final int MODE_EVEN = 2;
    public final ReedSolomonDecoder reedSolomon;
    
    public ErrorCorrectingDecoder() {
        this.reedSolomon = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }
    
    // Corrects one block in place: mode 0 takes every codeword, modes 1 and 2 take one of the two interleaved halves.
    public final void correctBlocks(final byte[] data, final int offset, final int dataBytes, final int ecBytes, final int mode) throws ChecksumException {
        final int i = 0;
        final int total = dataBytes + ecBytes;
        int step;
        if (mode == 0) {
            step = 1;
        }
        else {
            step = 2;
        }
        // Modes 1 and 2 keep every second byte, so a 124-byte block yields 62 codewords: mode 1
        // takes the even positions and mode 2 the odd ones.
        final int[] codewords = new int[total / step];
        int next;
        for (int j = 0; j < total; j = next) {
            next = j + 1;
            if (mode == 0 || j % 2 == mode - 1) {
                codewords[j / step] = (data[j + offset] & 0xFF);
            }
        }
        try {
            // The EC count halves along with the codewords, e.g. 40 EC bytes give 20 per half.
            this.reedSolomon.decode(codewords, ecBytes / step);
            // Only data positions are written back; EC bytes stay as read.
            for (int k = i; k < dataBytes; ++k) {
                if (mode == 0 || k % 2 == mode - 1) {
                    data[k + offset] = (byte)codewords[k / step];
                }
            }
        }
        catch (ReedSolomonException ex) {
            throw ChecksumException.getChecksumInstance();
        }
    }
    
    public DecoderResult decode(final BitMatrix bits) throws ChecksumException, FormatException {
        return this.decodeWithHints(bits, null);
    }
    
    public DecoderResult decodeWithHints(final BitMatrix bits, final Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
        final byte[] bytes = new BitMatrixParser(bits).readBytes();
        this.correctBlocks(bytes, 0, 10, 10, 0);
        // Read only after the primary block has been corrected.
        final int mode = bytes[0] & 0xF;
        byte[] codewords;
        // Modes 2 to 4 use 84 data and 40 EC bytes; mode 5 uses 68 data and 56 EC bytes; any other
        // mode is rejected.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            this.correctBlocks(bytes, 20, 68, 56, 1);
            this.correctBlocks(bytes, 20, 68, 56, 2);
            codewords = new byte[78];
        }
        else {
            this.correctBlocks(bytes, 20, 84, 40, 1);
            this.correctBlocks(bytes, 20, 84, 40, 2);
            codewords = new byte[94];
        }
        System.arraycopy(bytes, 0, codewords, 0, 10);
        // Skips primary EC bytes 10 to 19, so the output is 10 + 84 = 94 or 10 + 68 = 78 data
        // bytes.
        System.arraycopy(bytes, 20, codewords, 10, codewords.length - 10);
        return DecodedBitStreamParser.decode(codewords, mode);
    }
}
