/*
 * Shows one game's details as a vertical RecyclerView whose rows depend on which data came back. A
 * delayed Runnable starts three Volley requests (server openings, news, and a combined
 * detail-plus-plugin call) that fill one shared GameDetailsEntity. refresh counts those answers
 * down and reveals the list only on the last one. The adapter then derives its rows from the
 * entity: two blank spacers, optional new-server, plugin, news header plus items, screenshot and
 * intro rows, and a bottom filler. Scrolling moves the host's header and broadcasts EBSlide
 * events, and incoming EBSlide events scroll this list to match; onDestroy sets a flag the
 * callbacks check.
 */
package com.gh.gamecenter.gamedetails;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.view.MyRecyclerView;
import com.gh.common.view.MyViewPager;
import com.gh.gamecenter.EssayDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ViewImageActivity;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.EssayEntity;
import com.gh.gamecenter.entity.GameDetailsEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.PluginEntity;
import com.gh.gamecenter.entity.ServerEntity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBSlide;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailsFragment extends Fragment {

	private int todayPosition = -1;// 当前新服列表集合中今天首个数据的下标
	/**
	 * Index of the first tomorrow-tagged entry in the sorted server list, or -1 if there is none;
	 * like todayPosition it is only assigned while still -1, so only the first match counts.
	 */
	private int tomorrowPosition = -1;

	/**
	 * Section flags, 0 or 1, set by getItemCount when a section has data; getItemViewType reads
	 * them to work out which adapter position each section occupies.
	 */
	private int count_newservice = 0;
	private int count_plugin = 0;
	private int count_news = 0;
	private int count_gallery = 0;
	private int count_intro = 0;
	private View view;
	private RecyclerView fm_gamedetails_rv_show;
	private LinearLayoutManager linearLayoutManager;
	private GameDetailsAdapter adapter;
	private LinearLayout fm_gamedetails_ll_loading;
	private GameDetailsEntity entity;
	private String id;
	private boolean isDestroy;
	private LinearLayout linearLayout_top;
	private LinearLayout reuse_no_connection;
	private RelativeLayout.LayoutParams rparams;
	private ViewPager gamedetails_vp_show;
	private LinearLayout linearLayout_topbar;
	/**
	 * 66dp in pixels, the same height as the blank_top1 spacer row; used as the clamp for the
	 * offset broadcast when scrolling stops and as the target for a reset slide event.
	 */
	private int distance;
	/**
	 * Running vertical scroll offset of the list in pixels, summed from every onScrolled dy and
	 * set back to 0 when a slide event asks for distance 0.
	 */
	private int dis = 0;

	private Handler handler = new Handler();

	/**
	 * Number of requests still pending; the runnable sets it to 3 and refresh decrements it.
	 */
	private int count;

	/**
	 * Adapter position of the news header row, recorded as a side effect of getItemViewType; news
	 * item rows are the getNews().size() positions right after it, and -1 means the header has not
	 * been typed yet.
	 */
	private int position_news = -1;

	/**
	 * Keeps the host's header, top bar and pager: scrolling moves the header and toggles the top
	 * bar, and the news "more" button pages the pager.
	 */
	public GameDetailsFragment(String id, LinearLayout linearLayout_top,
			LinearLayout linearLayout_topbar, ViewPager gamedetails_vp_show) {
		super();
		this.id = id;
		this.linearLayout_top = linearLayout_top;
		this.linearLayout_topbar = linearLayout_topbar;
		this.gamedetails_vp_show = gamedetails_vp_show;
	}

	// 对应itemtype
	public static class ITEM_TYPE {
		public static final int blank_top1 = 1;
		public static final int blank_top2 = 2;
		public static final int newservice = 3;
		public static final int primatte = 4;
		public static final int newsstrategy = 5;
		public static final int news_item = 6;
		public static final int screenshot = 7;
		public static final int intro = 8;
		public static final int blank_bottom = 9;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isDestroy = false;
		// The root view is inflated once here, not in onCreateView, so the same view object is
		// handed out every time onCreateView runs.
		view = View.inflate(getActivity(), R.layout.gamedetails, null);

		// Same 66dp as the first spacer row created in onCreateViewHolder, so the scroll clamp
		// matches how far that spacer can scroll away.
		distance = DisplayUtils.dip2px(getActivity(), 66);

		fm_gamedetails_ll_loading = (LinearLayout) view
				.findViewById(R.id.fm_gamedetails_ll_loading);
		reuse_no_connection = (LinearLayout) view
				.findViewById(R.id.reuse_no_connection);

		// Tapping the no-connection view returns to the loading state and reruns the whole load
		// after one second.
		reuse_no_connection.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fm_gamedetails_rv_show.setVisibility(View.GONE);
				fm_gamedetails_ll_loading.setVisibility(View.VISIBLE);
				reuse_no_connection.setVisibility(View.GONE);
				handler.postDelayed(runnable, 1000);
			}
		});

		// Layout params later applied to linearLayout_top; its topMargin starts at 0 and follows
		// the list's scroll so the header moves with the content.
		rparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		adapter = new GameDetailsAdapter();
		fm_gamedetails_rv_show = (RecyclerView) view
				.findViewById(R.id.fm_gamedetails_rv_show);
		fm_gamedetails_rv_show.setHasFixedSize(true);
		fm_gamedetails_rv_show
				.setOnScrollListener(new GameDetailsOnScrollListener());
		fm_gamedetails_rv_show.setLayoutManager(linearLayoutManager);
		fm_gamedetails_rv_show.setAdapter(adapter);
		EventBus.getDefault().register(this);

		// Both static movement flags are turned off while this page loads; the screenshot strip's
		// scroll listener turns MyRecyclerView.isCanMove back on once it reaches its last image.
		MyRecyclerView.isCanMove = false;
		MyViewPager.isCanMove = false;

		// First load starts 200 ms after creation, through the same runnable the retry paths use.
		handler.postDelayed(runnable, 200);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (container != null) {
			// Because the view is reused, it is removed from the container first; a view can only
			// have one parent, and adding one that still has a parent throws.
			container.removeView(view);
		}
		return view;
	}

	/**
	 * Shows the top bar once row 0 (the 66dp spacer) has fully left the screen and hides it again
	 * when row 0 is visible. It also adds dy to dis and moves the header's top margin the opposite
	 * way: scrolling down 30 px makes dis 30 and topMargin -30.
	 */
	private class GameDetailsOnScrollListener extends OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
				if (linearLayout_topbar.getVisibility() != View.VISIBLE) {
					linearLayout_topbar.setVisibility(View.VISIBLE);
				}
			} else {
				if (linearLayout_topbar.getVisibility() != View.GONE) {
					linearLayout_topbar.setVisibility(View.GONE);
				}
			}

			dis += dy;
			rparams.topMargin = rparams.topMargin - dy;
			linearLayout_top.setLayoutParams(rparams);
		}

		/**
		 * When scrolling stops, posts two EBSlide events, with 1 and 2 as the second argument,
		 * that carry the offset clamped to the range 0 to distance. If distance were 198 px, a dis
		 * of 250 sends 198, a dis of 100 sends 100, and a dis below -198 sends 0.
		 */
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				if (dis > distance) {
					EventBus.getDefault().post(
							new EBSlide(distance, 1, false));
					EventBus.getDefault().post(
							new EBSlide(distance, 2, false));
				} else if (dis < -distance) {
					EventBus.getDefault().post(new EBSlide(0, 1, false));
					EventBus.getDefault().post(new EBSlide(0, 2, false));
				} else {
					EventBus.getDefault().post(new EBSlide(dis, 1, false));
					EventBus.getDefault().post(new EBSlide(dis, 2, false));
				}
			}
		}
	}

	/**
	 * Handles only events whose position is 0. A reset scrolls until dis equals distance. A
	 * distance of 0 jumps to the top and zeroes the margin and dis. Any other value scrolls by the
	 * difference: with dis at 50 and an event of 120 it calls scrollBy(0, 70), and the resulting
	 * onScrolled call brings dis to 120.
	 */
	public void onEventMainThread(EBSlide busOne) {
		if (busOne.getPosition() == 0) {
			Log.i("result", "details:" + busOne.getDistance());
			if (busOne.isReset()) {
				fm_gamedetails_rv_show.scrollBy(0, distance - dis);
			} else {
				if (busOne.getDistance() == 0) {
					fm_gamedetails_rv_show.scrollToPosition(0);
					rparams.topMargin = 0;
					dis = 0;
				} else
					fm_gamedetails_rv_show
							.scrollBy(0, busOne.getDistance() - dis);
			}
		}
	}

	/**
	 * When connectivity returns while the no-connection view is showing, retries exactly like a
	 * tap on that view; in any other state the event is ignored.
	 */
	public void onEventMainThread(EBNetworkState busNetworkState) {
		if (busNetworkState.isNetworkConnected()) {
			if (reuse_no_connection.getVisibility() == View.VISIBLE) {
				fm_gamedetails_rv_show.setVisibility(View.GONE);
				fm_gamedetails_ll_loading.setVisibility(View.VISIBLE);
				reuse_no_connection.setVisibility(View.GONE);
				handler.postDelayed(runnable, 1000);
			}
		}
	}

	/**
	 * Starts a load with a fresh entity and resets the pending count to 3, one per request. The
	 * three requests run asynchronously, so their answers can reach refresh in any order.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			entity = new GameDetailsEntity();
			count = 3;
			// 新服
			getServerInfo();
			// 攻略
			getGameNews();
			// 游戏详情、插件
			getGameDetails();
		}
	};

	/**
	 * Keeps only server openings dated yesterday, today or tomorrow, sorts them by time, and
	 * records where the first today and first tomorrow entries sit. Those indices drive the
	 * strip's initial scroll and arrow visibility in onBindViewHolder.
	 */
	private void getServerInfo() {
		final JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
				"http://api.gamecenter.example/v2/game/" + id + "/serverInfo",
				new Response.Listener<JSONArray>() {

					@Override
					public void onResponse(JSONArray response) {
						if (isDestroy) {
							return;
						}
						try {
							ArrayList<ServerEntity> serverInfo = new ArrayList<>();
							// Days are compared as yyyyMMdd strings in the device's default time
							// zone. The calendar moves +1 day for tomorrow and then -2 days to
							// reach yesterday.
							SimpleDateFormat format = new SimpleDateFormat(
									"yyyyMMdd", Locale.getDefault());
							Calendar calendar = Calendar.getInstance();
							String today = format.format(calendar.getTime());
							calendar.add(Calendar.DAY_OF_MONTH, 1);
							String tomorrow = format.format(calendar.getTime());
							calendar.add(Calendar.DAY_OF_MONTH, -2);
							String yesterday = format.format(calendar.getTime());
							for (int i = 0, size = response.length(); i < size; i++) {
								ServerEntity entity = new ServerEntity();
								JSONObject jsonObject = response
										.getJSONObject(i);
								String server = jsonObject.getString("server");
								// Server names longer than four characters are cut to their first
								// four.
								if (server.length() > 4)
									server = server.substring(0, 4);
								entity.setServer(server);
								// The time arrives as a string of seconds; appending three zeros
								// turns it into milliseconds, so "12" becomes 12000.
								entity.setTime(Long.valueOf(jsonObject
										.getString("time") + "000"));
								String day = format.format(new Date(
										entity.getTime()));
								// Entries from any other day are dropped, so the list holds at
								// most three distinct tags.
								if (day.equals(tomorrow)) {
									entity.setTag("明天");
									serverInfo.add(entity);
								} else if (day.equals(yesterday)) {
									entity.setTag("昨天");
									serverInfo.add(entity);
								} else if (day.equals(today)) {
									entity.setTag("今天");
									serverInfo.add(entity);
								}
							}
							Comparator<ServerEntity> comparator = new Comparator<ServerEntity>() {
								@Override
								public int compare(ServerEntity lhs,
										ServerEntity rhs) {
									// Sorts ascending by millisecond time.
									return (int) (lhs.getTime() - rhs.getTime());
								}
							};
							Collections.sort(serverInfo, comparator);
							// With sorted tags yesterday, today, today, tomorrow this sets
							// todayPosition to 1 and tomorrowPosition to 3.
							for (int i = 0, size = serverInfo.size(); i < size; i++) {
								if ("今天".equals(serverInfo.get(i).getTag())
										&& todayPosition == -1) {
									todayPosition = i;
								} else if ("明天".equals(serverInfo.get(i).getTag())
										&& tomorrowPosition == -1) {
									tomorrowPosition = i;
								}
							}
							entity.setServerInfo(serverInfo);
							refresh();
						} catch (JSONException e) {
							// A parse failure still counts down, so the list can appear without a
							// server section.
							e.printStackTrace();
							refresh();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors are matched by exact class. A no-connection or timeout error
						// shows the no-connection view and does not count down; any other error
						// counts down so the remaining data can still be shown.
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							// 没网络
							if (isDestroy) {
								return;
							}
							fm_gamedetails_rv_show.setVisibility(View.GONE);
							fm_gamedetails_ll_loading.setVisibility(View.GONE);
							reuse_no_connection.setVisibility(View.VISIBLE);
						} else if (!isDestroy) {
							refresh();
						}
					}
				});
		AppController.getInstance().addToRequestQueue(request,
				GameDetailsFragment.class.getSimpleName());
	}

	/**
	 * Paths posted to the combined endpoint; processingData matches each answer's "request" field
	 * against them, so index 0 must stay the detail path and index 1 the plugin path.
	 */
	private ArrayList<String> params;

	/**
	 * Fetches at most three news entries and parses the array into NewsEntity objects with Gson.
	 */
	private void getGameNews() {
		JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
				"http://api.gamecenter.example/v2/game/" + id + "/news?limit=3",
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						if (isDestroy) {
							return;
						}
						Gson gson = new Gson();
						ArrayList<NewsEntity> news = gson.fromJson(
								response.toString(),
								new TypeToken<ArrayList<NewsEntity>>() {
								}.getType());
						entity.setNews(news);
						refresh();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							// 没网络
							if (isDestroy) {
								return;
							}
							fm_gamedetails_rv_show.setVisibility(View.GONE);
							fm_gamedetails_ll_loading.setVisibility(View.GONE);
							reuse_no_connection.setVisibility(View.VISIBLE);
						}
					}
				});
		AppController.getInstance().addToRequestQueue(request,
				GameDetailsFragment.class.getSimpleName());
	}

	/**
	 * POSTs both paths as one JSON array; each element of the response array echoes a path in
	 * "request" and carries its data in "response".
	 */
	private void getGameDetails() {
		params = new ArrayList<>();
		params.add("v2/game/" + id + "/detail");
		params.add("v2/game/" + id + "/plugin");

		JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
				Request.Method.POST,
				"http://api.gamecenter.example/v2/union?from=gamedetails&id=" + id,
				new JSONArray(params), new Response.Listener<JSONArray>() {

					@Override
					public void onResponse(JSONArray response) {
						try {
							if (isDestroy) {
								return;
							}
							processingData(response);
							refresh();
						} catch (JSONException e) {
							e.printStackTrace();
							refresh();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							// 没网络
							if (isDestroy) {
								return;
							}
							fm_gamedetails_rv_show.setVisibility(View.GONE);
							fm_gamedetails_ll_loading.setVisibility(View.GONE);
							reuse_no_connection.setVisibility(View.VISIBLE);
						}
					}
				});
		AppController.getInstance().addToRequestQueue(request,
				GameDetailsFragment.class.getSimpleName());
	}

	/**
	 * Routes each answer by its echoed path and skips entries whose response is null. The detail
	 * answer fills category, description, type, id and gallery URLs. The plugin answer uses only
	 * the first element of its array. A missing key throws JSONException, which the caller catches
	 * before counting down.
	 */
	private void processingData(JSONArray response) throws JSONException {
		Gson gson = new Gson();
		for (int i = 0, size = response.length(); i < size; i++) {
			JSONObject jsonObject = response.getJSONObject(i);
			String request = jsonObject.getString("request");
			if (params.get(0).equals(request) && !jsonObject.isNull("response")) {// 总信息（游戏简介，游戏截图等）
				jsonObject = jsonObject.getJSONObject("response");
				entity.setCategory(jsonObject.getString("category"));
				entity.setDes(jsonObject.getString("des"));
				entity.setType(jsonObject.getString("type"));
				entity.set_id(jsonObject.getString("_id"));
				ArrayList<String> gallery = new ArrayList<>();
				JSONArray array = jsonObject.getJSONArray("gallery");
				for (int j = 0; j < array.length(); j++) {
					gallery.add(array.getString(j));
				}
				entity.setGallery(gallery);
			} else if (params.get(1).equals(request)
					&& !jsonObject.isNull("response")) {// 插件详情
				jsonObject = jsonObject.getJSONArray("response")
						.getJSONObject(0);
				PluginEntity plugin = new PluginEntity();
				plugin.setDes(jsonObject.getString("des"));
				plugin.setUpdateOn(jsonObject.getString("updateOn"));
				// The tag string is split on commas and literal "null" pieces are dropped, so
				// "a,null,b" gives [a, b]. An empty tag leaves the plugin's tag list unset, which
				// the plugin row's bind code checks for.
				String tag = jsonObject.getString("tag").trim();// 得到插件特色标签
				if (!TextUtils.isEmpty(tag)) {
					String[] tags = jsonObject.getString("tag").trim()
							.split(",");
					ArrayList<String> tagList = new ArrayList<>();
					for (int j = 0; j < tags.length; j++) {
						if (!"null".equals(tags[j])) {
							tagList.add(tags[j]);
						}
					}
					plugin.setTag(tagList);
				}
				JSONArray jsonArray = jsonObject.getJSONArray("apk");
				ArrayList<ApkEntity> apk = gson.fromJson(
						jsonArray.toString(),
						new TypeToken<ArrayList<ApkEntity>>() {
						}.getType());
				plugin.setApk(apk);
				entity.setPlugin(plugin);
			}
		}
	}

	// 三个请求都返回后才显示列表
	private void refresh() {
		// With count starting at 3, the first two calls only decrement it to 1; the third shows
		// the list, hides loading and rebinds every row.
		if (count == 1) {
			fm_gamedetails_rv_show.setVisibility(View.VISIBLE);
			fm_gamedetails_ll_loading.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else {
			count--;
		}
	}

	/**
	 * Builds the page's rows from the shared entity; getItemCount must run before getItemViewType,
	 * because it sets the section flags that the type lookup depends on.
	 */
	private class GameDetailsAdapter extends
			RecyclerView.Adapter<GameDetailsViewHolder> {
		@Override
		public int getItemCount() {
			// The base of 3 covers the two top spacers and the bottom filler. Each present section
			// adds one row, and news adds its size plus one for the header. With servers, plugin,
			// three news, a gallery and an intro the count is 3+1+1+4+1+1 = 11.
			int count = 3;
			if (entity.getServerInfo() != null
					&& !entity.getServerInfo().isEmpty()) {
				count++;
				count_newservice = 1;
			}
			if (entity.getPlugin() != null) {
				count++;
				count_plugin = 1;
			}
			if (entity.getNews() != null && !entity.getNews().isEmpty()) {
				count += entity.getNews().size() + 1;
				count_news = 1;
			}
			if (entity.getGallery() != null && !entity.getGallery().isEmpty()) {
				count++;
				count_gallery = 1;
			}
			if (!TextUtils.isEmpty(entity.getDes())) {
				count++;
				count_intro = 1;
			}
			return count;
		}

		@Override
		public void onBindViewHolder(GameDetailsViewHolder viewHolder,
				int position) {
			// Scrolls the horizontal strip so the first today entry, or the first tomorrow entry
			// if there is none today, shows with one entry before it. If that entry is near the
			// end, the strip scrolls straight to it: with 6 entries and todayPosition 3 it scrolls
			// to 2, and with 4 entries it scrolls to 3. With neither tag it scrolls to the last
			// entry and hides the right arrow; with the anchor at index 0 or 1 the left arrow is
			// hidden.
			if (viewHolder.type == ITEM_TYPE.newservice) {
				if (todayPosition != 0 && todayPosition != 1
						&& todayPosition != -1) {
					if (entity.getServerInfo().size() >= todayPosition + 2) {
						viewHolder.fm_gamedetails_newservice_show
								.scrollToPosition(todayPosition - 1);
					} else {
						viewHolder.fm_gamedetails_newservice_show
								.scrollToPosition(todayPosition);
					}
				} else if (todayPosition == -1 && tomorrowPosition != 0
						&& tomorrowPosition != 1 && tomorrowPosition != -1) {
					if (entity.getServerInfo().size() >= tomorrowPosition + 2) {
						viewHolder.fm_gamedetails_newservice_show
								.scrollToPosition(tomorrowPosition - 1);
					} else {
						viewHolder.fm_gamedetails_newservice_show
								.scrollToPosition(tomorrowPosition);
					}
				} else if (todayPosition == -1 && tomorrowPosition == -1) {
					viewHolder.fm_gamedetails_newservice_show
							.scrollToPosition(entity.getServerInfo().size() - 1);
					viewHolder.fm_gamedetails_newservice_right
							.setVisibility(View.GONE);
				} else {
					viewHolder.fm_gamedetails_newservice_left
							.setVisibility(View.GONE);
				}
				// The right arrow is hidden when the anchor is one of the last two entries, and
				// both arrows are hidden when there are three entries or fewer.
				if (todayPosition == entity.getServerInfo().size() - 1
						|| todayPosition == entity.getServerInfo().size() - 2) {
					viewHolder.fm_gamedetails_newservice_right
							.setVisibility(View.GONE);
				}
				if (todayPosition == -1
						&& (tomorrowPosition == entity.getServerInfo().size() - 1 || tomorrowPosition == entity
								.getServerInfo().size() - 2)) {
					viewHolder.fm_gamedetails_newservice_right
							.setVisibility(View.GONE);
				}
				if (entity.getServerInfo().size() <= 3) {
					viewHolder.fm_gamedetails_newservice_left
							.setVisibility(View.GONE);
					viewHolder.fm_gamedetails_newservice_right
							.setVisibility(View.GONE);
				}
			} else if (viewHolder.type == ITEM_TYPE.primatte) {
				ArrayList<String> tag = entity.getPlugin().getTag();
				if (tag != null) {// 有特色标签
					// Tag chips are rebuilt on every bind; clearing the row first keeps a rebind
					// from adding duplicates.
					viewHolder.fm_gamedetails_ll_primatte.removeAllViews();
					for (int i = 0, size = tag.size(); i < size; i++) {
						LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lparams.setMargins(0, 0,
								DisplayUtils.dip2px(getActivity(), 5), 0);
						TextView textView = new TextView(getActivity());
						textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						textView.setSingleLine(true);
						textView.setText(tag.get(i));
						textView.setBackgroundResource(R.drawable.border_green_bg);
						textView.setTextColor(0xff2ec991);
						textView.setLayoutParams(lparams);
						textView.setPadding(
								DisplayUtils.dip2px(getActivity(), 4),
								DisplayUtils.dip2px(getActivity(), 2),
								DisplayUtils.dip2px(getActivity(), 4),
								DisplayUtils.dip2px(getActivity(), 2));
						viewHolder.fm_gamedetails_ll_primatte.addView(textView);
					}
				}
				viewHolder.fm_gamedetails_primatte_content.setText(entity
						.getPlugin().getDes());
			} else if (viewHolder.type == ITEM_TYPE.news_item) {
				// Maps the adapter position to a news index: with the header at position 4,
				// position 5 is news 0.
				final NewsEntity newsEntity = entity.getNews().get(
						position - position_news - 1);
				// Picks the label background by the news type; any type not listed here gets the
				// blue background.
				if ("活动".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_red_up);
				} else if ("公告".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_orange_up);
				} else if ("新游".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_green_up);
				} else if ("新手".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_blue_up);
				} else if ("中期".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_orange_up);
				} else if ("高阶".equals(newsEntity.type)) {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_red_up);
				} else {
					viewHolder.news_type
							.setBackgroundResource(R.drawable.textview_blue_up);
				}
				viewHolder.news_type.setText(newsEntity.type);
				viewHolder.news_title.setText(newsEntity.title);
				viewHolder.news_item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								EssayDetailsActivity.class);
						EssayEntity entity = new EssayEntity();
						entity.setNews_id(newsEntity._id);
						entity.setTitle(newsEntity.title);
						entity.setTime(newsEntity.publishOn);
						intent.putExtra("entity", entity);
						// The activity is started with NEW_TASK, and only the id, title and
						// publish time of the news entry are passed on.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
			} else if (viewHolder.type == ITEM_TYPE.intro) {
				viewHolder.fm_gamedetails_intro_content.setText(entity.getDes());
			}
		}

		@Override
		public GameDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup,
				int type) {
			View view = null;
			// Spacer rows are plain RelativeLayouts, 66dp for the first and 29dp for the second,
			// with no content.
			if (type == ITEM_TYPE.blank_top1) {
				view = new RelativeLayout(getActivity());
				ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						DisplayUtils.dip2px(getActivity(), 66));
				view.setLayoutParams(lparams);
			} else if (type == ITEM_TYPE.blank_top2) {
				view = new RelativeLayout(getActivity());
				ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						DisplayUtils.dip2px(getActivity(), 29));
				view.setLayoutParams(lparams);
			} else if (type == ITEM_TYPE.newservice) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.gamedetails_item_newservice, viewGroup, false);
			} else if (type == ITEM_TYPE.primatte) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.gamedetails_item_primatte, viewGroup, false);
			} else if (type == ITEM_TYPE.newsstrategy) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.gamedetails_item_newsstrategy, viewGroup,
						false);
			} else if (type == ITEM_TYPE.news_item) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.home_list_item_newsnormal_type1, viewGroup,
						false);
			} else if (type == ITEM_TYPE.screenshot) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.gamedetails_item_screenshot, viewGroup, false);
				// Screenshot rows get a 4dp top and bottom margin only when a news section is
				// present.
				if (entity.getNews() != null && !entity.getNews().isEmpty()) {
					RecyclerView.LayoutParams lparams = new RecyclerView.LayoutParams(
							RecyclerView.LayoutParams.MATCH_PARENT,
							RecyclerView.LayoutParams.WRAP_CONTENT);
					lparams.topMargin = DisplayUtils.dip2px(getActivity(), 4);
					lparams.bottomMargin = DisplayUtils
							.dip2px(getActivity(), 4);
					view.setLayoutParams(lparams);
				}
			} else if (type == ITEM_TYPE.intro) {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.gamedetails_item_intro, viewGroup, false);
			} else {
				// The bottom filler is 44dp high when Config.isShow is set and 0 otherwise. While
				// the top bar is hidden, it measures the rows already laid out against the list
				// height plus 66dp. If more room than that is left, the filler takes the leftover
				// minus 4dp per present section (intro not counted). With a 1000 px list, a 200 px
				// spacer and 900 px of rows, the leftover is 300 px.
				int blankTime = DisplayUtils.dip2px(getActivity(), 44);// 需要预留时间
				int blank = Config.isShow ? blankTime : 0;

				if (linearLayout_topbar.getVisibility() != View.VISIBLE) {
					int item_groupHeight = 0;
					for (int i = 0, count = fm_gamedetails_rv_show
							.getChildCount(); i < count; i++) {
						item_groupHeight += fm_gamedetails_rv_show
								.getChildAt(i).getMeasuredHeight();
					}

					int viewHeight = fm_gamedetails_rv_show.getHeight()
							+ DisplayUtils.dip2px(getActivity(), 66);
					int h = viewHeight - item_groupHeight;
					if (h > blank) {// 可利用的高度大于预留时间
						int itemNum = 0;
						if (count_newservice != 0)
							itemNum++;
						if (count_plugin != 0)
							itemNum++;
						if (count_news != 0)
							itemNum++;
						if (count_gallery != 0)
							itemNum++;
						blank = h
								- DisplayUtils.dip2px(getActivity(), 4)
								* itemNum;// 每个item中间有个细线
					}
				}

				view = new RelativeLayout(getActivity());
				((RelativeLayout) view).setBackgroundColor(Color.WHITE);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, blank));
			}
			// The type travels to the holder through the view's tag.
			view.setTag(type);
			return new GameDetailsViewHolder(view);
		}

		/**
		 * Positions 0 and 1 are the spacers. Each later section sits at 2 plus the rows of the
		 * present sections before it, and news takes one header row plus one row per item. With no
		 * servers, a plugin, two news, a gallery and an intro: 2 is plugin, 3 the header, 4 and 5
		 * news, 6 screenshots, 7 intro and 8 the bottom filler. Typing the header also records
		 * position_news.
		 */
		@Override
		public int getItemViewType(int position) {
			int type = ITEM_TYPE.blank_top1;
			if (position == 0) {
				type = ITEM_TYPE.blank_top1;
			} else if (position == 1) {
				type = ITEM_TYPE.blank_top2;
			} else if (count_newservice != 0 && position == 2) {// 游戏新服
				type = ITEM_TYPE.newservice;
			} else if (count_plugin != 0
					&& ((count_newservice != 0 && position == 3) || (count_newservice == 0 && position == 2))) {// 插件（plugin）
				type = ITEM_TYPE.primatte;
			} else if (count_news != 0
					&& (((count_newservice != 0 && count_plugin != 0 && position == 4)
							|| (count_newservice == 0 && count_plugin != 0 && position == 3)
							|| (count_newservice != 0 && count_plugin == 0 && position == 3) || (count_newservice == 0
							&& count_plugin == 0 && position == 2)))) {// 新闻攻略
				type = ITEM_TYPE.newsstrategy;
				position_news = position;
			} else if (position_news != -1 && (position > position_news)
					&& position <= (position_news + entity.getNews().size())) {// 新闻item
				type = ITEM_TYPE.news_item;
			} else if ((count_gallery != 0)
					&& ((count_newservice != 0
							&& count_plugin != 0
							&& count_news != 0 && position == entity.getNews()
							.size() + 5)
							|| (count_newservice != 0 && count_plugin != 0
									&& count_news == 0 && position == 4)
							|| (count_newservice != 0
									&& count_plugin == 0
									&& count_news != 0 && position == entity
									.getNews().size() + 4)
							|| (count_newservice == 0
									&& count_plugin != 0
									&& count_news != 0 && position == entity
									.getNews().size() + 4)
							|| (count_newservice == 0
									&& count_plugin == 0
									&& count_news != 0 && position == entity
									.getNews().size() + 3)
							|| (count_newservice != 0 && count_plugin == 0
									&& count_news == 0 && position == 3)
							|| (count_newservice == 0 && count_plugin != 0
									&& count_news == 0 && position == 3) || (count_newservice == 0
							&& count_plugin == 0 && count_news == 0 && position == 2))) {// 游戏截图
				type = ITEM_TYPE.screenshot;
			} else if (count_intro != 0
					&& ((count_newservice != 0
							&& count_plugin != 0
							&& count_news != 0
							&& count_gallery != 0 && position == entity
							.getNews().size() + 6)
							|| (count_newservice == 0
									&& count_plugin != 0
									&& count_news != 0
									&& count_gallery != 0 && position == entity
									.getNews().size() + 5)
							|| (count_newservice != 0
									&& count_plugin == 0
									&& count_news != 0
									&& count_gallery != 0 && position == entity
									.getNews().size() + 5)
							|| (count_newservice != 0
									&& count_plugin != 0
									&& count_news == 0
									&& count_gallery != 0 && position == 5)
							|| (count_newservice != 0
									&& count_plugin != 0
									&& count_news != 0
									&& count_gallery == 0 && position == entity
									.getNews().size() + 5)
							|| (count_newservice == 0
									&& count_plugin == 0
									&& count_news != 0
									&& count_gallery != 0 && position == entity
									.getNews().size() + 4)
							|| (count_newservice == 0
									&& count_plugin != 0
									&& count_news == 0
									&& count_gallery != 0 && position == 4)
							|| (count_newservice == 0
									&& count_plugin != 0
									&& count_news != 0
									&& count_gallery == 0 && position == entity
									.getNews().size() + 4)
							|| (count_newservice != 0
									&& count_plugin == 0
									&& count_news == 0
									&& count_gallery != 0 && position == 4)
							|| (count_newservice != 0
									&& count_plugin == 0
									&& count_news != 0
									&& count_gallery == 0 && position == entity
									.getNews().size() + 4)
							|| (count_newservice != 0
									&& count_plugin != 0
									&& count_news == 0
									&& count_gallery == 0 && position == 4)
							|| (count_newservice == 0
									&& count_plugin == 0
									&& count_news == 0
									&& count_gallery != 0 && position == 3)
							|| (count_newservice == 0
									&& count_plugin == 0
									&& count_news != 0
									&& count_gallery == 0 && position == entity
									.getNews().size() + 3)
							|| (count_newservice == 0
									&& count_plugin != 0
									&& count_news == 0
									&& count_gallery == 0 && position == 3)
							|| (count_newservice != 0
									&& count_plugin == 0
									&& count_news == 0
									&& count_gallery == 0 && position == 3)
							|| (count_newservice == 0
									&& count_plugin == 0
									&& count_news == 0
									&& count_gallery == 0 && position == 2))) {// 游戏简介
				type = ITEM_TYPE.intro;
			} else {
				type = ITEM_TYPE.blank_bottom;
			}
			return type;
		}
	}

	/**
	 * Looks up only the child views its type needs, so the fields for other types stay null; it
	 * also handles the news header's "more" click.
	 */
	private class GameDetailsViewHolder extends RecyclerView.ViewHolder
			implements OnClickListener {
		private int type;
		// 新服
		private ImageView fm_gamedetails_newservice_left;
		private ImageView fm_gamedetails_newservice_right;
		private RecyclerView fm_gamedetails_newservice_show;
		// 特色
		private LinearLayout fm_gamedetails_ll_primatte;
		private TextView fm_gamedetails_primatte_content;
		// 攻略
		private TextView fm_gamedetails_newsstrategy_more;
		// 新闻item
		private TextView news_type;
		private TextView news_title;
		private View news_item;

		// 游戏截图
		private RecyclerView fm_gamedetails_screenshot_show;
		//游戏简介
		private TextView fm_gamedetails_intro_content;

		public GameDetailsViewHolder(View convertView) {
			super(convertView);
			// Reads back the type code stored by onCreateViewHolder.
			type = (int) convertView.getTag();
			if (type == ITEM_TYPE.newservice) {
				fm_gamedetails_newservice_left = (ImageView) convertView
						.findViewById(R.id.fm_gamedetails_newservice_left);
				fm_gamedetails_newservice_right = (ImageView) convertView
						.findViewById(R.id.fm_gamedetails_newservice_right);
				fm_gamedetails_newservice_show = (RecyclerView) convertView
						.findViewById(R.id.fm_gamedetails_newservice_show);
				fm_gamedetails_newservice_show.setHasFixedSize(true);
				final LinearLayoutManager newServiceManager = new LinearLayoutManager(
						getActivity());
				newServiceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				fm_gamedetails_newservice_show
						.setLayoutManager(newServiceManager);
				GameNewServiceAdapter gameNewServiceAdapter = new GameNewServiceAdapter();
				fm_gamedetails_newservice_show
						.setAdapter(gameNewServiceAdapter);
				// Shows the left arrow only when the strip has scrolled away from its start, and
				// the right arrow only when it has not reached its end. Being at the start means
				// item 0 is first visible with its left edge at 0; being at the end means the last
				// item's right edge meets the strip's width.
				fm_gamedetails_newservice_show
						.setOnScrollListener(new OnScrollListener() {
							@Override
							public void onScrolled(RecyclerView recyclerView,
									int dx, int dy) {
								super.onScrolled(recyclerView, dx, dy);
								if (newServiceManager
										.findFirstVisibleItemPosition() == 0
										&& newServiceManager
												.findViewByPosition(0).getLeft() == 0) {
									fm_gamedetails_newservice_left
											.setVisibility(View.INVISIBLE);
									fm_gamedetails_newservice_right
											.setVisibility(View.VISIBLE);
								} else if (newServiceManager
										.findLastVisibleItemPosition() == fm_gamedetails_newservice_show
										.getAdapter().getItemCount() - 1
										&& newServiceManager
												.findViewByPosition(
														fm_gamedetails_newservice_show
																.getAdapter()
																.getItemCount() - 1)
												.getRight() == fm_gamedetails_newservice_show
										.getWidth()) {
									fm_gamedetails_newservice_left
											.setVisibility(View.VISIBLE);
									fm_gamedetails_newservice_right
											.setVisibility(View.INVISIBLE);
								} else {
									fm_gamedetails_newservice_left
											.setVisibility(View.VISIBLE);
									fm_gamedetails_newservice_right
											.setVisibility(View.VISIBLE);
								}
							}
						});
			} else if (type == ITEM_TYPE.primatte) {
				fm_gamedetails_ll_primatte = (LinearLayout) convertView
						.findViewById(R.id.fm_gamedetails_ll_primatte);
				fm_gamedetails_primatte_content = (TextView) convertView
						.findViewById(R.id.fm_gamedetails_primatte_content);
			} else if (type == ITEM_TYPE.newsstrategy) {
				fm_gamedetails_newsstrategy_more = (TextView) convertView
						.findViewById(R.id.fm_gamedetails_newsstrategy_more);
				fm_gamedetails_newsstrategy_more.setOnClickListener(this);
			} else if (type == ITEM_TYPE.news_item) {
				news_item = convertView;
				news_type = (TextView) convertView
						.findViewById(R.id.news_type);
				news_title = (TextView) convertView
						.findViewById(R.id.news_title);
			} else if (type == ITEM_TYPE.screenshot) {
				fm_gamedetails_screenshot_show = (RecyclerView) convertView
						.findViewById(R.id.fm_gamedetails_screenshot_show);
				fm_gamedetails_screenshot_show.setHasFixedSize(true);
				final LinearLayoutManager screenshotManager = new LinearLayoutManager(
						getActivity());
				screenshotManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				fm_gamedetails_screenshot_show.setLayoutManager(screenshotManager);
				GameScreenshotAdapter gameScreenshotAdapter = new GameScreenshotAdapter();
				fm_gamedetails_screenshot_show.setAdapter(gameScreenshotAdapter);
				fm_gamedetails_screenshot_show.addItemDecoration(new MyItemDecoration());
				// Once the last screenshot is fully in view at the right edge, turns the static
				// MyRecyclerView.isCanMove flag back on.
				fm_gamedetails_screenshot_show.setOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);
						if(screenshotManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1 &&
								screenshotManager.findViewByPosition(recyclerView.getAdapter().getItemCount() - 1).getRight() == fm_gamedetails_screenshot_show.getWidth()){
							MyRecyclerView.isCanMove = true;
						}
					}
				});
			} else if(type == ITEM_TYPE.intro){
				fm_gamedetails_intro_content = (TextView) convertView.findViewById(R.id.fm_gamedetails_intro_content);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fm_gamedetails_newsstrategy_more:
				// Switches the host pager to the page at index 2.
				gamedetails_vp_show.setCurrentItem(2);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Binds one server opening per strip cell. The background follows the day tag, and the time is
	 * printed after that tag.
	 */
	private class GameNewServiceAdapter extends
			RecyclerView.Adapter<GameNewServiceViewHolder> {
		@Override
		public void onBindViewHolder(GameNewServiceViewHolder viewHolder,
				int position) {
			ServerEntity serverEntity = entity.getServerInfo().get(position);
			viewHolder.newservice_item_name.setText(serverEntity.getServer());
			String tag = serverEntity.getTag();
			if ("昨天".equals(tag)) {
				viewHolder.newservice_item_name
						.setBackgroundResource(R.drawable.newserver_gray);
				viewHolder.newservice_item_point
						.setBackgroundResource(R.drawable.oval_gray_bg);
			} else if ("今天".equals(tag)) {
				viewHolder.newservice_item_name
						.setBackgroundResource(R.drawable.newserver_red);
				viewHolder.newservice_item_point
						.setBackgroundResource(R.drawable.oval_scarlet_bg);
			} else {
				viewHolder.newservice_item_name
						.setBackgroundResource(R.drawable.newserver_orange);
				viewHolder.newservice_item_point
						.setBackgroundResource(R.drawable.oval_orange_bg);
			}
			// The tag is placed at the start of the date pattern and kk gives hours from 1 to 24,
			// so 9:05 shows as the tag followed by 09:05; with no tag it is just the time.
			SimpleDateFormat format = new SimpleDateFormat((tag == null ? "" : tag) + "kk:mm",
					Locale.getDefault());
			viewHolder.newservice_item_time.setText(format.format(serverEntity
					.getTime()));
		}

		@Override
		public GameNewServiceViewHolder onCreateViewHolder(
				ViewGroup viewGroup, int i) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.gamedetails_newservice_item, viewGroup, false);
			DisplayMetrics outMetrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(outMetrics);
			// Each cell's line is a third of the screen width minus 60dp and is centered; with a
			// 1080 px screen and 60dp as 180 px it is 300 px wide.
			int width = outMetrics.widthPixels
					- DisplayUtils.dip2px(getActivity(), 60);
			RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
					width / 3, DisplayUtils.dip2px(getActivity(), 1));
			rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
			view.findViewById(R.id.newservice_item_line).setLayoutParams(
					rparams);
			return new GameNewServiceViewHolder(view);
		}

		@Override
		public int getItemCount() {
			// Server info is non-null here, because this adapter is only attached in new-server
			// rows, and those exist only when the list is non-empty.
			return entity.getServerInfo().size();
		}

	}

	private class GameNewServiceViewHolder extends RecyclerView.ViewHolder {
		private TextView newservice_item_name;
		private ImageView newservice_item_point;
		private TextView newservice_item_time;

		public GameNewServiceViewHolder(View convertView) {
			super(convertView);
			newservice_item_name = (TextView) convertView
					.findViewById(R.id.newservice_item_name);
			newservice_item_time = (TextView) convertView
					.findViewById(R.id.newservice_item_time);
			newservice_item_point = (ImageView) convertView
					.findViewById(R.id.newservice_item_point);
		}
	}

	/**
	 * Shows gallery images in the horizontal screenshot strip; since getItemViewType returns the
	 * position, every position gets its own view type and holders are not shared between
	 * positions.
	 */
	private class GameScreenshotAdapter extends
	RecyclerView.Adapter<GameScreenshotViewHolder> {
		@Override
		public void onBindViewHolder(GameScreenshotViewHolder viewHolder,
									 int position) {
			// Loads the image at this gallery URL into the cell through the app's ImageUtils.
			ImageUtils.getInstance(getActivity()).display(entity.getGallery().get(position), viewHolder.screenshot_item_iv);
		}

		@Override
		public GameScreenshotViewHolder onCreateViewHolder(
				ViewGroup viewGroup, int i) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.gamedetails_screenshot_item, viewGroup, false);
			return new GameScreenshotViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return entity.getGallery()==null?0:entity.getGallery().size();
		}

		@Override
		public int getItemViewType(int position) {
			return position;
		}

	}

	/**
	 * Tapping a screenshot opens the image viewer with every gallery URL and the tapped index.
	 */
	private class GameScreenshotViewHolder extends RecyclerView.ViewHolder implements
			OnClickListener {
		private ImageView screenshot_item_iv;

		public GameScreenshotViewHolder(View convertView) {
			super(convertView);
			screenshot_item_iv = (ImageView) convertView.findViewById(R.id.screenshot_item_iv);
			screenshot_item_iv.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), ViewImageActivity.class);
			intent.putStringArrayListExtra("urls", entity.getGallery());
			intent.putExtra("current", getPosition());
			startActivity(intent);
		}

	}

	/**
	 * Sets the flag first so Volley callbacks that still arrive return early, removes any pending
	 * load, unregisters from EventBus and cancels requests carrying this class's simple name, the
	 * tag every add used. Only then does it drop the view and entity references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isDestroy = true;
		handler.removeCallbacks(runnable);
		EventBus.getDefault().unregister(this);
		AppController.getInstance().canclePendingRequests(
				GameDetailsFragment.class.getSimpleName());
		view = null;
		fm_gamedetails_rv_show = null;
		linearLayoutManager = null;
		adapter = null;
		fm_gamedetails_ll_loading = null;
		entity = null;
		linearLayout_top = null;
		linearLayout_topbar = null;
		rparams = null;
		gamedetails_vp_show = null;
		id = null;
	}

	/**
	 * Paints a white strip 6dp wide, the full inner height of the strip, just right of each
	 * screenshot (after its right margin).
	 */
	private class MyItemDecoration extends RecyclerView.ItemDecoration {
		Paint paint = new Paint();

		private MyItemDecoration() {
			paint.setColor(Color.WHITE);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent,
				RecyclerView.State state) {
			final int top = parent.getPaddingTop();
			final int bottom = parent.getMeasuredHeight()
					- parent.getPaddingBottom();
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; ++i) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
						.getLayoutParams();
				final int left = child.getRight() + layoutParams.rightMargin;
				final int right = left
						+ DisplayUtils.dip2px(getActivity(), 6);
				c.drawRect(left, top, right, bottom, paint);
			}
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {
			// Reserves that 6dp gap to the right of every screenshot except the last gallery item,
			// so the painted strip fills the gap between images.
			if (parent.getChildPosition(view) == entity.getGallery().size() - 1) {
				outRect.set(0, 0, 0, 0);
			} else {
				outRect.set(0, 0,
						DisplayUtils.dip2px(getActivity(), 6), 0);
			}
		}
	}
}
