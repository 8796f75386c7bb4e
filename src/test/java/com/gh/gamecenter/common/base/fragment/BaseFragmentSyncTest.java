/*
 * Checks two behaviours of BaseFragment. In the first, a list fragment opts into sync observation
 * and exposes an adapter that implements SyncAdapter. The test pushes one SyncDataEntity into
 * SyncManager's live data and expects the fragment to find the item whose sync id matches, set the
 * field tagged with the matching sync name, and notify only that position. In the second, a plain
 * page is detached and attached again, and it must have a view afterwards. Before each test the
 * application delegate receives the Robolectric application.
 */
package com.gh.gamecenter.common.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.syncpage.SyncDataEntity;
import com.gh.common.syncpage.SyncField;

import core.ApplicationDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sync.SyncAdapter;
import sync.SyncManager;

/**
 * A change made on one page (here a vote) reaches the matching item of another page's list, and
 * only that item is redrawn. A page shown again after its view was destroyed gets its view back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentSyncTest {

    /**
     * Model item whose voted flag carries the "ARTICLE_VOTE" sync name, so an incoming entity with
     * that name is expected to write this field.
     */
    static class Article {
        @SyncField(syncNames = "ARTICLE_VOTE")
        boolean voted;
    }

    /**
     * Adapter with two fixed items. Each item is reported to the sync code as a pair of its sync
     * id and the object that holds the synced field.
     */
    static class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SyncAdapter {
        final Article first = new Article();
        final Article second = new Article();
        /**
         * Start positions passed to onItemRangeChanged, in call order; a one-item change with a
         * payload adds one entry.
         */
        final List<Integer> changed = new ArrayList<>();

        /**
         * The observer is registered in the constructor, so it sees every change notification from
         * the moment the adapter exists.
         */
        ArticleAdapter() {
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    changed.add(positionStart);
                }
            });
        }

        @Override
        public Pair<String, Object> getSyncData(int position) {
            // Position 0 maps to id "a1" and any other position maps to "a2"; with a count of 2,
            // only positions 0 and 1 are asked for.
            return position == 0 ? new Pair<>("a1", first) : new Pair<>("a2", second);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // No RecyclerView is attached in these tests, so creating a view holder would be
            // unexpected, and throwing makes it fail the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Opts into sync observation and hands the base fragment the ArticleAdapter to search for
     * matching items.
     */
    public static class ArticleListFragment extends BaseFragment<Object> {
        final ArticleAdapter adapter = new ArticleAdapter();

        @Override
        public int getLayoutId2() {
            return 0;
        }

        @Override
        public boolean needsSyncObserver() {
            return true;
        }

        @Override
        public RecyclerView.Adapter getSyncAdapter() {
            return adapter;
        }
    }

    /**
     * Supplies its view through createCustomView instead of a layout id; each call builds a new
     * FrameLayout.
     */
    public static class PlainPageFragment extends BaseFragment<Object> {
        @Override
        public int getLayoutId2() {
            return 0;
        }

        @Override
        public View createCustomView() {
            return new FrameLayout(requireContext());
        }
    }

    @Before
    public void startApp() {
        // the app hands its Application to the delegate at start (IApplication.setApplication)
        new ApplicationDelegate().setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aVoteMadeElsewhereReachesOnlyTheMatchingItem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleListFragment list = new ArticleListFragment();
        // commitNow runs the add synchronously, so the fragment's lifecycle has advanced before
        // the sync value is set below.
        activity.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();

        // setValue on the main thread delivers the value synchronously to active observers, so the
        // assertions can follow at once. The entity targets id "a1" and the "ARTICLE_VOTE" field
        // with the value true.
        SyncManager.INSTANCE.getSyncLiveData().setValue(
                Arrays.asList(new SyncDataEntity("a1", "ARTICLE_VOTE", true, true, false, false)));

        assertTrue(list.adapter.first.voted);
        assertFalse(list.adapter.second.voted);
        // Only position 0 ("a1") is notified; item "a2" is left alone and not redrawn.
        assertEquals(Arrays.asList(0), list.adapter.changed);
    }

    @Test
    public void aPageShownAgainAfterItsViewWasDestroyedHasItsViewBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        PlainPageFragment page = new PlainPageFragment();
        // Adding the page to the activity's content frame gives it a container, so it creates a
        // view.
        manager.beginTransaction().add(android.R.id.content, page, "page").commitNow();

        // Detach destroys the page's view but keeps the fragment in the manager; attach then has
        // to build a new view through createCustomView.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();

        assertNotNull(page.getView());
    }
}
