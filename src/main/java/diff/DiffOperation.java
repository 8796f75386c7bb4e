/*
 * Holds one diff step: its type and one index in each of sequences A and B.
 */
package diff;

public final class DiffOperation {

    public DiffType type;
    public int indexA;
    public int indexB;

    @Override
    public String toString() {
        return type.name() + "(" + indexA + "," + indexB + ")";
    }

}
