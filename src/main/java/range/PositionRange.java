package range;

/**
 * The first and last visible adapter positions of a list (either may be -1 when nothing is laid
 * out).
 */
public final class PositionRange {
    private final int start;
    private final int end;

    public PositionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
