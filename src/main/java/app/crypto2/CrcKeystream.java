/*
 * Builds the standard reflected CRC-32 lookup table once, when the class loads, and holds three
 * 32-bit keys per instance. seed resets the keys and mixes in each password char through update.
 * nextByte reads a keystream byte from the third key without changing any key, so the keys advance
 * only when update is called.
 */
package app.crypto2;

/**
 * Key state of the traditional PKZIP stream cipher, seeded from a password.
 */
public class CrcKeystream {

    public static final int[] crcTable = new int[256];
    public final int[] state = new int[3];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) == 1) {
                    crc = 0xEDB88320 ^ (crc >>> 1);
                } else {
                    crc = crc >>> 1;
                }
            }
            crcTable[i] = crc;
        }
    }

    public void seed(char[] chars) {
        state[0] = 0x12345678;
        state[1] = 0x23456789;
        state[2] = 0x34567890;
        for (int i = 0; i < chars.length; i++) {
            // Only the low 8 bits of each char are mixed in, so chars that differ only above 0xFF
            // give the same keys.
            update((byte) (chars[i] & 0xFF));
        }
    }

    public final int crcStep(int i, byte b) {
        return crcTable[(i ^ b) & 0xFF] ^ (i >>> 8);
    }

    public void update(byte b) {
        state[0] = crcStep(state[0], b);
        state[1] = state[1] + (state[0] & 0xFF);
        state[1] = state[1] * 134775813 + 1;
        state[2] = crcStep(state[2], (byte) (state[1] >> 24));
    }

    public byte nextByte() {
        int tmp = state[2] | 2;
        // ORing in 2 keeps tmp from being 0 or 1; the shift and byte cast keep bits 8 to 15 of the
        // product.
        return (byte) ((tmp * (tmp ^ 1)) >>> 8);
    }

}
