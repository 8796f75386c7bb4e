/*
 * Tests the search history store through adds, a repeated add, a removal and a clear, checking the
 * stored list after each step. Each check goes through a polling helper that retries the read
 * until it matches or about two seconds have passed, so the test also passes when the store
 * applies changes some time after the call.
 */
package app.assist;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class SearchHistoryRepositoryTest {

    /**
     * Retries up to 200 reads with 10 ms sleeps, about 2 seconds in all, and then asserts once
     * more so a mismatch fails with the last value read.
     */
    private static void await(List<String> expected, Supplier<List<String>> actual) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(actual.get()); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, actual.get());
    }

    @Test
    public void searchesAreKeptOnceEachNewestFirstAndCanBeRemovedOrCleared() throws Exception {
        SearchHistoryRepository history = new SearchHistoryRepository(RuntimeEnvironment.getApplication());

        history.addItem("moba");
        await(Collections.singletonList("moba"), history::getAll);
        Thread.sleep(5);
        history.addItem("rpg");
        await(Arrays.asList("rpg", "moba"), history::getAll);
        Thread.sleep(5);
        // searching an old text again moves it to the front instead of adding a second row
        history.addItem("moba");
        await(Arrays.asList("moba", "rpg"), history::getAll);

        // Removing one text leaves the others in their order.
        history.removeItem("rpg");
        await(Collections.singletonList("moba"), history::getAll);
        history.deleteAll();
        await(Collections.emptyList(), history::getAll);
    }
}
