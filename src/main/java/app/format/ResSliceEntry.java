/*
 * Extends the slice with start and end offsets, a position and row and column counts, all plain
 * fields set one by one after construction; the constructor fixes first to 1.
 */
package app.format;

import util.NumberCasts;

public class ResSliceEntry extends ResSlice{
    public static final int flagOne = 1;
    public static final int flagLarge = 256;
    public long startOffset;
    public int rowCount;
    public long endOffset;
    public int colCount;
    public long position;
    /**
     * Passes 1 as first and i as second, so ResSliceEntry(8, 100) has a span of 100 - 8 = 92.
     */
    public ResSliceEntry(int i, long total) {
        super(1, i, total);
    }

    public long getStartOffset() {
        return startOffset;
    }

    public int getRowCount() {
        return rowCount;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public int getColCount() {
        return colCount;
    }

    public long getPosition() {
        return position;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * Counts arrive as long and are narrowed to int through NumberCasts, while offsets and
     * position stay long.
     */
    public void setRowCount(long rowCount) {
        this.rowCount = NumberCasts.toInt(rowCount);
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public void setColCount(long colCount) {
        this.colCount = NumberCasts.toInt(colCount);
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
