/*
 * Holds one change's type with its start and end indexes in sequence A and in sequence B.
 */
package diff;

/**
 * 差异的更改，记录两侧的起止索引
 */
public final class DiffChange {

    public DiffType type;

    public int startA;
    public int endA;
    public int startB;
    public int endB;

    @Override
    public String toString() {
        return type.name() + "(" + startA + "," + endA + "," + startB + "," + endB + ")";
    }

}
