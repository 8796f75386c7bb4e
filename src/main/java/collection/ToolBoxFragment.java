/*
 * Lists the current user's favorite toolkits, fetched page by page from the API and shown through
 * ToolBoxAdapter with a divider between rows. It refreshes when an EventBus collection-change
 * event for toolkits arrives, and repaints the background and divider when night mode switches. A
 * tapped entry opens either a web tool or, for article URLs, a news detail screen with the article
 * id taken from the URL.
 */
package collection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.ui.widget.DividerDecoration;

import app.analytics.CollectionManager;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.paging.BaseListAdapter;
import app.paging.LoadType;

public class ToolBoxFragment extends BaseListFragment<ToolBoxEntity, ListViewModel> {
    /**
     * Created lazily in getAdapter and reused afterward.
     */
    public ToolBoxAdapter toolBoxAdapter;

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        this.contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        RecyclerView recyclerView = this.recyclerView;
        // The decoration at index 0 is replaced only when one exists. With no RecyclerView or no
        // decoration, nothing is added.
        if (recyclerView == null || recyclerView.getItemDecorationCount() <= 0) {
            return;
        }
        // The old decoration is removed before a fresh one is added, so the divider drawable is
        // resolved again for the new theme and dividers are not doubled.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(createItemDecoration());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNightModeChanged repeats this background color when the theme changes.
        this.contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
    }

    @Override
    public Observable<List<ToolBoxEntity>> fetchObservable(int i) {
        // The page number is passed through unchanged. The user id is read from UserSession on
        // each call, so a change of user shows on the next page or refresh.
        return RetrofitManager.getInstance().getApi().getFavoriteToolkits(UserSession.getInstance().getUserId(), i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBCollectionChanged event) {
        // Events for other collection types are ignored; a toolkit event triggers a REFRESH load.
        if (event.getCollectionType().equals(CollectionManager.CollectionType.TOOLKIT)) {
            this.viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerItemDecoration dividerDecoration = new DividerDecoration(requireContext(), false, false, true, false);
        // The drawable replaces the decoration's default divider.
        dividerDecoration.setDrawable(drawable);
        return dividerDecoration;
    }

    @Override
    public BaseListAdapter<?> getAdapter() {
        ToolBoxAdapter toolBoxAdapter = this.toolBoxAdapter;
        if (toolBoxAdapter == null) {
            // Passes this fragment as the ViewEventCallback, so row taps arrive in onViewEvent.
            ToolBoxAdapter toolBoxAdapter2 = new ToolBoxAdapter(getContext(), this);
            this.toolBoxAdapter = toolBoxAdapter2;
            return toolBoxAdapter2;
        }
        return toolBoxAdapter;
    }

    @Override
    public void onViewEvent(View rootView, int i, Object obj) {
        // obj must be a ToolBoxEntity; any other type throws ClassCastException.
        ToolBoxEntity entity = (ToolBoxEntity) obj;
        String url = entity.getUrl();
        // Null URLs and URLs off the article path open as a web tool. Article URLs open the news
        // detail. For example, ".../article/abc.html" yields "abc".
        if (url == null || !url.contains("www.news-portal.example/article/")) {
            startActivity(WebActivity.buildToolBoxIntent(getContext(), entity, true));
        } else {
            // Article id: text after the last slash, minus a trailing ".html"
            String newsId = url.substring(url.lastIndexOf("/") + 1);
            // Ids without the suffix are kept as they are; for example, "abc.htm" stays "abc.htm".
            if (newsId.endsWith(".html")) newsId = newsId.substring(0, newsId.length() - ".html".length());
            startActivity(NewsDetailActivity.newCollectionIntent(getContext(), newsId, true, "(收藏:工具箱)"));
        }
    }
}
