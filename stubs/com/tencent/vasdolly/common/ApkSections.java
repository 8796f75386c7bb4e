// Stand-in for VasDolly, the APK channel tool (not served by any registry): a small working
// replacement written from the app's callers. This class reads and rewrites the two places of an
// APK (a ZIP file) where a channel name can live without breaking the signature:
// - V2: an ID-value pair of the APK Signing Block, the block that sits right before the ZIP
//   central directory (Android's APK Signature Scheme v2 layout). The channel pair has its own id,
//   CHANNEL_ID. Adding it moves the central directory, so the central directory offset in the End
//   of Central Directory record is rewritten; the v2 signature does not cover that offset.
// - V1: the ZIP archive comment, which a v1 (JAR) signature does not cover. The channel is stored
//   at the end of the comment as UTF-8 bytes, their length (2 bytes, little-endian) and V1_MAGIC.
// ZIP64 archives are not handled.
package com.tencent.vasdolly.common;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApkSections {

    /** Id of the APK Signature Scheme v2 pair in the APK Signing Block. */
    public static final int V2_SIGNATURE_ID = 0x7109871a;
    /** Id of the channel pair in the APK Signing Block ("CHNL"). */
    public static final int CHANNEL_ID = 0x4c4e4843;

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT = 0xffff;
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] V1_MAGIC = "VDCHNLV1".getBytes(StandardCharsets.US_ASCII);

    /** Offset of the End of Central Directory record. */
    public final long eocdOffset;
    /** Offset and size of the central directory. */
    public final long cdOffset;
    public final long cdSize;
    /** The archive comment. */
    public final byte[] comment;
    /** Offset of the APK Signing Block, or -1 when the file has none. */
    public final long blockOffset;
    /** The ID-value pairs of the APK Signing Block, in file order (empty when there is none). */
    public final Map<Integer, byte[]> pairs;

    private ApkSections(long eocdOffset, long cdOffset, long cdSize, byte[] comment, long blockOffset,
            Map<Integer, byte[]> pairs) {
        this.eocdOffset = eocdOffset;
        this.cdOffset = cdOffset;
        this.cdSize = cdSize;
        this.comment = comment;
        this.blockOffset = blockOffset;
        this.pairs = pairs;
    }

    public static ApkSections read(RandomAccessFile file) throws IOException {
        long length = file.length();
        int tailLength = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT);
        byte[] tail = new byte[tailLength];
        file.seek(length - tailLength);
        file.readFully(tail);
        ByteBuffer tailBuffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        // The record is the last one whose comment length reaches exactly to the end of the file.
        for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
            if (tailBuffer.getInt(i) == EOCD_SIGNATURE
                    && (tailBuffer.getShort(i + 20) & 0xffff) == tailLength - EOCD_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new IOException("not a ZIP file: no End of Central Directory record");
        }
        long eocdOffset = length - tailLength + eocd;
        long cdSize = tailBuffer.getInt(eocd + 12) & 0xffffffffL;
        long cdOffset = tailBuffer.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset + cdSize != eocdOffset) {
            throw new IOException("the central directory does not end where the End of Central Directory starts");
        }
        byte[] comment = Arrays.copyOfRange(tail, eocd + EOCD_SIZE, tailLength);

        Map<Integer, byte[]> pairs = new LinkedHashMap<>();
        long blockOffset = -1;
        if (cdOffset >= 32) {
            ByteBuffer footer = readAt(file, cdOffset - 24, 24);
            long blockSize = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (Arrays.equals(magic, BLOCK_MAGIC) && blockSize >= 24 && blockSize + 8 <= cdOffset) {
                blockOffset = cdOffset - blockSize - 8;
                ByteBuffer block = readAt(file, blockOffset, (int) (blockSize + 8));
                if (block.getLong(0) != blockSize) {
                    throw new IOException("APK Signing Block sizes differ");
                }
                block.position(8);
                int pairsEnd = (int) (blockSize + 8 - 24);
                while (block.position() < pairsEnd) {
                    long pairLength = block.getLong();
                    if (pairLength < 4 || pairLength > pairsEnd - block.position()) {
                        throw new IOException("bad ID-value pair in the APK Signing Block");
                    }
                    int id = block.getInt();
                    byte[] value = new byte[(int) pairLength - 4];
                    block.get(value);
                    pairs.put(id, value);
                }
            }
        }
        return new ApkSections(eocdOffset, cdOffset, cdSize, comment, blockOffset, pairs);
    }

    /** The channel of the V2 channel pair, or null when there is none. */
    public String v2Channel() {
        byte[] value = pairs.get(CHANNEL_ID);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** The channel at the end of the archive comment, or "" when there is none. */
    public String v1Channel() {
        int end = comment.length - V1_MAGIC.length;
        if (end < 2 || !Arrays.equals(Arrays.copyOfRange(comment, end, comment.length), V1_MAGIC)) {
            return "";
        }
        int channelLength = (comment[end - 2] & 0xff) | (comment[end - 1] & 0xff) << 8;
        if (channelLength > end - 2) {
            return "";
        }
        return new String(comment, end - 2 - channelLength, channelLength, StandardCharsets.UTF_8);
    }

    /**
     * Puts the channel pair into the APK Signing Block (replacing an earlier one) and moves the
     * central directory and End of Central Directory behind the grown block.
     */
    public void writeV2Channel(RandomAccessFile file, String channel) throws IOException {
        if (blockOffset < 0) {
            throw new IOException("the APK has no APK Signing Block");
        }
        Map<Integer, byte[]> newPairs = new LinkedHashMap<>(pairs);
        newPairs.remove(CHANNEL_ID);
        newPairs.put(CHANNEL_ID, channel.getBytes(StandardCharsets.UTF_8));
        long pairsLength = 0;
        for (byte[] value : newPairs.values()) {
            pairsLength += 8 + 4 + value.length;
        }
        long blockSize = pairsLength + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize);
        for (Map.Entry<Integer, byte[]> pair : newPairs.entrySet()) {
            block.putLong(4 + pair.getValue().length);
            block.putInt(pair.getKey());
            block.put(pair.getValue());
        }
        block.putLong(blockSize);
        block.put(BLOCK_MAGIC);

        ByteBuffer centralDirectory = readAt(file, cdOffset, (int) cdSize);
        ByteBuffer endRecord = readAt(file, eocdOffset, (int) (file.length() - eocdOffset));
        long newCdOffset = blockOffset + block.capacity();
        endRecord.putInt(16, (int) newCdOffset);

        file.seek(blockOffset);
        file.write(block.array());
        file.write(centralDirectory.array());
        file.write(endRecord.array());
        file.setLength(file.getFilePointer());
    }

    /** Puts the channel at the end of the archive comment, replacing an earlier V1 channel. */
    public void writeV1Channel(RandomAccessFile file, String channel) throws IOException {
        byte[] kept = comment;
        String old = v1Channel();
        if (!old.isEmpty()) {
            int oldLength = old.getBytes(StandardCharsets.UTF_8).length + 2 + V1_MAGIC.length;
            kept = Arrays.copyOf(comment, comment.length - oldLength);
        }
        byte[] channelBytes = channel.getBytes(StandardCharsets.UTF_8);
        int newLength = kept.length + channelBytes.length + 2 + V1_MAGIC.length;
        if (newLength > MAX_COMMENT) {
            throw new IOException("the channel does not fit in the ZIP comment");
        }
        ByteBuffer newComment = ByteBuffer.allocate(newLength).order(ByteOrder.LITTLE_ENDIAN);
        newComment.put(kept);
        newComment.put(channelBytes);
        newComment.putShort((short) channelBytes.length);
        newComment.put(V1_MAGIC);

        ByteBuffer lengthField = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        lengthField.putShort((short) newLength);
        file.seek(eocdOffset + 20);
        file.write(lengthField.array());
        file.write(newComment.array());
        file.setLength(file.getFilePointer());
    }

    private static ByteBuffer readAt(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
