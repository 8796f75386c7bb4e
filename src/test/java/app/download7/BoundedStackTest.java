/*
 * Checks that a stack capped at two keeps only the newest two of three pushes: a is dropped, the
 * stack reads as the list b then c, and peek returns c.
 */
package app.download7;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoundedStackTest {

    @Test
    public void pushAtTheLimitDropsTheOldestEntries() {
        BoundedStack<String> stack = new BoundedStack<>(2);
        stack.push("a");
        stack.push("b");
        stack.push("c");

        assertEquals(2, stack.size());
        assertEquals(Arrays.asList("b", "c"), stack);
        assertEquals("c", stack.peek());
    }
}
