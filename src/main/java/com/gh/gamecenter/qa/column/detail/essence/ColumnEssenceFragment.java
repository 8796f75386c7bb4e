/*
 * Shows the essence content of a column or tag as a paged list of SearchHottestEntity items.
 * onCreate copies the column, community and tag from the arguments into fields before the base
 * class starts loading. provideDataObservable then sends those fields with each page to
 * getColumnContents, using the essence sort key. The rows are drawn by a SearchContentAdapter that
 * is created on first use.
 */
package com.gh.gamecenter.qa.column.detail.essence;

import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.gh.gamecenter.qa.entity.SearchHottestEntity;
import com.gh.gamecenter.qa.search.base.SearchContentAdapter;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * The essence tab of a column or a question tag: its answers and questions picked as essence.
 */
public class ColumnEssenceFragment extends ListFragment<SearchHottestEntity, ListViewModelFactory> {

    private SearchContentAdapter adapter;
    private String communityId;
    private String columnId;
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which starts the first load.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing parcel or argument leaves its field null, and that null is passed
            // unchanged to the request.
            AskTagGroupsEntity column = arguments.getParcelable("askColumnTag");
            CommunityEntity community = arguments.getParcelable("communityData");
            columnId = column != null ? column.getId() : null;
            communityId = community != null ? community.getId() : null;
            tag = arguments.getString("askTag");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_search_result;
    }

    @Override
    public ListAdapter getAdapter() {
        if (adapter == null) {
            // Created on the first call and reused on every later call.
            adapter = new SearchContentAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public Observable<List<SearchHottestEntity>> provideDataObservable(int page) {
        // Every page uses the same three ids and the fixed essence key; only the page number
        // changes.
        return RetrofitManager.getInstance().getApi()
                .getColumnContents(communityId, columnId, tag, "essence", page);
    }
}
