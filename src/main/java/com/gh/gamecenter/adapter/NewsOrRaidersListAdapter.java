/*
 * Builds a RecyclerView feed of news or guides for one category group, arranged in up to three
 * sections, each with a header row: followed games (a game row plus up to three news rows per
 * game), today's news (the first shown as an image item), and older news, with a loading footer at
 * the end. On construction, followed games trigger a chain of requests. A union request fetches
 * each game's news, and processingNewsData keeps only the games that have any. Game details are
 * then fetched as one object or as an array, and initDatas loads the first page of general news.
 * refreshCount then turns the shared lists into header positions and a game-section size.
 * getItemViewType and the view holders walk those same positions and the per-game map to find each
 * row's data, so every list change must be followed by refreshCount or by a matching notify call.
 * addList pages in more news by offset, and showRecyclerView checks locally stored suspected
 * packages, which can restart the followed-games chain.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.EssayDetailsActivity;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.NewsOrRaidersActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.db.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.db.entity.SuspectedGameEntity;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.EssayEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.SuspectedGameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻、攻略列表Adapter 常规游戏分类 文字新闻分类 图片新闻分类
 * 
 */
public class NewsOrRaidersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Category group sent as typeGroup in every news request; also used in toast text and
	 * analytics entrance labels.
	 */
	private String type;
	private RecyclerView recyclerView;
	/**
	 * Loading overlay; it is shown again while suspected games or followed games are being
	 * refreshed.
	 */
	private LinearLayout ll_loading;
	private LinearLayout ll_noconnection;
	/**
	 * Title bar outside the list; refreshCount makes it visible and labels it with the first
	 * section that exists.
	 */
	private RelativeLayout relativeLayout;
	private TextView textView;
	private List<NewsEntity> todayNewsList;// "今天"列表
	private List<NewsEntity> beforeNewsList;// "昨天以前"列表
	private LayoutInflater layoutInflater;

	/**
	 * Adapter positions of the three section headers; -1 means that section is absent and adds no
	 * rows.
	 */
	private int position_mygame = -1;
	private int position_today = -1;
	private int position_before = -1;

	/**
	 * Sum over followed games of (news count + 1 game row); the section header is not counted, so
	 * game rows span positions 1..count_game.
	 */
	private int count_game = 0; // "常规游戏分类"部分的总共项数
	/**
	 * When true, getItemCount leaves out the footer; set once a page returns fewer than 20 items
	 * or none.
	 */
	private boolean isRemove = false;
	/**
	 * True while an addList request is in flight, exposed through isLoading() for callers.
	 */
	private boolean isLoading = false;
	/**
	 * Makes the footer bind as a clickable "retry" row instead of a spinner.
	 */
	private boolean isNetworkError = false;

	private ConcernManager concernManager;
	/**
	 * After processingNewsData this holds only games that returned news, in the sorted order that
	 * the "我的游戏" section is drawn in.
	 */
	private List<ConcernEntity> concernList;// 关注游戏列表
	/**
	 * Keyed by game name, and every game in concernList must have an entry, because refreshCount
	 * and the holders call size() on the looked-up list. Two games with the same name would share
	 * one entry.
	 */
	private ArrayMap<String, List<NewsEntity>> concernNewsMap;// 游戏对应（游戏名-->新闻列表）的Map
	/**
	 * Game details in concernList order; it may be shorter than concernList if a detail request
	 * failed or omitted a game.
	 */
	private List<GameInfoEntity> concernGameList;// 关注游戏的详情列表

	/**
	 * Starts network loading immediately, so all passed views must already be laid out and
	 * non-null.
	 */
	public NewsOrRaidersListAdapter(final Context context, RecyclerView recyclerView, LinearLayout ll_loading,
			LinearLayout ll_noconnection, String type, RelativeLayout relativeLayout, TextView textView) {
		this.context = context;
		this.type = type;

		todayNewsList = new ArrayList<>();
		beforeNewsList = new ArrayList<>();

		this.relativeLayout = relativeLayout;
		this.textView = textView;

		this.recyclerView = recyclerView;
		this.ll_loading = ll_loading;
		this.ll_noconnection = ll_noconnection;

		this.concernManager = new ConcernManager(context);
		this.layoutInflater = LayoutInflater.from(context);

		// With no followed games the chain goes straight to general news; otherwise the
		// followed-games chain runs first and calls initDatas at its end (initData = true).
		concernList = concernManager.getAllConcernBySort();
		if (concernList == null || concernList.isEmpty()) {
			initDatas();
		} else {
			sortList(concernList);
			initConcernNews(true);
		}
	}

	// 对关注列表进行排序，同等权重时“已关注”排在“已安装”前面
	private void sortList(List<ConcernEntity> concernList) {
		// Weight 2 sorts before weight 1. Two weight-2 entries compare equal without checking
		// tags. The tag rule ("已关注" before "已安装") is only reached when neither weight case
		// matches, e.g. both have weight 1.
		Comparator<ConcernEntity> comparator = new Comparator<ConcernEntity>() {
			@Override
			public int compare(ConcernEntity lhs, ConcernEntity rhs) {
				// 优先级大的排在前面
				if (rhs.getWeight() == 2 && lhs.getWeight() == 2) {
					return 0;
				} else if (rhs.getWeight() == 2 && lhs.getWeight() == 1) {
					return 1;
				} else if (rhs.getWeight() == 1 && lhs.getWeight() == 2) {
					return -1;
				} else if ("已关注".equals(rhs.getTag()) && "已安装".equals(lhs.getTag())) {
					return 1;
				} else if ("已安装".equals(rhs.getTag()) && "已关注".equals(lhs.getTag())) {
					return -1;
				}
				return 0;
			}
		};
		// Collections.sort is stable, so entries the comparator treats as equal keep the order
		// returned by getAllConcernBySort.
		Collections.sort(concernList, comparator);
	}

	// “我的游戏”更新
	public void updateMyGameNews() {
		ll_loading.setVisibility(View.VISIBLE);

		// The old list is put back after the request starts, so the visible section keeps matching
		// concernNewsMap until the response installs the new list (initConcernNews captures it as
		// requestList).
		List<ConcernEntity> currentList = concernList;
		concernList = concernManager.getAllConcernBySort();
		if (concernList == null || concernList.isEmpty()) {
			// With no followed games left, refreshCount drops the "我的游戏" section by leaving
			// position_mygame at -1.
			ll_loading.setVisibility(View.GONE);
			refreshCount();
		} else {
			sortList(concernList);
			initConcernNews(false);
			concernList = currentList;
		}
	}

	// 显示recycleView列表，隐藏loading页面；有可疑游戏时再去查询
	private void showRecyclerView() {
		// Called at the end of every loading path, after refreshCount has set the positions.
		recyclerView.setVisibility(View.VISIBLE);
		ll_loading.setVisibility(View.GONE);

		final SuspectedGameManager suspectedGameManager = new SuspectedGameManager(context);
		final List<SuspectedGameEntity> suspectedGameList = suspectedGameManager.getAllGame();

		if (suspectedGameList != null && !suspectedGameList.isEmpty()) {
			// Loading is shown again because a suspected-game lookup may trigger updateMyGameNews
			// and rebuild the section.
			ll_loading.setVisibility(View.VISIBLE);

			final List<String> params = new ArrayList<>();
			for (SuspectedGameEntity entity : suspectedGameList) {
				params.add(entity.getPackageName());
			}
			initSuspectedGame(params);
		}
	}

	// 根据包名查询本地可疑游戏对应的游戏
	private void initSuspectedGame(final List<String> params) {
		// POSTs the package names as a JSON array; a timestamp query parameter makes each request
		// URL distinct. Each response element carries a "game" id and a "package" name, and is
		// passed to ConcernManager.updateByEntity.
		JsonArrayExtendedRequest suspectedGameRequest = new JsonArrayExtendedRequest(Method.POST,
				"http://api.gamehub.example/v2/package_filter?time=" + System.currentTimeMillis(), new JSONArray(params),
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						try {
							ConcernManager concernManager = new ConcernManager(context);
							int length = response.length();
							for (int i = 0; i < length; i++) {
								JSONObject jsonObject = response.getJSONObject(i);
								GameEntity gameEntity = new GameEntity();
								gameEntity.setId(jsonObject.getString("game"));
								gameEntity.setPackageName(jsonObject.getString("package"));
								concernManager.updateByEntity(gameEntity, false);
							}

							// 从可疑列表中删除已查询过的游戏
							SuspectedGameManager suspectedGameManager = new SuspectedGameManager(context);
							// Every queried package is deleted, matched or not. Without this, the
							// updateMyGameNews chain would end in showRecyclerView, find the same
							// packages and query them again without end.
							for (String packageName : params) {
								suspectedGameManager.deleteSuspectedGame(packageName);
							}
							// Only when at least one package matched a game does the
							// followed-games section need reloading; otherwise just hide the
							// overlay.
							if (length > 0) {
								updateMyGameNews();
							} else {
								ll_loading.setVisibility(View.GONE);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							ll_loading.setVisibility(View.GONE);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ll_loading.setVisibility(View.GONE);
					}
				});
		AppController.getInstance().addToRequestQueue(suspectedGameRequest, NewsOrRaidersActivity.class.getSimpleName());
	}

	// 初始化新闻列表
	private void initDatas() {
		// First page only: offset 0, limit 20; later pages come from addList.
		String url = "http://api.gamehub.example/v2/news?typeGroup=" + Uri.encode(type) + "&offset=" + 0 + "&limit=" + 20;
		final JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(url,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						String pattern = "yyyyMMdd";
						SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
						// Today's local calendar day as an eight-digit year-month-day integer, so
						// two timestamps fall on the same day exactly when their integers are
						// equal.
						int newsTime = Integer.valueOf(sdf.format(new Date()));

						Type httpResponseType = new TypeToken<ArrayList<NewsEntity>>() {
						}.getType();
						Gson gson = new Gson();
						List<NewsEntity> newsLists = gson.fromJson(response.toString(), httpResponseType);

						int newsLength = newsLists.size();
						for (int i = 0; i < newsLength; i++) {
							// Appending "000" to publishOn turns seconds into milliseconds as text
							// before parsing; e.g. 1 becomes "1000", one second after the epoch.
							int publishOn = Integer
									.valueOf(sdf.format(new Date(Long.valueOf(newsLists.get(i).publishOn + "000"))));
							// 判断是否在“今天”范围内
							if (publishOn == newsTime) {
								todayNewsList.add(newsLists.get(i));
							} else {
								beforeNewsList.add(newsLists.get(i));
							}
						}
						// A short first page means the server has nothing more, so the footer is
						// dropped; e.g. 12 items gives isRemove = true.
						if (newsLength < 20) {
							isRemove = true;
						}

						// refreshCount must run before showRecyclerView so the list is first shown
						// with correct header positions.
						refreshCount();
						showRecyclerView();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Both branches hide the list and show the no-connection view; only
						// connection and timeout errors also show a toast.
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							Toast.makeText(context, "获取" + type + "失败", Toast.LENGTH_SHORT).show();

							recyclerView.setVisibility(View.GONE);
							ll_loading.setVisibility(View.GONE);
							ll_noconnection.setVisibility(View.VISIBLE);
						} else {
							recyclerView.setVisibility(View.GONE);
							ll_loading.setVisibility(View.GONE);
							ll_noconnection.setVisibility(View.VISIBLE);
						}
					}
				});
		AppController.getInstance().addToRequestQueue(request, NewsOrRaidersActivity.class.getSimpleName());
	}

	// 加载更多新闻
	public void addList() {
		// Sets the in-flight flag before the request so isLoading() reports it until the response
		// or error clears it.
		isLoading = true;

		// The offset counts only today and older news, not followed-game news, so it matches the
		// number of general items loaded so far.
		final JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
				"http://api.gamehub.example/v2/news?typeGroup=" + Uri.encode(type) + "&offset=" + getAllListSize()
						+ "&limit=" + 20,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Type httpResponseType = new TypeToken<ArrayList<NewsEntity>>() {
						}.getType();
						Gson gson = new Gson();
						List<NewsEntity> newsLists = gson.fromJson(response.toString(), httpResponseType);

						if (newsLists != null && newsLists.size() > 0) {
							addDatas(newsLists);
						} else if (newsLists != null && newsLists.size() == 0) {
							// Once isRemove is set, getItemCount shrinks by one, so getItemCount()
							// now equals the old footer index; e.g. a count of 25 with the footer
							// at 24 becomes 24, and 24 is removed.
							isRemove = true;
							notifyItemRemoved(getItemCount());
						}
						isLoading = false;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						isLoading = false;
						Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();

						// Rebinds the last row (the footer) so onBindViewHolder shows the retry
						// text and installs the click listener.
						isNetworkError = true;
						notifyItemChanged(getItemCount() - 1);
					}
				});
		AppController.getInstance().addToRequestQueue(request, NewsOrRaidersActivity.class.getSimpleName());
	}

	// 分发插入新数据
	private void addDatas(List<NewsEntity> newsLists) {
		// 取系统时间
		String pattern = "yyyyMMdd";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		int newsTime = Integer.valueOf(sdf.format(new Date()));
		int length = newsLists.size();
		int publishOn;
		for (int i = 0; i < length; i++) {
			publishOn = Integer.valueOf(sdf.format(new Date(Long.valueOf(newsLists.get(i).publishOn + "000"))));
			if (publishOn == newsTime) {
				todayNewsList.add(newsLists.get(i));
				// getItemCount() already includes the new item, so getItemCount() - 2 is the slot
				// just ahead of the footer.
				notifyItemInserted(getItemCount() - 2);
			} else {
				beforeNewsList.add(newsLists.get(i));
				// The first older item also needs its header, so position_before is computed with
				// the same cases as refreshCount. The whole tail is then marked changed rather
				// than inserting a single row.
				if (beforeNewsList.size() == 1 && position_before == -1) {// 如果“昨天以前”分类已显示了，直接插入item中，否则还要显示“昨天以前”标题
					if (position_mygame != -1 && position_today != -1) {
						position_before = position_today + todayNewsList.size() + 1;
					} else if (position_mygame != -1 && position_today == -1) {
						position_before = count_game + 1;
					} else if (position_mygame == -1 && position_today != -1) {
						position_before = todayNewsList.size() + 1;
					} else if (position_mygame == -1 && position_today == -1) {
						position_before = 0;
					}
					notifyItemRangeChanged(getItemCount() - 2, getItemCount());
				} else {
					notifyItemInserted(getItemCount() - 2);
				}
			}
		}
	}

	// 联合查询关注游戏的获取新闻
	private void initConcernNews(final boolean initData) {
		// 用于联合查询请求的JsonArray
		final ArrayList<String> params = new ArrayList<>();
		// Union request: the URL lists each game id as id0, id1, ..., and the body holds one
		// sub-request path per game asking for 3 news items.
		StringBuilder id = new StringBuilder(
				"http://api.gamehub.example/v2/union?from=" + Uri.encode(type));

		int size = concernList.size();
		for (int i = 0; i < size; i++) {
			// params index k and concernList index k are built in the same loop, so
			// processingNewsData can map a matched request string back to its game by index.
			params.add("v2/game/" + concernList.get(i).getId() + "/news?limit=" + 3 + "&offset=" + 0 + "&typeGroup="
					+ Uri.encode(type));
			id.append("&id" + i + "=" + concernList.get(i).getId());
		}
		// Captured so the response is matched against the list the request was built from, even if
		// updateMyGameNews has since restored the older concernList.
		final List<ConcernEntity> requestList = concernList;

		final JsonArrayExtendedRequest concernNewsUnionRequest = new JsonArrayExtendedRequest(Method.POST,
				id.toString(), new JSONArray(params), new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						try {
							concernList = requestList;
							concernNewsMap = new ArrayMap<>();
							processingNewsData(response, params, initData);
						} catch (JSONException e) {
							e.printStackTrace();
							// On malformed JSON the followed-games section is dropped entirely and
							// the chain continues as if there were no followed games.
							concernList = new ArrayList<>();
							if (initData) {
								initDatas();
							} else {
								refreshCount();
								showRecyclerView();
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only connection and timeout errors are handled here; on initial load
						// they replace the list with the no-connection view, on refresh they show
						// a toast.
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {

							if (initData) {
								Toast.makeText(context, "获取" + type + "失败", Toast.LENGTH_SHORT).show();

								recyclerView.setVisibility(View.GONE);
								ll_loading.setVisibility(View.GONE);
								ll_noconnection.setVisibility(View.VISIBLE);
							} else {
								Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
								ll_loading.setVisibility(View.GONE);
							}
						}
					}
				});
		AppController.getInstance().addToRequestQueue(concernNewsUnionRequest,
				NewsOrRaidersActivity.class.getSimpleName());
	}

	/**
	 * Each response element has a "request" string and a "response" news array. Elements are
	 * matched to games by comparing the request string with params, so the server may return them
	 * in any order.
	 */
	private void processingNewsData(JSONArray response, ArrayList<String> params, boolean initData)
			throws JSONException {
		Type httpResponseType = new TypeToken<ArrayList<NewsEntity>>() {
		}.getType();
		Gson gson = new Gson();
		List<NewsEntity> newList;
		// 重新整理过的关注列表，只保留有新闻的游戏
		List<ConcernEntity> cList = new ArrayList<>();
		int length = response.length();
		for (int i = 0; i < length; i++) {
			newList = gson.fromJson(response.getJSONObject(i).getJSONArray("response").toString(), httpResponseType);
			if (newList != null && !newList.isEmpty()) {
				// The linear search over params finds the concernList index k that produced this
				// sub-request.
				for (int k = 0; k < params.size(); k++) {
					if (params.get(k).equals(response.getJSONObject(i).getString("request"))) {
						cList.add(concernList.get(k));
						concernNewsMap.put(concernList.get(k).getGameName(), newList);
						break;
					}
				}
			}
		}
		// Games with no news are dropped here, so the section never shows a game row without news
		// under it.
		concernList = cList;

		if (!concernList.isEmpty()) {
			// Joins ids with "-" and trims the trailing separator; e.g. ids a, b, c give "a-b-c".
			StringBuilder id = new StringBuilder();
			for (int i = 0; i < concernList.size(); i++) {

				id.append(concernList.get(i).getId());
				id.append("-");
			}
			// The game endpoint returns a single object for one id and an array for several, so
			// separate request and parse paths are needed.
			if (concernList.size() == 1) {
				initConcernDatasByObject(id.substring(0, id.length() - 1), initData);
			} else {
				initConcernDatasByArray(id.substring(0, id.length() - 1), initData);
			}
		} else {
			if (initData) {
				initDatas();
			} else {
				refreshCount();
				showRecyclerView();
			}
		}
	}

	// 只有一个关注游戏，请求结果为对象
	private void initConcernDatasByObject(final String id, final boolean initData) {

		// On connection or timeout errors the chain still continues without details;
		// GameNormalViewHolder then falls back to the ConcernEntity's icon and name.
		JsonObjectExtendedRequest gameObjectRequest = new JsonObjectExtendedRequest(
				"http://api.gamehub.example/v2/game/" + id, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						processingConcernDataByObject(response.toString(), initData);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							if (initData) {
								initDatas();
							} else {
								refreshCount();
								showRecyclerView();
							}
						}
					}
				});
		AppController.getInstance().addToRequestQueue(gameObjectRequest, NewsOrRaidersActivity.class.getSimpleName());
	}

	/**
	 * A null parse leaves concernGameList unchanged, and the chain still continues to the next
	 * step.
	 */
	private void processingConcernDataByObject(String response, boolean initData) {
		Gson gson = new Gson();
		GameInfoEntity gameInfoEntity = gson.fromJson(response, GameInfoEntity.class);
		if (gameInfoEntity != null) {
			concernGameList = new ArrayList<>();
			concernGameList.add(gameInfoEntity);

			// 将游戏的安装包信息存入本地
			GameManager gameManager = new GameManager(context);
			// Stores one GameEntity per APK package in GameManager, linking each package name to
			// this game's id and name.
			for (ApkEntity apkEntity : gameInfoEntity.apk) {
				GameEntity gameEntity = new GameEntity(apkEntity.package_name, gameInfoEntity._id, gameInfoEntity.name);
				gameManager.addOrUpdate(gameEntity);
			}
		}
		if (initData) {
			initDatas();
		} else {
			refreshCount();
			showRecyclerView();
		}
	}

	// 多个关注游戏，请求结果为数组
	private void initConcernDatasByArray(String id, final boolean initData) {

		String gameUrl = "http://api.gamehub.example/v2/game/" + id;
		JsonArrayExtendedRequest gameArrayRequest = new JsonArrayExtendedRequest(gameUrl,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						processingConcernDataByArray(response, initData);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {

							if (initData) {
								initDatas();
							} else {
								refreshCount();
								showRecyclerView();
							}
						}
					}
				});
		AppController.getInstance().addToRequestQueue(gameArrayRequest, NewsOrRaidersActivity.class.getSimpleName());
	}

	/**
	 * Parses the detail array, then rebuilds it in concernList order so the list lines up with the
	 * section's game rows.
	 */
	private void processingConcernDataByArray(JSONArray response, boolean initData) {
		Type httpResponseType = new TypeToken<ArrayList<GameInfoEntity>>() {
		}.getType();
		Gson gson = new Gson();
		concernGameList = gson.fromJson(response.toString(), httpResponseType);

		if (concernGameList != null && !concernGameList.isEmpty()) {
			List<GameInfoEntity> list = new ArrayList<>();

			// 按关注列表的顺序重新排列
			int length = concernList.size();
			// Games missing from the response are skipped, so the rebuilt list can be shorter than
			// concernList; the holder looks games up by id, not by index.
			for (int i = 0; i < length; i++) {
				String id = concernList.get(i).getId();
				for (GameInfoEntity gameInfoEntity : concernGameList) {
					if (gameInfoEntity._id.equals(id)) {
						list.add(gameInfoEntity);
						break;
					}
				}
			}
			concernGameList = list;

			// 将游戏的安装包信息存入本地
			GameManager gameManager = new GameManager(context);
			length = concernGameList.size();
			for (int i = 0; i < length; i++) {
				for (ApkEntity apkEntity : concernGameList.get(i).apk) {
					GameEntity gameEntity = new GameEntity(apkEntity.package_name, concernGameList.get(i)._id,
							concernGameList.get(i).name);
					gameManager.addOrUpdate(gameEntity);
				}
			}
		}
		if (initData) {
			initDatas();
		} else {
			refreshCount();
			showRecyclerView();
		}
	}

	// 重新计算各分类位置并刷新标题文字
	private void refreshCount() {
		position_mygame = -1;
		position_today = -1;
		position_before = -1;
		count_game = 0;

		// 存在“我的游戏”分类
		if (concernList != null && !concernList.isEmpty()) {
			position_mygame = 0;

			int childCount = 0;
			int size = concernList.size();
			for (int i = 0; i < size; i++) {
				// Each followed game contributes its news rows plus one game row.
				childCount += concernNewsMap.get(concernList.get(i).getGameName()).size() + 1;
			}
			count_game = childCount;
		}
		// 存在“今天”分类
		if (!todayNewsList.isEmpty()) {
			if (position_mygame != -1) {
				position_today = count_game + 1;
			} else {
				position_today = 0;
			}
		}
		// 存在“昨天以前”分类
		if (!beforeNewsList.isEmpty()) {
			if (position_mygame != -1 && position_today != -1) {
				position_before = position_today + todayNewsList.size() + 1;
			} else if (position_mygame != -1 && position_today == -1) {
				position_before = count_game + 1;
			} else if (position_mygame == -1 && position_today != -1) {
				position_before = todayNewsList.size() + 1;
			} else if (position_mygame == -1 && position_today == -1) {
				position_before = 0;
			}
		}

		// The outer title shows the topmost section present; if none exist, its text and
		// visibility are left as they were.
		if (position_mygame != -1) {
			relativeLayout.setVisibility(View.VISIBLE);
			textView.setText("我的游戏");
			textView.setBackgroundResource(R.drawable.title_blue);
		} else if (position_today != -1) {
			relativeLayout.setVisibility(View.VISIBLE);
			textView.setText("今天");
			textView.setBackgroundResource(R.drawable.title_red);
		} else if (position_before != -1) {
			relativeLayout.setVisibility(View.VISIBLE);
			textView.setText("昨天/以前");
			textView.setBackgroundResource(R.drawable.title_gray);
		}

		// A full refresh is needed because any section may have appeared, vanished or shifted
		// position.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		int initFooterView = 0;
		if (position_mygame != -1) {
			initFooterView++;
		}
		if (position_today != -1) {
			initFooterView++;
		}
		if (position_before != -1) {
			initFooterView++;
		}
		if (isRemove) {
			return count_game + initFooterView + todayNewsList.size() + beforeNewsList.size();
		} else {
			return count_game + initFooterView + todayNewsList.size() + beforeNewsList.size() + 1;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (position_mygame != -1) {
			if (position == 0) {
				return ITEM_TYPE.head;
			} else if (position > 0 && position <= count_game) {
				int size = concernList.size();
				// For game i, childCount is the row total of games 0..i-1. The game row sits at
				// childCount + 1 and its news follows; e.g. with 3 and 2 news, game 1's row is 5
				// and its news rows are 6–7.
				for (int i = 0; i < size; i++) {
					int childCount = 0;
					for (int j = 0; j < i; j++) {
						childCount += concernNewsMap.get(concernList.get(j).getGameName()).size() + 1;
					}
					if (position == childCount + 1) {
						return ITEM_TYPE.game_type;
					} else if (position > childCount + 1 && position <= childCount + 1
							+ concernNewsMap.get(concernList.get(i).getGameName()).size()) {
						return ITEM_TYPE.game_text;
					}
				}
			}
		}

		if (position_today != -1) {
			if (position == position_today) {
				return ITEM_TYPE.head;
			} else if (position == position_today + 1) {
				return ITEM_TYPE.news_image;
			} else if (position > position_today + 1 && position <= position_today + todayNewsList.size()) {
				return ITEM_TYPE.news_text;
			}
		}

		if (position_before != -1) {
			if (position == position_before) {
				return ITEM_TYPE.head;
			} else if (position > position_before && position <= position_before + beforeNewsList.size()) {
				return ITEM_TYPE.news_text;
			}
		}

		return ITEM_TYPE.refresh_footer;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		if (viewType == ITEM_TYPE.head) {
			view = layoutInflater.inflate(R.layout.news_list_item_category, parent, false);
			return new HeadViewHolder(view);
		} else {
			if (viewType == ITEM_TYPE.game_type) {
				view = layoutInflater.inflate(R.layout.news_list_item_gamenormal_type, parent, false);
				return new GameNormalViewHolder(view);
			} else if (viewType == ITEM_TYPE.news_image) {
				view = layoutInflater.inflate(R.layout.home_list_item_newsimage_type2, parent, false);
				return new ImageNewsTypeViewHolder(view);
			} else if (viewType == ITEM_TYPE.news_text || viewType == ITEM_TYPE.game_text) {
				view = layoutInflater.inflate(R.layout.home_list_item_newsnormal_type1, parent, false);
				return new TextNewsTypeViewHolder(view, viewType);
			} else {
				view = layoutInflater.inflate(R.layout.refresh_footerview, parent, false);
				return new FooterViewHolder(view);
			}
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		if (viewHolder instanceof HeadViewHolder) {
			HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
			headViewHolder.initViewHolder(position, viewHolder);
		} else if (viewHolder instanceof GameNormalViewHolder) {
			GameNormalViewHolder gameNormalViewHolder = (GameNormalViewHolder) viewHolder;
			gameNormalViewHolder.initViewHolder(position);
		} else if (viewHolder instanceof ImageNewsTypeViewHolder) {
			ImageNewsTypeViewHolder imageNewsTypeViewHolder = (ImageNewsTypeViewHolder) viewHolder;
			imageNewsTypeViewHolder.initViewHolder(position);
		} else if (viewHolder instanceof TextNewsTypeViewHolder) {
			TextNewsTypeViewHolder TextNewsTypeViewHolder = (TextNewsTypeViewHolder) viewHolder;
			TextNewsTypeViewHolder.initViewHolder(position);
		} else if (viewHolder instanceof FooterViewHolder) {
			FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
			// In error state the footer becomes a retry button that clears the flag, rebinds
			// itself as a spinner and requests the same page again.
			if (isNetworkError) {
				footerViewHolder.footerview_progressbar.setVisibility(View.GONE);
				footerViewHolder.footerview_tv_loading.setText("加载失败，点击重试");
				footerViewHolder.rootView.setClickable(true);
				footerViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isNetworkError = false;

						notifyItemChanged(getItemCount() - 1);
						addList();
					}
				});
			} else {
				footerViewHolder.footerview_progressbar.setVisibility(View.VISIBLE);
				footerViewHolder.footerview_tv_loading.setText("加载中...");
				// Clicks are disabled in the loading state, so taps on the spinner do nothing.
				footerViewHolder.rootView.setClickable(false);
			}
		}
	}

	private class HeadViewHolder extends RecyclerView.ViewHolder {
		public TextView headType;

		public HeadViewHolder(View v) {
			super(v);
			headType = (TextView) v.findViewById(R.id.tv_label);
		}

		/**
		 * The three checks are independent, and only the header matching this position changes the
		 * label.
		 */
		public void initViewHolder(final int position, RecyclerView.ViewHolder viewHolder) {
			if (position == position_mygame) {
				headType.setText("我的游戏");
				headType.setBackgroundResource(R.drawable.title_blue);
			}
			if (position == position_today) {
				headType.setText("今天");
				headType.setBackgroundResource(R.drawable.title_red);
			}
			if (position == position_before) {
				headType.setText("昨天/以前");
				headType.setBackgroundResource(R.drawable.title_gray);
			}
		}
	}

	// 常规游戏分类
	private class GameNormalViewHolder extends RecyclerView.ViewHolder {
		private View rootItem;
		public ImageView gameThumb;
		public TextView gameName;
		public LinearLayout labelList;

		public GameNormalViewHolder(View v) {
			super(v);
			this.rootItem = v;
			gameThumb = (ImageView) v.findViewById(R.id.news_game_thumb);
			gameName = (TextView) v.findViewById(R.id.news_game_name);
			labelList = (LinearLayout) v.findViewById(R.id.news_label_list);
		}

		/**
		 * Walks the same per-game offsets as getItemViewType to find which followed game owns this
		 * row.
		 */
		public void initViewHolder(final int position) {
			if (position > 0 && position <= count_game) {
				int size = concernList.size();
				for (int i = 0; i < size; i++) {
					int childCount = 0;
					for (int j = 0; j < i; j++) {
						childCount += concernNewsMap.get(concernList.get(j).getGameName()).size() + 1;
					}
					if (position == childCount + 1) {
						GameInfoEntity gameInfoEntity = null;
						if (concernGameList != null) {
							for (GameInfoEntity entity : concernGameList) {
								if (entity._id.equals(concernList.get(i).getId())) {
									gameInfoEntity = entity;
									break;
								}
							}
						}
						// Without fetched details the row is built from the locally stored
						// ConcernEntity.
						if (gameInfoEntity == null) {
							init(concernList.get(i));
						} else {
							init(gameInfoEntity, concernList.get(i).getTag());
						}
					}
				}
			}
		}

		/**
		 * Fallback binding: the click listener is empty, so this row opens nothing.
		 */
		private void init(final ConcernEntity concernEntity) {
			ImageUtils.getInstance(context).display(concernEntity.getIcon(), gameThumb);
			gameName.setText(concernEntity.getGameName());
			String tag = concernEntity.getTag();
			if (tag != null) {
				// 为游戏分配标签
				GameViewUtils.getInstance(context).setLabelList(labelList, tag);
			}
			rootItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}

		// 已获取到游戏详情时，以下面方式初始化
		private void init(final GameInfoEntity entry, String tag) {
			ImageUtils.getInstance(context).display(entry.icon, gameThumb);
			gameName.setText(entry.name);
			if (tag != null)
				// 为游戏分配标签
				GameViewUtils.getInstance(context).setLabelList(labelList, tag);
			rootItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, Object> map = new HashMap<>();
					map.put("入口", type + "-我的游戏");
					TCAgent.onEvent(context, "游戏详情", entry.name, map);

					// The entity is handed over through AppController under the key
					// "GameInfoEntity" rather than as an intent extra.
					AppController.put("GameInfoEntity", entry);
					Intent intent = new Intent(context, GameDetailsActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Builds the article-detail intent, passing id, title and publish time in an EssayEntity extra
	 * named "entity".
	 */
	private Intent getEssayDetailsIntent(NewsEntity newsEntity) {
		Intent intent = new Intent(context, EssayDetailsActivity.class);
		EssayEntity essayEntity = new EssayEntity();
		essayEntity.setNews_id(newsEntity._id);
		essayEntity.setTitle(newsEntity.title);
		essayEntity.setTime(newsEntity.publishOn);
		intent.putExtra("entity", essayEntity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	// 带有可缩放图片和新闻类型的布局
	public class ImageNewsTypeViewHolder extends RecyclerView.ViewHolder {
		private View rootItem;
		public ImageView newsThumb;
		public TextView newsTitle;
		private TextView news_type;
		private TextView news_title2;

		public ImageNewsTypeViewHolder(View v) {
			super(v);
			this.rootItem = v;
			newsThumb = (ImageView) v.findViewById(R.id.news_thumb);
			newsTitle = (TextView) v.findViewById(R.id.news_title);
			news_type = (TextView) v.findViewById(R.id.news_type);
			news_title2 = (TextView) v.findViewById(R.id.news_title2);
		}

		/**
		 * Sets both the label text and a color by news type; any unlisted type gets the blue
		 * background.
		 */
		private void setBackground(TextView typeView, String type) {
			typeView.setText(type);
			if ("活动".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_red_up);
			} else if ("公告".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_orange_up);
			} else if ("新游".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_green_up);
			} else if ("新手".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_blue_up);
			} else if ("中期".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_orange_up);
			} else if ("高阶".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_red_up);
			} else {
				typeView.setBackgroundResource(R.drawable.textview_blue_up);
			}
		}

		/**
		 * Always binds today's first item: news_image is only returned for position_today + 1,
		 * which is index 0 of todayNewsList.
		 */
		public void initViewHolder(int position) {
			final NewsEntity newsEntity = todayNewsList.get(0);
			// Without a thumbnail the row switches to a type badge plus title, so the image views
			// are hidden.
			if (TextUtils.isEmpty(newsEntity.thumb)) {
				newsThumb.setVisibility(View.GONE);
				newsTitle.setVisibility(View.GONE);

				news_type.setVisibility(View.VISIBLE);
				news_title2.setVisibility(View.VISIBLE);

				// 为新闻分配类型
				setBackground(news_type, newsEntity.type);
				news_title2.setText(newsEntity.title);
			} else {
				newsThumb.setVisibility(View.VISIBLE);
				newsTitle.setVisibility(View.VISIBLE);

				news_type.setVisibility(View.GONE);
				news_title2.setVisibility(View.GONE);

				ImageUtils.getInstance(context).display(newsEntity.thumb, newsThumb);
				newsTitle.setText(newsEntity.title);
			}
			rootItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Entrance is fixed to "今天" because this layout is used only in that section.
					String entrance = "今天";
					Map<String, Object> map = new HashMap<>();
					map.put("文章类型", newsEntity.type);
					map.put("入口", type + "-" + entrance);
					TCAgent.onEvent(context, "文章阅读" + "-" + type, newsEntity.title, map);
					context.startActivity(getEssayDetailsIntent(newsEntity));
				}
			});
		}
	}

	// 纯新闻分类
	private class TextNewsTypeViewHolder extends RecyclerView.ViewHolder {
		private View rootItem;
		public TextView newsType;
		public TextView newsTitle;
		private int column;

		public TextNewsTypeViewHolder(View v, int column) {
			super(v);
			this.rootItem = v;
			this.column = column;
			newsType = (TextView) v.findViewById(R.id.news_type);
			newsTitle = (TextView) v.findViewById(R.id.news_title);
		}

		/**
		 * Only colors the badge; the caller sets the text separately.
		 */
		private void setBackground(TextView typeView, String type) {
			if ("活动".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_red_up);
			} else if ("公告".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_orange_up);
			} else if ("新游".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_green_up);
			} else if ("新手".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_blue_up);
			} else if ("中期".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_orange_up);
			} else if ("高阶".equals(type)) {
				typeView.setBackgroundResource(R.drawable.textview_red_up);
			} else {
				typeView.setBackgroundResource(R.drawable.textview_blue_up);
			}
		}

		/**
		 * column tells which data source applies. news_text indexes today or older news, while
		 * game_text walks the per-game map.
		 */
		public void initViewHolder(final int position) {
			NewsEntity newsEntity = null;
			final String entrance;
			if (column == ITEM_TYPE.news_text) {
				if (position > position_today && position <= position_today + todayNewsList.size()) {
					// The index is the offset past the header; e.g. position_today 8 and position
					// 10 give index 1.
					newsEntity = todayNewsList.get(position - position_today - 1);
					entrance = "今天";
				} else if (position > position_before && position <= position_before + beforeNewsList.size()) {
					newsEntity = beforeNewsList.get(position - position_before - 1);
					entrance = "昨天/以前";
				} else {
					entrance = null;
				}
			} else {
				entrance = "我的游戏";
				if (position > 0 && position <= count_game) {

					int size = concernList.size();
					for (int i = 0; i < size; i++) {
						int childCount = 0;
						for (int j = 0; j < i; j++) {
							childCount += concernNewsMap.get(concernList.get(j).getGameName()).size() + 1;
						}
						// The game row sits at childCount + 1, so the news index is position -
						// childCount - 2; e.g. childCount 4 and position 6 give index 0.
						if (position > childCount + 1 && position <= childCount
								+ concernNewsMap.get(concernList.get(i).getGameName()).size() + 1) {
							newsEntity = concernNewsMap.get(concernList.get(i).getGameName()).get(position - childCount
									- 1 - 1);
						}
					}
				}
			}
			// If no item matched, the views and click listener keep whatever they held before.
			if (newsEntity != null) {
				final NewsEntity entity = newsEntity;
				setBackground(newsType, newsEntity.type);
				newsType.setText(newsEntity.type);
				newsTitle.setText(newsEntity.title);
				rootItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Map<String, Object> map = new HashMap<>();
						map.put("文章类型", entity.type);
						map.put("入口", type + "-" + entrance);
						TCAgent.onEvent(context, "文章阅读" + "-" + type, entity.title, map);
						context.startActivity(getEssayDetailsIntent(entity));
					}
				});
			}
		}
	}

	// item类型的常量字典
	public static class ITEM_TYPE {
		public final static int
				head = 1, game_type = 2, game_text = 3, news_text = 4, news_image = 5, refresh_footer = 6;
	}

	// 获取总列表Size
	public int getAllListSize() {
		return todayNewsList.size() + beforeNewsList.size();
	}

	public int getTodaySize() {
		return todayNewsList.size();
	}

	public int getBeforeSize() {
		return beforeNewsList.size();
	}

	// 各标签位置
	public int getPosition_mygame() {
		return position_mygame;
	}

	public int getPosition_today() {
		return position_today;
	}

	public int getPosition_before() {
		return position_before;
	}

	public boolean isRemove() {
		return isRemove;
	}

	/**
	 * Setting this changes getItemCount, so callers must notify the adapter to keep the
	 * RecyclerView consistent.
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

	/**
	 * The footer only shows the new state after it is rebound.
	 */
	public void setNetworkError(boolean isNetworkError) {
		this.isNetworkError = isNetworkError;
	}
}
