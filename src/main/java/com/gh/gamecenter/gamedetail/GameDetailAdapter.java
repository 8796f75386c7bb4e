/*
 * Drives the scrolling game detail screen: it fetches a game's detail, news, opening-server list
 * and, optionally, skin info from the API, then shows them as up to six stacked sections.
 * getGameDetail must run after setGameEntity, because every request URL uses the game's id. Once
 * the detail response is parsed into gameDetailEntity, it starts the news, server and skin
 * requests together. Each of these, as it completes, calls initPosition and notifyDataSetChanged.
 * initPosition assigns a slot index to each non-empty section; getItemCount and getItemViewType
 * turn those slots into view types 1 to 6, and onBindViewHolder sends each holder to its own init
 * method.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.AppController;
import com.gh.common.util.ConcernUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.TokenUtils;
import com.gh.common.util.Utils;
import com.gh.common.view.HorizontalItemDecoration;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.GameNewsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.changeskin.ChangeSkinUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.ServerEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Untyped RecyclerView adapter whose rows are whole page sections rather than list items, so most
 * sections build their inner views themselves.
 */
public class GameDetailAdapter extends RecyclerView.Adapter {

    /**
     * The same GameDetailActivity is stored here and in listener, so inflation and load callbacks
     * both go to that one screen.
     */
    private Context context;
    private OnCallBackListener listener;
    /**
     * Null until the detail response is parsed; getItemCount returns 0 while it is null, so no
     * section is bound before that.
     */
    private GameDetailEntity gameDetailEntity;
    /**
     * Supplies the id for every request URL and the name, icon and APK data for the top section,
     * so it must be set before getGameDetail or any bind.
     */
    private GameEntity gameEntity;

    /**
     * 显示游戏详情页面
     */
    private int position_top = -1;//总体信息
    /**
     * Slot indices assigned by initPosition, with -1 meaning the section is absent; they leave out
     * the skin row, and getItemViewType shifts them by one when that row exists.
     */
    private int position_newsserver = -1;//开服日历
    private int position_plugin = -1;//插件信息
    private int position_news = -1;//资讯攻略
    private int position_intro = -1;//游戏简介

    /**
     * Source label that each launched screen receives with a section suffix appended, so analytics
     * can tell where the visit started.
     */
    private String entrance;//入口
    /**
     * Filled only by the skin response under the keys "des" and "name"; until both are present the
     * skin row keeps its layout's default texts.
     */
    private HashMap<String, String> skinMap;
    /**
     * Local record of followed games, read on each top-section bind to pick the follow button's
     * state.
     */
    private ConcernManager concernManager;

    /**
     * Takes the activity itself so that it can serve both as the Context and as the
     * OnCallBackListener for load results.
     */
    public GameDetailAdapter(GameDetailActivity gameDetailActivity, String entrance) {
        this.context = gameDetailActivity;
        this.listener = gameDetailActivity;
        this.entrance = entrance;
        skinMap = new HashMap<>();
        concernManager = new ConcernManager(context);
    }

    /**
     * Must be called before getGameDetail, because that method reads the entity's id without
     * checking for null.
     */
    public void setGameEntity(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }


    /**
     * Returns null until the detail request has succeeded.
     */
    public GameDetailEntity getGameDetailEntity() {
        return gameDetailEntity;
    }

