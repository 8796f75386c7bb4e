/*
 * Mutable record of one transfer: counters and codes as ints, byte counts, a cursor and a size
 * limit as longs, a set of timestamps, and a raw payload array. Every field is public and also
 * reachable through a getter and setter, so any code holding the record can change it directly. No
 * method checks or relates values, so keeping bytesWritten, cursor and totalBytes consistent is
 * left to callers.
 */
package app.model;

public class TransferRecord {
    public int version;
    public int state;
    public int mode;
    public int streamKind;
    public int checksum;
    public int chunkCount;
    public int errorCode;

    public int attempts;

    /**
     * totalBytes has no accessor named after it; getFileSize and setFileSize read and write this
     * field, so file size and totalBytes are one stored value.
     */
    public long totalBytes;
    public long bytesWritten;
    public long cursor;
    public long sizeLimit;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public long lastSeen;
    public long receivedAt;
    public long sentAt;
    public long pausedAt;
    public long lastModified;

    public byte[] payload;
    public void setAttempts(int attempts) { this.attempts = attempts; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public void setExpiresAt(long expiresAt) { this.expiresAt = expiresAt; }
    public void setLastSeen(long lastSeen) { this.lastSeen = lastSeen; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public void setCursor(long cursor) { this.cursor = cursor; }
    public void setStreamKind(int streamKind) {this.streamKind = streamKind;}
    public void setBytesWritten(long bytesWritten) { this.bytesWritten = bytesWritten; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    /**
     * Stores the caller's array reference as is, and getPayload hands back that same array, so
     * later writes through either reference show in the record; null is accepted.
     */
    public void setPayload(byte[] payload) { this.payload = payload; }
    public void setFileSize(long fileSize) {this.totalBytes = fileSize;}
    public void setChecksum(int checksum) { this.checksum = checksum; }
    public void setReceivedAt(long receivedAt) {this.receivedAt = receivedAt;}
    public void setChunkCount(int chunkCount) { this.chunkCount = chunkCount; }
    public void setVersion(int version) { this.version = version; }

    public long getSizeLimit() { return sizeLimit; }
    public int getMode() { return mode; }
    public long getLastModified() { return lastModified; }
    public int getState() { return state; }
    public long getPausedAt() { return pausedAt; }
    public int getAttempts() { return attempts; }
    public long getCreatedAt() {return createdAt;}
    public long getUpdatedAt() {return updatedAt;}
    public long getExpiresAt() {return expiresAt;}
    public long getLastSeen() {return lastSeen;}
    public long getSentAt() {return sentAt;}
    public long getCursor() {return cursor;}
    public int getStreamKind() {return streamKind;}
    public long getBytesWritten() {return bytesWritten;}
    public int getErrorCode() {return errorCode;}
    public byte[] getPayload() {return payload;}
    public long getFileSize() {return totalBytes;}
    public int getChecksum() {return checksum;}
    public long getReceivedAt() {return receivedAt;}
    public int getChunkCount() {return chunkCount;}
    public int getVersion() {return version;}

    public void setSizeLimit(long v) { sizeLimit = v; }
    public void setMode(int v) { mode = v; }
    public void setLastModified(long v) { lastModified = v; }
    public void setState(int v) { state = v; }
    public void setPausedAt(long v) { pausedAt = v; }



    /**
     * These are compile-time constants, unlike the non-final masks in TaskState: PREFIX_LENGTH is
     * 20 and PAYLOAD_LENGTH is 41 in decimal. Nothing in this class checks payload against either.
     */
    public static final int PREFIX_LENGTH = 0x14;
    public static final int PAYLOAD_LENGTH = 0x29;

}
