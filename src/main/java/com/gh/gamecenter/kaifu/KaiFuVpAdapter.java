/*
 * Backs a RecyclerView list of game servers opening on a given day, optionally for one game,
 * loaded page by page. loadData requests a page, and handleResponse inserts header entities into
 * it before appending it to entities and rebuilding packagePositions. The headers are a
 * hot-servers header and a time header wherever the opening time changes. Each row's view type
 * comes from those header markers, and a footer after the last entity shows loading, failed or
 * all-loaded state from the loadFinished, loadFailed and loadedAll flags. Game rows record an
 * exposure event per position that the download button and detail page reuse, and a row holding
 * further servers can expand them in place.
 */
package com.gh.gamecenter.kaifu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnRequestCallBackListener;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import app.exposure2.ExposureAction;
import com.gh.common.exposure.IExposable;
import com.gh.common.util.DisplayUtils;
import app.analytics.DownloadItemUtils;
import com.gh.common.util.MtaHelper;
import com.gh.common.util.StringUtils;
import com.gh.common.util.UrlFilterUtils;
import com.gh.common.view.DrawableView;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.databinding.GameTestItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.eventbus.EBKaiFuReset;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.download.DownloadEntity;

import gamehelper.GameEntityFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Implements IExposable so exposure tracking can look up the event recorded when a row was bound.
 */
public class KaiFuVpAdapter extends BaseRecyclerAdapter implements IExposable {

    /**
     * Prefix of the trace string passed to download and detail screens; each use appends the row
     * position in the form +(开服表[n]).
     */
    private String trace;
    /**
     * Sent as the game_id filter; when empty the list covers all games, and it also picks the
     * first option in the row dialog.
     */
    private String gameId;
    /**
     * Sent as the day filter; "today" and "tomorrow" also choose the labels used on game rows, and
     * any other value falls to the later-opening label.
     */
    private String day;

    private OnRequestCallBackListener requestCallback;

    private List<GameEntity> entities;
    /**
     * Maps each package name to the adapter positions of the rows carrying it; rebuilt by
     * buildPackageIndex after every load and expansion.
     */
    private ArrayMap<String, ArrayList<Integer>> packagePositions;

    /**
     * Next page to request; it starts at 1 and advances only after a successful response, so a
     * retry after a failure asks for the same page.
     */
    private int page;
    /**
     * False while a request is in flight; the footer shows its loading state from the negation.
     */
    private boolean loadFinished;
    /**
     * Set once a page returns fewer than 20 rows; nothing in this class clears it.
     */
    private boolean loadedAll;
    /**
     * Set only when a later page fails after rows exist; a footer tap clears it and retries.
     */
    private boolean loadFailed;
    private FooterCallback footerCallback;

    /**
     * Exposure events keyed by the adapter position at bind time; an entry is overwritten when
     * that position is bound again.
     */
    private SparseArray<ExposureEvent> exposureEvents = new SparseArray<>();

    public KaiFuVpAdapter(Context context, OnRequestCallBackListener callBack, String gameId, String day, String trace, FooterCallback footerCallback) {
        super(context);

        this.trace = trace;
        this.gameId = gameId;
        this.day = day;
        this.requestCallback = callBack;

        packagePositions = new ArrayMap<>();
        entities = new ArrayList<>();

        page = 1;

        this.footerCallback = footerCallback;
    }

