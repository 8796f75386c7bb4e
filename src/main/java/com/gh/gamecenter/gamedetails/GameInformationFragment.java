/*
 * Shows a game's news list, filtered by news type or by a keyword search, inside a screen whose
 * header views are handed in by the host. getType fetches the available types first, and then
 * getGameInformation loads the unfiltered list twenty items per page. Each type keeps its own
 * GameInformationAdapter in adapterMap, so switching back to a type reuses the pages already
 * loaded, while each search builds a new adapter that is not cached. Scrolling moves the host's
 * top layout through rparams and posts EBSlide events, and EBSlide events with position 1 scroll
 * this list to the offset they carry. Pending requests are tagged with the class name so that
 * onDestroy can cancel them.
 */
package com.gh.gamecenter.gamedetails;

import android.annotation.SuppressLint;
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
import android.util.Log;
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

/**
 * Every list is laid out by position: 0 is a 66dp spacer, 1 is a 29dp spacer, 2 is the search box
 * with the type grid (or the empty view when isNull), 3 to n+2 are the news rows, n+3 is the
 * loading footer or the end filler, and n+4 is a 44dp spacer that exists only while more pages may
 * follow.
 */
public class GameInformationFragment extends Fragment {
    private View view;
    private LinearLayout linearLayout_top;
    private LinearLayout linearLayout_topbar;
    private RecyclerView fm_gameinformation_rv_show;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout fm_gameinformation_ll_loading;
    private LinearLayout reuse_no_connection;
    private RelativeLayout.LayoutParams rparams;
    private GameInformationAdapter adapter;
    /**
     * Keyed by the type text shown on the chip, with "全部" for the unfiltered list; search adapters
     * are never stored here.
     */
    private ArrayMap<String, GameInformationAdapter> adapterMap;
    private ArrayList<String> typeList;
    /**
     * Key of the selected type; "全部" selects the typeGroup query in getGameInformation and the
     * other values select the type query.
     */
    private String type = "全部";
    /**
     * Pixel height of the 66dp header, the same as spacer row 0; it is the largest offset sent to
     * the other pages.
     */
    private int distance;
    /**
     * Running sum of vertical scroll deltas reported to onScrolled, which is this list's offset
     * relative to the header.
     */
    private int dis = 0;
    /**
     * Index of the selected chip in the type grid (0 is "全部"), or -1 while search results are
     * shown; many branches choose between search and type mode by testing for -1.
     */
    private int currentPosition = 0;
    private String id;
    private String keyword;
    private String gameName;
    /**
     * Set once, when the first unfiltered load returns no items; every adapter then reports only
     * three rows, and row 2 becomes the "暂无数据" view.
     */
    private boolean isNull = false;
    /**
     * Stops the idle-scroll check from starting a second page request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Makes the loading footer show a retry prompt; it is cleared by tapping that footer or by the
     * network coming back.
     */
    private boolean isNetworkError = false;
    /**
     * Set in onDestroy; the request callbacks check it before touching views, because a reply can
     * still arrive after teardown.
     */
    private boolean isDestory = false;

