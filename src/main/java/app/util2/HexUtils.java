/*
 * Converts between bytes and uppercase hex text using lookup tables built once in static
 * initializers. HEX_HIGH and HEX_LOW give the two digits for any value from 0 to 255.
 * HEX_DECODE_TABLE maps an ASCII hex digit of either case to its value, or to -1 for anything
 * else.
 */
package app.util2;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public class HexUtils {

    public static final char[] HEX_DIGITS = new char[]{
            0x30 /* '0' */,
            0x31 /* '1' */,
            0x32 /* '2' */,
            0x33 /* '3' */,
            0x34 /* '4' */,
            0x35 /* '5' */,
            0x36 /* '6' */,
            0x37 /* '7' */,
            0x38 /* '8' */,
            0x39 /* '9' */,
            0x41 /* 'A' */,
            0x42 /* 'B' */,
            0x43 /* 'C' */,
            0x44 /* 'D' */,
            0x45 /* 'E' */,
            0x46 /* 'F' */,
    };

    public static final char[] HEX_HIGH;
    public static final char[] HEX_LOW;

    static {
        HEX_HIGH = new char[256];
        HEX_LOW = new char[256];
        for (int i = 0; i < 256; i++) {
            // Example: for i = 0x3C, (0x3C >> 4) & 0xf is 3, so HEX_HIGH holds '3', and 0x3C & 0xf
            // is 12, so HEX_LOW holds 'C'.
            HEX_HIGH[i] = HEX_DIGITS[(i >> 4) & 0xf];
            HEX_LOW[i] = HEX_DIGITS[i & 0xf];
        }
    }

    public static String byteToHex(int value) {
        if (value > 255 || value < 0) {
            throw new IllegalArgumentException("The int converting to hex should be in range 0~255");
        }
        return String.valueOf(HEX_HIGH[value]) + String.valueOf(HEX_LOW[value]);
    }

    public static final byte[] HEX_DECODE_TABLE;

    static {
        HEX_DECODE_TABLE = new byte[103]; // 'f' is 102
        // Every entry starts at -1, so any character other than '0'–'9', 'A'–'F' or 'a'–'f' is
        // rejected when decoding.
        for (int i = 0; i < HEX_DECODE_TABLE.length; i++) {
            HEX_DECODE_TABLE[i] = -1;
        }
        for (byte i = 0; i < 10; i++) {
            HEX_DECODE_TABLE['0' + i] = i;
        }
        for (byte i = 0; i < 6; i++) {
            HEX_DECODE_TABLE['A' + i] = (byte) (10 + i);
            HEX_DECODE_TABLE['a' + i] = (byte) (10 + i);
        }
    }

    public static byte[] hexToBytes(String hexString) {
        final int len = hexString.length();
        if ((len & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        boolean errorTag = false;
        for (int i = 0, j = 0; j < len; ) {
            char f = hexString.charAt(j++);
            byte h, l;
            // The f > 0x66 tests keep the index inside the 103-entry table. Both characters of a
            // pair are checked before the byte is written, and any bad character aborts with the
            // whole input in the message.
            if (f > 0x66 || (h = HEX_DECODE_TABLE[f]) == -1 ||
                    (f = hexString.charAt(j++)) > 0x66 || (l = HEX_DECODE_TABLE[f]) == -1) {
                errorTag = true;
                break;
            }
            out[i++] = (byte) ((h << 4) | l);
        }
        if (errorTag) {
            throw new IllegalArgumentException("Invalid hexadecimal digit: " + hexString);
        }
        return out;
    }

    public static String bytesToHex(byte[] array, boolean zeroTerminated) {
        char[] ret = new char[array.length * 2];
        int i = 0, j = 0;
        while (i < array.length) {
            int v = array[i++] & 0xff;
            // With zeroTerminated set, the first 0x00 byte ends the output, so {0x1F, 0x00, 0x2A}
            // gives "1F".
            if (v == 0x00 && zeroTerminated) {
                break;
            }
            ret[j++] = HEX_HIGH[v];
            ret[j++] = HEX_LOW[v];
        }
        return new String(ret, 0, j);
    }

    public static byte[] hexToBytesNoSpaces(String s) {
        return hexToBytes(s.replaceAll(" ", ""));
    }
}