    public void loadData() {
        loadFinished = false;
        // Redraws the footer row so it shows the loading state before the request starts.
        notifyItemChanged(getItemCount() - 1);

        // The request runs on the io scheduler and results arrive on the main thread, where
        // entities and the notify calls are touched.
        RetrofitManager.getInstance(mContext).getApi()
                .getGameServers(UrlFilterUtils.getFilterQuery("game_id", gameId, "day", day), page).toObservable()
                .map(GameEntityFilter.filterListFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        handleResponse(response);
                    }

                    // Walks the page in place, inserting header entities into response itself; the
                    // loop bound reads response.size() each pass, and each insertion is followed
                    // by i++ so the index lands back on a real game. Example with an empty list
                    // and times [A 100, B 100, C 200]: i=0 inserts a 100 header giving [H100, A,
                    // B, C] and i=1; A and B match; at i=2 B differs from C, so H200 goes in at 3,
                    // giving [H100, A, B, H200, C], and C, now last, is not compared.
                    public void handleResponse(List<GameEntity> response) {
                        for (int i = 0; i < response.size(); i++) {
                            GameEntity gameEntity = response.get(i);
                            // Attaches the download entries the DownloadManager holds under this
                            // game's name.
                            gameEntity.setEntryMap(DownloadManager.getInstance(mContext).getEntitiesByTag(gameEntity.getName()));
                            //检查游戏的激活状态
                            GameEntityFilter.filterApks(gameEntity);
                            GameEntity gameEntityCompare = null;
                            //添加固顶服第一条移动到最顶部
                            if (i == 0 && entities.size() == 0) {
                                if (gameEntity.getFixedTop()) {
                                    gameEntityCompare = new GameEntity();
                                    //给个标示
                                    gameEntityCompare.setFixedTopHint(true);
                                    //设置此固顶服
                                    gameEntityCompare.setFixedTop(true);
                                    // The hot-servers header has no time hint yet; it is filled in
                                    // below from this game's time, which is set to 0 just after.
                                    response.add(i, gameEntityCompare);
                                    // Moves i back onto the game that was shifted one slot down,
                                    // which also keeps the i == 0 branch from running for it.
                                    i++;
                                }
                            }
                            //给第一个的时间设置为0从而使之往上去可以添加第一个时间提示
                            if (gameEntity.getFixedTop()) {
                                if (gameEntity.getServerEntity() == null) {
                                    ServerCalendarEntity calendarEntity = new ServerCalendarEntity();
                                    calendarEntity.setTime(0L);
                                    gameEntity.setServerEntity(calendarEntity);
                                }
                                // Time 0 marks fixed-top rows: onBindViewHolder tags them as hot
                                // servers in exposure sources, and a following non-zero time gets
                                // a new time header.
                                gameEntity.getServerEntity().setTime(0L);
                            }
                            //对比第0个与已存在的数据的时间差，固顶服不做对比
                            if (i == 0) {
                                // The first page needs a leading time header; a game with no
                                // server entity skips all header work for itself.
                                if (entities.size() == 0) {
                                    if (gameEntity.getServerEntity() == null) {
                                        continue;
                                    }
                                    gameEntityCompare = new GameEntity();
                                    gameEntityCompare.setKaifuTimeHint(gameEntity.getServerEntity().getTime());
                                    response.add(i, gameEntityCompare);
                                    i++;
                                } else {
                                    // On later pages the first game is compared with the last row
                                    // already loaded, so no header is repeated when the time
                                    // continues across pages; if either time is missing, the
                                    // header work for this game is skipped.
                                    ServerCalendarEntity lastData = entities.get(entities.size() - 1).getServerEntity();
                                    ServerCalendarEntity firstData = gameEntity.getServerEntity();
                                    if (lastData != null && firstData != null) {
                                        long lastTime = lastData.getTime();
                                        long firstTime = firstData.getTime();
                                        if (lastTime != firstTime) {
                                            gameEntityCompare = new GameEntity();
                                            gameEntityCompare.setKaifuTimeHint(firstTime);
                                            response.add(i, gameEntityCompare);
                                            i++;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                            }
                            //对比后面数据的时间差设置显示用的时间
                            if (i < response.size() - 1) {
                                //找出固顶服最后一条添加时间提示
                                if (gameEntityCompare != null && gameEntityCompare.getKaifuTimeHint() == null) {
                                    // Only the hot-servers header reaches here with a null hint;
                                    // it takes this fixed-top game's time, which is 0, so its view
                                    // type comes from getFixedTopHint instead.
                                    gameEntityCompare.setKaifuTimeHint(gameEntity.getServerEntity().getTime());
                                }
                                ServerCalendarEntity firstData = gameEntity.getServerEntity();
                                // The next element has not been processed yet, because headers are
                                // only inserted at the current index or at i + 1 followed by i++.
                                ServerCalendarEntity lastData = response.get(i + 1).getServerEntity();
                                if (firstData != null && lastData != null) {
                                    long firstTime = firstData.getTime();
                                    long lastTime = lastData.getTime();
                                    if (firstTime != lastTime) {
                                        gameEntityCompare = new GameEntity();
                                        gameEntityCompare.setKaifuTimeHint(lastTime);
                                        // The new header sits between the two games; i++ steps
                                        // onto it so the loop's own increment lands on the next
                                        // game.
                                        response.add(i + 1, gameEntityCompare);
                                        i++;
                                    }
                                }
                            }
                        }

                        // response now holds the page's games plus the inserted headers, so the
                        // inserted range covers both.
                        entities.addAll(response);

                        int insertPoint = entities.size() - response.size();
                        notifyItemRangeInserted(insertPoint, response.size());

                        // The 20-row threshold counts inserted header rows as well as games; fewer
                        // than that marks the last page.
                        if (response.size() < 20) {
                            requestCallback.loadDone(null);
                            loadedAll = true;
                            notifyItemChanged(getItemCount() - 1);
                        }

                        // Rebuilt over the whole list after the append, because the positions are
                        // needed for every row.
                        buildPackageIndex();

                        // loadEmpty fires only if nothing has been loaded at all; an empty later
                        // page leaves the list unchanged and reports loadDone.
                        if (entities.size() == 0) {
                            requestCallback.loadEmpty();
                        } else {
                            requestCallback.loadDone();
                        }

                        page++;
                        loadFinished = true;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        loadFinished = true;
                        // A failure with no rows goes to the callback's error state; with rows,
                        // only the footer switches to its retry state, and the page number is
                        // kept.
                        if (entities.size() == 0) {
                            requestCallback.loadError();
                        } else {
                            loadFailed = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                    }
                });
    }

    /**
     * Maps each package name to the adapter positions of the rows that carry it. It walks the
     * whole list because any insertion shifts the positions after it. Rows with no apk, such as
     * headers (a new GameEntity holds no apk list), are skipped.
     */
    private void buildPackageIndex() {
        packagePositions.clear();
        int entitiesSize = entities.size();
        for (int i = 0; i < entitiesSize; i++) {
            GameEntity entity = entities.get(i);
            if (entity.getApk() == null || entity.getApk().size() == 0) {
                continue;
            }
            for (ApkEntity apk : entity.getApk()) {
                // A package found on several rows collects one position per row; positions are
                // list indices, which equal adapter positions because the footer comes last.
                ArrayList<Integer> pos = packagePositions.get(apk.getPackageName());
                if (pos == null) {
                    pos = new ArrayList<>();
                    packagePositions.put(apk.getPackageName(), pos);
                }
                pos.add(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index one past the last entity is the footer, which exists only when entities is
        // non-empty.
        if (entities.size() == position) {
            return 2;
        }

        GameEntity gameEntity = entities.get(position);
        // Header rows are time-hint rows with a non-zero hint or the hot-servers row, whose hint
        // is 0; every other entity binds as a game row.
        return (gameEntity.getKaifuTimeHint() != null && gameEntity.getKaifuTimeHint() != 0) ||
                gameEntity.getFixedTopHint() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false));
        } else if (viewType == 0) { // 显示 开服时间 标题
            return new KaiFuTimeViewHolder(mLayoutInflater.inflate(R.layout.kaifu_item_time,
                    parent, false));
        } else { // 显示 游戏 实体
            return new GameTestViewHolder(GameTestItemBinding.inflate(mLayoutInflater,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameTestViewHolder) {
            final GameEntity game = entities.get(position);
            String originId;
            GameTestViewHolder viewHolder = (GameTestViewHolder) holder;
            // Exposure source label: today and tomorrow get their own label, and any other day
            // value gets the later-opening one.
            String sb = "today".equals(day) ? "今日开服" : "tomorrow".equals(day) ? "明日开服" : "后续开服";
            // Only rows whose server time was forced to 0, the fixed-top ones, are tagged as hot
            // servers.
            if (game.getServerEntity() == null || game.getServerEntity().getTime() != 0) {
                originId = "";
            } else {
                originId = "热门开服";
            }

            ArrayList<ExposureSource> source = new ArrayList<>();
            source.add(new ExposureSource("开服表", ""));
            source.add(new ExposureSource(sb, originId));

            ExposureEvent event = ExposureEvent.Companion.createEvent(game, source, null, ExposureAction.EXPOSURE);
            // Stored by position so the download button, the detail page and getExposureEvent
            // reuse the same event.
            exposureEvents.put(position, event);
            final List<GameEntity> remaining = game.getServerRemaining();
            if (remaining != null) {
                // Cleared first because a recycled holder may still contain a bar from an earlier
                // bind.
                viewHolder.binding.extendContainer.removeAllViews();
                viewHolder.binding.extendContainer.setVisibility(View.VISIBLE);
                TextView textView = new TextView(mContext);
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.tag_yellow));
                textView.setText("展开余下" + remaining.size() + "条开服 ↓");
                int paddingVertical = DisplayUtils.dip2px(10f);
                int paddingLeft = DisplayUtils.dip2px(89f);
                textView.setPadding(paddingLeft, paddingVertical, 0, paddingVertical);
                viewHolder.binding.extendContainer.addView(textView);
                // The row's current adapter position is read on tap. The remaining servers are
                // inserted right after it. Redrawing this row then hides the expand bar, because
                // `serverRemaining` becomes null.
                textView.setOnClickListener(v -> {
                    int currentPosition = viewHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    expandServerRemaining(game, currentPosition);
                    notifyItemChanged(currentPosition);
                });
            } else {
                viewHolder.binding.extendContainer.setVisibility(View.GONE);
            }
            bindGameItem(game, viewHolder);
        } else if (holder instanceof KaiFuTimeViewHolder) {
            GameEntity game = entities.get(position);
            if (game.getFixedTopHint()) {
                KaiFuTimeViewHolder viewHolder = (KaiFuTimeViewHolder) holder;
                viewHolder.header.setImageResource(R.drawable.ic_kaifu_hot);
                viewHolder.time.setText("热门开服");
            } else {
                // Only hints that are non-null and non-zero reach here, since view type 0
                // otherwise needs the fixed-top flag. The hint is in seconds and SimpleDateFormat
                // takes milliseconds, so a hint of 3600 formats 3,600,000 ms; Locale.CHINA gives a
                // Chinese weekday name.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA);
                KaiFuTimeViewHolder viewHolder = (KaiFuTimeViewHolder) holder;
                viewHolder.header.setImageResource(R.drawable.kaifu_time_icon);
                viewHolder.time.setText(format
                        .format(game.getKaifuTimeHint() * 1000));
            }
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // The footer exists only once at least one row is loaded.
        return entities.size() == 0 ? 0 : entities.size() + 1;
    }

    /**
     * Fills a game row with its remark, a type badge, size plus brief, the download button and the
     * row click.
     */
    void bindGameItem(final GameEntity game, final GameTestViewHolder viewHolder) {
        viewHolder.titleTv.setText(game.getName());
        viewHolder.iconView.displayGameIcon(game);
        if (game.getServerEntity() == null
                || TextUtils.isEmpty(game.getServerEntity().getRemark())) {
            viewHolder.binding.homeTestTime.setVisibility(View.GONE);
        } else {
            viewHolder.binding.homeTestTime.setVisibility(View.VISIBLE);
            viewHolder.binding.homeTestTime.setText(game.getServerEntity().getRemark()); // 开服备注
            // Sets the badge background here, while the badge's visibility and text are decided by
            // the branches below.
            viewHolder.binding.homeTestType.setBackground(DrawableView.getServerDrawableBySource(R.color.tag_orange));
        }
        if (game.getFixedTop()) {
            // Fixed-top rows always show a day badge: the today label when day is "today", and the
            // tomorrow label for any other value.
            String string = "today".equals(day) ? "今日开服" : "明日开服";
            viewHolder.binding.homeTestType.setVisibility(View.VISIBLE);
            viewHolder.binding.homeTestType.setText(string);
            viewHolder.binding.homeTestType.setBackground(DrawableView.getServerDrawableBySource(R.color.tag_yellow));
        } else {
            String type = game.getServerEntity() == null ? null : game.getServerEntity().getType();
            if (TextUtils.isEmpty(type)) {
                viewHolder.binding.homeTestType.setVisibility(View.GONE);
            } else {
                // The three test types show the badge only when the note is non-empty, and 公测 is
                // prefixed with the type and a full-width colon; any other type shows its note as
                // is.
                if ("不删档内测".equals(type) || "删档内测".equals(type) || "公测".equals(type)) {
                    if (!TextUtils.isEmpty(game.getServerEntity().getNote())) {
                        String note;
                        if ("公测".equals(type)) {
                            note = game.getServerEntity().getType() + "：" + game.getServerEntity().getNote();
                        } else {
                            note = game.getServerEntity().getNote();
                        }
                        viewHolder.binding.homeTestType.setText(note);
                        viewHolder.binding.homeTestType.setBackground(DrawableView.getServerDrawableBySource(R.color.tag_yellow));
                        viewHolder.binding.homeTestType.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.homeTestType.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.binding.homeTestType.setText(game.getServerEntity().getNote());
                    viewHolder.binding.homeTestType.setBackground(DrawableView.getServerDrawableBySource(R.color.tag_yellow));
                    viewHolder.binding.homeTestType.setVisibility(View.VISIBLE);
                }

            }
        }

        ArrayList<ApkEntity> apk = game.getApk();

        // Requires getApk() to be non-null; when apks exist, the first one's size leads the brief,
        // separated by two spaces.
        if (game.getApk().isEmpty()) {
            viewHolder.binding.homeGameDes.setText(game.getBrief());
        } else {
            viewHolder.binding.homeGameDes.setText(String.format("%s  %s", apk.get(0).getSize(), game.getBrief()));
        }

        // The trace and the exposure lookup use the holder's position at bind time; the callback
        // redraws the row at its current position and returns Unit to fit the Kotlin callback
        // type.
        DownloadItemUtils.setupDownloadClick(mContext, viewHolder.downloadButton, game,
                StringUtils.buildString(this.trace, "+(开服表[", String.valueOf(viewHolder.getAdapterPosition()), "])"), "其他",
                StringUtils.buildString("开服表:", game.getName()),
                exposureEvents.get(viewHolder.getAdapterPosition()), () -> {
                    notifyItemChanged(viewHolder.getAdapterPosition());
                    return kotlin.Unit.INSTANCE;
                });

        DownloadItemUtils.bindDownloadHolder(mContext, game, viewHolder);

        // Fixed-top rows open the detail page directly, while other rows open the options dialog.
        if (game.getFixedTop()) {
            viewHolder.itemView.setOnClickListener(v -> openGameDetail(game, viewHolder, v));
        } else {
            viewHolder.itemView.setOnClickListener(v -> onItemClick(game, viewHolder, v));
        }
    }

    private void openGameDetail(GameEntity game, GameTestViewHolder viewHolder, View v) {
        // Uses the exposure event stored for the row's current adapter position.
        GameDetailActivity.startGameDetailActivity(mContext, game,
                StringUtils.buildString(this.trace, "+(开服表[", String.valueOf(viewHolder.getAdapterPosition()), "])"),
                exposureEvents.get(viewHolder.getAdapterPosition()));
    }

    private void onItemClick(GameEntity game, GameTestViewHolder viewHolder, View v) {
        // The position is captured when the row is tapped and reused by the dialog's detail
        // option.
        showOptionsDialog(game, viewHolder.getAdapterPosition());
    }

    private void showOptionsDialog(final GameEntity game, final int position) {
        Dialog dialog = new Dialog(mContext);
        LinearLayout dialogView = new LinearLayout(mContext);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setBackgroundColor(Color.WHITE);
        dialogView.setPadding(0, DisplayUtils.dip2px(mContext, 12), 0, DisplayUtils.dip2px(mContext, 12));
        List<String> list = new ArrayList<>();

        // In the all-games view the first option narrows the list to this game; in a single-game
        // view it returns to all games.
        if (TextUtils.isEmpty(gameId)) {
            list.add("只看这个游戏");
        } else {
            list.add("返回所有游戏");
        }
        list.add("进入游戏详情");

        for (String s : list) {
            TextView textView = new TextView(mContext);
            textView.setText(s);
            textView.setTextSize(17);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            textView.setBackgroundResource(R.drawable.textview_white_style);
            // Each option is 90% of the screen width, for example 972 px on a 1080 px wide screen.
            int width = mContext.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 12), 0, DisplayUtils.dip2px(mContext, 12));
            dialogView.addView(textView);
            // The handler dispatches on the label text, so the strings added to list must match
            // the cases in onOptionSelected.
            textView.setOnClickListener(v -> onOptionSelected(dialog, textView, game, position, v));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    private void onOptionSelected(Dialog dialog, TextView textView, GameEntity game, int position, View v) {
        dialog.cancel();
        // The reset events carry a mode string and the game id for whatever subscribes to
        // EBKaiFuReset.
        switch (textView.getText().toString()) {
            case "只看这个游戏":
                MtaHelper.onEvent("开服表", "点击游戏", "只看这个游戏");
                EventBus.getDefault().post(new EBKaiFuReset("SINGLE_GAME_KAIFU",
                        game.getId()));
                break;
            case "返回所有游戏":
                EventBus.getDefault().post(new EBKaiFuReset("ALL_GAME_KAIFU",
                        game.getId()));
                break;
            case "进入游戏详情":
                MtaHelper.onEvent("开服表", "点击游戏", "进入游戏详情");
                GameDetailActivity.startGameDetailActivity(mContext, game,
                        StringUtils.buildString(this.trace, "+(开服表[", String.valueOf(position), "])"),
                        exposureEvents.get(position));
                break;
        }
    }

    private void expandServerRemaining(GameEntity entity, int position) {
        List<GameEntity> remaining = entity.getServerRemaining();
        if (remaining == null) {
            return;
        }
        ArrayMap<String, DownloadEntity> entryMap = entity.getEntryMap();
        // Each remaining server gets the parent's entry map, set only when that map is non-empty.
        if (entryMap.size() > 0) {
            for (GameEntity ent : remaining) {
                ent.setEntryMap(entryMap);
            }
        }
        entities.addAll(position + 1, remaining);
        // Clearing serverRemaining hides the expand bar on redraw and makes a repeat call return
        // early.
        entity.setServerRemaining(null);
        // Positions after the insertion shift by remaining.size(), so the package index is rebuilt
        // before notifying.
        buildPackageIndex();
        notifyItemRangeInserted(position + 1, remaining.size());
    }

    private void bindFooter(FooterViewHolder holder) {
        // The first flag means loading, shown while a request is pending.
        holder.showState(!loadFinished, loadFailed, loadedAll, R.string.ask_recommend_loadover_hint);
        holder.itemView.setOnClickListener(this::onFooterClick);
    }

    private void onFooterClick(View v) {
        // A failed page is retried with the same page number; otherwise the tap goes to the host's
        // footerCallback.
        if (loadFailed) {
            loadFailed = false;
            notifyItemChanged(getItemCount() - 1);
            loadData();
        } else {
            footerCallback.onClick();
        }
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoadedAll() {
        return loadedAll;
    }

    /**
     * Returns the adapter's live list, header rows included.
     */
    public List<GameEntity> getEntities() {
        return entities;
    }

    /**
     * Returns the live map; its lists hold list indices that match adapter positions.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackagePositions() {
        return packagePositions;
    }

    @Override
    public ExposureEvent getExposureEvent(int position) {
        return exposureEvents.get(position);
    }

    @Override
    public List<ExposureEvent> getExposureEvents(int position) {
        return null;
    }

    /**
     * Implemented by the host to handle footer taps when no retry is pending.
     */
    interface FooterCallback {
        void onClick();
    }
}
