/*
 * Shows a time-ordered list of game server entries (time, type, note) that starts at a
 * server-chosen index and grows in both directions. The constructor fetches that index.
 * loadFromOffset then loads the first page there and appends later pages, while loadPage prepends
 * earlier pages. Both responses update games, the per-package position index and the end and
 * loading flags that the footer rows read. When the index is nonzero, an extra footer row sits at
 * position 0, so each games index is one less than its adapter position. A blank entry with no id
 * is inserted into the first page to mark where today starts.
 */
package com.gh.gamecenter.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.KaiFuUtils;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.KaiFuActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.KaiFuServerEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KaiFuAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Set once a request in that direction returns fewer than 20 entries or none (upward also when
     * it starts at 0); the footer at that end then shows the finished text instead of the spinner.
     */
    private boolean isTopEnd, isBottomEnd;
    /**
     * Maps each package name to the adapter positions of every game shipping it, already shifted
     * by the top footer; rebuilt from games after each page.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndexMap;
    private List<GameEntity> games;
    private String filter;
    private OnCallBackListener callBack;
    /**
     * Start index returned by the offset request; zero means there is no top footer row. Request
     * starts are compared with it to tell the first page from later ones.
     */
    private int offset;
    /**
     * Index in games where the blank today divider is inserted, found from the first page only.
     */
    private int todayIndex = 0;
    /**
     * pageLoaded and fromOffsetLoaded are cleared when the matching request starts and set only on
     * success, so they stay false after a failure.
     */
    private boolean pageLoaded;
    private boolean fromOffsetLoaded;
    /**
     * Server times of the first and last entries of the latest page, in milliseconds; bottomTime
     * stays 0 until a downward page has arrived.
     */
    private long topTime, bottomTime;
    /**
     * One flag for both footers: a failure in either direction turns every visible footer into a
     * retry button.
     */
    private boolean loadFailed;
    /**
     * bottomCount counts server entries loaded downward, without the divider, so offset +
     * bottomCount is where the next downward page starts; topCount starts at the first page's size
     * and grows with each upward page.
     */
    private int bottomCount, topCount;
    private OnScrollToKaiFuIndexListener scrollListener;

    /**
     * The listeners are stored before loadKaiFuOffset is started here, because its callbacks use
     * callBack and scrollListener.
     */
    public KaiFuAdapter(KaiFuActivity context, OnCallBackListener callBack, OnScrollToKaiFuIndexListener scrollListener,String filter) {
        super(context);
        this.callBack = callBack;
        this.filter = filter;
        this.scrollListener = scrollListener;
        packageIndexMap = new ArrayMap<>();
        games = new ArrayList<>();
        pageLoaded = false;
        fromOffsetLoaded = false;
        loadFailed = false;
        todayIndex = 0;
        bottomCount = 0;
        topCount = 0;
        // The all label is sent to the server as all; any other filter string is sent unchanged.
        if ("全部".equals(filter)) this.filter = "all";
        loadKaiFuOffset();
    }

    @Override
    public int getItemCount() {
        // With no games the list is empty, without footers; otherwise one bottom footer is added,
        // plus a top footer when offset is nonzero, so 20 games and offset 40 give 22 rows.
        int itemCount = games.size();
        if (itemCount < 1) return 0;

        if (offset != 0) return itemCount + 2;

        return itemCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int footerViewPosition = getItemCount() - 1;
        int fixIndex = 0;
        if (offset != 0) fixIndex = 1;
        // With offset 40 and 20 games, positions 0 and 21 are footers and position 1 shows
        // games[0].
        if (position == footerViewPosition || (position == 0 && offset != 0))
            return 14; // footer

        // Only the divider inserted by loadFromOffset is expected to have an empty id.
        if (TextUtils.isEmpty(games.get(position - fixIndex).getId())) return 100; // today divider

        return 3; // game item
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 14) {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.game_test_item, parent, false);
            holder = new GameTestViewHolder(view);
        } else if (viewType == 100) {
            // The divider is a plain full-width view 4dp high with nothing to bind; any other view
            // type leaves holder null.
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtils.dip2px(context, 4.0F)));
            holder = new ReuseViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int fixIndex = 0;
        if (offset != 0) fixIndex = 1;

        // Divider holders need no binding. Game rows get the games index, while footers keep the
        // adapter position so the top footer can be told from the bottom one.
        if (holder instanceof GameTestViewHolder) {

            bindGameTestViewHolder(((GameTestViewHolder) holder), position - fixIndex);

        } else if (holder instanceof FooterViewHolder) {

            bindFooterViewHolder(((FooterViewHolder) holder), position);
        }
    }

    /**
     * 开服表
     */
    private void bindGameTestViewHolder(final GameTestViewHolder holder, int position) {

        holder.divider.setVisibility(View.GONE);

        final GameEntity entity = games.get(position);
        // The hint is drawn above the row when isShowTop is set and below it otherwise; rows
        // without a hint hide both time views.
        KaiFuUtils.updateTimeViews(holder.topTimeView, holder.bottomTimeView, games, position);
        //显示时间
        if (entity.getKaifuTimeHint() != null) {
            if (entity.isShowTop()) {
                holder.topTimeView.setVisibility(View.VISIBLE);
                holder.bottomTimeView.setVisibility(View.GONE);
                KaiFuUtils.setTimeHint(holder.topTimeView, entity.getKaifuTimeHint());
            } else {
                holder.bottomTimeView.setVisibility(View.VISIBLE);
                holder.topTimeView.setVisibility(View.GONE);
                KaiFuUtils.setTimeHint(holder.bottomTimeView, entity.getKaifuTimeHint());
            }
        } else {
            holder.bottomTimeView.setVisibility(View.GONE);
            holder.topTimeView.setVisibility(View.GONE);
        }

        ImageUtils.display(holder.icon, entity.getIcon());

        holder.name.setText(entity.getName());
        // When the game has any APK, the first APK's size is prefixed to the brief.
        if (entity.getApk() != null && !entity.getApk().isEmpty()) {
            holder.brief.setText(String.format("%s  %s", entity.getApk().get(0).getSize(), entity.getBrief()));
        } else {
            holder.brief.setText(entity.getBrief());
        }

        KaiFuUtils.setServerTime(holder.serverTime, entity.getServerEntity().getTime());
        String type = entity.getServerEntity().getType();
        // The two beta types show the type alone; public test shows the type plus the note after a
        // colon when a note exists; any other type shows only the note.
        if ("不删档内测".equals(type) || "删档内测".equals(type)) {
            KaiFuUtils.setServerType(holder.serverType, entity.getServerEntity().getType());
        } else if ("公测".equals(type)) {
            String note = entity.getServerEntity().getNote();
            if (TextUtils.isEmpty(note)) {
                KaiFuUtils.setServerType(holder.serverType, entity.getServerEntity().getType());
            } else {
                KaiFuUtils.setServerType(holder.serverType, entity.getServerEntity().getType() + "：" + note);
            }
        } else {
            KaiFuUtils.setServerType(holder.serverType, entity.getServerEntity().getNote());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("名字", entity.getName());
                map.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "开服表", map);
                DataCollectionUtils.uploadClick(context, "列表", "开服表", entity.getName());

                GameDetailActivity.startGameDetailActivity(context, entity, StringUtils.buildString("主页-游戏", "+(", "开服表", "[", String.valueOf(holder.d()), "])"));
            }
        });

        DownloadItemUtils.bindDownloadButton(context, holder.downloadButton, entity, position, this, StringUtils.buildString("主页游戏", "+(", "开服表", "[", String.valueOf(holder.d()), "])"), "开服表 :" + entity.getName());
        DownloadItemUtils.updateItem(context, entity, holder, true);
    }

    private void bindFooterViewHolder(FooterViewHolder holder, final int position) {
        // After the reset, one of three states is chosen: retry after a failure, finished at an
        // end, or loading.
        holder.reset();
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the flag and refreshing first puts both footers back into the
                    // loading state while the retry runs.
                    loadFailed = false;
                    notifyDataSetChanged();
                    // getItemCount is read at click time, so a tap on the last row retries
                    // downward and a tap on the other footer, the top one, retries upward.
                    if (position == getItemCount() - 1) {
                        // 加载底部更多
                        loadFromOffset(offset + bottomCount);
                    } else {
                        // 加载顶部更多
                        int value = offset - topCount;
                        // The upward retry is clamped so it never starts below 0. For example,
                        // offset 5 and topCount 20 give value -15, so from 0 with count 5.
                        int from = value >= 0 ? value : 0;
                        // The shrunk count keeps the page ending where the unclamped request would
                        // have ended, at offset - topCount + 20.
                        int count = value >= 0 ? 20 : 20 + value;
                        loadPage(from, count);
                    }
                }
            });
        } else if ((isBottomEnd && position == (getItemCount() - 1)) || (isTopEnd && position == 0)) {
            // Position 0 is only a footer when offset is nonzero, so isTopEnd has no visible
            // effect without a top footer.
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载完毕");
            holder.itemView.setClickable(false);
            holder.lineLeft.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    private void updatePackageIndexMap() {

        // Rebuilt from scratch because prepending or inserting the divider shifts positions. Games
        // without APKs, such as the divider, add nothing, and a package found in several games
        // collects several positions.
        packageIndexMap.clear();
        int size = games.size();
        for (int i = 0; i < size; i++) {

            int fixIndex = 0;
            if (offset != 0) fixIndex = 1;

            GameEntity entity = games.get(i);
            if (entity.getApk() != null && entity.getApk().size() != 0) {
                for (ApkEntity apkEntity : entity.getApk()) {
                    ArrayList<Integer> list = packageIndexMap.get(apkEntity.getPackageName());
                    if (list == null) {
                        list = new ArrayList<>();
                        packageIndexMap.put(apkEntity.getPackageName(), list);
                    }
                    // With offset nonzero, games[3] is stored as position 4.
                    list.add(i + fixIndex);
                }
            }
        }
    }

    /**
     * Fetches the start index for the current filter and then requests the first page there; a
     * failed request is reported through callBack.onLoadFailed and no page is requested.
     */
    public void loadKaiFuOffset() {
        RetrofitManager.getInstance().getApiServiceImpl().getKaiFuOffset(filter)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new JSONObjectResponse() {
                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        callBack.onLoadFailed();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        super.onResponse(response);
                        // A response without an offset key falls back to 0, which loads from the
                        // start with no top footer.
                        int offset = 0;
                        try {
                            offset = response.getInt("offset");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The field is set before loadFromOffset because that method recognises
                        // the first page by fromOffset == offset, and getItemCount uses offset for
                        // the top footer.
                        KaiFuAdapter.this.offset = offset;
                        callBack.onResult(offset);
                        loadFromOffset(offset);
                    }
                });
    }

    /**
     * Prepends up to limit entries starting at start above the loaded ones, for scrolling upward.
     */
    public void loadPage(final int start, int limit) {
        pageLoaded = false;

        RetrofitManager.getInstance().getApiServiceImpl().getKaiFuData(filter, start, limit)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<GameEntity>>() {
                    @Override
                    public void onFailure(HttpException e) {
                        // A request starting at offset is handled like a failed first load and
                        // reported to the callback; any other failure shows a toast and switches
                        // the footers to retry.
                        if (start == offset) {
                            if (callBack != null) callBack.onLoadFailed();
                        } else {
                            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                            loadFailed = true;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(List<GameEntity> list) {

                        GameManager m = new GameManager(context);
                        if (list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                GameEntity entity = list.get(i);
                                // Each entry gets its download entries by name, is registered with
                                // GameManager and has its APK list passed through ApkActiveUtils
                                // before it is shown.
                                entity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(entity.getName()));
                                m.addGame(entity.getApk(), entity.getId(), entity.getName());
                                ApkActiveUtils.filterApk(entity);
                            }
                            topTime = list.get(0).getServerEntity().getTime() * 1000L;
                            games.addAll(0, list);
                            // The first argument is 1 when a top footer occupies position 0, so it
                            // points at the first prepended game row.
                            b(offset != 0 ? 1 : 0, list.size());

                            // The end test uses 20, not limit: a retry asking for 5 that gets 5
                            // back also ends the top, as does any page starting at 0. Position 0
                            // below is the top footer row.
                            if (list.size() < 20 || start == 0) {
                                isTopEnd = true;
                                c(0);
                            }
                            topCount += list.size();
                        } else {
                            isTopEnd = true;
                            notifyDataSetChanged();
                        }
                        // Positions shift after a prepend, so the index is rebuilt here, even for
                        // an empty page.
                        updatePackageIndexMap();
                        pageLoaded = true;
                    }
                });
    }

    /**
     * Returns the live list, including the divider entry with an empty id.
     */
    public List<GameEntity> getGames() {
        return games;
    }

    /**
     * Positions in the map are adapter positions, not games indexes.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndexMap() {
        return packageIndexMap;
    }

    /**
     * Requests 20 entries from fromOffset and appends them. The call with fromOffset equal to
     * offset is the first page, which also places the today divider and scrolls near it.
     */
    public void loadFromOffset(final int fromOffset) {
        fromOffsetLoaded = false;

        RetrofitManager.getInstance().getApiServiceImpl().getKaiFuData(filter, fromOffset, 20)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<GameEntity>>() {
                    @Override
                    public void onFailure(HttpException e) {
                        // The first page has no footer to retry from because the list is still
                        // empty, so its failure goes to the callback; later failures show a toast
                        // and the retry footer.
                        if (fromOffset == offset) {
                            if (callBack != null) callBack.onLoadFailed();
                        } else {
                            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                            loadFailed = true;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(List<GameEntity> list) {

                        GameManager m = new GameManager(context);
                        if (list.size() != 0) {
                            if (fromOffset == offset) {
                                // Midnight of the current day in the device's time zone, turned
                                // into seconds to match the server times.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                long today = calendar.getTimeInMillis() / 1000;
                                // find today index
                                for (int i = 0; i < list.size(); i++) {
                                    // todayIndex becomes the first entry later than midnight: for
                                    // yesterday 22:00, today 09:00 and today 12:00 it is 1. It
                                    // stays 0 if the first entry is already later, and becomes
                                    // list.size() if none is, which puts the divider after the
                                    // last entry.
                                    if (list.get(i).getServerEntity().getTime() - today > 0) {
                                        todayIndex = i;
                                        break;
                                    } else if (todayIndex == 0 && i == (list.size() - 1))
                                        todayIndex = i + 1;
                                }
                            }
                            // Each entry's successor gets a hint computed from the gap between the
                            // two times, shown above the successor.
                            for (int i = 0; i < list.size(); i++) {

                                GameEntity entity = list.get(i);
                                if (i < list.size() - 1) {
                                    GameEntity nextEntity = list.get(i + 1);
                                    KaiFuServerEntity s = entity.getServerEntity();
                                    KaiFuServerEntity ns = nextEntity.getServerEntity();

                                    // On later pages bottomTime holds the previous page's last
                                    // time, so the first new entry gets a hint from the gap across
                                    // the page boundary; on the first page bottomTime is 0 and
                                    // this step is skipped.
                                    if (i == 0 && s != null && bottomTime > 0) {
                                        KaiFuUtils.computeTimeHint(s.getTime() * 1000L, bottomTime, entity, true);
                                        entity.setShowTop(true);
                                    }

                                    if (s == null || ns == null) return;
                                    long cur = s.getTime() * 1000L;
                                    long next = ns.getTime() * 1000L;

                                    if (fromOffset == offset) {
                                        KaiFuUtils.computeTimeHint(cur, next, nextEntity, false);
                                        nextEntity.setShowTop(true);
                                    } else {
                                        KaiFuUtils.computeTimeHint(cur, next, nextEntity, false);
                                        nextEntity.setShowTop(true);
                                    }
                                } else {
                                    // The last entry needs only the boundary hint, and only when
                                    // it is also the first, as on a single-entry page.
                                    KaiFuServerEntity s = entity.getServerEntity();
                                    if (i == 0 && s != null && bottomTime > 0) {
                                        KaiFuUtils.computeTimeHint(s.getTime() * 1000L, bottomTime, entity, true);
                                        entity.setShowTop(true);
                                    }
                                }
                                entity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(entity.getName()));
                                m.addGame(entity.getApk(), entity.getId(), entity.getName());
                                ApkActiveUtils.filterApk(entity);
                            }

                            // Recorded after the loop, so the boundary check above still used the
                            // previous page's last time.
                            bottomTime = list.get(list.size() - 1).getServerEntity().getTime() * 1000L;
                            topTime = list.get(0).getServerEntity().getTime() * 1000L;
                            games.addAll(list);
                            // getItemCount already includes the new rows and the bottom footer, so
                            // this start is the first appended row: offset 40, 20 earlier games
                            // and 20 new give 42 - 1 - 20 = 21.
                            b(getItemCount() - 1 - list.size(), list.size());

                            if (fromOffset == offset) {
                                pageLoaded = true;
                                topCount = list.size();
                                // The blank entry has no id, so getItemViewType renders it as the
                                // divider.
                                games.add(todayIndex, new GameEntity());
                                // The entry just before the divider shows its hint below itself,
                                // using its own time when it has no hint.
                                int index = todayIndex - 1;
                                if (index >= 0) {
                                    GameEntity entity = games.get(index);
                                    entity.setShowTop(false);
                                    if(entity.getKaifuTimeHint() == null) {
                                        entity.setKaifuTimeHint(entity.getServerEntity().getTime() * (long) 1000);
                                    }
                                }
                                // The entry just after the divider gets its own time as a hint
                                // shown on top when it has none yet.
                                index = todayIndex + 1;
                                if (index < games.size()) {
                                    GameEntity entity = games.get(index);
                                    if(entity.getKaifuTimeHint() == null) {
                                        entity.setKaifuTimeHint(entity.getServerEntity().getTime() * (long) 1000);
                                        entity.setShowTop(true);
                                    }
                                }
                                // The insert shifts every later row, so the whole list is
                                // refreshed.
                                notifyDataSetChanged();
                            }

                            // A short page means nothing more below; the position passed is the
                            // bottom footer row.
                            if (list.size() < 20) {
                                isBottomEnd = true;
                                c(getItemCount() - 1);
                            }
                            // Offset 40 and a first page of 20 make the next downward request
                            // start at 60.
                            bottomCount += list.size();
                        } else {
                            isBottomEnd = true;
                            notifyDataSetChanged();
                        }

                        updatePackageIndexMap();
                        if (callBack != null) {
                            // onDataEmpty fires only when nothing has been loaded in either
                            // direction.
                            if (games.size() == 0) {
                                callBack.onDataEmpty();
                            } else {
                                callBack.onDataLoaded();
                            }
                        }

                        fromOffsetLoaded = true;

                        if (fromOffset == offset) {
                            // Passes todayIndex - 1, the games index of the last entry before the
                            // divider; it is -1 when the divider comes first or the first page was
                            // empty.
                            scrollListener.scrollToIndex(todayIndex - 1);
                        }
                    }
                });
    }

    public boolean isFromOffsetLoaded() {
        return fromOffsetLoaded;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public int getTopCount() {
        return topCount;
    }

    public int getBottomCount() {
        return bottomCount;
    }

    /**
     * Receives a games index, not an adapter position.
     */
    public interface OnScrollToKaiFuIndexListener {
        void scrollToIndex(int index);
    }
}
