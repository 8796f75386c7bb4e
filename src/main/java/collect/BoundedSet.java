package collect;

import java.util.LinkedHashSet;

/**
 * Insertion-ordered set that drops its oldest element when an add is made at the size limit.
 */
public final class BoundedSet<T> extends LinkedHashSet<T> {
    private int maxSize;

    public BoundedSet(int maxSize) {
        this.maxSize = maxSize;
    }

    // Removes the oldest element.
    private final void pop() {
        if (size() > 0) {
            // LinkedHashSet iterates in insertion order, so the first element is the oldest.
            remove(iterator().next());
        }
    }

    @Override
    public boolean add(T element) {
        // Evicts while the size is at or above the limit. The eviction also happens when the
        // element is already present.
        while (size() >= this.maxSize && size() > 0) {
            pop();
        }
        return super.add(element);
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public int getSize() {
        return super.size();
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