    /**
     * 游戏详情业务
     */
    public void getGameDetail() {
        // Starts the load chain. A successful, non-empty response is parsed with Gson before the
        // follow-up requests start, because their callbacks write into gameDetailEntity and would
        // fail on null.
        JsonObjectExtendedRequest gameDetailRequest = new JsonObjectExtendedRequest("http://api.gamecenter.example/v2d2/game/" + gameEntity.getId() + "/detail",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty JSON object is treated like a network error: the listener gets
                        // onLoadFailed and no further request is made.
                        if (response.length() != 0) {
                            Gson gson = new Gson();
                            gameDetailEntity = gson.fromJson(response.toString(), GameDetailEntity.class);
                            // The news and server requests run concurrently, and each calls
                            // initPosition when it finishes, so the final slot layout reflects
                            // whichever reply arrives last.
                            getGameNews();
                            getNewsServer();
                            // Skin info is fetched only under the skin-test flag; the same flag
                            // makes getItemCount add a skin row, so that row already exists,
                            // showing defaults, before this reply arrives.
                            if (gameDetailEntity.isSkinTest()) {
                                getSkinDigest();
                            }
                        } else {
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
        AppController.addToRequestQueue(gameDetailRequest);
    }

    /**
     * 获取皮肤修改信息
     */
    private void getSkinDigest() {
        // Reads both "des" and "name"; if either key is missing, getString throws, both puts are
        // skipped, and the error listener ignores failures, so the row stays at its defaults.
        JsonObjectExtendedRequest request = new JsonObjectExtendedRequest("http://api.gamecenter.example/v2d2/skin/gameInfo/" + gameEntity.getId(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String des = response.getString("des");
                    String name = response.getString("name");
                    skinMap.put("des", des);
                    skinMap.put("name", name);
                    // A full refresh is enough here because the skin row was already counted; only
                    // its texts change.
                    GameDetailAdapter.this.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        AppController.addToRequestQueue(request);
    }

    /**
     * 获取资讯攻略信息
     */
    private void getGameNews() {
        // Asks for three news items; initNewsViewHolder shows its "more" link only when at least
        // three arrived.
        JsonArrayExtendedRequest gameNewsRequest = new JsonArrayExtendedRequest("http://api.gamecenter.example/v2d2/game/" + gameEntity.getId() + "/news?limit=3", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                ArrayList<NewsEntity> news = gson.fromJson(response.toString(), new TypeToken<ArrayList<NewsEntity>>() {
                }.getType());
                // Replaces the news list parsed from the detail; on error this line is skipped, so
                // the list from the detail response is kept, and initPosition leaves out the news
                // slot when that list is null or empty.
                gameDetailEntity.setNews(news);
                // Both success and error report onDataLoaded, so the activity is told loading has
                // finished whatever the news outcome; the server request never calls the listener.
                if (listener != null) {
                    listener.onDataLoaded();
                }
                //刷新适配器
                initPosition();
                GameDetailAdapter.this.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onDataLoaded();
                }
                //刷新适配器
                initPosition();
                GameDetailAdapter.this.notifyDataSetChanged();
            }
        });
        AppController.addToRequestQueue(gameNewsRequest);
    }

    /**
     * 获取开服信息
     */
    private void getNewsServer() {
        // Has no error listener, so a failed server request neither changes serverInfo nor
        // recomputes positions; the layout then depends only on the news request.
        JsonArrayExtendedRequest serverRequest = new JsonArrayExtendedRequest("http://api.gamecenter.example/v2d2/game/" + gameEntity.getId() + "/serverInfo", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    ArrayList<ServerEntity> serverInfo = new ArrayList<ServerEntity>();
                    // "yyyyMMdd" turns a date into a calendar-day key. Yesterday's and tomorrow's
                    // keys come from the calendar, so month and year ends are handled.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    // The calendar is moved forward one day for tomorrow, then back two days to
                    // land on yesterday, so the three keys are consecutive days relative to now.
                    Calendar calendar = Calendar.getInstance();
                    String today = simpleDateFormat.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    String tomorrow = simpleDateFormat.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, -2);
                    String yesterday = simpleDateFormat.format(calendar.getTime());
                    for (int i = 0, size = response.length(); i < size; i++) {
                        ServerEntity serverEntity = new ServerEntity();
                        JSONObject jsonObject = response.getJSONObject(i);
                        String server = jsonObject.getString("server");
                        // Server names are cut to their first four characters; a six-character
                        // name keeps only its first four.
                        if (server.length() > 4) {
                            server = server.substring(0, 4);
                        }
                        serverEntity.setServer(server);
                        // The API gives seconds as a string; appending three zeros makes
                        // milliseconds for Date, so "1500" becomes 1500000 ms.
                        serverEntity.setTime(Long.valueOf(jsonObject.getString("time") + "000"));
                        String day = simpleDateFormat.format(new Date(serverEntity.getTime()));
                        // Only entries whose day key equals yesterday's, today's or tomorrow's
                        // value are tagged and kept; every other date is dropped.
                        if (day.equals(tomorrow)) {
                            serverEntity.setTag("明天");
                            serverInfo.add(serverEntity);
                        } else if (day.equals(yesterday)) {
                            serverEntity.setTag("昨天");
                            serverInfo.add(serverEntity);
                        } else if (day.equals(today)) {
                            serverEntity.setTag("今天");
                            serverInfo.add(serverEntity);
                        }
                    }
                    // Sorts ascending by time, so the kept entries run from yesterday through
                    // today to tomorrow; initNewsServerViewHolder relies on that order when it
                    // looks for the first entry of each tag.
                    Comparator<ServerEntity> comp = new Comparator<ServerEntity>() {
                        @Override
                        public int compare(ServerEntity lhs, ServerEntity rhs) {
                            return (int) (lhs.getTime() - rhs.getTime());
                        }
                    };
                    Collections.sort(serverInfo, comp);
                    //刷新适配器
                    gameDetailEntity.setServerInfo(serverInfo);
                    initPosition();
                    GameDetailAdapter.this.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        AppController.addToRequestQueue(serverRequest);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types: 1 top, 2 opening servers, 3 plugin, 4 news, 5 intro, 6 skin; these are the
        // values getItemViewType maps slots to, and any other value yields a null holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_top, parent, false);
            holder = new GameDetailTopViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_newsserver, parent, false);
            holder = new GameDetailNewsServerViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_plugin, parent, false);
            holder = new GameDetailPluginViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_news, parent, false);
            holder = new GameDetailNewsViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_intro, parent, false);
            holder = new GameDetailIntroViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_item_skin, parent, false);
            holder = new GameDetailSkinViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not position, so the position argument is never used;
        // each init method reads the shared entities directly.
        if (holder instanceof GameDetailTopViewHolder) {
            //总体信息
            initTopViewHolder((GameDetailTopViewHolder) holder);
        } else if (holder instanceof GameDetailPluginViewHolder) {
            //插件信息
            initPluginViewHolder((GameDetailPluginViewHolder) holder);
        } else if (holder instanceof GameDetailNewsViewHolder) {
            //资讯攻略
            initNewsViewHolder((GameDetailNewsViewHolder) holder);
        } else if (holder instanceof GameDetailIntroViewHolder) {
            //游戏简介
            initIntroViewHolder((GameDetailIntroViewHolder) holder);
        } else if (holder instanceof GameDetailNewsServerViewHolder) {
            //开服信息
            initNewsServerViewHolder((GameDetailNewsServerViewHolder) holder);
        } else if (holder instanceof GameDetailSkinViewHolder) {
            initSkinViewHolder((GameDetailSkinViewHolder) holder);
        }
    }

    private void initSkinViewHolder(GameDetailSkinViewHolder holder) {
        // Both texts must be present before either is set, so a half-filled map never shows one
        // new text beside one default.
        if (skinMap.get("des") != null && skinMap.get("name") != null) {
            holder.skinDownloadDes.setText(skinMap.get("des"));
            holder.skinDownloadName.setText(skinMap.get("name"));
        }
        // The skin control is applied on every bind, whether or not the skin texts have arrived.
        ChangeSkinUtils.changeSkinControl(holder, context);
    }

    /**
     * Builds a horizontal strip of server entries with left and right arrow hints, and picks a
     * starting scroll position near today's entries.
     */
    private void initNewsServerViewHolder(final GameDetailNewsServerViewHolder viewHolder) {
        final ArrayList<ServerEntity> serverInfo = gameDetailEntity.getServerInfo();
        // A new layout manager and adapter are set on every bind, so the strip always shows the
        // current serverInfo list.
        viewHolder.gamedetail_newsserver_show.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.gamedetail_newsserver_show.setAdapter(new GameDetailNewsServerAdapter(context, serverInfo));
        viewHolder.gamedetail_newsserver_show.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The left arrow hides only when item 0 is visible with its left edge exactly at
                // the list's left edge; the right arrow hides only when the last item's right edge
                // meets the list's width; otherwise both show.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && linearLayoutManager.findViewByPosition(0).getLeft() == 0) {
                    viewHolder.gamedetail_newsserver_left.setVisibility(View.INVISIBLE);
                    viewHolder.gamedetail_newsserver_right.setVisibility(View.VISIBLE);
                } else if (linearLayoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1 && linearLayoutManager.findViewByPosition(recyclerView.getAdapter().getItemCount() - 1).getRight() == recyclerView.getWidth()) {
                    viewHolder.gamedetail_newsserver_left.setVisibility(View.VISIBLE);
                    viewHolder.gamedetail_newsserver_right.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.gamedetail_newsserver_left.setVisibility(View.VISIBLE);
                    viewHolder.gamedetail_newsserver_right.setVisibility(View.VISIBLE);
                }
            }
        });
        // With three or fewer entries both arrows are removed from the layout and no scroll
        // position is chosen.
        if (serverInfo.size() <= 3) {
            viewHolder.gamedetail_newsserver_left.setVisibility(View.GONE);
            viewHolder.gamedetail_newsserver_right.setVisibility(View.GONE);
        } else {
            // Records the first index of each tag; since the list is sorted by time, any yesterday
            // entries come before these.
            int todayPosition = -1;
            int tomorrowPosition = -1;
            for (int j = 0, sizej = serverInfo.size(); j < sizej; j++) {
                if ("今天".equals(serverInfo.get(j).getTag()) && todayPosition == -1) {
                    todayPosition = j;
                } else if ("明天".equals(serverInfo.get(j).getTag()) && tomorrowPosition == -1) {
                    tomorrowPosition = j;
                }
            }
            //滚动到今天的开服信息，没有则滚动到明天的
            if (todayPosition != 0 && todayPosition != 1 && todayPosition != -1) {
                if (serverInfo.size() >= todayPosition + 2)
                    viewHolder.gamedetail_newsserver_show.scrollToPosition(todayPosition - 1);
                else
                    viewHolder.gamedetail_newsserver_show.scrollToPosition(todayPosition);
            } else if (todayPosition == -1 && tomorrowPosition != 0 && tomorrowPosition != 1 && tomorrowPosition != -1) {
                if (serverInfo.size() >= tomorrowPosition + 2)
                    viewHolder.gamedetail_newsserver_show.scrollToPosition(tomorrowPosition - 1);
                else
                    viewHolder.gamedetail_newsserver_show.scrollToPosition(tomorrowPosition);
            } else if (todayPosition == -1 && tomorrowPosition == -1) {
                viewHolder.gamedetail_newsserver_show.scrollToPosition(serverInfo.size() - 1);
                viewHolder.gamedetail_newsserver_show.setVisibility(View.GONE);
            } else {
                viewHolder.gamedetail_newsserver_left.setVisibility(View.GONE);
            }
            // If today's first entry is one of the last two, the strip can reach the end, so the
            // right arrow is removed.
            if (todayPosition == serverInfo.size() - 1 || todayPosition == serverInfo.size() - 2) {
                viewHolder.gamedetail_newsserver_right.setVisibility(View.GONE);
            }
            // Same check for tomorrow, applied only when there is no entry for today.
            if (todayPosition == -1 && (tomorrowPosition == serverInfo.size() - 1 || tomorrowPosition == serverInfo.size() - 2)) {
                viewHolder.gamedetail_newsserver_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only reached when the gallery is non-empty, because initPosition creates the intro slot only
     * in that case.
     */
    private void initIntroViewHolder(GameDetailIntroViewHolder viewHolder) {
        //图片列表
        if (viewHolder.introGallery.getAdapter() == null) {
            // The gallery is set up once per holder; a rebound holder keeps its first adapter, and
            // the item decoration is not added a second time.
            viewHolder.introGallery.setHasFixedSize(true);
            viewHolder.introGallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.introGallery.setAdapter(new GameGalleryAdapter(context, gameDetailEntity.getGallery(), entrance + "+(游戏详情:游戏介绍)"));
            viewHolder.introGallery.addItemDecoration(new HorizontalItemDecoration(context, 1, gameDetailEntity.getGallery().size()));
        }
        //简介描述
        if (TextUtils.isEmpty(gameDetailEntity.getDes())) {
            // Null and empty descriptions both clear the text, so a recycled holder never shows a
            // stale description.
            viewHolder.introContent.setText("");
        } else {
            viewHolder.introContent.setText(gameDetailEntity.getDes());
        }
    }

    /**
     * Only reached when news is non-empty, since initPosition gives the news slot an index only
     * then.
     */
    private void initNewsViewHolder(GameDetailNewsViewHolder viewHolder) {
        if (gameDetailEntity.getNews().size() < 3) {
            viewHolder.newsMore.setVisibility(View.GONE);
        } else {
            viewHolder.newsMore.setVisibility(View.VISIBLE);
            viewHolder.newsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does nothing unless article types, game id and name are all
                    // non-null; otherwise it logs two analytics events and opens GameNewsActivity
                    // with those values and the suffixed entrance.
                    if (gameDetailEntity.getArticleTypes()!=null&&gameEntity.getId()!=null&&gameEntity.getName()!=null) {
                        Map<String,Object>kv=new HashMap<>();
                        kv.put("名字",gameEntity.getName());
                        kv.put("位置","资讯攻略-全部");
                        DataUtils.onEvent(context, "点击", "游戏详情", kv);
                        Map<String, Object> map = new HashMap<>();
                        map.put("location", "资讯攻略-全部");
                        map.put("page", "游戏详情");
                        map.put("game", gameEntity.getName());
                        map.put("game_id", gameEntity.getId());
                        DataCollectionManager.onEvent(context, "click-item", map);
                        Intent intent = new Intent(GameDetailAdapter.this.context, GameNewsActivity.class);
                        intent.putExtra("articleTypes", gameDetailEntity.getArticleTypes());
                        intent.putExtra("gameName", gameEntity.getName());
                        intent.putExtra("gameId", gameEntity.getId());
                        intent.putExtra("entrance", entrance + "+(游戏详情:资讯攻略)");
                        GameDetailAdapter.this.context.startActivity(intent);
                    }
                }
            });
        }
        final ArrayList<NewsEntity> newsList = gameDetailEntity.getNews();
        // Rows are added only while the container is empty, so rebinding the same holder never
        // duplicates them; a holder that already has rows keeps them as they are.
        int childCount = viewHolder.newsList.getChildCount();
        if (childCount == 0) {
            for (int i = 0, size = newsList.size(); i < size; i++) {
                View view = View.inflate(context, R.layout.gamedetail_news_item, null);
                TextView tv_tag = (TextView) view.findViewById(R.id.gamedetail_news_item_tag);
                // The tag background is chosen by type: two specific types get the orange and red
                // drawables, and every other type falls back to blue.
                if ("活动".equals(newsList.get(i).getType())) {
                    tv_tag.setBackgroundResource(R.drawable.textview_orange_style);
                } else if ("公告".equals(newsList.get(i).getType())) {
                    tv_tag.setBackgroundResource(R.drawable.textview_red_style);
                } else {
                    tv_tag.setBackgroundResource(R.drawable.textview_blue_style);
                }
                tv_tag.setText(newsList.get(i).getType());
                TextView tv_title = (TextView) view.findViewById(R.id.gamedetail_news_item_title);
                tv_title.setText(newsList.get(i).getTitle());
                final NewsEntity newsEntity = newsList.get(i);
                // The index is copied into a final variable for the listener and reported 1-based,
                // so the second row logs position "2".
                final int ii = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String,Object>kv=new HashMap<>();
                        kv.put("名字",newsEntity.getTitle());
                        kv.put("位置",String.valueOf(ii+1));
                        DataUtils.onEvent(context,"点击","游戏详情-资讯攻略",kv);
                        Map<String, Object> map = new HashMap<>();
                        map.put("location", "资讯攻略");
                        map.put("page", "游戏详情");
                        map.put("news", newsEntity.getTitle());
                        map.put("news_id", newsEntity.getId());
                        DataCollectionManager.onEvent(context, "click-item", map);

                        // The view is counted before the article screen opens, using the same
                        // entrance suffix as the "more" link.
                        NewsUtils.statNewsViews(newsEntity.getId());
                        NewsUtils.startNewsActivity(context, newsEntity,entrance+"+(游戏详情:资讯攻略)");
                    }
                });
                viewHolder.newsList.addView(view);
            }
        }
    }

    /**
     * Each bind starts with the detailed list collapsed; the toggle switches between the detailed
     * list and the collapsed summary, swapping the arrow icon and label to match.
     */
    private void initPluginViewHolder(final GameDetailPluginViewHolder viewHolder) {
        ArrayList<TagEntity> tags = gameDetailEntity.getTag();
        viewHolder.gamedetail_ll_plugin.setVisibility(View.GONE);//详情折叠
        viewHolder.open_plugin_detail_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (viewHolder.gamedetail_ll_plugin.getVisibility() == View.GONE) {
                    viewHolder.gamedetail_ll_plugin.setVisibility(View.VISIBLE);
                    viewHolder.gamedetail_ll_plugin_colse.setVisibility(View.GONE);
                    viewHolder.open_plugin_detail_img.setImageResource(R.drawable.up_img);
                    viewHolder.open_plugin_detail_tv.setText("收起");
                } else {
                    viewHolder.gamedetail_ll_plugin.setVisibility(View.GONE);
                    viewHolder.gamedetail_ll_plugin_colse.setVisibility(View.VISIBLE);
                    viewHolder.open_plugin_detail_img.setImageResource(R.drawable.down_img);
                    viewHolder.open_plugin_detail_tv.setText("详情");
                }
            }
        });
        // Both the detailed and collapsed views are built only once per holder, when the detailed
        // container is still empty.
        int childCount = viewHolder.gamedetail_ll_plugin.getChildCount();
        if (childCount == 0) {
            //折叠前
            for (int i = 0, size = tags.size() + 1; i < size; i++) {
                View view = View.inflate(context, R.layout.gamedetail_plugin_item, null);
                SimpleDraweeView iv_hint = (SimpleDraweeView) view.findViewById(R.id.gamedetail_iv_hint);
                TextView tv_hint = (TextView) view.findViewById(R.id.gamedetail_tv_hint);
                TextView tv_content = (TextView) view.findViewById(R.id.gamedetail_tv_content);
                if (i == 0) {
                    tv_hint.setTextColor(Color.parseColor("#00B7FA"));
                    // The same fallback text is used here and in the collapsed view when the
                    // remind text is null or empty.
                    if (TextUtils.isEmpty(gameDetailEntity.getRemind())) {
                        tv_content.setText("无需root尽享插件功能");
                    } else {
                        tv_content.setText(gameDetailEntity.getRemind());
                    }
                } else {
                    TagEntity tagEntity = tags.get(i - 1);
                    tv_content.setText(tagEntity.getDes());
                    tv_hint.setText(tagEntity.getName());
                    iv_hint.setImageURI(tagEntity.getIcon());
                }
                viewHolder.gamedetail_ll_plugin.addView(view);
            }
            //折叠后
            View view = View.inflate(context, R.layout.gamedetail_plugin_item, null);
            TextView tv_hint = (TextView) view.findViewById(R.id.gamedetail_tv_hint);
            TextView tv_content = (TextView) view.findViewById(R.id.gamedetail_tv_content);
            if (TextUtils.isEmpty(gameDetailEntity.getRemind())) {
                tv_content.setText("无需root尽享插件功能");
            } else {
                tv_content.setText(gameDetailEntity.getRemind());
            }
            tv_hint.setText("温馨提示");
            tv_hint.setTextColor(Color.parseColor("#00B7FA"));
            viewHolder.gamedetail_ll_plugin_colse.addView(view);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // The grid height is fixed rather than measured: ceil(tags / 3) rows of 28dp, plus a
            // top margin of 3dp per row. With 7 tags: ceil(2.33) = 3 rows, so 84dp high with a 9dp
            // margin.
            int index = (int) Math.ceil(tags.size() / 3.0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, index * 28));
            params.setMargins(0, DisplayUtils.dip2px(context, index * 3), 0, 0);
            recyclerView.setLayoutParams(params);
            recyclerView.setAdapter(new PluginAdapter(tags));
            viewHolder.gamedetail_ll_plugin_colse.addView(recyclerView);
        }
    }

    /**
     * Grid adapter for the collapsed plugin view; it builds each cell in code, with an icon
     * followed by a title.
     */
    private class PluginAdapter extends RecyclerView.Adapter<PluginAdapter.ViewHolder> {

        private ArrayList<TagEntity> tags;

        public PluginAdapter(ArrayList<TagEntity> tags) {
            this.tags = tags;
        }

        @Override
        public PluginAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 28));
            linearLayout.setLayoutParams(llParams);
            // viewType equals the position (see getItemViewType), so viewType % 3 is the column: 0
            // left-aligned, 1 centred, 2 right-aligned. Position 4 gives 1, so it is centred.
            switch (viewType % 3) {
                case 0:
                    linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    linearLayout.setGravity(Gravity.CENTER);
                    break;
                default:
                    linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    break;
            }
            SimpleDraweeView pluginIcon = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 15), DisplayUtils.dip2px(context, 15));
            params.setMargins(0, 0, DisplayUtils.dip2px(context, 5), 0);
            pluginIcon.setLayoutParams(params);
            TextView pluginTitle = new TextView(context);
            pluginTitle.setTextSize(15);
            pluginTitle.setTextColor(Color.parseColor("#06d0a8"));
            linearLayout.addView(pluginIcon);
            linearLayout.addView(pluginTitle);
            return new ViewHolder(linearLayout);
        }

        @Override
        public void onBindViewHolder(PluginAdapter.ViewHolder holder, int position) {
            holder.pluginTitle.setText(tags.get(position).getName());
            holder.pluginIcon.setImageURI(tags.get(position).getIcon());
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every cell its own view type, so the column is known at
            // create time and holders are never shared between positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout;
            SimpleDraweeView pluginIcon;
            TextView pluginTitle;

            /**
             * The fields depend on the child order set in onCreateViewHolder: the icon is added at
             * index 0, the title at index 1.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                linearLayout = (LinearLayout) itemView;
                pluginIcon = (SimpleDraweeView) linearLayout.getChildAt(0);
                pluginTitle = (TextView) linearLayout.getChildAt(1);
            }
        }
    }

    /**
     * The button state comes from concernManager on each bind, but the click handler decides what
     * to do from the button's current text.
     */
    private void initTopViewHolder(GameDetailTopViewHolder viewHolder) {
        if (concernManager.isConcerned(gameEntity.getId())) {
            viewHolder.concern.setText("取消关注");
            viewHolder.concern.setBackgroundResource(R.drawable.border_red_bg);
            viewHolder.concern.setTextColor(Color.parseColor("#ff4147"));
        } else {
            viewHolder.concern.setText("关注");
            viewHolder.concern.setBackgroundResource(R.drawable.textview_concern_red_style);
            viewHolder.concern.setTextColor(Color.WHITE);
        }
        viewHolder.name.setText(gameEntity.getName());
        viewHolder.thumb.setImageURI(gameEntity.getIcon());
        // Version and size come only from the first APK entry; a null or empty APK list clears the
        // text.
        if (gameEntity.getApk() == null || gameEntity.getApk().isEmpty()) {
            viewHolder.info.setText("");
        } else {
            ApkEntity apkEntity = gameEntity.getApk().get(0);
            viewHolder.info.setText(String.format("V%s | %s", apkEntity.getVersion(), apkEntity.getSize()));
        }
        viewHolder.concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView concern = (TextView) v;
                // Following is immediate: it logs events, records the game locally, updates the
                // button and shows a toast, then posts to the server under the device id, where
                // the result is only logged.
                if ("关注".equals(concern.getText().toString())) {
                    Map<String,Object>kv=new HashMap<>();
                    kv.put("状态","关注");
                    DataUtils.onEvent(context,"游戏关注",gameEntity.getName(),kv);
                    Map<String,Object>kv2=new HashMap<>();
                    kv2.put("点击","关注");
                    DataUtils.onEvent(context,"插件数据",gameEntity.getName(),kv2);
                    Map<String,Object>map=new HashMap<>();
                    map.put("game",gameEntity.getName());
                    map.put("game_id",gameEntity.getId());
                    map.put("type","关注");
                    DataCollectionManager.onEvent(context,"concern",map);
                    concernManager.concernGame(gameEntity);
                    concern.setText("取消关注");
                    concern.setBackgroundResource(R.drawable.border_red_bg);
                    concern.setTextColor(Color.parseColor("#ff4147"));
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    String uuid = TokenUtils.getDeviceImei(context);
                    ConcernUtils.postConcernGameId(gameEntity.getId(), "http://api.gamecenter.example/v2d2/device/" + uuid + "/concern", new ConcernUtils.DownJsonListener() {
                        @Override
                        public void downSucced(String response) {
                            Utils.log("关注提交成功==游戏详情");
                        }

                        @Override
                        public void downFailed() {
                            Utils.log("关注提交失败==游戏详情");

                        }
                    });
                } else {
                    // This event is logged before the dialog, so it is recorded even when the user
                    // cancels; all other unfollow steps run only on confirm.
                    Map<String,Object>kv2=new HashMap<>();
                    kv2.put("点击","取消关注");
                    DataUtils.onEvent(context,"插件数据",gameEntity.getName(),kv2);
                    DialogUtils.showCancelDialog(context, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Map<String,Object>kv=new HashMap<>();
                            kv.put("状态","取消关注");
                            DataUtils.onEvent(context,"游戏关注",gameEntity.getName(),kv);
                            Map<String,Object>map=new HashMap<>();
                            map.put("game",gameEntity.getName());
                            map.put("game_id",gameEntity.getId());
                            map.put("type","取消关注");
                            DataCollectionManager.onEvent(context,"concern",map);
                            // The local record is removed first, then the button is reset and the
                            // deletion is sent to the server, whose result is only logged.
                            concernManager.cancelConcern(gameEntity.getId());
                            concern.setText("关注");
                            concern.setBackgroundResource(R.drawable.textview_concern_red_style);
                            concern.setTextColor(Color.WHITE);
                            String uuid = TokenUtils.getDeviceImei(context);
                            ConcernUtils.deleteConcernData("http://api.gamecenter.example/v2d2/device/" + uuid + "/concern/"+ gameEntity.getId(), new ConcernUtils.DownJsonListener() {
                                @Override
                                public void downSucced(String response) {
                                    Utils.log("删除提交成功==游戏详情");
                                }

                                @Override
                                public void downFailed() {
                                    Utils.log("删除提交失败==游戏详情");
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Assigns consecutive slot indices from 0, in the fixed order top, servers, plugin, news,
     * intro, and skips null or empty sections. Example: no servers, tags present, news present, no
     * gallery → top 0, plugin 1, news 2, intro -1.
     */
    private void initPosition() {
        if (gameDetailEntity != null) {
            position_top = 0;
            if (gameDetailEntity.getServerInfo() != null && gameDetailEntity.getServerInfo().size() != 0) {
                position_newsserver = 1;
            }
            if (gameDetailEntity.getTag() != null && gameDetailEntity.getTag().size() != 0) {
                if (position_newsserver == -1) {
                    position_plugin = 1;
                } else {
                    position_plugin = 2;
                }
            }
            // News follows the plugin if it exists, otherwise the server section, otherwise it
            // sits directly after the top.
            if (gameDetailEntity.getNews() != null && gameDetailEntity.getNews().size() != 0) {
                if (position_newsserver == -1 && position_plugin == -1) {
                    position_news = 1;
                } else if (position_plugin != -1) {
                    position_news = position_plugin + 1;
                } else if (position_newsserver != -1) {
                    position_news = position_newsserver + 1;
                } else {
                    position_news = 1;
                }
            }
            // Intro goes after the last existing section before it, checked in the order news,
            // plugin, servers.
            if (gameDetailEntity.getGallery() != null && gameDetailEntity.getGallery().size() != 0) {
                if (position_newsserver == -1 && position_plugin == -1 && position_news == -1) {
                    position_intro = 1;
                } else if (position_news != -1) {
                    position_intro = position_news + 1;
                } else if (position_plugin != -1) {
                    position_intro = position_plugin + 1;
                } else if (position_newsserver != -1) {
                    position_intro = position_newsserver + 1;
                } else {
                    position_intro = 1;
                }
            }
        }
    }

    /**
     * One row per assigned slot, plus a skin row when the skin flag is set and the top exists.
     * Top, servers, news and skin give 4.
     */
    @Override
    public int getItemCount() {
        if (gameDetailEntity == null) {
            return 0;
        }
        int count = 0;
        if (position_top != -1) {
            count += 1;
        }
        if (position_newsserver != -1) {
            count += 1;
        }
        if (position_plugin != -1) {
            count += 1;
        }
        if (position_news != -1) {
            count += 1;
        }
        if (position_intro != -1) {
            count += 1;
        }
        if (position_top != -1 && gameDetailEntity.isSkinTest()) {
            count += 1;
        }
        return count;
    }

    /**
     * The skin row always sits at index 1, right after the top, so when it exists every later slot
     * is shifted by isType = 1. Example with skin and servers at slot 1: position 0 → 1, position
     * 1 → 6, position 2 matches 1 + 1 → 2.
     */
    @Override
    public int getItemViewType(int position) {
        int isType = 0;
        if (position_top != -1 && gameDetailEntity.isSkinTest()) {
            isType = 1;
        }
        // The position parameter is reused to hold the returned view type; a position matching no
        // slot is returned unchanged.
        if (position_top != -1 && position == position_top) {
            position = 1;
        } else if (position_top != -1 && gameDetailEntity.isSkinTest() && position == position_top + 1) {
            position = 6;
        } else if (position_newsserver != -1 && position == position_newsserver + isType) {
            position = 2;
        } else if (position_plugin != -1 && position == position_plugin + isType) {
            position = 3;
        } else if (position_news != -1 && position == position_news + isType) {
            position = 4;
        } else if (position_intro != -1 && position == position_intro + isType) {
            position = 5;
        }
        return position;
    }
}
