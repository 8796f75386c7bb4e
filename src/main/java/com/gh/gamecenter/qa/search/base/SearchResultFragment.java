package com.gh.gamecenter.qa.search.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;

/**
 * One result tab of the question search. The key and the column or tag scope come in the
 * arguments (searchKey, column_id, question_tag); updateSearchKey loads the list again for a new
 * key. A tap on the footer retries after a failed page.
 */
public abstract class SearchResultFragment<T> extends ListFragment<T, ListViewModelFactory> {

    protected String searchKey;
    protected String columnId;
    protected String questionTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which starts the first load.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchKey = arguments.getString("searchKey");
            columnId = arguments.getString("column_id");
            questionTag = arguments.getString("question_tag");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_search_result;
    }

    /**
     * The tabs extend this class, so the view model type can't be read from their own superclass.
     */
    @Override
    protected ListViewModelFactory createViewModel() {
        HaloApp haloApp = HaloApp.getInstance();
        haloApp.startInitOnce(false);
        return ViewModelProviders.of(this, new ListViewModelFactory.Factory(haloApp, this)).get(ListViewModelFactory.class);
    }

    public void updateSearchKey(String searchKey) {
        if (TextUtils.equals(this.searchKey, searchKey)) {
            return;
        }
        this.searchKey = searchKey;
        onRefresh();
    }

    @Override
    public void onListClick(View v, int position, Object data) {
        if (v.getId() == R.id.footerview_item && getAdapter().isLoadFailed()) {
            getAdapter().setLoadStatus(LoadStatus.RETRY);
            viewModel.loadData(LoadType.RETRY);
        }
    }
}
