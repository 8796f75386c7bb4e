/*
 * Shows a game's news list with a five-column grid of news types above it. The type names are
 * fetched from the API and "全部" is put in front of them. The list keeps one GameNewsAdapter per
 * type string in adapterCache. EBTypeChange events, delivered on the main thread, swap the list's
 * adapter to the cached one for that type or create a new one. Scrolling past the first item shows
 * the type grid and the search menu item, and stopping at the last item asks the current adapter
 * for more. onViewCreated creates adapterCache, dataList and the views, so it has to run before
 * loadTopTypes or the event handler use them.
 */
package app.pluggable;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.adapter3.GameNewsAdapter;
import app.adapter3.NewsTypeAdapter;
import app.fragment.tabs.ToolbarHostFragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import schedulers.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.utils.DensityUtils;

import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class GameNewsSearchFragment extends ToolbarHostFragment {

	public RecyclerView newsList;
	public LinearLayout noDataLayout;
	/**
	 * Keyed by type string, so returning to a type reuses the same adapter object instead of
	 * building a new one.
	 */
	public androidx.collection.a_2<String, GameNewsAdapter> adapterCache;
	public GameNewsAdapter currentAdapter;
	public LinearLayoutManager layoutManager;
	public String gameId;
	public RecyclerView topTypeList;
	public NewsTypeAdapter topTypeAdapter;
	/**
	 * Type names with "全部" at index 0 once loaded; the same list object is passed to every
	 * GameNewsAdapter and to NewsTypeAdapter.
	 */
	public List<String> dataList;
	/**
	 * Null until onCreateOptionsMenu runs, which is why setSearchMenuVisible checks it.
	 */
	public MenuItem searchMenuItem;
	/**
	 * Y of the last ACTION_DOWN on the type grid, compared against later moves in handleTouch.
	 */
	public float touchStartY = 0f;

	/**
	 * Arguments are stored under the keys that onViewCreated reads back.
	 */
	public static GameNewsSearchFragment newInstance(String gameName, String gameId, String entrance) {
		GameNewsSearchFragment fragment = new GameNewsSearchFragment();
		Bundle args = new Bundle();
		args.putString("game_name", gameName);
		args.putString("game_id", gameId);
		args.putString("entrance", entrance);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The request runs on the IO scheduler and the callbacks run on the main thread. On success
	 * the response list replaces the empty dataList from onViewCreated. Failure only calls the
	 * Response default.
	 */
	public final void loadTopTypes() {
		RetrofitManager.getInstance().getApi().getGameNewsTypes(gameId)
				.subscribeOn(IoScheduler.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Response<List<String>>() {
					@Override
					public void onResponse(List<String> data) {
						super.onResponse(data);
						dataList = data;
						// Inserted first, so "全部" becomes grid position 0 and the type the first
						// adapter is built for.
						dataList.add(0, "全部");
						currentAdapter = new GameNewsAdapter(
								getContext(), dataList, newsList, gameId,
								"全部", entrance, noDataLayout);
						adapterCache.put("全部", currentAdapter);
						newsList.setAdapter(currentAdapter); //设置适配器
						topTypeAdapter = new NewsTypeAdapter(getContext(), dataList, "全部");
						topTypeList.setAdapter(topTypeAdapter);
						ViewGroup.LayoutParams params = topTypeList.getLayoutParams();
						// Rows for the 5-column grid, for example 12 names give ceil(12/5) = 3
						// rows, so the height is 3 × 35dp + 12dp, converted to pixels.
						int line = (int) Math.ceil((float) dataList.size() / 5);
						params.height = DensityUtils.dpToPx(getContext(), 35) * line + DensityUtils.dpToPx(getContext(), 12);
						topTypeList.setLayoutParams(params);
					}

					@Override
					public void onFailure(HttpException error) {
						super.onFailure(error);
					}
				});
	}

	/**
	 * Does nothing until the menu has been inflated.
	 */
	public final void setSearchMenuVisible(boolean visible) {
		if (searchMenuItem != null) {
			searchMenuItem.setVisible(visible);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and searchMenuItem stays null.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_search_white, menu);
		this.searchMenuItem = menu.findItem(R.id.menu_search);
	}

	/**
	 * A cache miss creates and stores an adapter for the event's type. The list then shows it, the
	 * grid and search item are hidden, and the grid marks the type at the event's position.
	 * topTypeAdapter is only set by loadTopTypes.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBTypeChange event) {
		currentAdapter = adapterCache.get(event.getType());
		if (currentAdapter == null) {
			currentAdapter = new GameNewsAdapter(
					getContext(), dataList, newsList, gameId,
					event.getType(), entrance, noDataLayout);
			adapterCache.put(event.getType(), currentAdapter);
		}
		newsList.setAdapter(currentAdapter);
		topTypeList.setVisibility(View.GONE);
		setSearchMenuVisible(false);
		topTypeAdapter.setSelectedType(event.getType(), event.getPosition());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Hides the grid and search item and asks the current adapter to focus its search box,
		// which is skipped if no adapter exists yet. The result of super is still returned.
		if (item.getItemId() == R.id.menu_search) {
			newsList.L1(0);
			topTypeList.setVisibility(View.GONE);
			setSearchMenuVisible(false);
			if (currentAdapter != null) currentAdapter.focusSearchBox();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		newsList = view.findViewById(R.id.game_news_list);
		topTypeList = view.findViewById(R.id.game_news_top_type_list);
		noDataLayout = view.findViewById(R.id.reuse_none_data);
		TextView tvNoneDataHint = view.findViewById(R.id.reuseNoneDataTv);

		Bundle bundle = getArguments();
		// With no arguments the method stops here, leaving adapterCache, dataList and the scroll
		// listeners unset.
		if (bundle == null) return;

		String gameName = bundle.getString("game_name");
		setSubtitle(gameName);

		tvNoneDataHint.setText("暂无内容");
		adapterCache = new androidx.collection.a_2<>();
		dataList = new ArrayList<>();
		gameId = bundle.getString("game_id");
		layoutManager = new LinearLayoutManager(getContext());
		newsList.setHasFixedSize(true);
		newsList.setLayoutManager(layoutManager);
		newsList.u(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads more only when scrolling has stopped, the last visible position is the
				// adapter's last item and the adapter is not loading, finished or in error. For
				// example, 21 items with position 20 visible calls loadMore.
				if (currentAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
					//当前状态为停止滑动
					int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
					if (lastVisibleItemPosition == currentAdapter.getItemCount() - 1 && !currentAdapter.isLoading() && !currentAdapter.isLoadOver() && !currentAdapter.isLoadError()) {
						currentAdapter.loadMore();
					}
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				// The grid and search item appear once the first visible position is 1 or more,
				// and hide again at position 0.
				if (firstVisibleItem >= 1) {
					topTypeList.setVisibility(View.VISIBLE);
					setSearchMenuVisible(true);
				} else {
					topTypeList.setVisibility(View.GONE);
					setSearchMenuVisible(false);
				}
			}
		});
		topTypeList.setHasFixedSize(true);
		topTypeList.setLayoutManager(new GridLayoutManager(getContext(), 5));
		topTypeList.setOnTouchListener((v, event) -> handleTouch(v, event));
		//请求新闻类型
		if (!TextUtils.isEmpty(gameId)) {
			loadTopTypes();
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_game_news_search;
	}

	/**
	 * Returning true on any ACTION_MOVE with a vertical change keeps the grid from handling it, so
	 * the grid cannot be dragged. Taps, and moves with no change in Y, return false and reach the
	 * grid.
	 */
	private boolean handleTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (Math.abs(touchStartY - event.getY()) > 0) {
				return true;
			}
		}
		return false;
	}

}
