/*
 * Shows a game's news list with type filtering and an in-list search. On view creation it fetches
 * the game's article type names, puts "全部" first, and builds the first GameNewsAdapter plus a
 * five-column type grid sized to fit. Adapters are cached per type in gameNewsAdapters. An
 * EBTypeChange event swaps in the cached or new adapter, which becomes the current one used by
 * paging, search and the scroll listener. Scrolling past the first list row shows the type grid
 * and the search menu item. Scrolling back to the top, choosing a type or starting a search hides
 * both.
 */
package com.fenrovio.assistant.fragment.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.GameNewsAdapter;
import com.gh.gamecenter.adapter.GameNewsTypeListAdapter;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import app.utils.DensityUtils;

import org.greenrobot.eventbus.Subscribe;

public class GameNewsSearchFragment extends ToolbarFragment {

    public RecyclerView gameNewsList;
    public RecyclerView topTypeList;
    public LinearLayout noneDataLayout;
    public GameNewsAdapter gameNewsAdapter;
    public GameNewsTypeListAdapter typeListAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Held so scroll and type changes can show or hide search. It stays null until the menu is
     * inflated, which updateSearchItemVisible allows for.
     */
    public MenuItem searchMenuItem;

    /**
     * Cache from type name to its adapter, so returning to a type reuses its loaded list.
     */
    public ArrayMap<String, GameNewsAdapter> gameNewsAdapters;
    public List<String> typeList;
    public String gameId;

    public static GameNewsSearchFragment newInstance(String gameName, String id, String entrance) {
        GameNewsSearchFragment gameNewsFragment = new GameNewsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameName", gameName);
        bundle.putString("game_id", id);
        bundle.putString("entrance", entrance);
        gameNewsFragment.setArguments(bundle);
        return gameNewsFragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_game_news_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_white, menu);
        searchMenuItem = menu.findItem(R.id.menu_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Does nothing until the first adapter exists. Otherwise it scrolls to the top and hides
        // the grid and menu item before handing focus to the adapter's search.
        if (item.getItemId() == R.id.menu_search && gameNewsAdapter != null) {
            gameNewsList.scrollToPosition(0);
            topTypeList.setVisibility(View.GONE);
            updateSearchItemVisible(false);
            gameNewsAdapter.requestSearchFocus();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBTypeChange event) {
        // Reuses the cached adapter for the chosen type or creates and caches one. Every adapter
        // gets the same shared typeList.
        gameNewsAdapter = gameNewsAdapters.get(event.getType());
        if (gameNewsAdapter == null) {
            gameNewsAdapter = new GameNewsAdapter(getContext(), typeList, gameNewsList, gameId, event.getType(),
                    entrance, noneDataLayout);
            gameNewsAdapters.put(event.getType(), gameNewsAdapter);
        }

        gameNewsList.setAdapter(gameNewsAdapter);
        topTypeList.setVisibility(View.GONE);
        updateSearchItemVisible(false);
        // The grid's highlight is updated with the event's type and position.
        typeListAdapter.setSelectedType(event.getType(), event.getPosition());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameNewsList = view.findViewById(R.id.game_news_list);
        topTypeList = view.findViewById(R.id.game_news_top_type_list);
        noneDataLayout = view.findViewById(R.id.reuse_none_data);
        TextView noneDataTextView = view.findViewById(R.id.reuseNoneDataTv);

        Bundle bundle = getArguments();
        // With no arguments the views stay unconfigured and no types load; a null or empty game_id
        // also skips loading.
        if (bundle == null) return;
        setToolbarTitle(bundle.getString("gameName"));
        noneDataTextView.setText("暂无内容");
        gameNewsAdapters = new ArrayMap<>();
        typeList = new ArrayList<>();
        gameId = bundle.getString("game_id");
        layoutManager = new LinearLayoutManager(getContext());
        gameNewsList.setHasFixedSize(true);
        gameNewsList.setLayoutManager(layoutManager);
        gameNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (gameNewsAdapter == null) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // More news loads only when the very last item is visible and scrolling has
                    // stopped. The adapter must be neither loading, finished nor in a failed
                    // state, so a failed page is not retried by scrolling.
                    if (layoutManager.findLastVisibleItemPosition() == gameNewsAdapter.getItemCount() - 1) {
                        if (!gameNewsAdapter.isLoading()
                                && !gameNewsAdapter.isHasNoMore()
                                && !gameNewsAdapter.isLoadFailed()) {
                            gameNewsAdapter.loadNews();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The grid and search item show once the first row has scrolled out of view, and
                // hide again when it returns.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    topTypeList.setVisibility(View.VISIBLE);
                    updateSearchItemVisible(true);
                } else {
                    topTypeList.setVisibility(View.GONE);
                    updateSearchItemVisible(false);
                }
            }
        });

        topTypeList.setHasFixedSize(true);
        topTypeList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        topTypeList.setOnTouchListener((v, event) -> onTopTouch(v, event));

        if (!TextUtils.isEmpty(gameId)) {
            loadTypeList();
        }
    }


    public final void updateSearchItemVisible(boolean show) {
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(show);
        }
    }

    public float touchStartY = 0;

    /**
     * Records the Y on press. Any later move with a different Y is consumed, so drags on the grid
     * do nothing while taps still reach its items.
     */
    private boolean onTopTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(touchStartY - event.getY()) > 0) {
            return true;
        }
        return false;
    }

    public final void loadTypeList() {
        RetrofitManager.getInstance().getApi()
                .getGameArticleTypes(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<String>>() {

                    @Override
                    public void onResponse(List<String> response) {
                        super.onResponse(response);
                        // The response list is kept and changed in place with "全部" at index 0, so
                        // adapters and the grid see that entry first.
                        typeList = response;
                        typeList.add(0, "全部");
                        gameNewsAdapter = new GameNewsAdapter(getContext(), typeList, gameNewsList, gameId, "全部",
                                entrance, noneDataLayout);
                        gameNewsAdapters.put("全部", gameNewsAdapter);

                        gameNewsList.setAdapter(gameNewsAdapter);
                        typeListAdapter = new GameNewsTypeListAdapter(getContext(), typeList, "全部");
                        topTypeList.setAdapter(typeListAdapter);
                        ViewGroup.LayoutParams params = topTypeList.getLayoutParams();
                        // The height fits all type rows at five per row. Each row is 35dp plus
                        // 12dp padding; 7 types give ceil(7/5) = 2 rows, so 2·35 + 12 dp.
                        params.height = (int) Math.ceil(typeList.size() / 5F) * DensityUtils.dpToPxWithContext(getContext(), 35) +
                                DensityUtils.dpToPxWithContext(getContext(), 12);
                        topTypeList.setLayoutParams(params);
                    }

                    @Override
                    public void onFailure(retrofit2.HttpException e) {
                        super.onFailure(e);
                    }
                });
    }
}
