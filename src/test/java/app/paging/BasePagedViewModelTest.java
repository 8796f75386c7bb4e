/*
 * Tests BasePagedViewModel through a subclass whose fetchObservable always emits the same
 * three-item list. One test runs loadData and polls the main looper until listData is set, then
 * checks the load state and page number. The other calls onPageLoaded and handleError directly,
 * with no fetch. It checks that the failed page is kept for retry and that a 404 becomes an
 * exception state.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A page loads through fetchObservable into listData, and the load state and page number follow
 * the paging rules: a short first page ends paging, a failed page is kept for retry, a 404 is an
 * exception state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePagedViewModelTest {

    /**
     * Holds the fixed page data; initPaging is left empty, so nothing loads until the test asks.
     */
    static final class Names extends BasePagedViewModel<String, String> {
        List<String> page = Arrays.asList("a", "b", "c");

        Names(Application application) {
            super(application);
        }

        @Override
        public void initPaging() {
        }

        @Override
        public Observable<List<String>> fetchObservable(int page) {
            // Ignores the page number, so every page yields the same list.
            return Observable.just(this.page);
        }
    }

    @Test
    public void shortFirstPageIsShownAndEndsPaging() throws Exception {
        Names names = new Names(RuntimeEnvironment.getApplication());
        names.loadData(LoadType.NORMAL);
        // Polls for up to five seconds, idling the main looper between sleeps, so a result posted
        // to the main thread can be delivered.
        long end = System.currentTimeMillis() + 5000;
        while (names.getListData().getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Arrays.asList("a", "b", "c"), names.getListData().getValue());
        // 3 items are under the threshold of half the default page size
        assertEquals(LoadState.INIT_OVER, names.getLoadState().getValue());
        assertEquals(2, names.currentPage.getPage());
    }

    @Test
    public void failedPageIsKeptForRetryAndNotFoundIsAnException() {
        Names names = new Names(RuntimeEnvironment.getApplication());
        // Records a loaded page of 10 items, so currentPage has advanced before the failure; the
        // assertion below expects page 2.
        names.onPageLoaded(10);
        names.handleError(new RuntimeException("offline"));
        assertEquals(LoadState.LIST_FAILED, names.getLoadState().getValue());
        // The failed page object itself is kept as pendingPage, so a retry asks for that same
        // page.
        assertSame(names.currentPage, names.pendingPage);
        assertEquals(2, names.currentPage.getPage());

        Names missing = new Names(RuntimeEnvironment.getApplication());
        // A fresh model with no page loaded gets a 404 HTTP error with an empty plain-text body;
        // unlike the plain failure, nothing is kept for retry.
        missing.handleError(new HttpException(Response.error(404,
                ResponseBody.create("", MediaType.get("text/plain")))));
        assertEquals(LoadState.INIT_EXCEPTION, missing.getLoadState().getValue());
        assertNull(missing.pendingPage);
    }
}
