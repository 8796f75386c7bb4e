/*
 * Checks that a ListFragment whose layout holds neither of the list ids can still be shown. The
 * subclass uses a layout without a list and returns false from shouldLoadOnCreate. It builds an
 * empty BaseListAdapter on the first request and reuses it after that. Once the page is added to
 * an activity, the test expects recyclerView to be null and the view model's id list to have an
 * observer. These show that view setup went on past the missing list.
 */
package com.gh.gamecenter.common.baselist;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.BaseListAdapter;

import com.gh.gamecenter.R;

import core.ApplicationDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A list page whose layout holds neither list id still loads its views when first shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListFragmentTest {

    public static class NoListPageFragment extends ListFragment<Object, ListViewModel> {
        /**
         * Built on the first getAdapter call and reused afterwards.
         */
        BaseListAdapter<Object> adapter;

        @Override
        public int getRealLayoutId2() {
            return R.layout.reuse_none_data;
        }

        @Override
        public boolean shouldLoadOnCreate() {
            return false;
        }

        @Override
        public BaseListAdapter getAdapter() {
            // Construction waits until the first call because requireContext() only works once the
            // fragment is attached.
            if (adapter == null) {
                adapter = new BaseListAdapter<Object>(requireContext()) {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // With zero items, no view holder should ever be created, so reaching this
                        // line fails the test.
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    }

                    @Override
                    public int getItemCount() {
                        return 0;
                    }
                };
            }
            return adapter;
        }
    }

    @Test
    public void aPageWithoutAListLoadsWhenFirstShown() {
        new ApplicationDelegate().setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoListPageFragment page = new NoListPageFragment();
        // The content frame gives the page a container, so commitNow creates its view and runs its
        // setup.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();

        // The field stays null because the layout has no list for the page to find.
        assertNull(page.recyclerView);
        // An observer on the id list shows that setup reached the observing step despite the
        // missing list.
        assertTrue(page.viewModel.getIdList().hasObservers());
    }
}
