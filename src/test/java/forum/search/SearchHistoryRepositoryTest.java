package forum.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import core.ApplicationDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class SearchHistoryRepositoryTest {

    @Before
    public void registerApplication() {
        // the app hands its Application to the delegate at start (IApplication.setApplication)
        new ApplicationDelegate().setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void forumSearchesAreKeptOnceEachNewestFirstAndClearedToNoHistory() {
        SearchHistoryRepository history = new SearchHistoryRepository();

        history.addItem("moba");
        history.addItem("rpg");
        // searching an old text again moves it to the front instead of adding a second entry
        history.addItem("moba");
        assertEquals(Arrays.asList("moba", "rpg"), history.getAll());

        history.deleteAll();
        assertNull(history.getAll());
    }
}