    /**
     * The header layouts are owned by the host: linearLayout_top is moved with rparams as the list
     * scrolls, and linearLayout_topbar is shown once the list has scrolled past its first row.
     */
    public GameInformationFragment(String id, LinearLayout linearLayout_top,
                                   LinearLayout linearLayout_topbar, String gameName) {
        this.id = id;
        this.linearLayout_top = linearLayout_top;
        this.linearLayout_topbar = linearLayout_topbar;
        this.gameName = gameName;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated once here rather than in onCreateView, so it and the requests
        // started below outlive any later recreation of the fragment's view.
        view = View.inflate(getActivity(), R.layout.gameinformation, null);
        distance = DisplayUtils.dip2px(getActivity(), 66);
        adapterMap = new ArrayMap<>();
        fm_gameinformation_ll_loading = (LinearLayout) view.findViewById(R.id.fm_gameinformation_ll_loading);
        reuse_no_connection = (LinearLayout) view.findViewById(R.id.reuse_no_connection);
        // Tapping the no-connection panel puts the loading state back and restarts from the type
        // request, the same as the first load.
        reuse_no_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fm_gameinformation_rv_show.setVisibility(View.GONE);
                fm_gameinformation_ll_loading.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                getType();
            }
        });

        // This single params object is given to linearLayout_top on every scroll; its topMargin
        // follows the negative of dis.
        rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fm_gameinformation_rv_show = (RecyclerView) view.findViewById(R.id.fm_gameinformation_rv_show);
        fm_gameinformation_rv_show.setHasFixedSize(true);
        fm_gameinformation_rv_show.setLayoutManager(linearLayoutManager);
        fm_gameinformation_rv_show.setOnScrollListener(new GameInformationOnScrollListener());

        // Sets off the load chain getType, then getGameInformation(0, true), then processingData.
        getType();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view is returned on every call, and a View can have only one parent, so it is
        // first removed from the container.
        if (container != null)
            container.removeView(view);

        return view;
    }

    /**
     * Reacts only to events for position 1. A reset scrolls so that dis reaches exactly distance,
     * and a distance of 0 jumps to the top; any other value scrolls by the difference. For
     * example, with dis at 50px and an event distance of 198px the list scrolls 148px, and
     * onScrolled brings dis to 198.
     */
    public void onEventMainThread(EBSlide busOne) {
        if (busOne.getPosition() == 1) {
            if (busOne.isReset()) {
                fm_gameinformation_rv_show.scrollBy(0, distance - dis);
            } else {
                if (busOne.getDistance() == 0) {
                    // After a jump to position 0 the offset and header margin are set to zero by
                    // hand so that they match the top of the list.
                    fm_gameinformation_rv_show.scrollToPosition(0);

                    rparams.topMargin = 0;
                    dis = 0;
                } else {
                    fm_gameinformation_rv_show.scrollBy(0, busOne.getDistance() - dis);
                }
            }
        }
    }

    /**
     * When the connection returns, either the full first load is repeated (the no-connection panel
     * is showing) or the failed next page is retried from the current list size, in search or type
     * mode as currentPosition says.
     */
    public void onEventMainThread(EBNetworkState busNetworkState) {
        if (busNetworkState.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
            fm_gameinformation_rv_show.setVisibility(View.GONE);
            fm_gameinformation_ll_loading.setVisibility(View.VISIBLE);
            reuse_no_connection.setVisibility(View.GONE);
            getType();
        } else if (busNetworkState.isNetworkConnected() && isNetworkError) {
            isNetworkError = false;
            // While more pages are expected the count is n+5, so count-2 is the footer at n+3, and
            // rebinding it swaps the retry prompt back to the spinner.
            adapter.notifyItemChanged(adapter.getItemCount() - 2);

            if (currentPosition == -1) {
                searchFormServer(adapter.getNewsList().size());
            } else {
                getGameInformation(adapter.getNewsList().size());
            }
        }
    }

    /**
     * Fetches the names of the game's news types into a new typeList, then loads the first
     * unfiltered page; only a no-connection error or a timeout shows the retry panel, and other
     * failures leave the loading view as it is.
     */
    private void getType() {
        String url = "http://api.portal.example/v2/game/" + id + "/typeGroup/"
                + Uri.encode("资讯") + "/type";

        typeList = new ArrayList<>();

        Log.e("result", "url = " + url);
        JsonArrayExtendedRequest typeRequest = new JsonArrayExtendedRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            if (!isDestory) {
                                int size = response.length();
                                for (int i = 0; i < size; i++) {
                                    typeList.add(response.getString(i));
                                }

                                // The true flag marks the first load, so an empty reply turns on
                                // isNull and a network error shows the full-screen retry panel.
                                getGameInformation(0, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("result", "error = " + error.toString());
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    if (!isDestory) {
                        fm_gameinformation_rv_show.setVisibility(View.GONE);
                        fm_gameinformation_ll_loading.setVisibility(View.GONE);
                        reuse_no_connection.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        AppController.getInstance().addToRequestQueue(typeRequest, GameInformationFragment.class.getSimpleName());
    }

    /**
     * 获取资讯信息
     *
     * @param offset offset
     */
    private void getGameInformation(final int offset) {
        // Paging and type-change entry point; isFirst is false, so failures here only show a toast
        // and the retry footer.
        getGameInformation(offset, false);
    }

    /**
     * At offset 0 it binds the cached adapter for type, creating and storing an empty one the
     * first time. The request is only sent for a later page, or at offset 0 when that adapter has
     * no items and has not been marked finished, so returning to a type already loaded costs no
     * request.
     */
    private void getGameInformation(final int offset, final boolean isFirst) {
        isLoading = true;

        if (offset == 0) {
            adapter = adapterMap.get(type);

            if (adapter == null) {
                adapter = new GameInformationAdapter(new ArrayList<NewsEntity>());
                adapterMap.put(type, adapter);
            }

            fm_gameinformation_rv_show.setAdapter(adapter);
        }

        final String url;
        // Both queries ask for 20 items from offset; processingData treats fewer than 20 as the
        // last page.
        if ("全部".equals(type)) {
            url = "http://api.portal.example/v2/game/" + id + "/news?limit=20&offset=" + offset +
                    "&typeGroup=" + Uri.encode("资讯");
        } else {
            url = "http://api.portal.example/v2/game/" + id + "/news?limit=20&offset=" + offset +
                    "&type=" + Uri.encode(type);
        }

        JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (!isDestory) {
                    try {
                        processingData(response, offset, isFirst);
                        isLoading = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isLoading is cleared for any error, but only a no-connection error or a timeout
                // changes the UI.
                isLoading = false;
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    if (!isDestory) {
                        // Only the very first load replaces the whole list with the retry panel; a
                        // failed type switch or later page keeps the list and marks the footer
                        // instead.
                        if (offset == 0 && isFirst) {
                            fm_gameinformation_rv_show.setVisibility(View.GONE);
                            fm_gameinformation_ll_loading.setVisibility(View.GONE);
                            reuse_no_connection.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                            isNetworkError = true;
                            adapter.notifyItemChanged(adapter.getItemCount() - 2);
                        }
                    }
                }
            }
        });

        // A cached adapter that is empty because its type had no items has isRemove set, so it is
        // shown as empty and no request is sent.
        if ((adapter.getNewsList().isEmpty() && !adapter.isRemove() && offset == 0) || offset != 0)
            AppController.getInstance().addToRequestQueue(request, GameInformationFragment.class.getSimpleName());
        else
            isLoading = false;
    }

    /**
     * 处理资讯信息
     *
     * @param response response
     * @param offset   offset
     */
    private void processingData(JSONArray response, int offset, boolean isFirst) throws JSONException {
        // Appends a page of news to the current adapter, notifying one insert per item, and drops
        // the loading footer once a page holds fewer than 20 items.
        Gson gson = new Gson();
        int size = response.length();

        if (offset == 0) {
            fm_gameinformation_ll_loading.setVisibility(View.GONE);
            fm_gameinformation_rv_show.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = response.getJSONObject(i);
            adapter.getNewsList().add(gson.fromJson(jsonObject.toString(), NewsEntity.class));
            // After the add, the new item has list index size-1, which is row (size-1)+3 = size+2;
            // for example, the first item of an empty list lands on row 3.
            adapter.notifyItemInserted(adapter.getNewsList().size() + 2);
        }

        // A short page means there is nothing more: with isRemove set the count drops from n+5 to
        // n+4, and row n+3 now holds the end filler, which is rebound so its height is worked out
        // again.
        if (size < 20) {
            adapter.setRemove(true);
            adapter.notifyItemRemoved(adapter.getNewsList().size() + 3);
            adapter.notifyItemChanged(adapter.getNewsList().size() + 3);

            // Only the first unfiltered load can turn on the empty state; getItemCount then drops
            // to 3, which is why row 2 is announced as removed.
            if (isFirst && size == 0 && !isNull) {
                isNull = true;
                adapter.notifyItemRemoved(2);
            }
        }
    }

    /**
     * 搜索
     *
     * @param offset offset
     */
    private void searchFormServer(final int offset) {
        // Runs a keyword search in the same paged way. Offset 0 starts a new result list in a
        // fresh adapter and switches the fragment into search mode (currentPosition -1), and later
        // offsets append to that adapter.
        isLoading = true;

        if (offset == 0) {
            EventBus.getDefault().post(new EBSlide(0, 0, false));
            EventBus.getDefault().post(new EBSlide(0, 2, false));

            // topMargin is -dis, so scrolling by it undoes the offset: for example, with dis at
            // 120 the list scrolls by -120, and onScrolled sets dis and the margin back to 0.
            fm_gameinformation_rv_show.scrollBy(0, rparams.topMargin);

            currentPosition = -1;
            adapter = new GameInformationAdapter(new ArrayList<NewsEntity>());
            fm_gameinformation_rv_show.setAdapter(adapter);
        }

        String url = "http://api.portal.example/v2/news_search?typeGroup="
                + Uri.encode("资讯") + "&game=" + id + "&keyword=" + Uri.encode(keyword)
                + "&limit=20&offset=" + offset;
        JsonArrayExtendedRequest searchRequest = new JsonArrayExtendedRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (!isDestory) {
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
                    if (!isDestory) {
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                        isNetworkError = true;
                        adapter.notifyItemChanged(adapter.getItemCount() - 2);
                    }
                }
            }
        });

        AppController.getInstance().addToRequestQueue(searchRequest, GameInformationFragment.class.getSimpleName());
    }

    /**
     * 处理搜索信息
     *
     * @param response response
     */
    private void processingSearchData(JSONArray response) throws JSONException {
        // Same append and last-page handling as processingData, without the empty state.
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

        // Row 2 is rebound so that its result line shows the new item count.
        adapter.notifyItemChanged(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isDestory = true;

        EventBus.getDefault().unregister(this);
        // Requests still in the queue are dropped by their shared tag; replies already under way
        // are screened by isDestory.
        AppController.getInstance().canclePendingRequests(GameInformationFragment.class.getSimpleName());

        view = null;
        fm_gameinformation_rv_show = null;
        linearLayoutManager = null;
        adapter = null;
        fm_gameinformation_ll_loading = null;
        linearLayout_top = null;
        linearLayout_topbar = null;
        rparams = null;
        adapterMap = null;
        typeList = null;
        type = null;
        keyword = null;
        id = null;
    }

    /**
     * 分页策略、类型选择、搜索框、搜索结果
     */
    private class GameInformationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
        private View itemView;

        private EditText item_et_search;
        private ImageView item_iv_delete;
        private RecyclerView item_rv_select;
        private TextView item_tv_search;

        private LinearLayout item_ll_search_result;
        private TextView item_tv_search_result;
        private ImageView item_iv_search_result;

        private TextView information_type;
        private TextView information_title;

        private ProgressBar item_pb_loading;
        private TextView item_tv_loading;

        /**
         * The row's position is read from the tag set in onCreateViewHolder, and only the views of
         * that kind of row are looked up; rows of other kinds keep null fields.
         */
        public GameInformationViewHolder(View convertView) {
            super(convertView);

            itemView = convertView;

            // The tag is the view type, which equals the row position, so the branches below test
            // it against the list size at creation time.
            int position = (int) convertView.getTag();
            // 搜索框、类型选择
            if (!isNull && position == 2) {
                item_et_search = (EditText) convertView.findViewById(R.id.item_et_search);
                item_et_search.requestFocus();
                item_et_search.addTextChangedListener(this);
                item_et_search.setOnEditorActionListener(this);

                item_iv_delete = (ImageView) convertView.findViewById(R.id.item_iv_delete);
                item_iv_delete.setOnClickListener(this);

                item_tv_search = (TextView) convertView.findViewById(R.id.item_tv_search);
                item_tv_search.setOnClickListener(this);

                item_rv_select = (RecyclerView) convertView.findViewById(R.id.item_rv_select);
                item_rv_select.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                SelectViewAdapter mAdapter = new SelectViewAdapter();
                item_rv_select.setAdapter(mAdapter);

                item_ll_search_result = (LinearLayout) convertView.findViewById(R.id.item_ll_search_result);
                item_tv_search_result = (TextView) convertView.findViewById(R.id.item_tv_search_result);
                item_iv_search_result = (ImageView) convertView.findViewById(R.id.item_iv_search_result);
                item_iv_search_result.setOnClickListener(this);
            } else if (position >= 3 && position <= adapter.getNewsList().size() + 2) {
                information_type = (TextView) convertView.findViewById(R.id.information_type);
                information_title = (TextView) convertView.findViewById(R.id.information_title);

                convertView.setOnClickListener(this);
            } else if (!adapter.isRemove() && position == adapter.getNewsList().size() + 3) {
                item_pb_loading = (ProgressBar) convertView.findViewById(R.id.item_pb_loading);
                item_tv_loading = (TextView) convertView.findViewById(R.id.item_tv_loading);
            }
        }

        @Override
        public void onClick(View v) {
            // 资讯
            if (v == itemView) {
                // News rows start at position 3, so the row position minus 3 is the list index.
                NewsEntity newsEntity = adapter.getNewsList().get(getPosition() - 3);

                Map<String, Object> kv = new HashMap<>();
                kv.put("文章类型", newsEntity.type);
                kv.put("入口", "游戏详情-资讯");
                TCAgent.onEvent(getActivity(), "文章阅读-资讯", newsEntity.title, kv);

                Intent intent = new Intent(getActivity(), EssayDetailsActivity.class);
                EssayEntity entity = new EssayEntity();
                entity.setNews_id(newsEntity._id);
                entity.setTitle(newsEntity.title);
                entity.setTime(newsEntity.publishOn);
                intent.putExtra("entity", entity);
                startActivity(intent);
            }

            // 搜索
            if (v == item_tv_search) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // An empty box does not start a search and shows a prompt instead; the same check
                // is repeated for the keyboard search action.
                if (!TextUtils.isEmpty(item_et_search.getText().toString())) {
                    keyword = item_et_search.getText().toString();

                    Map<String, Object> kv = new HashMap<>();
                    kv.put("关键字", keyword);
                    TCAgent.onEvent(getActivity(), "搜索-游戏详情", gameName, kv);

                    searchFormServer(0);
                } else {
                    Toast.makeText(getActivity(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                }
            }

            // 删除
            if (v == item_iv_delete)
                item_et_search.setText("");

            // 关闭搜索结果
            if (v == item_iv_search_result) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                EventBus.getDefault().post(new EBSlide(0, 0, false));
                EventBus.getDefault().post(new EBSlide(0, 2, false));

                // Leaving search resets the offset, restores the "全部" selection and rebinds the
                // cached unfiltered adapter without a new request.
                fm_gameinformation_rv_show.scrollBy(0, rparams.topMargin);

                currentPosition = 0;
                type = "全部";
                adapter = adapterMap.get("全部");
                fm_gameinformation_rv_show.setAdapter(adapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown only while the box holds text.
            if (s.length() > 0)
                item_iv_delete.setVisibility(View.VISIBLE);
            else
                item_iv_delete.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (!TextUtils.isEmpty(item_et_search.getText().toString())) {
                    keyword = item_et_search.getText().toString();

                    Map<String, Object> kv = new HashMap<>();
                    kv.put("关键字", keyword);
                    TCAgent.onEvent(getActivity(), "搜索-游戏详情", gameName, kv);

                    searchFormServer(0);
                } else {
                    Toast.makeText(getActivity(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false lets the editor's default handling run after the search.
            return false;
        }
    }

    /**
     * 属性选择
     */
    private class SelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView select_tv_type;

        public SelectViewHolder(View covertView) {
            super(covertView);

            select_tv_type = (TextView) covertView.findViewById(R.id.select_tv_type);
            select_tv_type.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Choosing a type first moves the other pages and this list back to a zero offset, so
            // the new list starts with the header fully shown.
            EventBus.getDefault().post(new EBSlide(0, 0, false));
            EventBus.getDefault().post(new EBSlide(0, 2, false));

            // 设置搜索框位置
            fm_gameinformation_rv_show.scrollBy(0, rparams.topMargin);

            // The chip text becomes the adapterMap key, and its position drives the highlight in
            // SelectViewAdapter.
            type = select_tv_type.getText().toString();
            currentPosition = getPosition();
            getGameInformation(0);
        }
    }

    /**
     * 属性选择
     */
    private class SelectViewAdapter extends RecyclerView.Adapter<SelectViewHolder> {
        @Override
        public int getItemCount() {
            // One extra chip for "全部" sits at position 0 ahead of the fetched types.
            return typeList.size() + 1;
        }

        @Override
        public void onBindViewHolder(SelectViewHolder viewHolder, int position) {
            if (position == 0)
                viewHolder.select_tv_type.setText("全部");
            else
                viewHolder.select_tv_type.setText(typeList.get(position - 1));

            // The selected chip gets the pressed background and is made unclickable, so tapping it
            // again cannot reload the same type; in search mode (-1) no chip matches.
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
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gameinformation_select_item, viewGroup, false);
            return new SelectViewHolder(view);
        }
    }

    /**
     * adapter
     */
    private class GameInformationAdapter extends RecyclerView.Adapter<GameInformationViewHolder> {
        /**
         * Items loaded so far for this adapter's type or search; the fragment appends to it
         * directly and then sends the insert notifications.
         */
        private ArrayList<NewsEntity> newsList;
        /**
         * True once a short page has arrived, meaning no more pages: the loading footer and the
         * trailing spacer go away and row n+3 becomes the end filler.
         */
        private boolean isRemove;

        public GameInformationAdapter(ArrayList<NewsEntity> newsList) {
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
            // For example, with 20 items and more to come the count is 25 (rows 0 to 24); once
            // finished it is 24, and in the empty state it is always 3.
            return isNull ? 3 :
                    (isRemove ? newsList.size() + 4 : newsList.size() + 5);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(GameInformationViewHolder viewHolder, int position) {
            // 搜索框、类型选择
            if (!isNull && position == 2) {
                // In search mode the type grid is swapped for the result line, whose count is the
                // number of items loaded so far, not a server total.
                if (currentPosition == -1) {
                    viewHolder.item_et_search.setText(keyword);
                    viewHolder.item_et_search.setSelection(keyword.length());
                    viewHolder.item_et_search.requestFocus();

                    Spanned content = Html.fromHtml("与“<font color='#1BA4FC'>" + keyword + "</font>”相关的资讯共" + adapter.getNewsList().size() + "条");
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

                        // One 50dp row per four chips: for example, 6 types plus "全部" make 7
                        // chips, ceil(7/4.0) = 2, so the grid is 100dp tall.
                        int height = DisplayUtils.dip2px(getActivity(), (int) Math.ceil((typeList.size() + 1) / 4.0) * 50);
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        viewHolder.item_rv_select.setLayoutParams(lparams);
                    }
                }
                //资讯
            } else if (position >= 3 && position <= newsList.size() + 2) {
                // Row position 3 shows 1, so items are numbered from 1.
                viewHolder.information_type.setText((position - 2) + "");

                if (currentPosition == -1) {
                    // Every literal occurrence of the keyword in the title is wrapped in a colored
                    // font tag and then rendered with Html.fromHtml.
                    String title = adapter.getNewsList().get(position - 3).title.replace(keyword,
                            "<font color='#1BA4FC'>" + keyword + "</font>");
                    Spanned content = Html.fromHtml(title);
                    viewHolder.information_title.setText(content);
                } else
                    viewHolder.information_title.setText(adapter.getNewsList().get(position - 3).title);
                // 已经没有新数据
            } else if (isRemove && position == newsList.size() + 3) {
                // Pads a finished list so that its rows plus this filler reach the list height,
                // with the footer height (44dp, or 0 when Config.isShow is false) as the minimum.
                // For example, with a 1800px list at 3x density and a 100dp grid, total = 1800 -
                // 540 = 1260; 5 rows take 5*114 = 570, so the filler is 690px.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                int itemHeight = DisplayUtils.dip2px(getActivity(), 38);
                int totalHeight;

                if (currentPosition == -1)
                    totalHeight = fm_gameinformation_rv_show.getHeight() - DisplayUtils.dip2px(getActivity(), 115);
                else {
                    totalHeight = fm_gameinformation_rv_show.getHeight() - DisplayUtils.dip2px(getActivity(), ((int) Math.ceil((typeList.size() + 1) / 4.0) * 50) + 80);
                }

                int bottomHeight = totalHeight - newsList.size() * itemHeight;
                int normalHeight = DisplayUtils.dip2px(getActivity(), 44);
                normalHeight = Config.isShow ? normalHeight : 0;

                if (bottomHeight > normalHeight)
                    params.height = bottomHeight;
                else
                    params.height = normalHeight;

                viewHolder.itemView.setLayoutParams(params);
                // 正常时的最后一条
            } else if (!isRemove && position == newsList.size() + 3) {
                // The retry listener clears the error, puts the spinner back and re-requests from
                // offset n in the current mode, the same as the network-restored path.
                if (isNetworkError) {
                    viewHolder.item_pb_loading.setVisibility(View.GONE);
                    viewHolder.item_tv_loading.setText("加载失败，点击重试");
                    viewHolder.itemView.setClickable(true);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isNetworkError = false;
                            GameInformationAdapter.this.notifyItemChanged(GameInformationAdapter.this.getItemCount() - 2);

                            if (currentPosition == -1) {
                                searchFormServer(GameInformationAdapter.this.newsList.size());
                            } else {
                                getGameInformation(GameInformationAdapter.this.newsList.size());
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
        public GameInformationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            // Because getItemViewType returns the position, the value i here is a row position,
            // and the layout is chosen from it together with the current isNull, isRemove and list
            // size.
            if (i == 0) {
                view = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 66));
                view.setLayoutParams(params);
            } else if (i == 1) {
                view = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 29));
                view.setLayoutParams(params);
            } else if (isNull && i == 2) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reuse_none_date, viewGroup, false);

                TextView reuse_tv_none = (TextView) view.findViewById(R.id.reuse_tv_none);
                reuse_tv_none.setText("暂无数据");

                int height = fm_gameinformation_rv_show.getHeight() - DisplayUtils.dip2px(getActivity(), 29);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(params);
            } else if (i == 2) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gameinformaiton_item_search, viewGroup, false);
                TextView item_tv_search = (TextView) view.findViewById(R.id.item_tv_search);
                item_tv_search.setText("搜资讯");
            } else if (isRemove && (newsList == null || newsList.isEmpty()) && i == 3) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reuse_none_date, viewGroup, false);

                TextView reuse_tv_none = (TextView) view.findViewById(R.id.reuse_tv_none);
                int height;
                if (currentPosition == -1) {
                    reuse_tv_none.setText("搜索为空");
                    height = fm_gameinformation_rv_show.getHeight() - DisplayUtils.dip2px(getActivity(), 115);
                } else {
                    reuse_tv_none.setText("暂无数据");
                    height = fm_gameinformation_rv_show.getHeight() - DisplayUtils.dip2px(getActivity(), (int) Math.ceil((typeList.size() + 1) / 4.0) * 50 + 80);
                }

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(params);
            } else if (!isRemove && i == newsList.size() + 3) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gamedetails_item_loading, viewGroup, false);
            } else if ((!isRemove && i == newsList.size() + 4) || (isRemove && i == newsList.size() + 3)) {
                view = new RelativeLayout(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 44));
                params.height = Config.isShow ? params.height : 0;
                view.setLayoutParams(params);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gameinformation_item, viewGroup, false);
            }

            // The tag passes the row position to the holder constructor, which cannot learn its
            // position otherwise.
            view.setTag(i);
            GameInformationViewHolder holder = new GameInformationViewHolder(view);
            // The loading footer and the spacer below it are not reused, since their view types
            // become news rows once a page loads.
            if (!isRemove && i >= newsList.size() + 3)
                holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so holders are only reused for the same row
            // position.
            return position;
        }
    }

    /**
     * 滑动监听
     */
    private class GameInformationOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The top bar is shown once the 66dp spacer at row 0 has scrolled fully out of view.
            if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                if (linearLayout_topbar.getVisibility() != View.VISIBLE)
                    linearLayout_topbar.setVisibility(View.VISIBLE);
            } else {
                if (linearLayout_topbar.getVisibility() != View.GONE)
                    linearLayout_topbar.setVisibility(View.GONE);
            }

            // The header follows every pixel of scroll: dis grows by dy and the margin shrinks by
            // the same amount.
            dis += dy;
            rparams.topMargin -= dy;
            linearLayout_top.setLayoutParams(rparams);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 资讯、加载中
                int position = adapter.getNewsList().size() + 4;
                position = Config.isShow ? position : position - 1;

                // The next page is requested only when scrolling stops with that last row visible,
                // the list is not finished and no request is pending.
                if (linearLayoutManager.findLastVisibleItemPosition() == position && !adapter.isRemove()
                        && !isLoading) {
                    if (currentPosition == -1) {
                        searchFormServer(adapter.getNewsList().size());
                    } else {
                        getGameInformation(adapter.getNewsList().size());
                    }
                }

                // The offset sent to the other pages is distance when dis exceeds it and 0 when
                // dis is below -distance; otherwise dis is passed on as it is.
                if (dis > distance) {
                    EventBus.getDefault().post(new EBSlide(distance, 0, false));
                    EventBus.getDefault().post(new EBSlide(distance, 2, false));
                } else if (dis < -distance) {
                    EventBus.getDefault().post(new EBSlide(0, 0, false));
                    EventBus.getDefault().post(new EBSlide(0, 2, false));
                } else {
                    EventBus.getDefault().post(new EBSlide(dis, 0, false));
                    EventBus.getDefault().post(new EBSlide(dis, 2, false));
                }
            }
        }
    }
}
