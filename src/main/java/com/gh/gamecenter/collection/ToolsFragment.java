/*
 * Lists the current user's toolbox entries page by page through ListFragment, using ToolsAdapter
 * with a NormalListViewModel. Pages come from the API's getToolBoxes call with the user id from
 * UserManager. An EBCollectionChanged event of the toolkit type reloads the list, and a night-mode
 * change recolors the background and rebuilds the divider. Clicking an entry whose link contains
 * the article path opens the news detail screen; any other entry opens in WebActivity.
 */
package com.gh.gamecenter.collection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.baselist.NormalListViewModel;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.CollectionManager;

import app.paging.LoadType;

import java.util.List;

import n20.b0_2;

import org.greenrobot.eventbus.ThreadMode;

import te.UserManager;

import zc0.Subscribe;

public class ToolsFragment extends ListFragment<ToolBoxEntity, NormalListViewModel> {
    public ToolsAdapter adapter;

    /**
     * Builds a new decoration on every call, so onNightModeChanged can swap in one created after
     * the theme change.
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131231364);
        DividerItemDecoration decoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBCollectionChanged event) {
        // Events for other collection types are ignored; a toolkit change starts a REFRESH load.
        if (event.getCollectionType().equals(CollectionManager.CollectionType.TOOLKIT)) {
            this.viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        this.rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        // The divider is taken to be decoration 0 and is replaced by a newly built one; nothing is
        // added when the list has no decoration.
        if (this.recyclerView != null && this.recyclerView.getItemDecorationCount() > 0) {
            this.recyclerView.removeItemDecorationAt(0);
            this.recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public ListAdapter getAdapter() {
        // Created once and reused, so every call returns the same adapter; the fragment itself
        // serves as its click listener.
        if (this.adapter != null) {
            return this.adapter;
        }
        ToolsAdapter toolsAdapter = new ToolsAdapter(getContext(), this);
        this.adapter = toolsAdapter;
        return toolsAdapter;
    }

    @Override
    public b0_2<List<ToolBoxEntity>> getPageData(int page) {
        return RetrofitManager.getInstance().getApi().getToolBoxes(UserManager.getInstance().getUserId(), page);
    }

    @Override
    public void onItemClick(View v, int position, Object obj) {
        ToolBoxEntity entity = (ToolBoxEntity) obj;
        String link = entity.getLink();
        // Only links containing the article path open natively; null links and all others open in
        // WebActivity with the whole entity.
        if (link != null && link.contains("www.gamecenter.example/article/")) {
            // The id is the text after the last slash minus a trailing ".html", so a link
            // ending in "/42.html" gives "42".
            String newsId = link.substring(link.lastIndexOf("/") + 1);
            if (newsId.endsWith(".html")) newsId = newsId.substring(0, newsId.length() - ".html".length());
            startActivity(NewsDetailActivity.createIntent(getContext(), newsId, true, "(收藏:工具箱)"));
            return;
        }
        startActivity(WebActivity.createIntent(getContext(), entity, true));
    }
}
