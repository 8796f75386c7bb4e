/*
 * Pager adapter for the search page's rank lists, with one page per rank list. Each page holds a
 * vertical RecyclerView whose SearchDefaultRankAdapter shows that list's entries. The page title
 * comes from the rank list, and every page uses the same width.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import app.adapter3.RecyclingPagerAdapter;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchDefaultRankListAdapter extends RecyclingPagerAdapter {

    @NotNull
    public final Context context;
    public final boolean compact;
    public final float pageWidth;

    @NotNull
    public final List<SettingsEntity.Search.RankList> rankList;

    @NotNull
    public final String sourceEntrance;

    @NotNull
    public final SearchDefaultViewModel viewModel;

    public SearchDefaultRankListAdapter(@NotNull Context mContext, @NotNull SearchDefaultViewModel mViewModel, @NotNull List<SettingsEntity.Search.RankList> mRankList, float pageWidth, boolean compact, @NotNull String mSourceEntrance) {
        this.context = mContext;
        this.viewModel = mViewModel;
        this.rankList = mRankList;
        this.pageWidth = pageWidth;
        this.compact = compact;
        this.sourceEntrance = mSourceEntrance;
    }

    @Override
    @NotNull
    public View createPageView(int position, @Nullable View view, @Nullable ViewGroup viewGroup) {
        // A recycled page view is reused, but its RecyclerView still gets a fresh layout manager
        // and adapter below, so the previous rank list does not carry over.
        if (view == null) {
            view = View.inflate(this.context, R.layout.search_default_rank_list_item, null);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rankContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // position must lie between 0 and getCount() - 1. The compact flag and the shared view
        // model go unchanged to every page's rank adapter.
        recyclerView.setAdapter(new SearchDefaultRankAdapter(this.context, this.viewModel, this.rankList.get(position), this.compact));
        return view;
    }

    @Override
    @NotNull
    public String getPageTitle(int position) {
        return this.rankList.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return this.rankList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // The same fraction is returned for every position, so all pages share one width.
        return this.pageWidth;
    }
}
