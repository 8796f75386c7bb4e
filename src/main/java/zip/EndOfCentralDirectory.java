/*
 * Holds the fields of a ZIP end-of-central-directory record, identified by SIGNATURE. Each field
 * uses the signed Java type of its on-disk width. Getters (all except getDiskNumber) widen through
 * masks to read the value as unsigned. Setters narrow by cast and keep only the low bits.
 */
package zip;

public class EndOfCentralDirectory {
    public static final int SIGNATURE = 0x06054b50;
    public short diskNumber;
    public short startDiskNumber;
    public short entriesOnDisk;
    public short totalEntries;
    public int centralDirectorySize;
    public int centralDirectoryOffset;
    public short commentLength;

    public int getEntriesOnDisk() {
        // Example: a stored (short) 0xFFFF, which Java reads as -1, is returned as 65535.
        return entriesOnDisk & 0xffff;
    }

    public long getCentralDirectorySize() {
        // Masking with 0xffffffffL turns a stored -1 into 4294967295.
        return centralDirectorySize & 0xffffffffL;
    }

    public long getCentralDirectoryOffset() {
        return centralDirectoryOffset & 0xffffffffL;
    }

    public int getStartDiskNumber() {
        return startDiskNumber & 0xffff;
    }

    public int getCommentLength() {
        return commentLength & 0xffff;
    }

    public short getDiskNumber() {
        return diskNumber;
    }

    public int getTotalEntries() {
        return totalEntries & 0xffff;
    }

    public void setEntriesOnDisk(int entriesOnDisk) {
        // The cast keeps the low 16 bits, so 65536 is stored as 0 and 65535 as -1.
        this.entriesOnDisk = (short) entriesOnDisk;
    }

    public void setCentralDirectorySize(long centralDirectorySize) {
        // The cast keeps the low 32 bits; values up to 4294967295 read back unchanged through the
        // getter.
        this.centralDirectorySize = (int) centralDirectorySize;
    }

    public void setCentralDirectoryOffset(long centralDirectoryOffset) {
        this.centralDirectoryOffset = (int) centralDirectoryOffset;
    }

    public void setStartDiskNumber(int startDiskNumber) {
        this.startDiskNumber = (short) startDiskNumber;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = (short) commentLength;
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = (short) diskNumber;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = (short) totalEntries;
    }
}
