/*
 * A Stack with a size limit set at construction, which evicts from the bottom on push; size and
 * remove(int) reach the Vector base through helper methods.
 */
package app.download7;

import java.util.Stack;

public final class BoundedStack<T> extends Stack<T> {
    private int maxSize;

    public BoundedStack(int i) {
        this.maxSize = i;
    }

    public int getSize() {
        return super.size();
    }

    // Drops the oldest entries once the limit is reached
    @Override
    public T push(T item) {
        // Index 0 is the bottom, so a full stack with limit 5 drops its first-pushed item before
        // adding the sixth.
        while (size() >= this.maxSize) {
            remove(0);
        }
        return super.push(item);
    }

    @Override
    public final T remove(int i) {
        return (T) removeAt(i);
    }

    public Object removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
