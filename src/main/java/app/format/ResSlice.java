/*
 * Stores a total and two short-sized values, narrowing every constructor and setter argument
 * through NumberCasts, and derives a span from total and second.
 */
package app.format;

import util.NumberCasts;

public class ResSlice {
    public int total;
    public short first;
    public short second;
    public ResSlice(int first, int second, long total) {
        this.first = NumberCasts.toShort(first);
        this.second = NumberCasts.toShort(second);
        this.total = NumberCasts.toInt(total);
    }
    /**
     * Span is total minus second, e.g. total 100 and second 8 give 92.
     */
    public int getSpan() {
        return total - second;
    }
    public long getTotal() {
        return total;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setTotal(long total) {
        this.total = NumberCasts.toInt(total);
    }

    public void setFirst(int first) {
        this.first = NumberCasts.toShort(first);
    }

    public void setSecond(int second) {
        this.second = NumberCasts.toShort(second);
    }
}
