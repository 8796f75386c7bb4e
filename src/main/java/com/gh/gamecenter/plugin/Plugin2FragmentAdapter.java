/*
 * Fetches pages of up to 20 plugin games as JSON through Volley, parses them with Gson and shows
 * them as rows, with a trailing footer that shows loading or a retry prompt. Each response is
 * appended to list, after which processingData rewrites the fragment's shared maps so positions
 * and package names resolve to rows. isLoading lets the fragment avoid overlapping page requests,
 * isRemove marks the end of the data and drops the footer, and isNetworkError turns the footer
 * into a retry button. Building an instance immediately requests offset 0.
 */
package com.gh.gamecenter.plugin;

import android.content.Context;
import android.content.Intent;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.download.DownloadEntry;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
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

/**
 * Positions 0 to list.size() - 1 are games; position list.size() is the footer while more data may
 * exist.
 */
public class Plugin2FragmentAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private Context context;
	private List<GameInfoEntity> list;
	/**
	 * Set once a page shows there is no more data; this removes the footer and stops
	 * scroll-triggered loads.
	 */
	private boolean isRemove;
	/**
	 * True from the start of a request until its response or error is handled.
	 */
	private boolean isLoading;
	private ArrayMap<String, Integer> locationMap;
	private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap; 
	private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
	private ArrayMap<String, String> nameMap;
	private LinearLayout reuse_no_connection;
	private SwipeRefreshLayout game_swipe_refresh;
	private RecyclerView recyclerView;
	/**
	 * True after a later page fails with a connection or timeout error, until the user or a
	 * network event retries.
	 */
	private boolean isNetworkError;
	private Plugin2Fragment fragment;
	
	public Plugin2FragmentAdapter(Plugin2Fragment fm,
			ArrayMap<String, Integer> locationMap,
			ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap, 
			ArrayMap<String, LinkedBlockingQueue<String>> platformMap,
			ArrayMap<String, String> nameMap,
			RecyclerView recyclerView, 
			SwipeRefreshLayout game_swipe_refresh, 
			LinearLayout reuse_no_connection) {
		this.locationMap = locationMap;
		this.gameMap = gameMap;
		this.platformMap = platformMap;
		this.nameMap = nameMap;
		this.recyclerView = recyclerView;
		this.game_swipe_refresh = game_swipe_refresh;
		this.reuse_no_connection = reuse_no_connection;
		this.fragment = fm;
		// Taken once from the fragment's activity and used for toasts, images, analytics and
		// starting the details screen.
		context = fragment.getActivity();
		isRemove = false;
		isLoading = false;
		isNetworkError = false;
		list = new ArrayList<GameInfoEntity>();
		addList(0);
	}
	
	/**
	 * offset is the number of games already loaded and is sent with a page size of 20.
	 */
	public void addList(final int offset) { 
		isLoading = true;
		String url = "http://api.gamecenter.example/v2/column/chajian_zuixin?limit=20&offset="
				+ offset;
		// During a pull refresh a timestamp makes the URL unique, so Volley's URL-keyed cache
		// cannot answer it.
		if (game_swipe_refresh.isRefreshing()) {
			url += "&time="
					+ System.currentTimeMillis();
		}
		JsonArrayExtendedRequest newsReq = new JsonArrayExtendedRequest(url,
				new Response.Listener<JSONArray>() {
					public void onResponse(JSONArray response) {
						processingData(response, offset);
						isLoading = false;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						isLoading = false;
						// Any error on the first page changes the UI. On later pages only
						// connection and timeout errors do; other errors just clear isLoading.
						if (offset == 0
								|| error.getClass().equals(NoConnectionError.class)
								|| error.getClass().equals(TimeoutError.class)) {
							// A first-page failure hides the list and shows the no-connection
							// view; a later one shows a toast and turns the footer into a retry
							// button.
							if(offset == 0) {
						        if(game_swipe_refresh.isRefreshing()) {
						            game_swipe_refresh.setRefreshing(false);
						        }
								recyclerView.setVisibility(View.GONE);
								reuse_no_connection.setVisibility(View.VISIBLE);
							} else {
								// 0 is Toast.LENGTH_SHORT.
								Toast.makeText(context, "网络错误", 0).show();
								isNetworkError = true;
								notifyItemChanged(getItemCount()-1);
							}
						}
					}
				});
        // Tagged with the fragment's class name, which onDestroy uses to cancel pending requests.
        AppController.getInstance().addToRequestQueue(newsReq,
                Plugin2Fragment.class.getSimpleName());
	}
	
	/**
	 * Each parsed game gets its download entries from gameMap by name and is appended. Rows are
	 * inserted one by one only while the fragment is visible and not paused, otherwise one full
	 * refresh follows the loop. Every apk's package is registered with GameManager under the
	 * game's id and name.
	 */
	private void processingData(JSONArray response, int offset) {
		Type typeList = new TypeToken<ArrayList<GameInfoEntity>>() {
		}.getType();
		Gson gson = new Gson();
		GameManager gameManager = new GameManager(context);
		List<GameInfoEntity> entities = gson.fromJson(response.toString(),
				typeList);
		if(entities != null && !entities.isEmpty() ) {
			for(GameInfoEntity entity : entities) {
				entity.entryMap = gameMap.get(entity.name);
				list.add(entity);
				if(!fragment.isHidden() && !fragment.isEverpause()) {
					notifyItemInserted(list.size()-1);
				}
				for(ApkEntity apkEntity : entity.apk) {
					gameManager.addOrUpdate(new GameEntity(apkEntity.package_name, entity._id, entity.name));
				}
			}	
		}
		if(fragment.isHidden() || fragment.isEverpause()) {
			notifyDataSetChanged();
		}
		// Only the first page ends a pull refresh; later pages leave the spinner alone.
		if (offset == 0 && game_swipe_refresh.isRefreshing()) {
			game_swipe_refresh.setRefreshing(false);
		}
		// && binds before ||: the data ends on any empty page, or on a short first page; e.g. a
		// first page of 12 sets isRemove and removes the footer at index 12.
		if(entities.isEmpty() || offset == 0 && entities.size() < 20) {
			isRemove = true;
			notifyItemRemoved(getItemCount());
		}
		// Rewrites the index for every row, so the maps match positions however many pages have
		// loaded.
		int len = list.size();
		for(int i = 0; i < len; i++) {
			GameInfoEntity entity = list.get(i);
			locationMap.put(entity.name, i);
			// 缓存package_name，快速查找
			for(ApkEntity apkEntity : entity.apk) {
				nameMap.put(apkEntity.package_name, entity.name);
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// Nothing at all when empty, otherwise a footer is added until isRemove; e.g. 20 games
		// give 21 items.
		return list.isEmpty() ? 0 : isRemove ? list.size() : list.size() + 1;
	}
	    
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {
		if (holder instanceof GameViewHolder) {
            final GameViewHolder viewHolder = (GameViewHolder) holder;
            final GameInfoEntity detailedEntity = list.get(position);
            ImageUtils.getInstance(context).display(detailedEntity.icon, viewHolder.gameThumb);
            if (TextUtils.isEmpty(detailedEntity.size)) {
                // get the name of game.
                viewHolder.gameNameAndSize.setText(detailedEntity.name);
            } else {
                // get the name and size of game.
                viewHolder.gameNameAndSize.setText(detailedEntity.name + "  |  "
                		+ detailedEntity.size);
            }
            // get the brief description of game.
            viewHolder.gameDes.setText(detailedEntity.brief);
            GameViewUtils.getInstance(context).setLabelList(viewHolder.labelList, detailedEntity.tag);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Records an analytics event for the game, tagged with this list as its entry
                	// point.
                	Map<String, Object> kv = new HashMap<String, Object>();
                	kv.put("入口", "插件-最新");
                	TCAgent.onEvent(context, "游戏详情", detailedEntity.name, kv);
                    // The game is handed to the details screen through AppController under the
                    // "GameInfoEntity" key rather than through the intent.
                    AppController.put("GameInfoEntity", detailedEntity);
                    Intent intent = new Intent(context,
                            GameDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            // The download button and progress views are bound from the game's entry map and its
            // platform queue.
            DownloadItemUtils.getInstance(context).setOnClickListener(
            		viewHolder.downloadBtn, detailedEntity, position, this);
            // 更新显示
            DownloadItemUtils.getInstance(context).updateItem(viewHolder.labelList,
            		viewHolder.gameProgressbar, viewHolder.gameInfo,
					viewHolder.downloadSpeed, viewHolder.downloadPercentage,
					viewHolder.downloadBtn, detailedEntity, platformMap);
        } else if(holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if(isNetworkError) {
                footerViewHolder.footerview_progressbar.setVisibility(View.GONE);
                footerViewHolder.footerview_tv_loading.setText("加载失败，点击重试");
                footerViewHolder.rootView.setClickable(true);
                footerViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry switches the footer back to loading, then requests the page after
                        // the games already shown.
                        isNetworkError = false;
                        notifyItemChanged(getItemCount()-1);
                        addList(list.size());
                    }
                });
            } else {
                footerViewHolder.footerview_progressbar.setVisibility(View.VISIBLE);
                footerViewHolder.footerview_tv_loading.setText("加载中...");
                footerViewHolder.rootView.setClickable(false);
            }
        }
	}
	  
	@Override
	public int getItemViewType(final int position) {
		// The footer row at index list.size() has view type 1; every game row has view type 0.
		return position == list.size() ? 1 : 0;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		// 0 is a game row; any other type is the footer.
		if(viewType == 0) {
			return new GameViewHolder(LayoutInflater.from(
					viewGroup.getContext()).inflate(
					R.layout.home_list_item_gamenormal_type1, viewGroup,
					false));
		} else {
			return new FooterViewHolder(LayoutInflater
					.from(viewGroup.getContext()).inflate(
							R.layout.refresh_footerview, viewGroup, false));
		}
	}

	public List<GameInfoEntity> getList() {
		return list;
	}

	/**
	 * Replaces the list reference and redraws everything; isRemove and the footer state are left
	 * unchanged.
	 */
	public void setList(List<GameInfoEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public boolean isRemove() {
		return isRemove;
	}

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

}
