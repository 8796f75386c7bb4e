package app.ranking;

/**
 * Represents a scored item with a label and an associated integer score.
 *
 * <p>This class is generic and can hold any type of data (`T`).</p>
 */
public class ScoredItem<T> implements Comparable<ScoredItem<T>> {
    public T value;
    public String label;   // Label of the item
    public int score; // Score of the item
    /**
     * Not part of the ordering.
     */
    public int index;   // Index of the item

    public ScoredItem(T value, String label, int score, int index) {
        this.value = value;
        this.label = label;
        this.score = score;
        this.index = index;
    }

    /**
     * Compares this item to another based on their scores.
     *
     * @param other The other `ScoredItem` to compare to.
     * @return A negative integer, zero, or a positive integer if this object is less than,
     * equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(ScoredItem<T> other) {
        // Orders by score alone, ascending. Label, value and index are ignored, so items with
        // equal scores compare as 0, and a TreeSet or TreeMap keyed on them keeps only one.
        return Integer.compare(this.getScore(), other.getScore());
    }

    public int getIndex() {
        return index;
    }

    public T getValue() {
        return value;
    }

    public int getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "(string: " + label + ", score: " + score + ", index: " + index + ")";
    }
}
