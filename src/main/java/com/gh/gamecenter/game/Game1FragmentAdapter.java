/*
 * Backs a RecyclerView list for a game page. Row 0 is a slide carousel, then an optional block of
 * up to three pluggable-update games, then subject sections from a server feed, and a status
 * footer as the last row. initSlide(true) starts a chain: slides load, then initSubjectList
 * fetches, filters and inserts subjects, then initPlugin builds the plugin block from
 * PackageManager's update list. Each position-based method recomputes the same layout from
 * pluginList and subjectList: one header row plus one row per plugin, and data.size()+1 rows per
 * subject. initItemCount must run after either list changes so getItemCount matches, and
 * initLocationMap then rebuilds the package-to-row index.
 */
package com.gh.gamecenter.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.view.CardLinearLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.PluginActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SubjectActivity;
import com.gh.gamecenter.adapter.ImagePagerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameHeadViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewPagerViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.SlideEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * The fragment is both host and OnCallBackListener; loadDone and loadError tell it how the subject
 * request ended.
 */
public class Game1FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnCallBackListener listener;
    /**
     * Disabled while the carousel is being dragged and re-enabled when the drag state ends.
     */
    private SwipeRefreshLayout game_swipe_refresh;
    private Game1Fragment fragment;

    private List<SlideEntity> slideList;
    private List<GameEntity> pluginList;
    private List<SubjectEntity> subjectList;

    /**
     * Maps an APK package name to every adapter position showing a game with that package. A
     * package can sit in several rows, for example once in the plugin block and once in a subject.
     * initLocationMap clears and rebuilds it wholesale.
     */
    private ArrayMap<String, ArrayList<Integer>> locationMap;

    /**
     * Rows between the carousel and the footer, that is the plugin block plus all subject
     * sections; getItemCount adds the two fixed rows.
     */
    private int itemCount;

    /**
     * Count of all pluggable updates seen by initPlugin. It can exceed the at most three plugin
     * rows built, and the plugin header prints it.
     */
    private int pluginSize;

    /**
     * Set by any failure of the subject request, whatever its kind; the footer then shows a retry
     * prompt.
     */
    private boolean isNetworkError;
    /**
     * Unlike isNetworkError, isSlideError and isListError are set only on NoConnectionError or
     * TimeoutError; showView combines the two.
     */
    private boolean isSlideError;
    private boolean isListError;
    /**
     * Set once a subject response has been handled, so the footer shows its end-of-list text
     * instead of the loading state.
     */
    private boolean isOver;
    /**
     * Reentrancy guard: true only while initPlugin is running.
     */
    private boolean isInitPlugin;
    /**
     * Read on every bind of row 0, so startAutoScroll and stopAutoScroll take effect through a
     * rebind.
     */
    private boolean isAutoScroll;

    public Game1FragmentAdapter(Game1Fragment fragment, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.listener = fragment;
        game_swipe_refresh = refreshLayout;

        slideList = new ArrayList<>();
        pluginList = new ArrayList<>();
        subjectList = new ArrayList<>();
        locationMap = new ArrayMap<>();

        itemCount = 0;

        pluginSize = 0;

        isNetworkError = false;
        isSlideError = false;
        isListError = false;
        isOver = false;
        isInitPlugin = false;
        isAutoScroll = false;
    }

    public ArrayMap<String, ArrayList<Integer>> getLocationMap() {
        return locationMap;
    }

    /**
     * Returns the game shown at an adapter position, or null for the carousel, headers,
     * banner-first rows and the footer. Example with 2 plugins and a first subject of 3 games:
     * positions 2-3 give plugins 0-1, position 4 is that subject's first row (null), and 5-7 give
     * data[0..2].
     */
    public GameEntity getGameEntityByLocation(int location) {

        // Plugin rows start at 2 because row 0 is the carousel and row 1 the plugin header, so
        // index = position - 2.
        if (!pluginList.isEmpty() && location > 1 && location <= pluginList.size() + 1) {
            return pluginList.get(location - 2);
        } else {
            int offset = 1;
            if (!pluginList.isEmpty()) {
                offset += pluginList.size() + 1;
            }
            // offset is each section's first row; the strict > skips that row, and position -
            // offset - 1 indexes the section's data.
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                if (location > offset && location <= subjectList.get(i).getData().size() + offset) {
                    return subjectList.get(i).getData().get(location - offset - 1);
                }

                // Each section takes data.size()+1 rows, so the next section starts that far on.
                offset += subjectList.get(i).getData().size() + 1;
            }
        }
        return null;
    }

    /**
     * Loads carousel slides. With isFirst true it always goes on to initSubjectList, whether the
     * slides succeed or fail.
     */
    public void initSlide(boolean isFirst) {
        final boolean finalIsFirst = isFirst;
        JsonArrayExtendedRequest slideRequest = new JsonArrayExtendedRequest(
                "https://api.app-host.example/v2d2/index/slides",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Type type = new TypeToken<ArrayList<SlideEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        slideList = gson.fromJson(response.toString(), type);
                        // Row 0 is refreshed only when slides arrived; an empty reply leaves the
                        // carousel as it was.
                        if (slideList != null && !slideList.isEmpty())
                            notifyItemChanged(0);

                        // The failure-view retry passes false, so a slide retry does not reload
                        // the subjects.
                        if (finalIsFirst)
                            initSubjectList();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Exact class comparison, so only these two error types mark the carousel
                        // as failed. Other errors leave it untouched but still continue the chain
                        // below.
                        if (error.getClass().equals(NoConnectionError.class)
                                || error.getClass().equals(TimeoutError.class)) {
                            isSlideError = true;
                            showView();
                        }

                        if (finalIsFirst)
                            initSubjectList();
                    }
                }
        );

        AppController.addToRequestQueue(slideRequest);
    }

    /**
     * Fetches subject sections and filters them. It inserts or refreshes their rows, marks loading
     * done and then calls initPlugin.
     */
    private void initSubjectList() {
        JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(
                "https://api.app-host.example/v2d2/game/chajian",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Type listType = new TypeToken<ArrayList<SubjectEntity>>() {
                        }.getType();

                        Gson gson = new Gson();
                        List<SubjectEntity> list = gson.fromJson(response.toString(), listType);

                        if (list != null && !list.isEmpty()) {
                            GameManager manager = new GameManager(context);
                            // The index is stepped back after a removal so the element that slid
                            // into slot j is still checked.
                            for (int j = 0; j < list.size(); j++) {
                                SubjectEntity subjectEntity = list.get(j);

                                // a subject holding only its banner image has nothing to list
                                if (subjectEntity.getData().size() == 1
                                        && !TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) {
                                    list.remove(j);
                                    j--;
                                    continue;
                                }

                                for (int i = 0; i < subjectEntity.getData().size(); i++) {
                                    GameEntity entity = subjectEntity.getData().get(i);

                                    // A game with APKs gets its download entry map and is
                                    // registered with GameManager under its id and name.
                                    if (entity.getApk() != null && !entity.getApk().isEmpty()) {
                                        entity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(entity.getName()));
                                        manager.addOrUpdate(entity.getApk(), entity.getId(), entity.getName());
                                    } else if (TextUtils.isEmpty(entity.getId()) && (
                                            TextUtils.isEmpty(entity.getType())
                                                    || TextUtils.isEmpty(entity.getLink())
                                                    || TextUtils.isEmpty(entity.getName())
                                                    || TextUtils.isEmpty(entity.getImage()))) {
                                        subjectEntity.getData().remove(i);
                                        // Stepping i back keeps the loop on the element that
                                        // shifted into the removed slot.
                                        i--;
                                    }
                                }
                            }

                            // Filtering can empty the list; then the current sections stay and
                            // only the footer and plugin steps below run.
                            if (list.size() != 0) {
                                // Animated range inserts are used only when the fragment is
                                // visible and was never paused; otherwise the whole list is
                                // refreshed.
                                if (!fragment.isHidden()
                                        && !fragment.isEverpause()) {
                                    if (pluginList.isEmpty()) {
                                        subjectList = list;
                                        initItemCount();

                                        // With no plugin block the subject rows start at 1, and
                                        // getItemCount() - 2 equals itemCount, the rows before the
                                        // footer. Example: sections of 3 and 4 games give
                                        // itemCount 9, so rows 1-9 are inserted.
                                        notifyItemRangeInserted(1, getItemCount() - 2);
                                    } else {
                                        // With a plugin block, subjects start after its header and
                                        // items. With 2 plugins start is 4, and the count
                                        // getItemCount() - start - 1 stops just before the footer.
                                        int start = pluginList.size() + 2;

                                        subjectList = list;
                                        initItemCount();
                                        notifyItemRangeInserted(start, getItemCount() - start - 1);
                                    }
                                } else {
                                    subjectList = list;
                                    initItemCount();
                                    notifyDataSetChanged();
                                }

                                // Must follow initItemCount, because initLocationMap scans
                                // getItemCount() positions.
                                initLocationMap();
                            }
                        }

                        // Runs even when no subject survived filtering, so the fragment always
                        // learns the request finished.
                        listener.loadDone();
                        isOver = true;
                        notifyItemChanged(getItemCount() - 1);

                        // The plugin block is built last; inserting it at row 1 pushes the subject
                        // rows down.
                        initPlugin();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A connection or timeout failure also sets isListError and goes through
                        // showView. Any other failure only turns the footer into a retry prompt.
                        if (error.getClass().equals(NoConnectionError.class)
                                || error.getClass().equals(TimeoutError.class)) {
                            listener.loadDone();
                            isListError = true;
                            isNetworkError = true;
                            showView();
                        } else {
                            listener.loadDone();
                            isNetworkError = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                    }
                });

        AppController.addToRequestQueue(request);
    }

    /**
     * Builds the plugin block from PackageManager.getUpdateList. At most three pluggable updates
     * become rows, while pluginSize counts them all.
     */
    public void initPlugin() {
        if (!isInitPlugin) {
            isInitPlugin = true;

            ArrayList<GameUpdateEntity> updateList = PackageManager.getUpdateList();

            // Nothing was shown and nothing is pending, so there is no work to do. The guard is
            // released so a later call can run.
            if (updateList.isEmpty() && pluginList.isEmpty()) {
                isInitPlugin = false;
                return;
            }

            List<GameEntity> list = new ArrayList<>();

            // Recounted from scratch on each run so the header never adds up counts from earlier
            // runs.
            pluginSize = 0;

            for (int i = 0, size = updateList.size(); i < size; i++) {
                GameUpdateEntity gameUpdateEntity = updateList.get(i);

                if (gameUpdateEntity.isPluggable()) {
                    pluginSize++;

                    // Only the first three pluggable updates become rows; the rest are counted for
                    // the header and reached through its link.
                    if (list.size() < 3) {
                        GameEntity gameEntity = new GameEntity();
                        gameEntity.setId(gameUpdateEntity.getId());
                        gameEntity.setName(gameUpdateEntity.getName());
                        gameEntity.setIcon(gameUpdateEntity.getIcon());
                        gameEntity.setTag(gameUpdateEntity.getTag());
                        gameEntity.setBrief(gameUpdateEntity.getBrief());

                        // The pluggable flag makes initGameNormal append the platform name, open
                        // details by id and pass false to updateItem.
                        gameEntity.setPluggable(true);

                        // The update's download fields are copied into a single ApkEntity, so each
                        // plugin row has exactly one APK.
                        ApkEntity apkEntity = new ApkEntity();
                        apkEntity.setUrl(gameUpdateEntity.getUrl());
                        apkEntity.setPackageName(gameUpdateEntity.getPackageName());
                        apkEntity.setSize(gameUpdateEntity.getSize());
                        apkEntity.setVersion(gameUpdateEntity.getVersion());
                        apkEntity.setGhVersion(gameUpdateEntity.getGhVersion());
                        apkEntity.setPlatform(gameUpdateEntity.getPlatform());
                        apkEntity.setEtag(gameUpdateEntity.getEtag());

                        ArrayList<ApkEntity> apk = new ArrayList<>();
                        apk.add(apkEntity);

                        gameEntity.setApk(apk);

                        list.add(gameEntity);
                    }
                }
            }

            if (!list.isEmpty()) {
                for (GameEntity gEntity : list) {
                    gEntity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(gEntity.getName()));
                }

                // On first appearance the header and items are inserted at row 1. Example: 3
                // plugins insert rows 1-4.
                if (pluginList.isEmpty()) {
                    pluginList = list;
                    initItemCount();

                    notifyItemRangeInserted(1, pluginList.size() + 1);

                    // The row just after the block is rebound because the first subject header
                    // uses an 8dp top gap only while pluginList is empty.
                    if (getItemCount() > pluginList.size() + 2)
                        notifyItemChanged(pluginList.size() + 2);
                } else {
                    // An existing block may change size, so the whole list is refreshed rather
                    // than patched.
                    pluginList = list;
                    initItemCount();
                    notifyDataSetChanged();
                }

                // Every subject position shifted with the block, so the package index is rebuilt.
                initLocationMap();
            } else if (!pluginList.isEmpty()) {
                // No pluggable updates remain, so the plugin rows are dropped.
                pluginList = new ArrayList<>();
                initItemCount();
                notifyDataSetChanged();
                initLocationMap();
            }
            isInitPlugin = false;
        }
    }

    /**
     * Reports carousel and list failures after a connection or timeout error. Each case shows the
     * same failure toast.
     */
    private void showView() {
        if (isSlideError && isListError) {
            // When both failed, the fragment's loadError takes over instead of refreshing single
            // rows.
            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
            listener.loadError();
        } else if (isSlideError) {
            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
            notifyItemChanged(0);
        } else if (isListError) {
            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Rebuilds locationMap from pluginList and subjectList using the same layout as
     * getItemViewType.
     */
    public void initLocationMap() {
        locationMap.clear();
        // Read once, so initItemCount must already reflect the current lists.
        int count = getItemCount();
        if (!pluginList.isEmpty()) {

            for (int position = 0, size = pluginList.size(); position < size; position++) {
                GameEntity gameEntity = pluginList.get(position);
                if (gameEntity.getApk() != null && gameEntity.getApk().size() != 0) {
                    for (ApkEntity apkEntity : gameEntity.getApk()) {
                        ArrayList<Integer> list = locationMap.get(apkEntity.getPackageName());

                        if (list == null) {
                            list = new ArrayList<>();
                            locationMap.put(apkEntity.getPackageName(), list);
                        }

                        // Plugin index p sits at row 2 + p; for example the third plugin is row 4.
                        list.add(2 + position);
                    }
                }
            }
        }
        if (!subjectList.isEmpty()) {
            // Every position is scanned, including the carousel and footer; those fall outside all
            // sections and add nothing.
            for (int position = 0; position < count; position++) {
                // The section offset is recomputed from the start for each position.
                int offset = 1;
                if (!pluginList.isEmpty()) {
                    offset += pluginList.size() + 1;
                }
                for (int i = 0, size = subjectList.size(); i < size; i++) {
                    // Strict > skips each section's first row, matching getGameEntityByLocation.
                    if (position > offset && position <= subjectList.get(i).getData().size() + offset) {
                        GameEntity gameEntity = subjectList.get(i).getData().get(position - offset - 1);

                        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
                            for (ApkEntity apkEntity : gameEntity.getApk()) {
                                ArrayList<Integer> list = locationMap.get(apkEntity.getPackageName());

                                if (list == null) {
                                    list = new ArrayList<>();
                                    locationMap.put(apkEntity.getPackageName(), list);
                                }

                                list.add(position);
                            }
                        }

                        // A position belongs to at most one section, so the search stops at the
                        // first match.
                        break;
                    }

                    offset += subjectList.get(i).getData().size() + 1;
                }
            }
        }
    }

    /**
     * Recomputes itemCount: plugin header plus items when present, plus data.size()+1 for each
     * subject. Example: 2 plugins and sections of 3 and 4 games give 3 + 4 + 5 = 12.
     */
    public void initItemCount() {
        // This local counts rows and shadows the pluginSize field, which keeps the number of
        // pluggable updates and is not changed here.
        int pluginSize = 0;
        if (!pluginList.isEmpty()) {
            pluginSize += pluginList.size() + 1;
        }

        int subjectSize = 0;
        if (!subjectList.isEmpty()) {
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                SubjectEntity subjectEntity = subjectList.get(i);
                subjectSize += subjectEntity.getData().size() + 1;
            }
        }
        itemCount = pluginSize + subjectSize;
    }

    @Override
    public int getItemCount() {
        // The carousel and the footer are always present, so empty lists still yield 2 rows.
        return itemCount + 1 + 1;
    }

    /**
     * View types: 1 carousel, 0 header, 2 normal game, 3 test game, 4 image banner, 14 footer. The
     * first section row is a banner when data[0] has an image; the header then follows at offset +
     * 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (!pluginList.isEmpty() && position == 1) {
            return 0;
        } else if (!pluginList.isEmpty() && position > 1 && position <= pluginList.size() + 1) {
            return 2;
        } else {
            int offset = 1;
            if (!pluginList.isEmpty()) {
                offset += pluginList.size() + 1;
            }
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                // Uses >= so a section's first row is classified here; the game lookups use a
                // strict >.
                if (position >= offset && position <= subjectList.get(i).getData().size() + offset) {
                    int index = position - offset - 1;
                    // At the first row the index is -1, so it is clamped to 0 to test data[0] for
                    // a banner.
                    if (index < 0)
                        index = 0;
                    GameEntity gameEntity = subjectList.get(i).getData().get(index);
                    if (position == offset && !TextUtils.isEmpty(gameEntity.getImage())) {
                        return 4;
                    } else if (position == offset) {
                        return 0;
                    } else if (position == offset + 1 &&
                            !TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                        return 0;
                    } else {
                        // For game rows, an image wins over test info, and test info wins over a
                        // plain game.
                        if (!TextUtils.isEmpty(gameEntity.getImage())) {
                            return 4;
                        } else if (gameEntity.getTest() != null) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                } else {
                    offset += subjectList.get(i).getData().size() + 1;
                }
            }
        }

        // Positions outside every section fall through to the footer type.
        return 14;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_viewpager_item, parent, false);
            DisplayMetrics outMetrics = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // Carousel height is 7/16 of the screen width; for example 1080 px wide gives 472 px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (outMetrics.widthPixels / 16f * 7f));
            view.setLayoutParams(params);
            holder = new GameViewPagerViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_head_item, parent, false);
            holder = new GameHeadViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_normal_item, parent, false);
            holder = new GameNormalViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_test_item, parent, false);
            holder = new GameTestViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_image_item, parent, false);
            holder = new GameImageViewHolder(view);
        } else if (viewType == 14) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GameViewPagerViewHolder) {
            initGameViewPagerViewHolder((GameViewPagerViewHolder) holder);
        } else if (holder instanceof GameHeadViewHolder) {
            initGameHeadViewHolder((GameHeadViewHolder) holder, position);
        } else if (holder instanceof GameImageViewHolder) {
            initGameImageViewHolder((GameImageViewHolder) holder, position);
        } else if (holder instanceof GameNormalViewHolder) {
            initGameNormalViewHolder((GameNormalViewHolder) holder, position);
        } else if (holder instanceof GameTestViewHolder) {
            initGameTestViewHolder((GameTestViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            initFooterViewHolder((FooterViewHolder) holder);
        }
    }

    /**
     * Shows the failure text or the pager from isSlideError. The pager, its dots and its listener
     * are set up once, and on every bind the auto-scroll state is applied.
     */
    private void initGameViewPagerViewHolder(final GameViewPagerViewHolder viewHolder) {
        if (isSlideError) {
            viewHolder.viewpager_tv_failure.setVisibility(View.VISIBLE);
            viewHolder.viewPager.setVisibility(View.GONE);
            viewHolder.viewpager_ll_hint.setVisibility(View.GONE);
        } else {
            viewHolder.viewpager_tv_failure.setVisibility(View.GONE);
            viewHolder.viewPager.setVisibility(View.VISIBLE);
            viewHolder.viewpager_ll_hint.setVisibility(View.VISIBLE);
        }

        // The null-adapter check builds the pager only once per holder, so rebinding does not
        // rebuild dots or stack listeners.
        if (slideList.size() != 0 && viewHolder.viewPager.getAdapter() == null) {
            viewHolder.viewpager_ll_hint.removeAllViews();
            for (int i = 0, size = slideList.size(); i < size; i++) {
                ImageView imageView = new ImageView(context);

                // Each dot is 6dp square with a 6dp bottom margin; the first starts highlighted.
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 6), DisplayUtils.dip2px(context, 6));
                lparams.bottomMargin = DisplayUtils.dip2px(context, 6);
                if (i == 0)
                    imageView.setImageResource(R.drawable.oval_hint_up);
                else {
                    imageView.setImageResource(R.drawable.oval_hint_dn);
                }

                // Dots after the first get a 6dp left gap.
                if (i != 0)
                    lparams.leftMargin = DisplayUtils.dip2px(context, 6);
                imageView.setLayoutParams(lparams);

                viewHolder.viewpager_ll_hint.addView(imageView);
            }
            viewHolder.viewPager.setAdapter(new ImagePagerAdapter(context, slideList, true));

            // Pages advance every 3000 ms while auto-scroll runs.
            viewHolder.viewPager.setInterval(3000);
            viewHolder.viewPager.startAutoScroll();
            viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    int size = viewHolder.viewpager_ll_hint.getChildCount();
                    for (int i = 0; i < size; i++) {
                        // The modulo maps any page index onto a dot; for example, with 3 dots page
                        // 7 selects dot 1.
                        if (i == position % size) {
                            ((ImageView) viewHolder.viewpager_ll_hint.getChildAt(i))
                                    .setImageResource(R.drawable.oval_hint_up);
                        } else {
                            ((ImageView) viewHolder.viewpager_ll_hint.getChildAt(i))
                                    .setImageResource(R.drawable.oval_hint_dn);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // keep pull-to-refresh from stealing the horizontal drag
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        game_swipe_refresh.setEnabled(false);
                    } else {
                        game_swipe_refresh.setEnabled(true);
                    }
                }
            });
        }

        // Clearing the flag and rebinding row 0 shows the pager again before the new request
        // returns.
        viewHolder.viewpager_tv_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSlideError = false;
                notifyItemChanged(0);
                initSlide(false);
            }
        });
        // Applied on every bind, so it overrides the startAutoScroll call made during first setup.
        if (isAutoScroll)
            viewHolder.viewPager.startAutoScroll();
        else
            viewHolder.viewPager.stopAutoScroll();
    }

    /**
     * Binds a test-game row. The first section whose data range covers the position and whose
     * entity has test info is used.
     */
    private void initGameTestViewHolder(GameTestViewHolder holder, int position) {
        int offset = 1;
        if (!pluginList.isEmpty()) {
            offset += pluginList.size() + 1;
        }

        for (int i = 0, size = subjectList.size(); i < size; i++) {
            // Strict > so a section's first row is never taken as a test row.
            if (position > offset && position <= subjectList.get(i).getData().size() + offset) {
                GameEntity gameEntity = subjectList.get(i).getData().get(position - offset - 1);
                if (gameEntity.getTest() != null) {
                    int order = position - offset - 1;
                    // The banner occupies data[0], so numbering is shifted down by one. This test
                    // checks for empty, matching getItemViewType.
                    if (!TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                        order--;
                    }
                    // isBottom is true only for rows in the last section.
                    initGameTest(holder, gameEntity, order, subjectList.get(i), i + 1 == size);
                    return;
                }
            }

            offset += subjectList.get(i).getData().size() + 1;
        }
    }

    /**
     * i is the zero-based display order after the banner shift, and it drives both the order badge
     * and the bottom margin.
     */
    private void initGameTest(GameTestViewHolder holder, final GameEntity gameEntity, final int i, final SubjectEntity subjectEntity, boolean isBottom) {
        ((CardLinearLayout) holder.itemView).setBottom(isBottom);
        // The last game of a section gets an 8dp bottom margin. Without a banner that is order
        // size-1; with a banner it is size-2. Example: a banner plus 2 games (size 3), and the
        // last game has order 1, so 1 + 2 == 3.
        if (TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) {
            if (i + 1 == subjectEntity.getData().size()) {
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            } else {
                ((CardLinearLayout) holder.itemView).setmBottom(0);
            }
        } else {
            if (i + 2 == subjectEntity.getData().size()) {
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            } else {
                ((CardLinearLayout) holder.itemView).setmBottom(0);
            }
        }

        if (subjectEntity.getOrder()) {
            holder.home2_game_order.setVisibility(View.VISIBLE);
            // Ordered sections number their rows from 1.
            holder.home2_game_order.setText(String.valueOf(i + 1));
        } else
            holder.home2_game_order.setVisibility(View.GONE);

        holder.gameThumb.setImageURI(gameEntity.getImage());
        holder.gameNameAndSize.setText(gameEntity.getName());

        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            // With an APK the description shows the first APK's size before the brief.
            holder.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            holder.gameDes.setText(gameEntity.getBrief());
        }

        holder.gameTestType.setText(gameEntity.getTest().getType());
        // A start of 0 means no start time, so the time label is hidden.
        if (gameEntity.getTest().getStart() == 0) {
            holder.gameTestTime.setVisibility(View.GONE);
        } else {
            holder.gameTestTime.setVisibility(View.VISIBLE);
            holder.gameTestTime.setText(GameViewUtils.getGameTestDate(gameEntity.getTest().getStart()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> kv = new HashMap<String, Object>();
                kv.put("名字", gameEntity.getName());
                kv.put("位置", String.valueOf(i + 1));
                DataUtils.onEvent(context, "点击",
                        "游戏-插件-" + subjectEntity.getName(), kv);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("location", subjectEntity.getName() + "-列表");
                map.put("page", "游戏-插件");
                map.put("game", gameEntity.getName());
                map.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", map);
                GameUtils.startGameDetailActivity(context, gameEntity, "(游戏-插件:" + subjectEntity.getName() + "-列表)");
            }
        });

        // The download button appears only for games with an APK, and only while the test has no
        // end or has not yet ended.
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            if (gameEntity.getTest().getEnd() == 0) {
                holder.downloadBtn.setVisibility(View.VISIBLE);
                DownloadItemUtils.setOnClickListener(context,
                        holder.downloadBtn,
                        gameEntity, i, this,
                        "(游戏-插件:" + subjectEntity.getName() + "-列表)",
                        "游戏-插件-" + subjectEntity.getName() + ":" + gameEntity.getName());
            } else {
                // the end time is given in seconds
                long endTime = Long.valueOf(gameEntity.getTest().getEnd() + "000");
                long todayTime = new Date().getTime();
                // Example: an end of 1000 s becomes 1000000 ms before it is compared with the
                // current time.
                if (todayTime > endTime) {
                    holder.downloadBtn.setVisibility(View.GONE);
                } else {
                    holder.downloadBtn.setVisibility(View.VISIBLE);
                    DownloadItemUtils.setOnClickListener(context,
                            holder.downloadBtn,
                            gameEntity, i, this,
                            "(游戏-插件:" + subjectEntity.getName() + "-列表)",
                            "游戏-插件-" + subjectEntity.getName() + ":" + gameEntity.getName());
                }
            }
        } else {
            holder.downloadBtn.setVisibility(View.GONE);
        }

        // Refreshes the progress, speed and button views from the game's download state on every
        // bind.
        DownloadItemUtils.updateItem(context,
                holder.gameDes, holder.game_progressbar,
                holder.game_ll_info, holder.download_speed,
                holder.download_percentage, holder.downloadBtn, gameEntity);
    }

    /**
     * Binds a normal game row, either a plugin or a subject game with no image and no test info.
     */
    private void initGameNormalViewHolder(final GameNormalViewHolder holder, final int position) {
        if (!pluginList.isEmpty() && position > 1 && position <= pluginList.size() + 1) {
            final GameEntity gameEntity = pluginList.get(position - 2);
            // A throwaway section wraps pluginList so initGameNormal can use the same margin and
            // logging logic. Its order is off, so plugin rows show no number.
            final SubjectEntity subjectEntity = new SubjectEntity();
            subjectEntity.setOrder(false);
            subjectEntity.setName("插件化");
            subjectEntity.setData(pluginList);
            // isBottom is false because subject sections follow the plugin block.
            initGameNormal(holder, gameEntity, position - 2, subjectEntity, false);
        } else {
            int offset = 1;
            if (!pluginList.isEmpty()) {
                offset += pluginList.size() + 1;
            }

            for (int i = 0, size = subjectList.size(); i < size; i++) {
                if (position > offset && position <= subjectList.get(i).getData().size() + offset) {
                    int index = position - offset - 1;
                    if (index < 0)
                        index = 0;
                    GameEntity gameEntity = subjectList.get(i).getData().get(index);
                    // Image and test entities are skipped here, as their rows use other holders.
                    if (TextUtils.isEmpty(gameEntity.getImage()) && gameEntity.getTest() == null) {
                        int order = position - offset - 1;
                        if (!TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                            order--;
                        }
                        initGameNormal(holder, gameEntity, order, subjectList.get(i), i + 1 == size);
                        return;
                    }
                }

                offset += subjectList.get(i).getData().size() + 1;
            }
        }
    }

    private void initGameNormal(final GameNormalViewHolder holder,
                                final GameEntity gameEntity,
                                final int i, final SubjectEntity subjectEntity, boolean isBottom) {
        ((CardLinearLayout) holder.itemView).setBottom(isBottom);
        // Same last-row margin rule as initGameTest. For the plugin wrapper, initPlugin never sets
        // an image, so the last plugin is the one that gets 8dp.
        if (TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) {
            if (i + 1 == subjectEntity.getData().size()) {
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            } else {
                ((CardLinearLayout) holder.itemView).setmBottom(0);
            }
        } else {
            if (i + 2 == subjectEntity.getData().size()) {
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            } else {
                ((CardLinearLayout) holder.itemView).setmBottom(0);
            }
        }

        if (subjectEntity.getOrder()) {
            holder.home1_game_order.setVisibility(View.VISIBLE);
            holder.home1_game_order.setText(String.valueOf(i + 1));
        } else
            holder.home1_game_order.setVisibility(View.GONE);

        holder.gameThumb.setImageURI(gameEntity.getIcon());
        // Pluggable rows always carry the single APK built by initPlugin, so get(0) is present;
        // its platform is named next to the game.
        if (gameEntity.isPluggable()) {
            holder.gameNameAndSize.setText(
                    String.format("%s - %s",
                            gameEntity.getName(),
                            PlatformUtils.getInstance(context).getPlatformName(gameEntity.getApk().get(0).getPlatform()))
            );
        } else {
            holder.gameNameAndSize.setText(gameEntity.getName());
        }

        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            holder.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            holder.gameDes.setText(gameEntity.getBrief());
        }
        GameViewUtils.setLabelList(context, holder.labelList, gameEntity.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> kv = new HashMap<String, Object>();
                kv.put("名字", gameEntity.getName());
                kv.put("位置", String.valueOf(i + 1));
                DataUtils.onEvent(context, "点击",
                        "游戏-插件-" + subjectEntity.getName(), kv);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("location", subjectEntity.getName() + "-列表");
                map.put("page", "游戏-插件");
                map.put("game", gameEntity.getName());
                map.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", map);

                // Plugin entities are partial copies of update data, so details are opened by id;
                // subject games pass the full entity.
                if (gameEntity.isPluggable()) {
                    GameUtils.startGameDetailActivity(context, gameEntity.getId(), "(游戏-插件:" + subjectEntity.getName() + "-列表)");
                } else {
                    GameUtils.startGameDetailActivity(context, gameEntity, "(游戏-插件:" + subjectEntity.getName() + "-列表)");
                }
            }
        });

        // Download clicks are logged with the section name, and they receive the display order and
        // this adapter.
        DownloadItemUtils.setOnClickListener(context, holder.downloadBtn, gameEntity, i, this, "(游戏-插件:" + subjectEntity.getName() + "-列表)", "游戏-插件-" + subjectEntity.getName() + ":" + gameEntity.getName());

        // The final flag is false for pluggable games and true otherwise.
        DownloadItemUtils.updateItem(context,
                holder.gameDes, holder.game_progressbar, holder.game_ll_info,
                holder.download_speed, holder.download_percentage,
                holder.downloadBtn, gameEntity, gameEntity.isPluggable() ? false : true);
    }

    /**
     * Binds a section banner. Only the first row of a section whose data[0] has an image is
     * handled.
     */
    public void initGameImageViewHolder(final GameImageViewHolder holder, final int position) {
        int offset = 1;
        if (!pluginList.isEmpty())
            offset += pluginList.size() + 1;
        for (int i = 0, size = subjectList.size(); i < size; i++) {
            if (position >= offset && position <= subjectList.get(i).getData().size() + offset) {
                int index = position - offset - 1;
                if (index < 0)
                    index = 0;
                final GameEntity entity = subjectList.get(i).getData().get(index);
                if (position == offset && !TextUtils.isEmpty(entity.getImage())) {
                    // Only the first section's banner gets an 8dp top gap.
                    if (i == 0) {
                        ((CardLinearLayout) holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));
                    } else {
                        ((CardLinearLayout) holder.itemView).setmTop(0);
                    }
                    final String name = subjectList.get(i).getName();

                    String tag = entity.getImage();
                    holder.image.setTag(tag);
                    // Displayed at screen width minus 16dp; for example 1080 px at density 3 gives
                    // 1032 px.
                    ImageUtils.getInstance().display(holder.image, entity.getImage(), (context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(context, 16)));
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> kv = new HashMap<String, Object>();
                            kv.put("名字", entity.getName());
                            kv.put("位置", "大图");
                            DataUtils.onEvent(context, "点击",
                                    "游戏-插件-" + name, kv);

                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("location", name + "-大图");
                            map.put("page", "游戏-插件");
                            DataCollectionManager.onEvent(context, "click-item", map);

                            // The link is read by type: a game id, a news id or a column id. Any
                            // other type only logs the click.
                            if ("game".equals(entity.getType())) {
                                GameUtils.startGameDetailActivity(context, entity.getLink(), "(游戏-插件:" + name + "-大图)");
                            } else if ("news".equals(entity.getType())) {
                                NewsUtils.statNewsViews(entity.getLink());
                                Intent intent = new Intent(context, NewsDetailActivity.class);
                                intent.putExtra("newsId", entity.getLink());
                                intent.putExtra("entrance", "(游戏-插件:" + name + "-大图)");
                                context.startActivity(intent);
                            } else if ("column".equals(entity.getType())) {
                                Intent intent = new Intent(context, SubjectActivity.class);
                                intent.putExtra("id", entity.getLink());
                                intent.putExtra("name", entity.getName());
                                intent.putExtra("entrance", "(游戏-插件:" + name + "-大图)");
                                context.startActivity(intent);
                            }
                        }
                    });
                    return;
                }
            }

            offset += subjectList.get(i).getData().size() + 1;
        }
    }

    /**
     * Binds either the plugin header at row 1 or a section header. The section header is at offset
     * without a banner and at offset + 1 with one.
     */
    public void initGameHeadViewHolder(final GameHeadViewHolder holder, final int position) {
        if (!pluginList.isEmpty() && position == 1) {
            ((CardLinearLayout) holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));

            holder.title.setTextColor(Color.parseColor("#00b7fa"));
            holder.thumb.setVisibility(View.VISIBLE);

            holder.thumb.setImageResource(R.drawable.home_plug_upgrade);

            holder.title.setText(String.format(Locale.getDefault(),
                    "你有%d个游戏可以升级插件版", pluginSize));
            // Only three plugin rows are built, so the link to the full plugin list appears only
            // above three. Example: 5 updates shows the count 5 and the link.
            if (pluginSize <= 3) {
                holder.link.setVisibility(View.GONE);
            } else {
                holder.link.setVisibility(View.VISIBLE);
                holder.link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PluginActivity.class);
                        intent.putExtra("entrance", "(游戏-插件:插件化-全部)");
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            int offset = 1;
            if (!pluginList.isEmpty()) {
                offset += pluginList.size() + 1;
            }
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                if (position >= offset && position <= subjectList.get(i).getData().size() + offset) {
                    int index = position - offset - 1;
                    if (index < 0)
                        index = 0;
                    GameEntity gameEntity = subjectList.get(i).getData().get(index);
                    if ((position == offset && TextUtils.isEmpty(gameEntity.getImage())) ||
                            (position == offset + 1
                                    && !TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage()))) {
                        // The 8dp top gap is used only when nothing sits above this header: the
                        // first section, no banner and no plugin block.
                        if (TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())
                                && pluginList.isEmpty()
                                && i == 0) {
                            ((CardLinearLayout) holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));
                        } else {
                            ((CardLinearLayout) holder.itemView).setmTop(0);
                        }
                        holder.thumb.setVisibility(View.GONE);
                        holder.title.setText(subjectList.get(i).getName());
                        holder.title.setTextColor(0xff000000);

                        final int ii = i;
                        // getMore must parse as an integer, or parseInt throws. The link is hidden
                        // once data, which counts any banner entry, reaches it. Example: more "10"
                        // with 5 entries shows the link.
                        if (subjectList.get(i).getData().size() >= Integer.parseInt(subjectList.get(i).getMore())) {
                            holder.link.setVisibility(View.GONE);
                        } else {
                            holder.link.setVisibility(View.VISIBLE);
                        }
                        holder.link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The section is looked up at click time, so it comes from
                                // whichever list is current when tapped.
                                SubjectEntity subjectEntity = subjectList.get(ii);
                                Intent intent = new Intent(context, SubjectActivity.class);
                                intent.putExtra("id", subjectEntity.getId());
                                intent.putExtra("name", subjectEntity.getName());
                                intent.putExtra("order", subjectEntity.getOrder());
                                intent.putExtra("entrance", "(游戏-插件:" + subjectEntity.getName() + "-全部)");
                                context.startActivity(intent);
                            }
                        });
                        return;
                    }
                }

                offset += subjectList.get(i).getData().size() + 1;
            }
        }
    }

    /**
     * Footer state by priority: a network error shows a clickable retry, a finished load shows the
     * end text, and anything else shows loading.
     */
    private void initFooterViewHolder(FooterViewHolder holder) {
        if (isNetworkError) {
            holder.lineLeft.setVisibility(View.GONE);
            holder.lineRight.setVisibility(View.GONE);
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag and rebinding first shows the loading state while the
                    // subject request is retried.
                    isNetworkError = false;
                    notifyItemChanged(getItemCount() - 1);
                    initSubjectList();
                }
            });
        } else if (isOver) {
            holder.lineLeft.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("到底了哦~");
            holder.itemView.setClickable(false);
        } else {
            holder.lineLeft.setVisibility(View.GONE);
            holder.lineRight.setVisibility(View.GONE);
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText("加载中...");
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Rebinding row 0 makes the pager holder apply the new flag.
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        notifyItemChanged(0);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        notifyItemChanged(0);
    }

    /**
     * Returns the adapter's own list object, so changes made through it alter what the adapter
     * shows.
     */
    public List<GameEntity> getPluginList() {
        return pluginList;
    }

    public List<SubjectEntity> getSubjectList() {
        return subjectList;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setNetworkError(boolean networkError) {
        isNetworkError = networkError;
    }

    /**
     * True only while initPlugin is running.
     */
    public boolean isInitPlugin() {
        return isInitPlugin;
    }
}
