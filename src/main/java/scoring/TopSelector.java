package scoring;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Picks the n greatest items of a list. They come back in ascending order (least of them first).
 */
public final class TopSelector {

    private TopSelector() {
    }

    public static <T extends Comparable<? super T>> List<T> selectTop(List<T> items, int n) {
        PriorityQueue<T> heap = new PriorityQueue<>();
        for (T item : items) {
            heap.add(item);
            if (heap.size() > n) {
                heap.poll();
            }
        }
        List<T> top = new ArrayList<>(heap.size());
        while (!heap.isEmpty()) {
            top.add(heap.poll());
        }
        return top;
    }
}
