/*
 * Shows a game's strategy articles in a paged list, with a filter grid of article types, a keyword
 * search and a blank header area whose scroll position is shared with the host screen through
 * EventBus slide events. On creation the type list is fetched first, and its response triggers the
 * first page of articles. Each type gets its own cached adapter, while search always builds a
 * fresh one. Pages of 20 arrive through Volley requests tagged with this class name, and the
 * fragment-wide flags isLoading, isNetworkError, isNull and currentPosition control the footer,
 * retries and mode. Scrolling moves the host's top layout through a shared LayoutParams and
 * reports a clamped distance to other listeners.
 */
package com.gh.gamecenter.gamedetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.EssayDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.EssayEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBSlide;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameStrategyFragment extends Fragment {

    private View view;
    private RecyclerView fm_gamestrategy_rv_show;
    private LinearLayoutManager linearLayoutManager;
    private GameStrategyAdapter adapter;
    private LinearLayout fm_gamestrategy_ll_loading;
    private LinearLayout reuse_no_connection;
    /**
     * Single LayoutParams object shared with the host's top layout; onScrolled lowers its
     * topMargin by each dy, so after scrolling down it is negative, and scrollBy(0, topMargin)
     * scrolls back up by that amount.
     */
    private RelativeLayout.LayoutParams rparams;
    private int distance; // 滑动的距离，当滑动距离超过这个值时，自动滚动。最大为布局66dp
    /**
     * Increased by every dy in onScrolled, so it holds the net downward scroll, and it is only
     * reset to 0 by a slide event with distance 0.
     */
    private int dis; // recyclerView下滑距离， 当dis不等于0或最大值是，可自定义滚动位置

    //筛选类型
    private ArrayMap<String, GameStrategyAdapter> adapterMap;
    /**
     * Filter names from the server. "全部" is not in this list; the filter grid adds it as chip 0,
     * so chip n maps to typeList.get(n - 1).
     */
    private ArrayList<String> typeList;
    /**
     * Key into adapterMap and into the request URL; "全部" switches the query from a single type to
     * the whole strategy type group.
     */
    private String type = "全部"; // 默认是全部
    /**
     * Index of the selected filter chip, or -1 while search results are shown; most branches below
     * choose between search and browse on this value.
     */
    private int currentPosition = 0; // 位置默认为 : 0

    //用于判断recyclerView是否为空
    private boolean isNull = false;

    //判断是否正在加载中
    private boolean isLoading = false;

    //判断是否加载出错
    private boolean isNetworkError = false;

    //游戏id
    private String id;

    //顶部布局
    private LinearLayout linearLayout_top;

    //顶部ToolBar
    private LinearLayout linearLayout_topbar;

    //游戏名字
    private String gameName;

    //搜索
    private String keyword;
    /**
     * Set first in onDestroy and checked by every network callback, so late responses do not touch
     * views that have been nulled.
     */
    private boolean isDestroy = false;// 是否销毁完成


    /**
     * Stores the host's top layout and toolbar; this fragment changes their margin and visibility
     * while the list scrolls.
     */
    public GameStrategyFragment(String id, LinearLayout linearLayout_top, LinearLayout linearLayout_topbar, String gameName) {
        this.id = id;
        this.linearLayout_top = linearLayout_top;
        this.linearLayout_topbar = linearLayout_topbar;
        this.gameName = gameName;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is built once here, not in onCreateView, so the same instance and its
        // adapters survive while the fragment's view is recreated.
        view = View.inflate(getActivity(), R.layout.gamestrategy, null);
        // Scroll limit equal to the 66dp blank header item at position 0; onScrollStateChanged
        // clamps the reported distance to it.
        distance = DisplayUtils.dip2px(getActivity(), 66);
        adapterMap = new ArrayMap<>();
        fm_gamestrategy_ll_loading = (LinearLayout) view.findViewById(R.id.fm_gamestrategy_ll_loading);

        /**重连点击事件**/
        reuse_no_connection = (LinearLayout) view.findViewById(R.id.reuse_no_connection);
        // The retry panel restarts from the type request, because the first page is only requested
        // after the types arrive.
        reuse_no_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fm_gamestrategy_rv_show.setVisibility(View.GONE);
                fm_gamestrategy_ll_loading.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);

                //从服务器获取数据
                getType();

            }
        });

        rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fm_gamestrategy_rv_show = (RecyclerView) view.findViewById(R.id.fm_gamestrategy_rv_show);
        fm_gamestrategy_rv_show.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fm_gamestrategy_rv_show.setLayoutManager(linearLayoutManager);
        // The listener both moves the host header and triggers the next page when the list settles
        // at its end.
        fm_gamestrategy_rv_show.setOnScrollListener(new GameStrategyOnScrollListener());

        //初始化筛选类型
        getType();
        // Registered after the first request is queued; onDestroy unregisters it, and the two
        // onEventMainThread overloads receive the events.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view may still be attached to this container from an earlier onCreateView, so
        // it is removed before being returned again.
        if (container != null) {
            container.removeView(view);
        }
        return view;
    }


    /**
     * 接收滑动消息
     *
     * @param busOne
     **/
    public void onEventMainThread(EBSlide busOne) {
        // Only events for position 2 move this list; events with other positions are ignored.
        if (busOne.getPosition() == 2) {
            //得到RecyclerView滑动的增量
            if (busOne.isReset()) {
                // A reset scrolls so that dis ends at distance, e.g. distance 132 and dis 30
                // scroll by 102, which onScrolled adds to dis.
                fm_gamestrategy_rv_show.scrollBy(0, distance - dis);
            } else {
                // Distance 0 jumps to the top, and dis and the margin are zeroed here directly
                // rather than through onScrolled.
                if (busOne.getDistance() == 0) {
                    fm_gamestrategy_rv_show.scrollToPosition(0);
                    rparams.topMargin = 0;
                    dis = 0;
                } else {
                    // Scrolls by the gap between the target and the current dis, so onScrolled
                    // leaves dis equal to the requested distance.
                    fm_gamestrategy_rv_show.scrollBy(0, busOne.getDistance() - dis);

                }
            }


        }
    }

    /**
     * 网络状态的改变相应的信息
     */
    public void onEventMainThread(EBNetworkState busNetworkState) {
        // A restored connection while the retry panel is showing reloads everything from the type
        // list.
        if (busNetworkState.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
            fm_gamestrategy_rv_show.setVisibility(View.GONE);
            fm_gamestrategy_ll_loading.setVisibility(View.VISIBLE);
            reuse_no_connection.setVisibility(View.GONE);

            //从服务器获取数据
            getType();
        } else if (busNetworkState.isNetworkConnected() && isNetworkError == true) {
            // Otherwise, if a paging request had failed, clearing the flag and rebinding the
            // footer (item count minus 2) turns "retry" back into the spinner before the same page
            // is requested again.
            isNetworkError = false;
            adapter.notifyItemChanged(adapter.getItemCount() - 2);
            if (currentPosition == -1) {
                searchFormServer(adapter.getNewsList().size());
            } else {
                getGameInformation(adapter.getNewsList().size());
            }
        }
    }

    /**
     * 从服务器获取筛选类型
     **/
    private void getType() {
        // The type group name is URL-encoded because it is non-ASCII and goes into the path.
        String url = "http://api.gamehub.example/v2/game/" + id + "/typeGroup/"
                + Uri.encode("攻略") + "/type";
        // A new list on every call, so a retry replaces the types instead of appending duplicates.
        typeList = new ArrayList<>();
        JsonArrayExtendedRequest typeRequest = new JsonArrayExtendedRequest(
                url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            if (!isDestroy) {
                                int size = response.length();
                                for (int i = 0; i < size; i++) {
                                    typeList.add(response.getString(i));
                                }

                                // isFirst is true only on this call, so a failure now shows the
                                // full-screen retry panel and an empty result sets isNull.
                                getGameInformation(0, true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Classes are compared exactly, so only these two error types switch to the retry
                // panel; other errors leave the views as they are.
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    if (isDestroy) {
                        return;
                    } else {
                        fm_gamestrategy_rv_show.setVisibility(View.GONE);
                        fm_gamestrategy_ll_loading.setVisibility(View.GONE);
                        reuse_no_connection.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // The tag lets onDestroy cancel every pending request from this fragment in one call.
        AppController.getInstance().addToRequestQueue(typeRequest, GameStrategyFragment.class.getSimpleName());
    }


    /**
     * 从服务器获取数据的方法
     **/
    private void getGameInformation(final int offset) {
        // Paging and filter calls pass isFirst false, so their failures show a toast and a retry
        // footer instead of the full-screen panel.
        getGameInformation(offset, false);
    }

    /**
     * 从服务器获取数据的方法
     **/
    private void getGameInformation(final int offset, final boolean isFirst) {
        // Set before the request so the scroll listener cannot start a second page while this one
        // is in flight.
        isLoading = true;
        // Offset 0 means a type switch or the first load: the cached adapter for the current type
        // is reused, or created empty and stored, and shown at once.
        if (offset == 0) {
            adapter = adapterMap.get(type);
            if (adapter == null) {
                adapter = new GameStrategyAdapter(new ArrayList<NewsEntity>());
                adapterMap.put(type, adapter);
            }
            fm_gamestrategy_rv_show.setAdapter(adapter);
        }

        String url = null;
        // "全部" filters by the whole type group; any other type filters by that single type.
        // limit=20 matches the size < 20 last-page test in processingData.
        if ("全部".equals(type)) {
            url = "http://api.gamehub.example/v2/game/" + id + "/news?limit=20&offset="
                    + offset + "&typeGroup=" + Uri.encode("攻略");
        } else {
            url = "http://api.gamehub.example/v2/game/" + id + "/news?limit=20&offset="
                    + offset + "&type=" + Uri.encode(type);
        }

        JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
                url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // After onDestroy the adapter and views are null, so the response is
                        // dropped.
                        if (isDestroy) {
                            return;
                        } else {
                            try {
                                processingData(response, offset, isFirst);

                                // Cleared only after parsing succeeds; a JSONException skips this
                                // line.
                                isLoading = false;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    if (isDestroy) {
                        return;
                    } else {
                        // Only a failure of the first page hides the list; later failures keep the
                        // loaded items and turn the footer into a retry row.
                        if (offset == 0 && isFirst) {
                            fm_gamestrategy_rv_show.setVisibility(View.GONE);
                            fm_gamestrategy_ll_loading.setVisibility(View.GONE);
                            reuse_no_connection.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                            isNetworkError = true;
                            // With 20 items the count is 25 and index 23 is the loading footer,
                            // which onBindViewHolder redraws as "加载失败，点击重试".
                            adapter.notifyItemChanged(adapter.getItemCount() - 2);
                        }

                    }
                }

            }
        });
        // Offset 0 requests only for a new adapter that is still empty and not finished, so
        // switching back to a type that was already loaded reuses its pages without a new request;
        // otherwise the loading flag is cleared here.
        if (adapter.getNewsList().isEmpty() && adapter.isRemove() == false && offset == 0) {
            AppController.getInstance().addToRequestQueue(request, GameStrategyFragment.class.getSimpleName());
        } else if (offset != 0) {
            AppController.getInstance().addToRequestQueue(request, GameStrategyFragment.class.getSimpleName());
        } else {
            isLoading = false;
        }

    }

    /**
     * 处理数据
     *
     * @throws JSONException
     **/
    private void processingData(JSONArray response, int offset, boolean isFirst) throws JSONException {

        Gson gson = new Gson();
        int size = response.length();

        //第一次添加数据隐藏loading
        if (offset == 0) {
            // On the first page the loading panel gives way to the list, even if the page is
            // empty.
            fm_gamestrategy_ll_loading.setVisibility(View.GONE);
            fm_gamestrategy_rv_show.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = response.getJSONObject(i);
            adapter.getNewsList().add(gson.fromJson(jsonObject.toString(), NewsEntity.class));

            // After adding, an item at list index n - 1 sits at adapter position n + 2 because
            // three header rows come first, e.g. the 21st item goes to position 23.
            adapter.notifyItemInserted(adapter.getNewsList().size() + 2);
        }
        // A short page is the last page: the count drops by one, and the old loading footer at
        // size + 3 is replaced by the filler row that slides into that index, e.g. 27 items gives
        // index 30.
        if (size < 20) {
            adapter.setRemove(true);
            adapter.notifyItemRemoved(adapter.getNewsList().size() + 3);
            adapter.notifyItemChanged(adapter.getNewsList().size() + 3);

            // 第一次打开数据为空时isNull设为true
            if (isFirst && size == 0 && isNull == false) {
                // isNull is a fragment field shared by every adapter, and it shrinks the item
                // count to 3 so position 2 becomes the "暂无数据" view.
                isNull = true;
                adapter.notifyItemRemoved(2);
            }
        }
    }

    private void searchFormServer(int offset) {
        isLoading = true;

        if (offset == 0) {
            // Collapses the shared header state to 0 before the results replace the list.
            EventBus.getDefault().post(new EBSlide(0, 0, false));
            EventBus.getDefault().post(new EBSlide(0, 1, false));
            // Scrolls back by the negative margin accumulated in onScrolled, returning the list
            // toward its top.
            fm_gamestrategy_rv_show.scrollBy(0, rparams.topMargin);

            // -1 marks search mode for binding, paging, retry and the network handler.
            currentPosition = -1;
            // Search results are not stored in adapterMap, so every new search starts empty and
            // closing it returns to the cached "全部" adapter.
            adapter = new GameStrategyAdapter(new ArrayList<NewsEntity>());
            fm_gamestrategy_rv_show.setAdapter(adapter);
        }

        // The keyword is URL-encoded, and the trailing time makes each search URL distinct.
        String url = "http://api.gamehub.example/v2/news_search?" +
                "typeGroup=" + Uri.encode("攻略") + "&game=" + id +
                "&keyword=" + Uri.encode(keyword) + "&limit=20&offset=" + offset +
                "&" + System.currentTimeMillis();

        JsonArrayExtendedRequest searchRequest = new JsonArrayExtendedRequest(
                url, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                if (isDestroy) {
                    return;
                } else {
                    try {
                        processingSearchData(response);
                        isLoading = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    if (isDestroy) {
                        return;
                    } else {
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                        isNetworkError = true;
                        adapter.notifyItemChanged(adapter.getItemCount() - 2);
                    }
                }

            }
        });
        AppController.getInstance().addToRequestQueue(searchRequest, GameStrategyFragment.class.getSimpleName());

    }

    /**
     * Adds search results like processingData but never touches the loading panel or isNull, and
     * always rebinds the header row so its result count matches the list size.
     */
    private void processingSearchData(JSONArray response) throws JSONException {

        Gson gson = new Gson();
        int size = response.length();

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = response.getJSONObject(i);
            adapter.getNewsList().add(gson.fromJson(jsonObject.toString(), NewsEntity.class));

            adapter.notifyItemInserted(adapter.getNewsList().size() + 2);
        }
        if (size < 20) {
            adapter.setRemove(true);
            adapter.notifyItemRemoved(adapter.getNewsList().size() + 3);
            adapter.notifyItemChanged(adapter.getNewsList().size() + 3);
        }
        // Position 2 holds the search box and the result text "…相关的资讯共N条", which reads the current
        // list size.
        adapter.notifyItemChanged(2);
    }

    /**
     * Positions are fixed: 0 and 1 are blank spacers (66dp and 29dp), 2 is the search and filter
     * header, 3 to size + 2 are articles, and size + 3 is the loading footer while more pages
     * remain or a filler after the last page, followed by one more blank row while not finished.
     */
    private class GameStrategyAdapter extends RecyclerView.Adapter<GameStrategyViewHolder> {

        //新闻列表内容
        private ArrayList<NewsEntity> newsList;

        //判断是否是最后一页
        private boolean isRemove;

        public GameStrategyAdapter(ArrayList<NewsEntity> newsList) {
            this.newsList = newsList;
            isRemove = false;
        }

        public ArrayList<NewsEntity> getNewsList() {
            return newsList;
        }

        public boolean isRemove() {
            return isRemove;
        }

        public void setRemove(boolean isRemove) {
            this.isRemove = isRemove;
        }

        @Override
        public int getItemCount() {
            // For example, 20 items give 25 rows while paging and 24 once the last page is in;
            // isNull gives only the spacers plus the empty view.
            return isNull ? 3 : (isRemove ? newsList.size() + 4 : newsList.size()
                    + 5);
        }

        @Override
        public void onBindViewHolder(GameStrategyViewHolder viewHolder, int position) {
            // isNull replaces position 2 with the empty view, which has none of these controls.
            if (isNull == false && position == 2) {
                if (currentPosition == -1) {
                    viewHolder.item_et_search.setText(keyword);
                    viewHolder.item_et_search.setSelection(keyword.length());
                    viewHolder.item_et_search.requestFocus();

                    // The keyword is wrapped in a colored font tag and the whole string is parsed
                    // as HTML.
                    Spanned content = Html.fromHtml("与“<font color='#1BA4FC'>"
                            + keyword + "</font>”相关的资讯共"
                            + adapter.getNewsList().size() + "条");
                    viewHolder.item_tv_search_result.setText(content);

                    viewHolder.item_rv_select.setVisibility(View.GONE);
                    viewHolder.item_ll_search_result.setVisibility(View.VISIBLE);
                } else {
                    if (typeList.isEmpty()) {
                        viewHolder.item_rv_select.setVisibility(View.GONE);
                        viewHolder.item_ll_search_result.setVisibility(View.GONE);
                    } else {
                        viewHolder.item_rv_select.setVisibility(View.VISIBLE);
                        viewHolder.item_ll_search_result.setVisibility(View.GONE);
                        // The grid has four columns of 50dp rows for the types plus "全部", e.g. 6
                        // types give 7 chips, ceil(7 / 4) = 2 rows and 100dp.
                        int height = DisplayUtils.dip2px(getActivity(), (int) Math
                                .ceil((typeList.size() + 1.0) / 4) * 50);
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(-1,
                                height);
                        viewHolder.item_rv_select.setLayoutParams(lparams);
                    }
                }
            } else if (position >= 3
                    && position <= adapter.getNewsList().size() + 2) {
                // Shows a 1-based ordinal: position 3 displays "1".
                viewHolder.information_type.setText(position - 2 + "");
                if (currentPosition == -1) {
                    // In search mode every occurrence of the keyword in the title gets the same
                    // colored tag before HTML parsing.
                    String title = adapter.getNewsList()
                            .get(position - 3).title.replace(keyword,
                                    "<font color='#1BA4FC'>" + keyword
                                            + "</font>");
                    Spanned content = Html.fromHtml(title);
                    viewHolder.information_title.setText(content);
                } else {
                    viewHolder.information_title.setText(adapter.getNewsList()
                            .get(position - 3).title);
                }
            } else if (isRemove && position == newsList.size() + 3) {
                // After the last page, this row grows to fill the space under the articles, so the
                // list stays tall enough to scroll the header area.
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(-1, 0);
                // 高度为38dp
                int itemHeight = DisplayUtils.dip2px(getActivity(), 38);
                // 底部空闲info的高度，如果在筛选状态，需要减去筛选宽度
                int freeHeight = 0;
                if (currentPosition == -1) {
                    freeHeight = fm_gamestrategy_rv_show.getHeight()
                            - DisplayUtils.dip2px(getActivity(), 115);
                } else {
                    freeHeight = fm_gamestrategy_rv_show.getHeight()
                            - DisplayUtils
                            .dip2px(
                                    getActivity(),
                                    (int) Math.ceil((typeList.size() + 1.0) / 4) * 50 + 80);
                }
                // 正常的数据内容高度
                int normalHeight = newsList.size() * itemHeight;
                // 空闲高度
                int freespace = freeHeight - normalHeight;
                // 补全空白高度44dp
                int emptyHeight = DisplayUtils.dip2px(getActivity(), 44);
                // When Config.isShow is false the minimum filler height is 0 instead of 44dp,
                // matching the blank row built in onCreateViewHolder.
                if (!Config.isShow) {
                    emptyHeight = 0;
                }
                // The height is the larger of the free space and the minimum: the free space is
                // the list height minus the header offsets (115dp in search, grid rows plus 80dp
                // otherwise) minus 38dp per article.
                if (freespace > emptyHeight) {
                    lparams.height = freespace;
                } else {
                    lparams.height = emptyHeight;
                }
                viewHolder.itemView.setLayoutParams(lparams);
            } else if (isRemove == false && position == newsList.size() + 3) {

                // The error state makes the footer a tap target; the normal state shows the
                // spinner and makes it not clickable again.
                if (isNetworkError) {
                    viewHolder.item_pb_loading.setVisibility(View.GONE);
                    viewHolder.item_tv_loading.setText("加载失败，点击重试");
                    viewHolder.itemView.setClickable(true);
                    viewHolder.itemView
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isNetworkError = false;
                                    // Rebinding first turns the footer back into a spinner, then
                                    // the same page is requested with the current list size as
                                    // offset.
                                    notifyItemChanged(getItemCount() - 2);
                                    if (currentPosition == -1) {
                                        searchFormServer(newsList.size());
                                    } else {
                                        getGameInformation(newsList.size());
                                    }

                                }
                            });
                } else {
                    viewHolder.item_pb_loading.setVisibility(View.VISIBLE);
                    viewHolder.item_tv_loading.setText("加载中...");
                    viewHolder.itemView.setClickable(false);
                }
            }

        }

        @Override
        public GameStrategyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // getItemViewType returns the position, so i here is the adapter position and every
            // row gets its own view type.
            View view = null;
            // 头部空白Item
            if (i == 0) {
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(-1,
                        DisplayUtils.dip2px(getActivity(), 66));
                relativeLayout.setLayoutParams(lparams);
                view = relativeLayout;
            } else if (i == 1) {
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(-1,
                        DisplayUtils.dip2px(getActivity(), 29));
                relativeLayout.setLayoutParams(lparams);

                view = relativeLayout;
            } else if (isNull && i == 2) {
                // Item为空时
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.reuse_none_date, viewGroup, false);
                TextView noData = (TextView) view.findViewById(R.id.reuse_tv_none);
                noData.setText("暂无数据");

                // The empty view fills the list height minus the 29dp spacer.
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        fm_gamestrategy_rv_show.getHeight()
                                - DisplayUtils.dip2px(getActivity(), 29));
                view.setLayoutParams(lparams);
            }
            // 搜索Item
            else if (i == 2) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.gameinformaiton_item_search, viewGroup, false);
                TextView item_tv_search = (TextView) view.findViewById(R.id.item_tv_search);
                item_tv_search.setText("搜攻略");
            } else if (isRemove && (newsList == null || newsList.isEmpty())
                    && i == 3) {
                // Reached only after the last page when the list is empty; this branch comes
                // before the filler branch, which would also match index 3.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.reuse_none_date, viewGroup, false);
                TextView hint = (TextView) view.findViewById(R.id.reuse_tv_none);
                int itemHeight;
                if (currentPosition == -1) {
                    hint.setText("搜索为空");
                    itemHeight = fm_gamestrategy_rv_show.getHeight()
                            - DisplayUtils.dip2px(getActivity(), 115);
                } else {
                    hint.setText("暂无数据");
                    itemHeight = fm_gamestrategy_rv_show.getHeight()
                            - DisplayUtils
                            .dip2px(
                                    getActivity(),
                                    (int) Math.ceil((typeList.size() + 1.0) / 4) * 50 + 80);
                }
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(-1, itemHeight);
                view.setLayoutParams(lparams);
            } else if (isRemove == false && i == adapter.getNewsList().size() + 3) {
                // Loading footer, whose content is set in onBindViewHolder from isNetworkError.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.gamedetails_item_loading, viewGroup, false);
            } else if (isRemove == false && i == newsList.size() + 4
                    || isRemove && i == newsList.size() + 3) { // 底部空白Item
                // Blank bottom row (44dp, or 0 when Config.isShow is false) used after the footer
                // while paging and as the filler after the last page.
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(-1,
                        DisplayUtils.dip2px(getActivity(), 44));
                if (!Config.isShow) {
                    lparams.height = 0;
                }
                relativeLayout.setLayoutParams(lparams);

                view = relativeLayout;
            } else { // 中间的正常数据Item
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gameinformation_item, viewGroup, false);
            }
            // The holder constructor reads this tag to know which child views to look up.
            view.setTag(i);

            return new GameStrategyViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position disables view recycling between rows, so each row keeps the
            // holder built for its index.
            return position;

        }

    }

    /**
     * One holder type serves every row; only the fields for its own row are set, and the rest stay
     * null.
     */
    private class GameStrategyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

        private View itemView;

        // 搜索控件
        private EditText item_et_search;
        private ImageView item_iv_delete;
        private TextView item_tv_search;

        // 筛选控件
        private RecyclerView item_rv_select;

        // 搜索结果控件
        private LinearLayout item_ll_search_result;
        private TextView item_tv_search_result;
        private ImageView item_iv_search_result;

        // 资讯Item控件
        private TextView information_type;
        private TextView information_title;

        // 加载Item控件
        private ProgressBar item_pb_loading;
        private TextView item_tv_loading;

        public GameStrategyViewHolder(View convertView) {
            super(convertView);

            this.itemView = convertView;
            // The position from the tag picks which views to bind, using the same layout rules as
            // onCreateViewHolder.
            int position = (Integer) convertView.getTag();

            if (isNull == false && position == 2) {
                item_et_search = (EditText) convertView.findViewById(R.id.item_et_search);
                item_et_search.addTextChangedListener(this);
                item_et_search.setOnEditorActionListener(this);
                item_iv_delete = (ImageView) convertView.findViewById(R.id.item_iv_delete);
                item_iv_delete.setOnClickListener(this);
                item_tv_search = (TextView) convertView.findViewById(R.id.item_tv_search);
                item_tv_search.setOnClickListener(this);

                item_rv_select = (RecyclerView) convertView.findViewById(R.id.item_rv_select);
                // Four columns, matching the row count used for the grid height in
                // onBindViewHolder.
                item_rv_select.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                item_rv_select.setAdapter(new SelectViewAdapter());

                item_ll_search_result = (LinearLayout) convertView.findViewById(R.id.item_ll_search_result);
                item_tv_search_result = (TextView) convertView.findViewById(R.id.item_tv_search_result);
                item_iv_search_result = (ImageView) convertView.findViewById(R.id.item_iv_search_result);
                item_iv_search_result.setOnClickListener(this);

            } else if (position >= 3
                    && position <= adapter.getNewsList().size() + 2) {
                // Article rows handle clicks themselves, so onClick opens the article for
                // getPosition() - 3.
                information_type = (TextView) convertView.findViewById(R.id.information_type);
                information_title = (TextView) convertView.findViewById(R.id.information_title);

                convertView.setOnClickListener(this);

            } else if (adapter.isRemove() == false
                    && position == adapter.getNewsList().size() + 3) {

                // Only the loading footer has a progress bar and text.
                item_pb_loading = (ProgressBar) convertView.findViewById(R.id.item_pb_loading);
                item_tv_loading = (TextView) convertView.findViewById(R.id.item_tv_loading);

            }
        }

        @Override
        public void onClick(View v) {
            // 点击事件跳转到详情界面
            if (v == itemView) {
                // Subtracts the three header rows to reach the list index.
                NewsEntity newsEntity = adapter.getNewsList().get(getPosition() - 3);
                Map<String, Object> kv = new HashMap<>();
                kv.put("文章类型", newsEntity.type);
                kv.put("入口", "游戏详情-攻略");

                // Records the article read with its type and this entry screen before opening it.
                TCAgent.onEvent(getActivity(), "文章阅读-攻略", newsEntity.title, kv);

                Intent intent = new Intent(getActivity(), EssayDetailsActivity.class);
                EssayEntity entity = new EssayEntity();
                entity.setNews_id(newsEntity._id);
                entity.setTitle(newsEntity.title);
                entity.setTime(newsEntity.publishOn);
                // The detail screen receives the id, title and publish time in an EssayEntity
                // under the key "entity".
                intent.putExtra("entity", entity);
                startActivity(intent);
            }

            // 点击搜索按钮
            if (v == item_tv_search) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the fragment's root window token before searching.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Empty input shows a toast instead of searching; any non-empty text becomes the
                // keyword and restarts search at offset 0.
                if (!TextUtils.isEmpty(item_et_search.getText().toString())) {
                    keyword = item_et_search.getText().toString();

                    Map<String, Object> kv = new HashMap<>();
                    kv.put("关键字", keyword);
                    TCAgent.onEvent(getActivity(), "搜索-游戏详情", gameName, kv);

                    searchFormServer(0);
                } else {
                    Toast.makeText(getActivity(), "请输入搜索关键字",
                            Toast.LENGTH_SHORT).show();
                }
            }

            // 点击删除按钮
            if (v == item_iv_delete) {
                item_et_search.setText("");
            }

            // 点击搜索结果 "X" 按钮
            if (v == item_iv_search_result) {
                // Closing search hides the keyboard, collapses the header and scrolls back, as
                // when a new filter is chosen.
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                EventBus.getDefault().post(new EBSlide(0, 0, false));
                EventBus.getDefault().post(new EBSlide(0, 1, false));

                fm_gamestrategy_rv_show.scrollBy(0, rparams.topMargin);

                // Browse mode returns to chip 0 and "全部" and shows its cached adapter as it was,
                // without a new request.
                currentPosition = 0;
                type = "全部";

                adapter = adapterMap.get("全部");
                fm_gamestrategy_rv_show.setAdapter(adapter);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The delete icon is shown only while the box has text.
            if (s.length() > 0) {
                item_iv_delete.setVisibility(View.VISIBLE);
            } else {
                item_iv_delete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search key runs the same steps as the search button.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (!TextUtils.isEmpty(item_et_search.getText().toString())) {
                    keyword = item_et_search.getText().toString();

                    Map<String, Object> kv = new HashMap<>();
                    kv.put("关键字", keyword);
                    TCAgent.onEvent(getActivity(), "搜索-游戏详情", gameName, kv);

                    searchFormServer(0);
                } else {
                    Toast.makeText(getActivity(), "请输入搜索关键字",
                            Toast.LENGTH_SHORT).show();
                }
            }

            // Returns false, so the editor action is not marked as handled here.
            return false;
        }


    }

    /**
     * One filter chip; clicking it selects that type and loads its cached or fresh adapter.
     */
    private class SelectViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private TextView select_tv_type;

        public SelectViewHolder(View covertView) {
            super(covertView);
            select_tv_type = (TextView) covertView.findViewById(R.id.select_tv_type);
            select_tv_type.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new EBSlide(0, 0, false));
            EventBus.getDefault().post(new EBSlide(0, 1, false));

            fm_gamestrategy_rv_show.scrollBy(0, rparams.topMargin);

            // The chip text is used as the type key, so chip 0 yields "全部" and the group query.
            type = select_tv_type.getText().toString();
            // The chip's adapter position becomes currentPosition, which SelectViewAdapter
            // compares to highlight the chip and make it not clickable.
            currentPosition = getPosition();
            // Offset 0 swaps in that type's adapter and requests data only if the adapter is still
            // empty.
            getGameInformation(0);
        }
    }

    /**
     * 类型筛选
     **/
    private class SelectViewAdapter extends
            RecyclerView.Adapter<SelectViewHolder> {

        @Override
        public int getItemCount() {
            // One extra chip for "全部" ahead of the server types.
            return typeList.size() + 1;
        }

        @Override
        public void onBindViewHolder(SelectViewHolder viewHolder, int position) {
            if (position == 0) {
                viewHolder.select_tv_type.setText("全部");
            } else {
                viewHolder.select_tv_type.setText(typeList.get(position - 1));
            }
            // The selected chip is not clickable, so tapping it again does not reload.
            if (currentPosition == position) {
                viewHolder.select_tv_type.setBackgroundResource(R.drawable.textview_search_dn);
                viewHolder.select_tv_type.setClickable(false);
            } else {
                viewHolder.select_tv_type.setBackgroundResource(R.drawable.textview_search_up);
                viewHolder.select_tv_type.setClickable(true);
            }
        }

        @Override
        public SelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.gameinformation_select_item, viewGroup, false);
            return new SelectViewHolder(view);
        }
    }

    /**
     * RecyclerView滑动监听事件
     ****/
    private class GameStrategyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy < 0 向上滚动 dy > 0 向下滚动
            super.onScrolled(recyclerView, dx, dy);

            // The toolbar shows once the 66dp blank row at position 0 is no longer the first
            // visible item.
            int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (lastPosition >= 1) {
                if (linearLayout_topbar.getVisibility() != View.VISIBLE) {
                    linearLayout_topbar.setVisibility(View.VISIBLE);
                }
            } else {
                if (linearLayout_topbar.getVisibility() != View.GONE) {
                    linearLayout_topbar.setVisibility(View.GONE);
                }
            }

            // Adds dy so dis follows net downward scroll, e.g. scrolling 50 down and then 20 up
            // leaves 30.
            dis += dy;

            // Moves the host's top layout by the opposite of the scroll, so it moves up as the
            // list scrolls down.
            rparams.topMargin = rparams.topMargin - dy;
            linearLayout_top.setLayoutParams(rparams);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Index of the last row while paging: the blank row at size + 4 when it has
                // height, or the loading footer at size + 3 when Config.isShow makes the blank row
                // 0 high.
                int position = Config.isShow ? adapter.getNewsList().size() + 4
                        : adapter.getNewsList().size() + 3;
                // The next page starts only when the list settles on that row, more pages remain
                // and no request is running; the offset is the current list size.
                if (linearLayoutManager.findLastVisibleItemPosition() == position
                        && !adapter.isRemove() && isLoading == false) {
                    if (currentPosition == -1) {
                        searchFormServer(adapter.getNewsList().size());
                    } else {
                        getGameInformation(adapter.getNewsList().size());
                    }

                }
                // The distance reported to listeners is clamped: above distance becomes distance,
                // below -distance becomes 0, and anything between is sent unchanged, each as a
                // pair of events with second argument 0 and 1.
                if (dis > distance) {
                    EventBus.getDefault().post(new EBSlide(distance, 0, false));
                    EventBus.getDefault().post(new EBSlide(distance, 1, false));
                } else if (dis < -distance) {
                    EventBus.getDefault().post(new EBSlide(0, 0, false));
                    EventBus.getDefault().post(new EBSlide(0, 1, false));
                } else {
                    EventBus.getDefault().post(new EBSlide(dis, 0, false));
                    EventBus.getDefault().post(new EBSlide(dis, 1, false));
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before anything else so callbacks that are already queued return early.
        isDestroy = true;
        EventBus.getDefault().unregister(this);
        // Cancels every request queued with this class's tag, including paging and search.
        AppController.getInstance().canclePendingRequests(GameStrategyFragment.class.getSimpleName());
        // Nulling the views and state means any code that runs after this must check isDestroy
        // first.
        view = null;
        fm_gamestrategy_rv_show = null;
        linearLayoutManager = null;
        adapter = null;
        fm_gamestrategy_ll_loading = null;
        linearLayout_top = null;
        linearLayout_topbar = null;
        rparams = null;
        adapterMap = null;
        typeList = null;
        id = null;
        type = null;
        keyword = null;
    }
}
