/*
 * Supplies one pager page per rank list. Each page is an inflated row whose RecyclerView shows
 * that list through a SearchDefaultRankAdapter sharing the view model and showIndex flag.
 * setRankLists replaces the data and notifies the pager. Because getItemPosition reports every
 * page as gone, all pages are then rebuilt through createView, reusing recycled views where the
 * base adapter offers them.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.adapter3.RecyclingPagerAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.ArrayList;
import java.util.List;

public final class SearchRankPagerAdapter extends RecyclingPagerAdapter {
    @NonNull
    public final Context mContext;
    @NonNull
    public final SearchDefaultViewModel mViewModel;
    /**
     * Returned for every position, so all pages have the same width.
     */
    public final float pageWidth;
    public final boolean showIndex;
    @NonNull
    public final String mSourceEntrance;
    @NonNull
    public final ArrayList<SettingsEntity.Search.RankList> rankLists;

    public SearchRankPagerAdapter(@NonNull Context mContext, @NonNull SearchDefaultViewModel mViewModel, float pageWidth,
                                  boolean showIndex, @NonNull String mSourceEntrance) {
        super();
        this.mContext = mContext;
        this.mViewModel = mViewModel;
        this.pageWidth = pageWidth;
        this.showIndex = showIndex;
        this.mSourceEntrance = mSourceEntrance;
        rankLists = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return rankLists.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    /**
     * A non-null convertView is a recycled page; otherwise the row layout is inflated with no
     * parent.
     */
    @Override
    @NonNull
    public View createView(int position, @Nullable View convertView, @Nullable ViewGroup container) {
        SearchDefaultRankAdapter rankAdapter = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.search_default_rank_list_item, null);
        }
        RecyclerView rankContainer = (RecyclerView) convertView.findViewById(R.id.rankContainer);
        // Recycled pages already carry their adapter
        if (rankContainer.getAdapter() == null) {
            rankContainer.setLayoutManager(new LinearLayoutManager(mContext));
            rankContainer.setAdapter(new SearchDefaultRankAdapter(mContext, mViewModel, showIndex));
        }
        RecyclerView.Adapter adapter = rankContainer.getAdapter();
        // Only a SearchDefaultRankAdapter receives data, so a container with any other adapter keeps its
        // old content.
        if (adapter instanceof SearchDefaultRankAdapter) {
            rankAdapter = (SearchDefaultRankAdapter) adapter;
        }
        if (rankAdapter != null) {
            // position stays within rankLists because getCount is the size of that list.
            rankAdapter.setRankList(rankLists.get(position));
        }
        return convertView;
    }

    @Override
    @NonNull
    public String getPageTitle(int position) {
        // The title comes straight from the rank list; position must be in range.
        return rankLists.get(position).getTitle();
    }

    /**
     * Copies newData into the adapter's own list, so later changes to newData are not seen until
     * the next call.
     */
    public final void setRankLists(@NonNull List<SettingsEntity.Search.RankList> newData) {
        rankLists.clear();
        rankLists.addAll(newData);
        notifyDataSetChanged();
    }

    // POSITION_NONE, so every page is rebuilt on data change
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}
