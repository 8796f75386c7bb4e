/*
 * Shows one Q&A column. The fragment reads the community and column id from its arguments, has the
 * view model load the column header and answer pages, and hands the header to the adapter when it
 * arrives. A scroll listener watches the header row and switches the toolbar between the generic
 * title and the column name. A footer tap retries paging after a network error.
 */
package com.gh.gamecenter.qa.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.core.utils.TimeElapsedHelper;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;

import app.paging.LoadType;

import app.utils.DensityUtils;

import resource.Resource;
import r9.Status;

public class AskSubjectFragment extends ListFragment<AnswerEntity, AskSubjectViewModel> {
    public AskSubjectAdapter askSubjectAdapter;
    public TextView noneDataTextView;

    public TimeElapsedHelper timeElapsedHelper;

    //标题置顶

    public int scrollThreshold;

    @Override
    public ListAdapter getAdapter() {
        if (askSubjectAdapter == null) {
            // Built once and reused; the trace label is the entry source with the column suffix
            // appended.
            askSubjectAdapter = new AskSubjectAdapter(this.getContext(), this, entrance + "+(问答专题)");
        }
        return askSubjectAdapter;
    }

    @Nullable
    @Override
    public RecyclerView.Adapter getSyncAdapter() {
        return askSubjectAdapter;
    }

    @Override
    public void onLoadMore() {
        // The next page comes from the view model's paging as a normal load.
        viewModel.loadData(LoadType.NORMAL);
    }

    @Override
    public boolean isInitialLoadEnabled() {
        // Off because loadCommunity in onCreate already starts a refresh, and the requests need
        // the community that call sets.
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 8, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle("问答专题");
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments no community is set and nothing loads.
            viewModel.loadCommunity(arguments.getParcelable("communityData"), arguments.getString("column_id"));
        }

        noneDataTextView = rootView.findViewById(R.id.reuseNoneDataTv);
        if (noneDataTextView != null) {
            noneDataTextView.setText(2131886321);
        }

        // Threshold for swapping the title: 44% of screen width plus 20dp. For example, 1080px
        // wide at density 3 gives 475 + 60 = 535px.
        scrollThreshold = (int) (getResources().getDisplayMetrics().widthPixels * 0.44) + DensityUtils.dip2px(getContext(), 20);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the header row is measured; once it is recycled off screen the view is null
                // and the title keeps its last value.
                View itemView = layoutManager.findViewByPosition(0);
                if (itemView == null) {
                    return;
                }
                if (-itemView.getTop() > scrollThreshold && viewModel.getSubjectEntity() != null) {
                    // 滚动距离大于英雄区域时修改标题
                    setToolbarTitle(viewModel.getSubjectEntity().getName());
                } else {
                    setToolbarTitle("问答专题");
                }
            }
        });

        // The column appears in the list only when this header result succeeds; loading and error
        // states change nothing here.
        viewModel.getHeadLiveData().observe(this, subjectEntityResource -> handleSubjectResource(subjectEntityResource));
        timeElapsedHelper = new TimeElapsedHelper(this);
    }

    @Override
    public void onItemChildClick(View view, int position, Object itemData) {
        int id = view.getId();
        if (id == com.gh.gamecenter.common.R.id.footerview_item) {
            // Footer taps retry only after a network error, not while loading or at the end of the
            // list.
            if (askSubjectAdapter.isNetworkError()) {
                viewModel.loadData(LoadType.RETRY);
            }
        }
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    private void handleSubjectResource(Resource<AskSubjectEntity> resource) {
        if (resource != null && resource.status == Status.SUCCESS) {
            askSubjectAdapter.setSubjectEntity(resource.data);
        }
    }

}
