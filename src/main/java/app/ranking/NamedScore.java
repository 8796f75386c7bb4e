package app.ranking;

/**
 * Represents a named score with an associated string and integer score.
 *
 * <p>This class is used to store a name along with a numerical score.</p>
 */
public class NamedScore implements Comparable<NamedScore> {
    public String name;   // Name associated with the score
    public int score; // The score value
    /**
     * Not part of the ordering.
     */
    public int index;   // Index of the item

    public NamedScore(String name, int score, int index) {
        this.name = name;
        this.score = score;
        this.index = index;
    }

    /**
     * Compares this named score to another one based on their scores.
     *
     * @param other The other `NamedScore` to compare to.
     * @return A negative integer, zero, or a positive integer if this object is less than,
     * equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(NamedScore other) {
        // Orders by score alone, ascending. Name and index are ignored, so equal scores compare as
        // 0, and a sorted set keeps only one of them.
        return Integer.compare(this.getScore(), other.getScore());
    }

    public int getIndex() {
        return index;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "(string: " + name + ", score: " + score + ", index: " + index + ")";
    }
}
