/*
 * Searches a game's articles by keyword and pages through the results in a list with a footer row.
 * onViewCreated reads the arguments, puts the keyword in the search box and loads the first page.
 * The search button resets paging and searches again after 500 ms. Reaching the footer while idle
 * loads the next page. page, loadFinished, noMoreData and loadFailed are shared by the scroll
 * listener, the footer and the response callbacks. Requests go into a CompositeDisposable, which
 * is cleared along with pending handler posts in onDestroy.
 */
package app.pluggable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.ArticleUiUtils;
import com.gh.common.util.NewsUtils;
import app.analytics.EventTracker;
import app.fragment.tabs.ToolbarHostFragment;
import keyboard.KeyboardUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.tracking.EnvHelper;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import app.utils.KeyValueJoiner;

import viewholder.NewsTextViewHolder;

import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchResultFragment extends ToolbarHostFragment {

	/**
	 * gameName holds the "game_id" argument and is the filter value used in searchNews.
	 */
	public String gameName, searchKey;
	public EditText searchEdit;
	public List<NewsEntity> dataList;
	public NewsSearchAdapter adapter;
	public LinearLayout noDataLayout, loadingLayout, noConnectionLayout;
	public LinearLayoutManager layoutManager;
	/**
	 * loadFinished is false while a scroll-triggered page is loading. noMoreData is set by an
	 * empty or short page. loadFailed selects the retry footer and blocks scroll loading.
	 */
	public boolean loadFinished = true, noMoreData = false, loadFailed = false;
	/**
	 * Runs the delayed searches. Its pending posts are removed in onDestroy so none run
	 * afterwards.
	 */
	public final Handler handler = new Handler();
	private final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * 1-based page number that searchNews puts in the request URL.
	 */
	public int page = 1;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_game_news_search_result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		disposables.clear();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView newsRv = view.findViewById(R.id.gamedetail_news_rv);
		TextView searchTv = view.findViewById(R.id.tv_search);
		noDataLayout = view.findViewById(R.id.reuse_none_data);
		searchEdit = view.findViewById(R.id.et_search);
		loadingLayout = view.findViewById(R.id.gamedetail_news_ll_loading);
		noConnectionLayout = view.findViewById(R.id.reuse_no_connection);

		Bundle args = getArguments();
		// Requires arguments whose "searchKey" is non-null, because its length sets the cursor
		// below.
		String toolBarTitle = args.getString("gameName");
		searchKey = args.getString("searchKey");
		gameName = args.getString("game_id");

		setSubtitle(toolBarTitle);

		dataList = new ArrayList<>();
		adapter = new NewsSearchAdapter();
		newsRv.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
		newsRv.setAdapter(adapter);
		newsRv.addItemDecoration(new VerticalItemDecoration(getContext(), false));

		//将先前传过来的关键字加载出来
		searchEdit.setText(searchKey);
		searchEdit.setSelection(searchKey.length());
		//首次加载数据
		searchNews(page);
		searchTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//获取查询词
				searchKey = searchEdit.getText().toString().trim();
				// An input that is empty after trimming only shows a hint and sends no request.
				if (searchKey.length() < 1) {
					showToastRes(R.string.search_hint);
				} else {
					// Clearing the list makes getItemCount return 0, so the footer disappears
					// while the loading layout is shown.
					dataList.clear();
					adapter.notifyDataSetChanged();
					loadingLayout.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
					//收起键盘
					KeyboardUtils.hideKeyboard(getActivity());
					//开始搜索
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Paging and the end and error flags are reset so the new keyword
							// starts again from page 1.
							page = 1;
							noMoreData = false;
							loadFailed = false;
							searchNews(page);
						}
					}, 500);
				}

			}
		});
		newsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The last visible position plus one equals the item count when the footer is
				// visible. For example, 20 results give 21 items, so position 20 triggers page 2.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) { // 滑动到底部自动加载
					if (loadFinished && !noMoreData && !loadFailed) { // 开始进行加载
						// Cleared before the request so further idle events do not start a
						// duplicate load.
						loadFinished = false;
						searchNews(++page);
					}
				}
			}
		});
		noConnectionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noConnectionLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				// Retries from the no-connection layout after one second, clearing loadFailed
				// first.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadFailed = false;
						searchNews(1);
					}
				}, 1000);
			}
		});
	}

	/**
	 * View type 0 is the footer at position dataList.size(); type 1 is an article row.
	 */
	public class NewsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == 0) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
				return new FooterViewHolder(view);
			} else {
				return new NewsTextViewHolder(NewsTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			}
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof NewsTextViewHolder) {
				final NewsTextViewHolder newsTextHolder = (NewsTextViewHolder) holder;
				// Titles are rendered as HTML.
				newsTextHolder.binding.titleTv.setText(Html.fromHtml(dataList.get(position).getTitle()));
				newsTextHolder.binding.typeTv.setVisibility(View.GONE);
				newsTextHolder.binding.lineView.setVisibility(View.GONE);
				newsTextHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The position is read when the row is clicked, not when it was bound, so
						// the entity matches the row after the list has changed. The click is
						// recorded and the visit reported, then the detail page opens with the
						// keyword added to the entrance.
						NewsEntity entity = dataList.get(holder.getAdapterPosition());
						//用户行为记录
						EventTracker.trackClickItem(getContext(),
								"列表", "游戏新闻搜索", entity.getTitle());
						ArticleUiUtils.reportArticleVisit(entity.getId());

						NewsDetailActivity.openNewsDetail(
								getContext(), entity,
								entrance + "+(游戏新闻搜索[" + searchKey + "])");
					}
				});
			} else if (holder instanceof FooterViewHolder) {
				final FooterViewHolder footer = (FooterViewHolder) holder;
				//刷新失败就更换footer
				if (loadFailed) {
					footer.getLoadingBar().setVisibility(View.GONE);
					footer.getHintView().setText(R.string.loading_failed_retry);
					footer.itemView.setClickable(true);
					footer.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							loadFailed = false;
							// Redraws the footer as loading before the same page is requested
							// again.
							adapter.notifyItemChanged(adapter.getItemCount() - 1);
							searchNews(page);
						}
					});
				} else if (noMoreData) {
					footer.getLoadingBar().setVisibility(View.GONE);
					footer.getHintView().setText(R.string.loading_complete);
					footer.itemView.setClickable(false);
				} else {
					footer.getLoadingBar().setVisibility(View.VISIBLE);
					footer.getHintView().setText(R.string.loading);
					footer.itemView.setClickable(false);
				}
			}
		}

		@Override
		public int getItemCount() {
			// No results means no footer. Otherwise there is one extra row, so 5 results give 6
			// items with the footer at position 5.
			return dataList.isEmpty()
					? 0
					: dataList.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			return position == dataList.size()
					? 0
					: 1;
		}
	}

	/**
	 * The URL takes the encoded keyword, the digest view, a game_id filter and the page field.
	 * pageNumber only decides whether the callbacks treat the result as the first page.
	 */
	public final void searchNews(final int pageNumber) {
		RetrofitManager.getInstance()
				.getApi().getNews(EnvHelper.getAndApiBaseUrl() +
						"articles:search?keyword=" + Uri.encode(searchKey) +
						"&view=digest" +
						"&filter=" + KeyValueJoiner.join("game_id", gameName) +
						"&page=" + page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(this::mergeNewsList)
				.doOnSubscribe(disposables::add)
				.subscribe(new Response<List<NewsEntity>>() {
					@Override
					public void onResponse(List<NewsEntity> data) {
						loadFinished = true;
						loadingLayout.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.GONE);
						// An empty page shows the no-data layout if it was page 1, marks the end
						// and redraws the footer.
						if (data.size() == 0) {
							if (pageNumber == 1)
								noDataLayout.setVisibility(View.VISIBLE);
							noMoreData = true;
							adapter.notifyItemChanged(adapter.getItemCount() - 1);
						} else {
							dataList.addAll(data);
							adapter.notifyDataSetChanged();
						}

						// A page with fewer than 20 items is treated as the last. For example, 13
						// results set noMoreData, which stops scroll loading and gives the
						// completion footer.
						if (data.size() < 20) {
							noMoreData = true;
						}
					}

					@Override
					public void onFailure(HttpException error) {
						// Only a first-page failure shows the no-connection layout. Every failure
						// shows a toast and sets loadFailed so the footer redraws as a retry.
						if (pageNumber == 1) {
							noConnectionLayout.setVisibility(View.VISIBLE);
							loadingLayout.setVisibility(View.GONE);
						}
						loadFinished = true;
						showToastRes(R.string.loading_failed_hint);
						loadFailed = true;
						adapter.notifyItemChanged(adapter.getItemCount() - 1);
					}
				});
	}

	/**
	 * The current list and the incoming page both go to NewsUtils.removeDuplicateData (duplicates of the current list leave the page).
	 */
	private List<NewsEntity> mergeNewsList(final List<NewsEntity> newsList) throws Exception {
		return NewsUtils.removeDuplicateData(dataList, newsList);
	}
}
