/*
 * Mutable holder for one task's retry count, status, flag bits, priority, byte offset and total,
 * timestamp and deadline. Each value is reachable both as a public field and through a matching
 * getter and setter, and a set of single-bit masks applies to the flags field.
 */
package app.model;

public class TaskState {
    public int retryCount;
    public int status;
    public int flags;
    public int priority;
    public long offset;
    public long totalBytes;
    public long timestamp;
    public long deadline;

    /**
     * Each mask is a distinct power of two, so masks combine with | into flags and are tested with
     * &; for example, flags & FLAG_BIT3 is nonzero only when the 8 bit is set.
     */
    public static int FLAG_BIT0 = 1;
    public static int FLAG_BIT1 = 2;
    public static int FLAG_BIT2 = 4;
    public static int FLAG_BIT3 = 8;
    public static int FLAG_BIT4 = 16;
    public static int FLAG_BIT5 = 32;
    public static int FLAG_BIT6 = 64;
    public static int FLAG_BIT7 = 128;
    public static int FLAG_BIT8 = 256;
    public static int FLAG_BIT9 = 512;
    public static int FLAG_BIT10 = 1024;
    public static int FLAG_BIT11 = 2048;
    public static int FLAG_BIT12 = 4096;
    public static int FLAG_BIT13 = 8192;
    public static int FLAG_BIT14 = 16384;
    public static int FLAG_BIT16 = 65536;
    public static int FLAG_BIT17 = 131072;

    /**
     * These carry the same values as FLAG_BIT6 and FLAG_BIT7, so testing with either name checks
     * the same bit.
     */
    public static int FLAG_BIT6_ALT = 64;
    public static int FLAG_BIT7_ALT = 128;

    public int getStatus() { return status; }
    public long getOffset() { return offset; }
    public long getTotalBytes() { return totalBytes; }
    public int getRetryCount() { return retryCount; }
    public long getTimestamp() { return timestamp; }
    public int getFlags() { return flags; }
    public long getDeadline() { return deadline; }
    public int getPriority() { return priority; }

    public void setStatus(int status) {this.status = status;}
    public void setOffset(long offset) {this.offset = offset;}
    public void setTotalBytes(long totalBytes) {this.totalBytes = totalBytes;}
    public void setRetryCount(int retryCount) {this.retryCount = retryCount;}
    public void setTimestamp(long timestamp) {this.timestamp = timestamp;}
    public void setFlags(int flags) {this.flags = flags;}
    public void setDeadline(long deadline) {this.deadline = deadline;}
    public void setPriority(int priority) {this.priority = priority;}
}
