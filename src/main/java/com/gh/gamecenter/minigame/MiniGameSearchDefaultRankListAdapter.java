/*
 * Supplies one pager page per search rank list, and each page holds a vertical RecyclerView driven
 * by a MiniGameSearchDefaultRankAdapter for that list. getView inflates a page layout only when no
 * recycled view is passed in, then binds the list for the requested position. The title, count and
 * width callbacks read the same list and the width given at construction.
 */
package com.gh.gamecenter.minigame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import app.adapter3.RecyclingPagerAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class MiniGameSearchDefaultRankListAdapter extends RecyclingPagerAdapter {

    public MiniGameSearchDefaultRankListAdapter(@NotNull Context mContext,
            @NotNull List<SettingsEntity.Search.RankList> mRankList, float pageWidth) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mRankList, "mRankList");

        this.context = mContext;
        this.rankList = mRankList;
        this.pageWidth = pageWidth;
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View view, @Nullable ViewGroup container) {
        if (view == null) {
            ViewGroup.LayoutParams layoutParams = null;

            view = View.inflate(this.context, R.layout.search_default_rank_list_item, null);
            RecyclerView rankContainer = (RecyclerView) view.findViewById(R.id.rankContainer);
            // 将padding设置为16dp
            rankContainer.setPadding(ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(16.0F));

            if (container != null) {
                layoutParams = container.getLayoutParams();
            }

            // Sets the height on the container's layout params, not the page's, to 432dp. This
            // runs only for a newly inflated page and only if the container has params.
            if (layoutParams != null) {
                layoutParams.height = ExtensionsKt.dpToPx(432.0F);
            }
        }

        Intrinsics.checkNotNull(view);
        RecyclerView rc = (RecyclerView) view.findViewById(R.id.rankContainer);
        // Runs for new and recycled views alike, giving each call a fresh layout manager and
        // adapter so a reused page shows the list at position.
        rc.setLayoutManager(new LinearLayoutManager(this.context));
        rc.setAdapter(new MiniGameSearchDefaultRankAdapter(this.context, this.rankList.get(position)));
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
        // Every page gets the same fraction of the pager width, which is how PagerAdapter reads
        // this value.
        return this.pageWidth;
    }

    @NotNull
    public final Context context;
    @NotNull
    public final List<SettingsEntity.Search.RankList> rankList;
    public final float pageWidth;
}
