/*
 * Checks that the forum content search view model reports INIT_FAILED when its first page fails
 * before any results have loaded.
 */
package forum.search;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.baselist.LoadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The load state the forum content search shows after a request of its first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForumContentSearchListViewModelTest {

    @Test
    public void failedFirstPageBeforeAnyResultShowsTheFailure() {
        // Both string arguments are empty.
        ForumContentSearchListViewModel model = new ForumContentSearchListViewModel(RuntimeEnvironment.getApplication(), "", "");

        // The status code -100 is passed straight to loadStatusControl, with no network request
        // involved.
        model.loadStatusControl(-100);

        assertEquals(LoadStatus.INIT_FAILED, model.getStateLiveData().getValue());
    }
}
