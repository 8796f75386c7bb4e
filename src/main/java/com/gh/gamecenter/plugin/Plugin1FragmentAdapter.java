/*
 * Fills a RecyclerView with a slide carousel at position 0, a paged list of games, and a loading
 * or retry footer after them. The constructor starts two Volley requests, one for the slides and
 * one for the first page of 20 games. addList fetches later pages, using the current list size as
 * the offset. Gson turns each response into GameInfoEntity objects, and each apk package is
 * registered with GameManager. The locationMap and nameMap shared with the fragment are refilled
 * on every list response. The flags isSlideError, isListError, isNetworkError and isRemove decide
 * what the header and footer show and how many rows getItemCount reports.
 */
package com.gh.gamecenter.plugin;

import android.content.Context;
import android.content.Intent;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.view.AutoScrollViewPager;
import com.gh.download.DownloadEntry;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.ImagePagerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;

public class Plugin1FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private Plugin1Fragment fragment;

	/**
	 * Maps shared with the fragment. locationMap maps a game name to its index in list, and the
	 * adapter position is that index plus one. gameMap is only read here, to attach download
	 * entries by game name. platformMap is passed to DownloadItemUtils, and nameMap maps a package
	 * name to its game name.
	 */
	private ArrayMap<String, Integer> locationMap;
	private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap;
	private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
	private ArrayMap<String, String> nameMap;

	/**
	 * Assigned in the header holder's constructor, so it stays null until the header row has been
	 * created.
	 */
	private AutoScrollViewPager autoScrollViewPager;
	private SwipeRefreshLayout game_swipe_refresh;
	private LinearLayout reuse_no_connection;
	private RecyclerView recyclerview;

	private List<GameInfoEntity> list;
	private List<GameInfoEntity> slideList;

	/**
	 * isRemove is set once the list is known to be complete, and it drops the footer row.
	 * isLoading is true while an addList request is in flight. isNetworkError marks a failed later
	 * page so the footer offers a retry.
	 */
	private boolean isRemove;
	private boolean isLoading;
	private boolean isNetworkError;

	/**
	 * These flags are set only by first-load failures, and showView combines them into one visible
	 * state.
	 */
	private boolean isSlideError;
	private boolean isListError;

	public Plugin1FragmentAdapter(Plugin1Fragment fragment, ArrayMap<String, Integer> locationMap,
			ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap,
			ArrayMap<String, LinkedBlockingQueue<String>> platformMap, ArrayMap<String, String> entryNameMap,
			SwipeRefreshLayout game_swipe_refresh, LinearLayout reuse_no_connection, RecyclerView recyclerview) {
		this.fragment = fragment;
		this.context = fragment.getActivity();

		this.locationMap = locationMap;
		this.gameMap = gameMap;
		this.platformMap = platformMap;
		this.nameMap = entryNameMap;

		this.game_swipe_refresh = game_swipe_refresh;
		this.reuse_no_connection = reuse_no_connection;
		this.recyclerview = recyclerview;

		list = new ArrayList<>();
		slideList = new ArrayList<>();

		isRemove = false;
		isLoading = false;
		isNetworkError = false;

		isSlideError = false;
		isListError = false;

		// isFirst is true here, so a slide connection error goes through showView instead of
		// rebinding the header directly.
		initSlide(true);
		addList(0);
	}

	private void initSlide(final boolean isFirst) {
		String url = "http://api.appstore.example/v2/column/chajian_slides";
		// During pull-to-refresh a timestamp is appended, so each refresh request has a different
		// URL.
		if (game_swipe_refresh.isRefreshing()) {
			url += "?time=" + System.currentTimeMillis();
		}
		JsonArrayExtendedRequest slideRequest = new JsonArrayExtendedRequest(url, new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				Type type = new TypeToken<ArrayList<GameInfoEntity>>() {}.getType();
				Gson mGson = new Gson();
				// slideList is replaced as a whole. On an empty result the method returns without
				// notifying, so the header keeps whatever it showed before.
				slideList = mGson.fromJson(response.toString(), type);
				if (slideList == null || slideList.isEmpty()) {
					return;
				}

				GameManager gameManager = new GameManager(context);
				for (GameInfoEntity gie : slideList) {
					for (ApkEntity entity : gie.apk) {
						gameManager.addOrUpdate(new GameEntity(entity.package_name, gie._id, gie.name));
					}
				}

				notifyItemChanged(0);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Only the exact NoConnectionError and TimeoutError classes mark the slides as
				// failed. Any other error is ignored and leaves the header unchanged.
				if (volleyError.getClass().equals(NoConnectionError.class)
						|| volleyError.getClass().equals(TimeoutError.class)) {
					isSlideError = true;

					// On a retry from the header the header is rebound directly. On the first load
					// showView decides, because the list may also have failed.
					if (!isFirst) {
						Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
						notifyItemChanged(0);
					} else {
						showView();
					}
				}
			}
		});
		AppController.getInstance().addToRequestQueue(slideRequest, Plugin1Fragment.class.getSimpleName());
	}

	public void addList(final int offset) {
		isLoading = true;
		// Each page holds 20 items, and offset is the number of games already loaded.
		String url = "http://api.appstore.example/v2/column/chajian_jingpin?limit=" + 20 + "&offset=" + offset;
		if (game_swipe_refresh.isRefreshing()) {
			url += "&time=" + System.currentTimeMillis();
		}
		JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(url, new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				processingData(response, offset);
				// A success after a first-page failure clears isListError and rebinds the last
				// row, unless the footer has already been removed.
				if (isListError) {
					isListError = false;
					if (!isRemove) {
						notifyItemChanged(getItemCount() - 1);
					}
				}
				isLoading = false;
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				isLoading = false;

				// Unlike the slide request, any error counts here. A failed first page stops the
				// refresh spinner and goes through showView. A failed later page marks the footer
				// for retry.
				if (volleyError != null) {
					if (offset == 0) {
						if (game_swipe_refresh.isRefreshing()) {
							game_swipe_refresh.setRefreshing(false);
						}

						isListError = true;
						showView();
					} else {
						Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();

						isNetworkError = true;
						notifyItemChanged(getItemCount() - 1);
					}
				}
			}
		});
		AppController.getInstance().addToRequestQueue(request, Plugin1Fragment.class.getSimpleName());
	}

	/**
	 * If both loads failed, the whole list is hidden and the no-connection layout is shown. If
	 * only the slides failed, the header is redrawn with its failure text. If only the list
	 * failed, the last row is redrawn; with an empty list that is the footer at position 1. If
	 * neither failed, nothing happens. Whichever load fails second sees both flags set.
	 */
	private void showView() {
		if (isSlideError && isListError) {
			Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
			recyclerview.setVisibility(View.GONE);
			reuse_no_connection.setVisibility(View.VISIBLE);
		} else if (isSlideError && !isListError) {
			Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
			notifyItemChanged(0);
		} else if (!isSlideError && isListError) {
			Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
			notifyItemChanged(getItemCount() - 1);
		}
	}

	private void processingData(JSONArray response, int offset) {
		Type type = new TypeToken<ArrayList<GameInfoEntity>>() {}.getType();
		Gson mGson = new Gson();
		GameManager gameManager = new GameManager(context);
		List<GameInfoEntity> gieList = mGson.fromJson(response.toString(), type);
		// The labeled block lets an empty page skip the loop while still running the refresh,
		// footer and map steps below.
		If:
		{
			if (gieList == null || gieList.isEmpty()) {
				break If;
			}

			for (GameInfoEntity gie : gieList) {
				gie.entryMap = gameMap.get(gie.name);

				list.add(gie);
				// Each game is announced as it is added. Because the header sits at 0, list.size()
				// is the new item's position; the first game gives size 1, so position 1.
				if (!fragment.isHidden() && !fragment.isEverpause()) {
					notifyItemInserted(list.size());
				}

				for (ApkEntity entity : gie.apk) {
					gameManager.addOrUpdate(new GameEntity(entity.package_name, gie._id, gie.name));
				}
			}
		}

		// While the fragment is hidden or paused, per-item inserts are skipped and one full
		// refresh is issued instead.
		if (fragment.isHidden() || fragment.isEverpause()) {
			notifyDataSetChanged();
		}
		if (offset == 0 && game_swipe_refresh.isRefreshing()) {
			game_swipe_refresh.setRefreshing(false);
		}

		// The list counts as finished on an empty page at any offset, or on a first page shorter
		// than 20. hasFooter is measured before isRemove is set. With 7 first-page games the count
		// is 9 and the footer sits at 8. After isRemove the count is 8, so notifyItemRemoved(8)
		// removes that footer.
		if (gieList.isEmpty() || (offset == 0 && gieList.size() < 20)) {
			boolean hasFooter = getItemCount() > list.size() + 1;
			isRemove = true;
			if (hasFooter) {
				notifyItemRemoved(getItemCount());
			}
		}

		// Both maps are rebuilt from the whole list after every response, so indices follow the
		// current list. If a name or package repeats, the later entry wins.
		for (int size = list.size(), i = 0; i < size; i++) {
			GameInfoEntity gie = list.get(i);
			
			locationMap.put(gie.name, i);
			for (ApkEntity entity : gie.apk) {
				nameMap.put(entity.package_name, gie.name);
			}
		}
	}

	// slide header + game items, plus a footer unless loading has finished
	@Override
	public int getItemCount() {
		// With an empty list and no error only the header is counted, 1 row. After a first-page
		// error a footer is added, 2 rows, so it can show a retry.
		if (isRemove) {
			return list.size() + 1;
		} else {
			if (list.isEmpty()) {
				return isListError ? list.size() + 1 + 1 : list.size() + 1;
			} else {
				return list.size() + 1 + 1;
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AutoScrollViewpagerViewHolder) {
			AutoScrollViewpagerViewHolder viewHolder = (AutoScrollViewpagerViewHolder) holder;
			if (isSlideError) {
				viewHolder.viewpager_tv_failure.setVisibility(View.VISIBLE);
				viewHolder.viewPager.setVisibility(View.GONE);
				viewHolder.viewpager_ll_hint.setVisibility(View.GONE);
			} else {
				viewHolder.viewpager_tv_failure.setVisibility(View.GONE);
				viewHolder.viewPager.setVisibility(View.VISIBLE);
				viewHolder.viewpager_ll_hint.setVisibility(View.VISIBLE);
			}

			// The dots are rebuilt on every bind. The current page is read only when the pager
			// already has an adapter, so a rebind keeps the selected slide while the first bind
			// starts at 0. Each dot is 8dp, with an 8dp left gap on all but the first.
			if (slideList.size() > 0) {
				int currentItem = 0;
				if ((viewHolder.viewPager.getAdapter()) != null) {
					currentItem = viewHolder.viewPager.getCurrentItem();
				}
				viewHolder.viewpager_ll_hint.removeAllViews();
				for (int i = 0, size = slideList.size(); i < size; i++) {
					ImageView imageView = new ImageView(context);
					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 8f),
							DisplayUtils.dip2px(context, 8f));
					lparams.bottomMargin = DisplayUtils.dip2px(context, 8f);
					if (i == currentItem) {
						imageView.setImageResource(R.drawable.oval_hint_dn);
					} else {
						imageView.setImageResource(R.drawable.oval_hint_up);
					}
					if (i != 0) {
						lparams.leftMargin = DisplayUtils.dip2px(context, 8f);
					}
					imageView.setLayoutParams(lparams);

					viewHolder.viewpager_ll_hint.addView(imageView);
				}

				// A new ImagePagerAdapter is set on each bind. Auto-scroll restarts with a 3000 ms
				// interval.
				viewHolder.viewPager.setAdapter(new ImagePagerAdapter(context, slideList, true));
				viewHolder.viewPager.setCurrentItem(currentItem);
				viewHolder.viewPager.setInterval(3000);
				viewHolder.viewPager.startAutoScroll();
			}
		} else if (holder instanceof GameViewHolder) {
			GameViewHolder viewHolder = (GameViewHolder) holder;

			// The header takes position 0, so the game index is position minus one. The sequence
			// text is set but then hidden.
			final GameInfoEntity detailedEntity = list.get(position - 1);
			viewHolder.gameSeq.setText((position + 1) + "");
			viewHolder.gameSeq.setVisibility(View.GONE);
			ImageUtils.getInstance(context).display(detailedEntity.icon, viewHolder.gameThumb);
			if (TextUtils.isEmpty(detailedEntity.size)) {
				viewHolder.gameNameAndSize.setText(detailedEntity.name);
			} else {
				viewHolder.gameNameAndSize.setText(detailedEntity.name + "  |  " + detailedEntity.size);
			}
			viewHolder.gameDes.setText(detailedEntity.brief);
			GameViewUtils.getInstance(context).setLabelList(viewHolder.labelList, detailedEntity.tag);

			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The analytics event records the entry point. The entity is handed to the
					// details screen through AppController under the "GameInfoEntity" key, not as
					// an Intent extra.
					Map<String, Object> kv = new HashMap<>();
					kv.put("入口", "插件-精品-列表");
					TCAgent.onEvent(context, "游戏详情", detailedEntity.name, kv);

					AppController.put("GameInfoEntity", detailedEntity);
					Intent intent = new Intent(context, GameDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});

			// The download button gets the entity, its adapter position and this adapter.
			// updateItem then fills the progress views from the entity and platformMap.
			DownloadItemUtils.getInstance(context).setOnClickListener(viewHolder.downloadBtn, detailedEntity, position,
					this);
			DownloadItemUtils.getInstance(context).updateItem(viewHolder.labelList, viewHolder.gameProgressbar,
					viewHolder.gameInfo, viewHolder.downloadSpeed, viewHolder.downloadPercentage,
					viewHolder.downloadBtn, detailedEntity, platformMap);
		} else if (holder instanceof FooterViewHolder) {
			FooterViewHolder viewHolder = (FooterViewHolder) holder;

			// Either flag shows the retry text. A tap clears isNetworkError, rebinds the footer
			// and reloads from the current list size. isListError is cleared only by a later
			// successful response.
			if (isNetworkError || isListError) {
				viewHolder.footerview_progressbar.setVisibility(View.GONE);
				viewHolder.footerview_tv_loading.setText("加载失败，点击重试");

				viewHolder.rootView.setClickable(true);
				viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						isNetworkError = false;
						notifyItemChanged(getItemCount() - 1);
						addList(list.size());
					}
				});
			} else {
				viewHolder.footerview_progressbar.setVisibility(View.VISIBLE);
				viewHolder.footerview_tv_loading.setText("加载中...");

				// While loading the footer ignores taps, so a second request cannot be started
				// from it.
				viewHolder.rootView.setClickable(false);
			}
		}
	}

	// 0 is the slide header, 1 a game item and 2 the footer
	@Override
	public int getItemViewType(int position) {
		// Each kind of item gets its own view type, so onCreateViewHolder can choose the layout
		// from the type alone.
		if (position == 0) {
			return 0;
		}
		// Positions 1 through list.size() are games, and anything after them is the footer.
		return position <= list.size() ? 1 : 2;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 0) {
			View autoScrollView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plugin1_autoscrollviewpager_viewholder,
					viewGroup, false);
			// The header height is seven sixteenths of the screen width; for example, 1080 px wide
			// gives (int) 472.5 = 472 px.
			DisplayMetrics outMetrics = new DisplayMetrics();
			fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (outMetrics.widthPixels / 16f * 7f));
			autoScrollView.setLayoutParams(params);

			holder = new AutoScrollViewpagerViewHolder(autoScrollView);
		} else {
			if (viewType == 1) {
				View commentItem = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.home_list_item_gamenormal_type1, viewGroup, false);
				holder = new GameViewHolder(commentItem);
			} else {
				holder = new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.refresh_footerview, viewGroup, false));
			}
		}
		return holder;
	}

	/**
	 * Both methods act on the pager of the most recently created header holder, so they need that
	 * holder to exist first.
	 */
	public void startAutoScroll() {
		autoScrollViewPager.startAutoScroll();
	}

	public void stopAutoScroll() {
		autoScrollViewPager.stopAutoScroll();
	}

	public List<GameInfoEntity> getSlideList() {
		return slideList;
	}

	public void setSlideList(List<GameInfoEntity> slideList) {
		this.slideList = slideList;
	}

	public List<GameInfoEntity> getList() {
		return list;
	}

	/**
	 * Only the game rows are notified, and locationMap and nameMap are not rebuilt here.
	 */
	public void setList(List<GameInfoEntity> list) {
		this.list = list;
		notifyItemRangeChanged(1, list.size());
	}

	public boolean isRemove() {
		return isRemove;
	}

	/**
	 * These setters overwrite the flags that getItemCount and the footer binding read, without
	 * notifying the RecyclerView.
	 */
	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public boolean isNetworkError() {
		return isNetworkError;
	}

	public void setNetworkError(boolean isNetworkError) {
		this.isNetworkError = isNetworkError;
	}

	public class AutoScrollViewpagerViewHolder extends RecyclerView.ViewHolder {

		private TextView viewpager_tv_failure;
		private AutoScrollViewPager viewPager;
		private LinearLayout viewpager_ll_hint;

		public AutoScrollViewpagerViewHolder(View v) {
			super(v);

			viewpager_tv_failure = (TextView) v.findViewById(R.id.viewpager_tv_failure);
			viewpager_tv_failure.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The retry tap clears the failure flag, redraws the header with its pager
					// visible, and requests the slides again with isFirst false.
					isSlideError = false;
					notifyItemChanged(0);
					initSlide(false);
				}
			});

			viewpager_ll_hint = (LinearLayout) v.findViewById(R.id.viewpager_ll_hint);
			viewPager = (AutoScrollViewPager) v.findViewById(R.id.view_pager);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					int i = 0, length = viewpager_ll_hint.getChildCount();
					while (i < length) {
						// position % length maps a page index onto the dots. With 3 dots, page 4
						// lights dot 1.
						if (i == position % length) {
							((ImageView) viewpager_ll_hint.getChildAt(i)).setImageResource(R.drawable.oval_hint_dn);
						} else {
							((ImageView) viewpager_ll_hint.getChildAt(i)).setImageResource(R.drawable.oval_hint_up);
						}
						
						i++;
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					// State 1 is ViewPager's dragging state. Pull-to-refresh is disabled while the
					// carousel is dragged sideways and enabled again when it settles or goes idle.
					if (state == 1) {
						game_swipe_refresh.setEnabled(false);
					} else {
						game_swipe_refresh.setEnabled(true);
					}
				}
			});

			// Each new header holder overwrites this field, which startAutoScroll and
			// stopAutoScroll use.
			autoScrollViewPager = viewPager;
		}
	}

}
