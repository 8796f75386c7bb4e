/*
 * Turns a search result list into RecyclerView rows and keeps those rows in step with download,
 * acceleration and ad events. submitList indexes every game in positionMap, including the games
 * inside subject rows, under a key made of game id, package names and row index. The event
 * handlers look those keys up by substring, then either redraw the matching rows or hand the event
 * to the nested subject list. onBindViewHolder picks the binding by holder class, and the static
 * SearchGameResultHelper holds the game-row binding, click routing, content tags and accelerator
 * button used by both index rows and first-item rows.
 */
package com.gh.gamecenter.search;

import search.SearchItemData;
import search.SearchSubjectAdapter;
import search.SearchSubjectItemViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.adapter.viewholder.SearchGameFooterViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.LayoutSearchGameContentTagBinding;
import com.gh.gamecenter.databinding.SearchGameAdItemBinding;
import com.gh.gamecenter.databinding.SearchGameFirstItemBinding;
import com.gh.gamecenter.databinding.SearchGameFooterBinding;
import com.gh.gamecenter.databinding.SearchGameIndexItemBinding;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.databinding.SearchSubjectItemBinding;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.eventbus.EBStartupAcceleration;
import com.gh.gamecenter.eventbus.EBAcctRecordChanged;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorChain;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator;
import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorZoneDialogFragment;
import minigame.MiniGameSearchResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.crash.GlobalActivityState;

import helper.AnalyticsTracker;
import app.analytics.DialogHelper;
import app.analytics.LoginChecker;
import app.analytics.DownloadItemUtils;
import app.utils.Callback;
import viewholder.GameItemHolder;
import com.gh.gamecenter.feature.entity.PluginLocation;

import core.ThreadUtils;

import accelerator2.AcceleratorDataHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import callback.ClickAction;
import app.utils.DensityUtils;
import utils.PreferenceHelper;
import ma.SearchLogFormatter;

import ad.AdLoader;

import json.JsonBuilder;

import app.assist.SearchHistoryStore;
import search.SearchGameResultFragment;

import com.gh.download.DownloadEntity;

import keyboard.KeyboardUtils;

import suggest.SuggestRouter;


import app.exposure2.ExposureAction;

import app.download8.GameDownloadViews;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.gamecenter.core.provider.IMiniGameRecentlyPlayedProvider;
import minigame.MiniGameHelper;

public final class SearchGameResultAdapter extends ListAdapter<SearchItemData> {
    /**
     * View type ids for third-party ad rows and for the highlighted first result. Subject rows use
     * 19, ordinary game rows use 100 and the loading footer uses 101; these appear as literals in
     * getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_AD = 923;
    public static final int TYPE_FIRST_ITEM = 924;
    /**
     * Footer type used once the list is over. onCreateViewHolder has no case for it, so it falls
     * to the default branch and gets the ask-for-more footer.
     */
    public static final int TYPE_FOOTER = 109;
    /**
     * A single stateless helper shared by every adapter instance. All per-list state reaches it
     * through method arguments, never through fields of its own.
     */
    @NotNull
    public static final SearchGameResultHelper helper = new SearchGameResultHelper();
    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null, the subject-row
     * lookups in the download handlers find no view and do nothing, and the first-item banner
     * calls receive null.
     */
    @Nullable
    public RecyclerView recyclerView;
    @NotNull
    public final SearchGameResultFragment fragment;
    @NotNull
    public final SearchHistoryStore dao;
    @NotNull
    public final SearchGameResultViewModel viewModel;
    @NotNull
    public final String entrance;
    /**
     * Search type string, parsed with SearchType.parse for analytics labels. Rows read it at bind
     * time, so after setType they show the new type on their next bind. First-item holders get the
     * value when they are created and keep that one.
     */
    @NotNull
    public String type;
    @NotNull
    public final String sourceEntrance;
    /**
     * Maps game id to name for games this result list has already reported with an EBSearch
     * "search" event. handleGameClick and handleDownloadClick use it to post that event once per
     * id; later clicks post "click" instead. The same map object is handed to first-item holders.
     */
    @NotNull
    public ArrayMap<String, String> searchMap;
    /**
     * The last value read from AcceleratorDataHolder.getUserName. submitList sets it, and
     * updateKeyword swaps it so that rows matching both the old and the new value get redrawn.
     */
    @NotNull
    public String previousKeyword;
    /**
     * Current search text. It feeds analytics, search history and download log paths, and it
     * changes only through setKeyword.
     */
    @NotNull
    public String keyword;
    /**
     * Substring index built by submitList. Each key is the game id, then every apk package name,
     * then the row index; the value is the row index. A subject row adds one key per game it
     * contains, all pointing at the subject's own row.
     */
    @NotNull
    public final HashMap<String, Integer> positionMap;
    /**
     * Ids of ad configs already reported as shown, so ThirdPartyAdShow fires once per id even when
     * a row is rebound or scrolled back. A null config or id is stored as the empty string.
     */
    @NotNull
    public final HashSet<String> shownAdIds;

    /**
     * Starts with an empty search map, position index and ad set, and an empty keyword and
     * previous value. Only keyword and type can change later; the other references stay fixed for
     * the adapter's life.
     */
    public SearchGameResultAdapter(@NotNull Context context, @NotNull SearchGameResultFragment fragment, @NotNull SearchHistoryStore dao, @NotNull SearchGameResultViewModel listViewModel, @NotNull String entrance, @NotNull String type, @NotNull String sourceEntrance) {
        super(context);
        this.fragment = fragment;
        this.dao = dao;
        this.viewModel = listViewModel;
        this.entrance = entrance;
        this.type = type;
        this.sourceEntrance = sourceEntrance;
        this.searchMap = new ArrayMap<>();
        this.previousKeyword = "";
        this.keyword = "";
        this.positionMap = new HashMap<>();
        this.shownAdIds = new HashSet<>();
    }

    /**
     * Footer "ask for a function" action. It logs the request with the keyword and type label,
     * then opens the suggestion page of type FUNCTION, prefilled with the keyword behind a fixed
     * prefix.
     */
    public static final void onAskFunctionClick(SearchGameResultAdapter adapter, View view) {
        AnalyticsTracker.trackEvent("ask_more_func", " 搜索页", adapter.keyword, SearchType.Companion.parse(adapter.type).toChinese());
        SuggestRouter.reportSuggest(adapter.mContext, SuggestType.FUNCTION, "", "求功能：" + adapter.keyword);
    }

    /**
     * Footer "ask for a game" action. It logs the request, then opens a game suggestion of type
     * UPDATE whose simple game entity carries only the keyword as the game name.
     */
    public static final void onAskGameClick(SearchGameResultAdapter adapter, View view) {
        AnalyticsTracker.trackEvent("ask_more_games", " 搜索页", adapter.keyword, SearchType.Companion.parse(adapter.type).toChinese());
        SuggestRouter.reportGameSuggest(adapter.mContext, SuggestType.UPDATE, null, null, new SimpleGameEntity(null, adapter.keyword, null, null, 13, null));
    }

    /**
     * Row click on an index item. It first records the keyword in search history, then hands
     * navigation and analytics to handleGameClick. The position passed is the holder's current
     * adapter position, not the one it was bound at.
     */
    public static final void onIndexItemClick(SearchGameResultAdapter adapter, ExposureEvent exposureEvent, SearchItemData item, SearchGameIndexItemViewHolder holder, View view) {
        adapter.dao.addItem(adapter.keyword);
        SearchGameResultHelper searchGameResultHelper = SearchGameResultAdapter.helper;
        String entrance = adapter.entrance;
        String type = adapter.type;
        String keyword = adapter.keyword;
        ArrayMap<String, String> searchMap = adapter.searchMap;
        Intrinsics.checkNotNull(item);
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        Context context = adapter.mContext;
        searchGameResultHelper.handleGameClick(entrance, type, keyword, searchMap, exposureEvent, item, bindingAdapterPosition, context, adapter.sourceEntrance);
    }

    // Refreshes every game item whose position key contains the given text
    public static final void notifyDownloadPositionsByKeyword(SearchGameResultAdapter adapter, String key) {
        // Matching is plain substring search on the keys built in submitList, e.g. "com.a" matches
        // key "g1com.a3". Only rows that still exist and hold a game are redrawn. Subject rows
        // hold no game entity, so they are skipped here.
        Iterable<String> keys = adapter.positionMap.keySet();
        for (String positionKey : keys) {
            Intrinsics.checkNotNull(positionKey);
            if (StringsKt.contains(positionKey, key, false)) {
                Integer num = adapter.positionMap.get(positionKey);
                // The stored index can point past the current list, for instance after
                // submitList(null), which leaves the map untouched. The size check therefore runs
                // before get.
                if (num != null && adapter.mEntityList != null && num.intValue() < adapter.mEntityList.size()
                        && adapter.mEntityList.get(num).getGameEntity() != null) {
                    adapter.notifyItemChanged(num.intValue());
                }
            }
        }
    }

    /**
     * Two subject rows count as the same item when their ids and game lists are equal, and two
     * game rows when their game entities are equal. Every other pair falls back to ListAdapter's
     * rule.
     */
    @Override
    public boolean areItemsTheSame(@Nullable SearchItemData oldItem, @Nullable SearchItemData newItem) {
        return (oldItem != null ? oldItem.getSubjectEntity() : null) != null && (newItem != null ? newItem.getSubjectEntity() : null) != null
                ? Intrinsics.areEqual(oldItem.getSubjectEntity().getId(), newItem.getSubjectEntity().getId()) && Intrinsics.areEqual(oldItem.getSubjectEntity().getGames(), newItem.getSubjectEntity().getGames())
                : (oldItem != null ? oldItem.getGameEntity() : null) != null && (newItem != null ? newItem.getGameEntity() : null) != null
                ? Intrinsics.areEqual(oldItem.getGameEntity(), newItem.getGameEntity()) : super.areItemsTheSame(oldItem, newItem);
    }

    /**
     * Uses exactly the same test as areItemsTheSame, so for subject and game rows both answers
     * always come out equal for any pair.
     */
    @Override
    public boolean areContentsTheSame(@Nullable SearchItemData oldItem, @Nullable SearchItemData newItem) {
        return (oldItem != null ? oldItem.getSubjectEntity() : null) != null && (newItem != null ? newItem.getSubjectEntity() : null) != null
                ? Intrinsics.areEqual(oldItem.getSubjectEntity().getId(), newItem.getSubjectEntity().getId()) && Intrinsics.areEqual(oldItem.getSubjectEntity().getGames(), newItem.getSubjectEntity().getGames())
                : (oldItem != null ? oldItem.getGameEntity() : null) != null && (newItem != null ? newItem.getGameEntity() : null) != null
                ? Intrinsics.areEqual(oldItem.getGameEntity(), newItem.getGameEntity()) : super.areContentsTheSame(oldItem, newItem);
    }

    /**
     * Wires the two ask buttons of the end-of-list footer to the static handlers above and lets
     * the fragment fill in the hint text in its footer mode.
     */
    public final void bindFooter(SearchGameFooterViewHolder holder) {
        holder.getBinding().skipFunction.setOnClickListener(view -> onAskFunctionClick(this, view));
        holder.getBinding().skipGame.setOnClickListener(view -> onAskGameClick(this, view));
        this.fragment.setEmptyText(holder.getBinding().hintText, true);
    }

    /**
     * Binds an ordinary game row: icon, rating, name, tags, subtitle, play count, content-tag
     * strip, exposure reporting and the download area. An item without a game returns early and
     * leaves the recycled views as they were.
     */
    public final void bindIndexItem(SearchGameIndexItemViewHolder holder) {
        SearchGameIndexItemBinding binding = holder.getBinding();
        // Reads the item at the holder's current adapter position rather than at a position passed
        // in by the caller.
        SearchItemData item = this.mEntityList.get(holder.getBindingAdapterPosition());
        GameEntity gameEntity = item.getGameEntity();
        if (gameEntity == null) {
            return;
        }
        holder.setGame(gameEntity);
        SearchGameItemBinding itemBinding = binding.gameItemIncluded;
        itemBinding.gameReserve.displayGameIcon(gameEntity);
        // The rating only shows with more than three comments. With four or more, the text is 12
        // sp, has a drawable and 8 dp of right padding, and shows the score. With three or fewer,
        // it is 10 sp with no drawable, no padding and empty text.
        itemBinding.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12.0f : 10.0f);
        GameDownloadViews.bindGameName(itemBinding.gameName, gameEntity, false);
        GameDownloadViews.bindTestTags(itemBinding.labelList, gameEntity, "");
        TextView gameRating = itemBinding.gameRating;
        ExtensionsKt.setDrawables(gameRating, gameEntity.getCommentCount() > 3 ? ExtensionsKt.getDrawableRes(2131231547) : null, null, null);
        itemBinding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dip2px(8.0f) : 0, 0);
        // A score of exactly 10.0 prints as "10"; any other score uses String.valueOf on the
        // float, e.g. 8.5 gives "8.5" and 9.0 gives "9.0".
        itemBinding.gameRating.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10.0f ? "10" : String.valueOf(gameEntity.getStar()) : "");
        TextView ratingView = itemBinding.gameRating;
        int ratingColor;
        // The text colour resource is chosen by the same more-than-three-comments threshold as the
        // text above.
        if (gameEntity.getCommentCount() > 3) {
            Context context = this.mContext;
            ratingColor = ExtensionsKt.toColor(2131100643, context);
        } else {
            Context context2 = this.mContext;
            ratingColor = ExtensionsKt.toColor(2131100469, context2);
        }
        ratingView.setTextColor(ratingColor);
        itemBinding.gameName.setText(gameEntity.getName());
        itemBinding.recommendStar.setRating(gameEntity.getRecommendStar());
        TextView gameSubtitleTv = itemBinding.gameSubtitleTv;
        // The ad-label flag is true only when the game carries a non-empty ad group id.
        GameItemViewHolder.applyGameSubtitle(gameEntity, gameSubtitleTv, itemBinding.gameNameContainer, itemBinding.gameName, !TextUtils.isEmpty(gameEntity.getAdGroupId()), itemBinding.adLabelTv, false, null);
        TextView gamePlayCount = itemBinding.gamePlayCount;
        MiniGameHelper.bindPlayCount(gamePlayCount, gameEntity);
        View officialEntryIv = itemBinding.officialEntryIv;
        // 0 and 8 are View.VISIBLE and View.GONE.
        officialEntryIv.setVisibility(gameEntity.isOfficialEntry() ? 0 : 8);
        // The included game layout gets 16 dp of horizontal padding here, so the padding does not
        // depend on the layout file.
        binding.gameItemIncluded.getRoot().setPadding(ExtensionsKt.dip2px(16.0f), 0, ExtensionsKt.dip2px(16.0f), 0);
        SearchGameIndexItemViewHolder.Companion indexCompanion = SearchGameIndexItemViewHolder.Companion;
        SearchGameItemBinding gameItemIncluded = binding.gameItemIncluded;
        indexCompanion.bindGameTag(gameEntity, gameItemIncluded);
        // The exposure sources are the fixed home-search entry plus the search type label paired
        // with the keyword. The event also carries the keyword as search content, and the same
        // event object is reused by the row click, the content tags and the download button below.
        ArrayList<ExposureSource> sources = new ArrayList<>();
        sources.add(new ExposureSource("首页搜索", ""));
        sources.add(new ExposureSource(SearchType.Companion.parse(this.type).toChinese(), this.keyword));
        ExposureEvent exposureEvent = ExposureEvent.Companion.createEvent(gameEntity, sources, null, ExposureAction.EXPOSURE);
        exposureEvent.getPayload().setSearchContent(this.keyword);
        // Reporting goes through ThreadUtils with a GameExposureAction, so every bind of the row
        // queues one exposure report for this game.
        ThreadUtils.postTask$default(true, false, new GameExposureAction(gameEntity, exposureEvent), 2, null);
        // Content tags count as present when any source exists, checked in this order: custom
        // tags, a guide-zone link, gifts, servers, then forum. For example, no custom tags and an
        // empty zone link but gifts present gives true.
        boolean hasContentTag = false;
        if (gameEntity.getContentTag() != null) {
            GameEntity.ContentTag tag = gameEntity.getContentTag();
            Intrinsics.checkNotNull(tag);
            if (!tag.getCustomTags().isEmpty()) {
                hasContentTag = true;
            } else {
                GameEntity.ContentTag tag2 = gameEntity.getContentTag();
                Intrinsics.checkNotNull(tag2);
                if (tag2.getZoneEntity().getLink().length() > 0) {
                    hasContentTag = true;
                } else {
                    GameEntity.ContentTag tag3 = gameEntity.getContentTag();
                    Intrinsics.checkNotNull(tag3);
                    if (tag3.isDorsaniaExists()) {
                        hasContentTag = true;
                    } else {
                        GameEntity.ContentTag tag4 = gameEntity.getContentTag();
                        Intrinsics.checkNotNull(tag4);
                        if (tag4.isServer()) {
                            hasContentTag = true;
                        } else {
                            GameEntity.ContentTag tag5 = gameEntity.getContentTag();
                            Intrinsics.checkNotNull(tag5);
                            hasContentTag = tag5.isBbsExists();
                        }
                    }
                }
            }
        }
        // A linked (mirror) game keeps its tags only if its mirror data reports content-tag status
        // "on". Missing mirror data compares null with "on" and turns them off.
        if (gameEntity.isUsingMirror()) {
            if (hasContentTag) {
                GameEntity linkedGame = gameEntity.getMirrorData();
                hasContentTag = Intrinsics.areEqual(linkedGame != null ? linkedGame.getContentTagStatus() : null, "on");
            }
        }
        LinearLayout tagContainer = binding.tagContainer;
        ExtensionsKt.goneIf(tagContainer, !hasContentTag);
        // Tag views are rebuilt only when the content tag differs from the one this holder last
        // bound. In every other case the tag spacer follows whether tags are shown.
        if (hasContentTag && !Intrinsics.areEqual(gameEntity.getContentTag(), holder.getContentTag())) {
            // The tag is recorded only when the chips are rebuilt, so a later bind with an equal
            // tag skips the rebuild. Hiding the strip leaves the stored tag as it is, so a row
            // that comes back to the same tag keeps its existing chips.
            holder.setContentTag(gameEntity.getContentTag());
            binding.tagSpace.setVisibility(View.VISIBLE);
            SearchGameResultHelper searchGameResultHelper = helper;
            String entrance = this.entrance;
            String type = this.type;
            String keyword = this.keyword;
            int bindingAdapterPosition = holder.getBindingAdapterPosition();
            LinearLayout tagContainer2 = binding.tagContainer;
            // bindContentTags receives both the holder's adapter position and the item's own game
            // position; the tag click actions get both values.
            searchGameResultHelper.bindContentTags(entrance, type, keyword, bindingAdapterPosition, exposureEvent, gameEntity, tagContainer2, this.sourceEntrance, item.getGamePosition());
        } else {
            binding.tagSpace.setVisibility(hasContentTag ? 0 : 8);
        }
        // The listener is replaced on every bind so that it captures this bind's item and exposure
        // event.
        binding.getRoot().setOnClickListener(view -> onIndexItemClick(this, exposureEvent, item, holder, view));
        SearchGameResultHelper searchGameResultHelper2 = helper;
        ArrayMap<String, String> searchMap = this.searchMap;
        int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
        SearchGameItemBinding searchGameItemBinding = binding.gameItemIncluded;
        Intrinsics.checkNotNull(item);
        Context context3 = this.mContext;
        // The download area is bound last, with the current adapter position. bindGameItem uses
        // that position for the log path and for the notifyItemChanged call after download
        // changes.
        searchGameResultHelper2.bindGameItem(this.entrance, this.type, this.keyword, searchMap, exposureEvent, bindingAdapterPosition2, searchGameItemBinding, item, context3, this, this.sourceEntrance);
    }

    /**
     * Forgets which ads were reported, so the next show of each ad is reported again. clearData
     * calls this before a new keyword's results arrive.
     */
    public final void clearShownAdIds() {
        this.shownAdIds.clear();
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final SearchGameResultFragment getFragment() {
        return this.fragment;
    }

    @NotNull
    public final String getKeyword() {
        return this.keyword;
    }

    @NotNull
    public final SearchGameResultViewModel getViewModel() {
        return this.viewModel;
    }

    @NotNull
    public final HashMap<String, Integer> getPositionMap() {
        return this.positionMap;
    }

    @NotNull
    public final String getSourceEntrance() {
        return this.sourceEntrance;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Returns ListAdapter's mIsOver, which is true once no further page will load. getItemViewType
     * uses the same flag to choose between the two footers.
     */
    public final boolean isEndReached() {
        return this.mIsOver;
    }

    /**
     * Mini-game result pages reuse this adapter through MiniGameSearchResultFragment. Acceleration
     * updates are ignored on those pages.
     */
    public final boolean isNotMiniGameSearch() {
        return !(this.fragment instanceof MiniGameSearchResultFragment);
    }

    /**
     * Reads the holder's current getUserName value, stores it as the new previousKeyword, and
     * redraws the rows whose keys contain the old value or the new one. Blank values are skipped,
     * because a blank string would be contained in every key and would redraw every game row.
     */
    public final void updateKeyword() {
        String previous = this.previousKeyword;
        String current = AcceleratorDataHolder.Companion.getInstance().getUserName();
        this.previousKeyword = current;
        if (!StringsKt.isBlank(previous)) {
            notifyDownloadPositionsByKeyword(this, previous);
        }
        if (!StringsKt.isBlank(current)) {
            notifyDownloadPositionsByKeyword(this, current);
        }
    }

    /**
     * The result page's hook when an acceleration starts or stops: the same row refresh as
     * updateKeyword (the previously and the currently accelerating game).
     */
    public final void refreshAccelerateState() {
        updateKeyword();
    }

    /**
     * Before a new keyword's REFRESH: what the last key left behind goes (the ads already shown,
     * the column items the view model merged in), as the older result page does at that step.
     */
    public final void clearData() {
        clearShownAdIds();
        this.viewModel.clearSubjectItems();
    }

    /** An acceleration record of a game was added or deleted: that game's rows are redrawn. */
    public final void notifyAcctRecordChanged(@NotNull EBAcctRecordChanged event) {
        // A blank game id is skipped, because it would match every position key and redraw the
        // whole list.
        if (!StringsKt.isBlank(event.getGameId())) {
            notifyDownloadPositionsByKeyword(this, event.getGameId());
        }
    }

    /**
     * A key must contain both the event's package name and its game id. A subject row (type 19) is
     * handled through its nested list, and only when that row is laid out: its
     * SearchSubjectAdapter scrolls to the package, and off-screen subject rows are skipped. For a
     * game row, the event's platform entry is removed from the game's entry map and the row is
     * redrawn.
     */
    public final void onDownloadStatusChanged(@NotNull EBDownloadStatus status) {
        for (String positionKey : this.positionMap.keySet()) {
            Intrinsics.checkNotNull(positionKey);
            String packageName = status.getPackageName();
            if (StringsKt.contains(positionKey, packageName, false)) {
                String gameId = status.getGameId();
                if (StringsKt.contains(positionKey, gameId, false)) {
                    Integer itemPosition = this.positionMap.get(positionKey);
                    if (itemPosition != null && itemPosition.intValue() < getItemCount() && getItemViewType(itemPosition.intValue()) == 19) {
                        RecyclerView recyclerView = this.recyclerView;
                        RecyclerView.LayoutManager layoutManager;
                        View itemView;
                        // The subject row is found through the LayoutManager, so only attached
                        // rows react. The continue below keeps the game-row branch from running
                        // for a subject row.
                        if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                            itemView = layoutManager.findViewByPosition(itemPosition.intValue());
                        } else {
                            itemView = null;
                        }
                        RecyclerView.Adapter adapter = null;
                        if (itemView != null) {
                            // subjectRv is the nested list inside a subject row. Its adapter is
                            // used only when it is a SearchSubjectAdapter.
                            RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(R.id.subjectRv);
                            if (recyclerView2 != null) {
                                adapter = recyclerView2.getAdapter();
                            }
                        }
                        if (adapter != null && (adapter instanceof SearchSubjectAdapter)) {
                            SearchSubjectAdapter searchSubjectAdapter = (SearchSubjectAdapter) adapter;
                            String packageName2 = status.getPackageName();
                            searchSubjectAdapter.scrollToPackage(packageName2);
                        }
                        continue;
                    }
                    if (itemPosition != null && this.mEntityList != null && itemPosition.intValue() < this.mEntityList.size() && this.mEntityList.get(itemPosition).getGameEntity() != null) {
                        GameEntity gameEntity = this.mEntityList.get(itemPosition).getGameEntity();
                        Intrinsics.checkNotNull(gameEntity);
                        gameEntity.getEntryMap().remove(status.getPlatform());
                        notifyItemChanged(itemPosition.intValue());
                    }
                }
            }
        }
    }

    /**
     * Copies the event's acceleration info onto each game whose key contains the event's game id,
     * then redraws that row so bindAcceleratorButton sees the new state. The whole method is
     * skipped on mini-game search pages. Games inside subject rows are not updated here, because
     * the row item has no game entity.
     */
    public final void onAccelerationChanged(@NotNull EBStartupAcceleration acctGameInfo) {
        if (isNotMiniGameSearch()) {
            Iterable<String> keys = this.positionMap.keySet();
            for (String positionKey : keys) {
                Intrinsics.checkNotNull(positionKey);
                if (StringsKt.contains(positionKey, acctGameInfo.getAcctGameInfo().getGameId(), false)) {
                    Integer itemPosition = this.positionMap.get(positionKey);
                    if (itemPosition != null && this.mEntityList != null && itemPosition.intValue() < this.mEntityList.size() && this.mEntityList.get(itemPosition).getGameEntity() != null) {
                        GameEntity gameEntity = this.mEntityList.get(itemPosition).getGameEntity();
                        Intrinsics.checkNotNull(gameEntity);
                        gameEntity.setAcctGameInfo(acctGameInfo.getAcctGameInfo());
                        notifyItemChanged(itemPosition.intValue());
                    }
                }
            }
        }
    }

    /**
     * Uses the same key matching as onDownloadStatusChanged. On-screen subject rows pass the
     * download to their nested adapter. Game rows let DownloadItemUtils refresh the entity and
     * this adapter's row at the indexed position.
     */
    public final void onDownloadChanged(@NotNull DownloadEntity download) {
        for (String positionKey : this.positionMap.keySet()) {
            Intrinsics.checkNotNull(positionKey);
            String packageName = download.getPackageName();
            if (StringsKt.contains(positionKey, packageName, false)) {
                String gameId = download.getGameId();
                if (StringsKt.contains(positionKey, gameId, false)) {
                    Integer itemPosition = this.positionMap.get(positionKey);
                    if (itemPosition != null && itemPosition.intValue() < getItemCount() && getItemViewType(itemPosition.intValue()) == 19) {
                        RecyclerView recyclerView = this.recyclerView;
                        RecyclerView.LayoutManager layoutManager;
                        View itemView;
                        if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                            itemView = layoutManager.findViewByPosition(itemPosition.intValue());
                        } else {
                            itemView = null;
                        }
                        RecyclerView.Adapter adapter = null;
                        if (itemView != null) {
                            RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(R.id.subjectRv);
                            if (recyclerView2 != null) {
                                adapter = recyclerView2.getAdapter();
                            }
                        }
                        if (adapter != null && (adapter instanceof SearchSubjectAdapter)) {
                            ((SearchSubjectAdapter) adapter).refreshGame(download);
                        }
                        continue;
                    }
                    if (itemPosition != null && this.mEntityList != null && itemPosition.intValue() < this.mEntityList.size() && this.mEntityList.get(itemPosition).getGameEntity() != null) {
                        GameEntity gameEntity = this.mEntityList.get(itemPosition).getGameEntity();
                        Intrinsics.checkNotNull(gameEntity);
                        DownloadItemUtils.INSTANCE.refreshDownloadEntity(gameEntity, download, this, itemPosition.intValue());
                    }
                }
            }
        }
    }

    /**
     * Only stores the value. Rows show the new keyword after their next bind, and analytics and
     * click handlers read it when they run.
     */
    public final void setKeyword(@NotNull String keyword) {
        this.keyword = keyword;
    }

    /**
     * Only stores the value. Already created first-item holders keep the type they were given at
     * creation.
     */
    public final void setType(@NotNull String type) {
        this.type = type;
    }

    /**
     * One extra row is added for the footer whenever there is data; an empty list shows nothing,
     * not even a footer. For example, 5 results give 6 rows, and index 5 is the footer.
     */
    @Override
    public int getItemCount() {
        return !this.mEntityList.isEmpty() ? this.mEntityList.size() + 1 : 0;
    }

    /**
     * The last row is the footer: 109 when the list is over, 101 while more can load. Other rows
     * are checked in this order: subject gives 19, third-party ad gives TYPE_AD, first result
     * gives TYPE_FIRST_ITEM, and anything else gives 100. Because of that order, a first item that
     * also holds a subject becomes a subject row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 100;
        if (position == getItemCount() - 1) {
            return this.mIsOver ? TYPE_FOOTER : 101;
        }
        SearchItemData searchResultItem = this.mEntityList.get(position);
        if (searchResultItem.getSubjectEntity() != null) {
            viewType = 19;
        } else if (searchResultItem.getThirdPartyAd() != null) {
            viewType = TYPE_AD;
        } else if (searchResultItem.isFirst) {
            viewType = TYPE_FIRST_ITEM;
        }
        return viewType;
    }

    /**
     * Keeps the RecyclerView so the download handlers can find on-screen subject rows and
     * first-item banners can attach to it.
     */
    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Dispatches by holder class, which onCreateViewHolder chose from the view type. Each branch
     * reads the item at the given position itself.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchSubjectItemViewHolder) {
            SearchItemData searchResultItem = this.mEntityList.get(position);
            // A subject row with no games collapses instead of being removed: both dividers, the
            // header and the nested list are all hidden.
            if (searchResultItem.getSubjectEntity() != null && !searchResultItem.getSubjectEntity().getGames().isEmpty()) {
                ((SearchSubjectItemViewHolder) holder).getBinding().headContainer.getRoot().setVisibility(View.VISIBLE);
                ((SearchSubjectItemViewHolder) holder).getBinding().subjectRv.setVisibility(View.VISIBLE);
                SearchSubjectItemBinding binding = ((SearchSubjectItemViewHolder) holder).getBinding();
                // Top divider rules: it is hidden at the top of the list. After a game row it is
                // hidden when that game shows its content tags, since the tag strip already
                // separates the rows. After any other kind of row it is hidden.
                if (position == 0) {
                    binding.topDivider.setVisibility(View.GONE);
                } else if (position > 0) {
                    GameEntity previousGame = this.mEntityList.get(position - 1).getGameEntity();
                    if (previousGame != null) {
                        // The divider is hidden when the previous game already shows its content tags
                        boolean hasContentTag = false;
                        // Uses the same presence test as bindIndexItem, so the divider and the tag
                        // strip agree. For example, a mirror game with servers but a mirror status
                        // other than "on" shows no tags, so the divider stays visible.
                        if (previousGame.getContentTag() != null) {
                            GameEntity.ContentTag tag = previousGame.getContentTag();
                            Intrinsics.checkNotNull(tag);
                            if (!tag.getCustomTags().isEmpty()) {
                                hasContentTag = true;
                            } else {
                                GameEntity.ContentTag tag2 = previousGame.getContentTag();
                                Intrinsics.checkNotNull(tag2);
                                if (tag2.getZoneEntity().getLink().length() > 0) {
                                    hasContentTag = true;
                                } else {
                                    GameEntity.ContentTag tag3 = previousGame.getContentTag();
                                    Intrinsics.checkNotNull(tag3);
                                    if (tag3.isDorsaniaExists()) {
                                        hasContentTag = true;
                                    } else {
                                        GameEntity.ContentTag tag4 = previousGame.getContentTag();
                                        Intrinsics.checkNotNull(tag4);
                                        hasContentTag = tag4.isServer() || tag4.isBbsExists();
                                    }
                                }
                            }
                        }
                        boolean showsTags;
                        if (previousGame.isUsingMirror()) {
                            if (hasContentTag) {
                                GameEntity linkedGame = previousGame.getMirrorData();
                                showsTags = Intrinsics.areEqual(linkedGame != null ? linkedGame.getContentTagStatus() : null, "on");
                            } else {
                                showsTags = false;
                            }
                        } else {
                            showsTags = hasContentTag;
                        }
                        if (showsTags) {
                            binding.topDivider.setVisibility(View.GONE);
                        } else {
                            binding.topDivider.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.topDivider.setVisibility(View.GONE);
                    }
                }
                // The bottom divider always shows for a non-empty subject row.
                binding.bottomDivider.setVisibility(View.VISIBLE);
                SearchSubjectItemViewHolder searchSubjectItemViewHolder = (SearchSubjectItemViewHolder) holder;
                Context context = this.mContext;
                Intrinsics.checkNotNull(searchResultItem);
                // The nested subject holder gets the type label, keyword, history store and source
                // entrance for its own clicks and logs.
                searchSubjectItemViewHolder.bindItem(context, searchResultItem, SearchType.Companion.parse(this.type).toChinese(), this.keyword, this.dao, this.sourceEntrance);
            } else {
                SearchSubjectItemViewHolder subjectHolder = (SearchSubjectItemViewHolder) holder;
                subjectHolder.getBinding().topDivider.setVisibility(View.GONE);
                subjectHolder.getBinding().bottomDivider.setVisibility(View.GONE);
                subjectHolder.getBinding().headContainer.getRoot().setVisibility(View.GONE);
                subjectHolder.getBinding().subjectRv.setVisibility(View.GONE);
            }
        } else if (holder instanceof FirstItemViewHolder) {
            // A first-item row without a game is left unbound.
            final SearchItemData firstItem = this.mEntityList.get(position);
            if (firstItem.getGameEntity() == null) {
                return;
            }
            ((FirstItemViewHolder) holder).bind(this.keyword, firstItem, exposureEvent -> {
                SearchGameItemBinding searchGameItemBinding = ((FirstItemViewHolder) holder).getBinding().gameItemIncluded;
                helper.bindGameItem(this.entrance, this.type, this.keyword, this.searchMap, exposureEvent, position, searchGameItemBinding, firstItem, this.mContext, this, this.sourceEntrance);
                return Unit.INSTANCE;
            });
        } else if (holder instanceof SearchGameIndexItemViewHolder) {
            bindIndexItem((SearchGameIndexItemViewHolder) holder);
        } else if (holder instanceof SearchGameAdItemViewHolder) {
            // For an ad row, the slot id (empty when there is no ad) is stored as the container's
            // tag. The ad loads only when that tag changes, so rebinding the same holder to the
            // same slot does not load it again.
            final AdConfig.ThirdPartyAd thirdPartyAd = this.mEntityList.get(position).getThirdPartyAd();
            final AdConfig adConfig = this.mEntityList.get(position).getAdConfig();
            String slotIdValue = thirdPartyAd != null ? thirdPartyAd.getSlotId() : null;
            final String slotId = slotIdValue == null ? "" : slotIdValue;
            FrameLayout adContainer = ((SearchGameAdItemViewHolder) holder).getBinding().adContainer;
            float screenWidth = DensityUtils.getScreenWidthInDp(this.fragment.getActivity());
            if (!Intrinsics.areEqual(adContainer.getTag(), slotId)) {
                adContainer.setTag(slotId);
                // Reports the first show of each ad only once
                Function0<Unit> onAdShown = () -> {
                    // A null config or id counts as "" both in this check and in the set below, so
                    // all ads without an id share a single report.
                    if (!CollectionsKt.contains(this.shownAdIds, adConfig != null && adConfig.getId() != null ? adConfig.getId() : "")) {
                        AnalyticsTracker.trackEvent("ThirdPartyAdShow", JsonBuilder.build(new AdExposurePayloadBuilder(thirdPartyAd, slotId, adConfig)));
                    }
                    String adId;
                    if (adConfig == null || (adId = adConfig.getId()) == null) {
                        adId = "";
                    }
                    // The id is added after the check, so the report happens only on the first
                    // show of each id until clearShownAdIds runs.
                    this.shownAdIds.add(adId);
                    return Unit.INSTANCE;
                };
                AdClickTrackAction adCallback = new AdClickTrackAction(thirdPartyAd, slotId, adConfig);
                // The loader receives the fragment, the container and the screen width in dp,
                // along with the show callback, the click-tracking action and a no-op boolean
                // action.
                AdLoader.INSTANCE.loadThirdPartyAd(this.fragment, slotId, adContainer, screenWidth, onAdShown, adCallback, NoOpBooleanAction.INSTANCE);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(this.viewModel, this.mIsLoading, this.mIsNetworkError, this.mIsOver);
        } else if (holder instanceof SearchGameFooterViewHolder) {
            bindFooter((SearchGameFooterViewHolder) holder);
        }
    }

    /**
     * Inflates the layout for each type returned by getItemViewType. Any type not listed,
     * including TYPE_FOOTER, gets the ask-for-more footer.
     */
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 19:
                SearchSubjectItemBinding searchSubjectItemBinding = SearchSubjectItemBinding.bind(this.mLayoutInflater.inflate(R.layout.search_subject_item, viewGroup, false));
                return new SearchSubjectItemViewHolder(searchSubjectItemBinding, null);
            case 100:
                View viewInflate = this.mLayoutInflater.inflate(R.layout.search_game_index_item, viewGroup, false);
                Object indexCompanion = SearchGameIndexItemViewHolder.Companion;
                SearchGameIndexItemBinding searchGameIndexItemBinding = SearchGameIndexItemBinding.bind(viewInflate);
                return new SearchGameIndexItemViewHolder(searchGameIndexItemBinding);
            case 101:
                View view = this.mLayoutInflater.inflate(2131559630, viewGroup, false);
                return new FooterViewHolder(view);
            case TYPE_AD:
                SearchGameAdItemBinding searchGameAdItemBinding = SearchGameAdItemBinding.bind(this.mLayoutInflater.inflate(R.layout.search_game_ad_item, viewGroup, false));
                return new SearchGameAdItemViewHolder(searchGameAdItemBinding);
            case TYPE_FIRST_ITEM:
                SearchGameFirstItemBinding searchGameFirstItemBindingInflate = SearchGameFirstItemBinding.inflate(this.mLayoutInflater, viewGroup, false);
                // First-item holders are built with the adapter's current type, search map,
                // entrance and history store. The search map is the same object, so games reported
                // from either kind of row count for both.
                return new FirstItemViewHolder(this.type, this.searchMap, this.entrance, this.sourceEntrance, this.fragment, searchGameFirstItemBindingInflate, this.dao);
            default:
                SearchGameFooterBinding searchGameFooterBinding = SearchGameFooterBinding.bind(this.mLayoutInflater.inflate(R.layout.search_game_footer, viewGroup, false));
                return new SearchGameFooterViewHolder(searchGameFooterBinding);
        }
    }

    /**
     * Drops the stored RecyclerView and removes every scroll listener registered on that
     * RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        recyclerView.clearOnScrollListeners();
    }

    /**
     * A first-item holder attaches its banner only while on screen and detaches it when it leaves.
     * Both calls get the stored RecyclerView, which is null after the adapter is detached.
     */
    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof FirstItemViewHolder) {
            ((FirstItemViewHolder) holder).attachBanner(this.recyclerView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FirstItemViewHolder) {
            ((FirstItemViewHolder) holder).detachBanner(this.recyclerView);
        }
    }

    /**
     * Rebuilds the position index before handing the list to ListAdapter, so the event handlers
     * and the new rows agree on positions. A null list leaves the old index in place. Each game
     * also gets its list index as its sequence, and it is flagged when its category matches
     * RegionSettingHelper's channel filter; a null category is tested as "".
     */
    @Override
    public void submitList(@Nullable List<? extends SearchItemData> list) {
        // Reset first, so the next updateKeyword compares against the value that was current when
        // this list arrived.
        this.previousKeyword = AcceleratorDataHolder.Companion.getInstance().getUserName();
        if (list != null) {
            this.positionMap.clear();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                GameEntity gameEntity = list.get(i).getGameEntity();
                if (gameEntity != null) {
                    // Position keys are the game id, its apk package names and the position
                    String positionKey = gameEntity.getId();
                    Iterator iterator = gameEntity.getApk().iterator();
                    while (iterator.hasNext()) {
                        positionKey = positionKey + ((ApkEntity) iterator.next()).getPackageName();
                    }
                    gameEntity.setSequence(i);
                    // For example, id "g1" with packages "com.a" and "com.b" at index 3 gives the
                    // key "g1com.acom.b3" mapped to 3. Appending the index keeps keys distinct
                    // when the same game appears twice.
                    this.positionMap.put(positionKey + i, Integer.valueOf(i));
                    RegionSettingHelper gameFilter = RegionSettingHelper.INSTANCE;
                    String filterKey = gameEntity.getCategory();
                    if (filterKey == null) {
                        filterKey = "";
                    }
                    // This only ever sets the flag; an entity that was flagged earlier stays
                    // flagged even if its category no longer matches.
                    if (gameFilter.isChannelCategoryMatched(filterKey)) {
                        gameEntity.setRegionFiltered(true);
                    }
                } else if (list.get(i).getSubjectEntity() != null) {
                    SearchSubjectEntity subject = list.get(i).getSubjectEntity();
                    Intrinsics.checkNotNull(subject);
                    // Games inside a subject get keys but no sequence and no region flag. All of
                    // their keys point at the subject row i, so download events can reach the
                    // nested list.
                    for (GameEntity subjectGame : subject.getGames()) {
                        String positionKey = subjectGame.getId();
                        Iterator iterator = subjectGame.getApk().iterator();
                        while (iterator.hasNext()) {
                            positionKey = positionKey + ((ApkEntity) iterator.next()).getPackageName();
                        }
                        this.positionMap.put(positionKey + i, Integer.valueOf(i));
                    }
                }
            }
        }
        super.submitList(list);
    }

    /**
     * Stateless helpers shared by index rows and first-item rows: download-area binding, click
     * routing with analytics, the content-tag strip and the accelerator button.
     */
    public static final class SearchGameResultHelper {

        public SearchGameResultHelper() {
        }

        /**
         * Passes a view click on to the Kotlin click function built for a content-tag chip.
         */
        public static final void onContentTagClick(Function1<? super View, Unit> clickListener, View view) {
            Intrinsics.checkNotNull(view);
            clickListener.invoke(view);
        }

        /**
         * Runs on download-button clicks. If the item is an ad, the owner-ad click is logged
         * first. Then a mini game is launched and logged as a mini-game click; any other game gets
         * the ordinary search-click log with its report tag. The position is the adapter position
         * given to bindGameItem.
         */
        public static final void trackDownloadClick(AdConfig adConfig, GameEntity gameEntity, String key, String sourceEntrance, String type, int position) {
            if (adConfig != null) {
                String adId = adConfig.getId();
                String adName = adConfig.getName();
                String adType = adConfig.getType();
                OwnerAdEntity ownerAd = adConfig.getOwnerAd();
                String linkType;
                // Missing owner-ad data or missing fields become empty strings in the log rather
                // than nulls.
                if (ownerAd == null || (linkType = ownerAd.getLinkType()) == null) {
                    linkType = "";
                }
                OwnerAdEntity ownerAd2 = adConfig.getOwnerAd();
                String linkId;
                if (ownerAd2 == null || (linkId = ownerAd2.getLinkId()) == null) {
                    linkId = "";
                }
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                AnalyticsTracker.logOwnerAdClick(adId, adName, "游戏搜索", adType, linkType, linkId, gameId, gameName == null ? "" : gameName);
            }
            if (gameEntity.isMiniGame()) {
                MiniGameHelper.launch(gameEntity);
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                String pageId = GlobalActivityState.getInstance().getPageId();
                String pageName = GlobalActivityState.getInstance().getPageName();
                String trackingType = SearchActivity.Companion.getSearchTypeLabel(type);
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                eventTracker.logMiniGameSearchClick(pageId, pageName, sourceEntrance, key, trackingType, gameId, gameName == null ? "" : gameName, gameEntity.getGameType(), position);
            } else {
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                String pageId = GlobalActivityState.getInstance().getPageId();
                String pageName = GlobalActivityState.getInstance().getPageName();
                String trackingType = SearchActivity.Companion.getSearchTypeLabel(type);
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                eventTracker.logSearchResultClick(pageId, pageName, sourceEntrance, key, trackingType, gameId, gameName == null ? "" : gameName, gameEntity.getGameType(), position, gameEntity.getReportTag());
            }
        }

        /**
         * The download button's second click hook. It closes the soft keyboard, posts the EBSearch
         * "search" event once per game id in this search map, and logs search_click with the
         * game's type and category labels.
         */
        public static final void handleDownloadClick(Context context, SearchGameItemBinding binding, ArrayMap searchMap, GameEntity gameEntity, String key, String type) {
            KeyboardUtils.hideSoftInput(context, binding.downloadBtn.getWindowToken());
            if (searchMap.get(gameEntity.getId()) == null) {
                EventBus.getDefault().post(new EBSearch("search", gameEntity.getId(), gameEntity.getName()));
                searchMap.put(gameEntity.getId(), gameEntity.getName());
            }
            AnalyticsTracker.logGameEvent("search_click", "搜索页", key, SearchType.Companion.parse(type).toChinese(), gameEntity.getId(), gameEntity.getName(), gameEntity.getTypeLabel(), gameEntity.getCategory(), gameEntity.getCategoryLabel(), gameEntity.getExtraTag());
        }

        /**
         * Accelerator button click. The zone label for the log is the saved zone's name for a
         * multi-zone game with saved info, "空" for a multi-zone game without it, and "有" for a
         * single zone. A logged-in user then either starts directly or picks a zone in the dialog
         * when none is saved. A logged-out user is sent to login with an empty follow-up action.
         */
        public static final void onSpeedClick(boolean multiZone, AcctGameInfo acctGameInfo, GameEntity gameEntity, Context context, View view) {
            String zoneStatus = multiZone && acctGameInfo != null ? acctGameInfo.getZoneCnNameOrEmpty() : multiZone ? "空" : "有";
            AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
            String sourceGameId = gameEntity.getSourceGameId();
            String sourceGameIdValue = sourceGameId == null ? "" : sourceGameId;
            String gameId = gameEntity.getId();
            String gameName = gameEntity.getName();
            eventTracker.logAcceleratorClick(sourceGameIdValue, gameId, gameName == null ? "" : gameName, AcceleratorDataHolder.Companion.getInstance().getVipLabel(), zoneStatus, "无引导图", "搜索页");
            if (LoginChecker.isLoggedIn()) {
                if (!multiZone) {
                    AcctGameInfo.ZoneInfo firstZone = CollectionsKt.firstOrNull(gameEntity.getServiceArea());
                    // When the game lists no service area, an empty ZoneInfo is used, so the
                    // accelerator still receives a zone object for a single-zone start.
                    AcctGameInfo.ZoneInfo zoneInfo = firstZone == null ? new AcctGameInfo.ZoneInfo(0, null, null, 6, null) : firstZone;
                    Intrinsics.checkNotNull(context);
                    helper.startAccelerator(gameEntity, context, zoneInfo, false);
                } else if (acctGameInfo != null) {
                    Intrinsics.checkNotNull(context);
                    helper.startAccelerator(gameEntity, context, acctGameInfo.getZoneInfo(), true);
                } else {
                    Intrinsics.checkNotNull(context);
                    AcceleratorZoneDialogFragment.show(context, null, ExtensionsKt.toArrayList(gameEntity.getServiceArea()), gameEntity, "搜索页");
                }
            } else {
                LoginChecker.requireLogin(context, null, true, "", () -> {
                });
            }
        }

        /**
         * Region selector click. The zone action runs only after ExtensionsKt.ifLogin lets it
         * through for this context.
         */
        public static final void onSelectRegionClick(Context context, AcctGameInfo acctGameInfo, GameEntity gameEntity, View view) {
            Intrinsics.checkNotNull(context);
            ExtensionsKt.ifLogin(context, "[网络加速]", new SearchGameResultAdapter$SearchGameResultHelper$AcceleratorZoneAction(context, acctGameInfo, gameEntity));
        }

        /**
         * Builds one tag chip of the given width, 28 dp high, with the given right margin. An icon
         * URL takes priority over a resource id; iconRes -1 with an empty URL leaves the icon
         * unset.
         */
        public final View createContentTagView(int iconRes, String iconUrl, String label, int width, int rightMargin, LayoutInflater inflater, Function1<? super View, Unit> clickListener) {
            LayoutSearchGameContentTagBinding tagBinding = LayoutSearchGameContentTagBinding.inflate(inflater);
            LinearLayout root = tagBinding.getRoot();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ExtensionsKt.dip2px(28.0f));
            layoutParams.rightMargin = rightMargin;
            root.setLayoutParams(layoutParams);
            if (iconUrl.length() > 0) {
                ImageUtils.display(tagBinding.tagIv, iconUrl);
            } else if (iconRes != -1) {
                SimpleDraweeView tagIv = tagBinding.tagIv;
                ImageUtils.loadResImage(tagIv, iconRes);
            }
            tagBinding.tagTv.setText(label);
            tagBinding.getRoot().setOnClickListener(view -> onContentTagClick(clickListener, view));
            LinearLayout root2 = tagBinding.getRoot();
            return root2;
        }

        /**
         * Binds the download area of a game row; an item without a game returns at once. In
         * teenager mode the download button is hidden and nothing else is bound. Otherwise the
         * button gets a log path that shows the position 1-based, a location of "搜索-列表:" plus the
         * name, a refresh that redraws this position, and the two click hooks. The generic
         * download-holder binding runs last, with a listener that gets the game, the adapter and
         * the binding.
         */
        public final void bindGameItem(@NotNull String entrance, @NotNull String type, @NotNull String key, @NotNull ArrayMap<String, String> searchMap, @NotNull ExposureEvent exposureEvent, int position, @NotNull SearchGameItemBinding binding, @NotNull SearchItemData item, @NotNull Context context, @NotNull SearchGameResultAdapter adapter, @NotNull String sourceEntrance) {
            GameEntity gameEntity = item.getGameEntity();
            if (gameEntity == null) {
                return;
            }
            if (PreferenceHelper.getBoolean("teenager_mode")) {
                binding.downloadBtn.setVisibility(View.GONE);
                return;
            }
            AdConfig adConfig = item.getAdConfig();
            binding.downloadBtn.setVisibility(View.VISIBLE);
            DownloadButton downloadButton = binding.downloadBtn;
            // The position appears 1-based, so the first row (position 0) is written as "1"
            // between the type and the closing bracket.
            String path = SearchLogFormatter.buildString(entrance, "+(搜索-列表[", key, "=", type, "=", String.valueOf(position + 1), "])");
            StringBuilder builder = new StringBuilder().append("搜索-列表:");
            String gameName = gameEntity.getName();
            String location = builder.append(gameName == null ? "" : gameName).toString();
            Callback trackAction = () -> trackDownloadClick(adConfig, gameEntity, key, sourceEntrance, type, position);
            Callback clickAction = () -> handleDownloadClick(context, binding, searchMap, gameEntity, key, type);
            DownloadItemUtils.setupDownloadClick(context, downloadButton, gameEntity, path, sourceEntrance, location, exposureEvent, () -> {
                adapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }, trackAction, null, clickAction);
            // A GameItemHolder is built over this row's views so DownloadItemUtils can bind them;
            // it is not kept afterwards.
            GameItemHolder gameViewHolder = new GameItemHolder(binding.getRoot());
            gameViewHolder.downloadButton = binding.downloadBtn;
            gameViewHolder.descView = binding.gameDes;
            gameViewHolder.tagView = binding.multiVersionDownloadTv;
            gameViewHolder.lottieView = binding.downloadTipsLottie;
            gameViewHolder.downloadButton.setVisibility(View.VISIBLE);
            DownloadItemUtils.bindDownloadHolder(context, gameEntity, gameViewHolder, PluginLocation.only_game, false, null, false, new SearchGameResultAdapter$SearchGameResultHelper$DownloadTextListener(gameEntity, adapter, binding));
        }

        /**
         * Opens a search result. It posts EBSearch "search" the first time a game id is opened
         * from this search map and "click" after that. Mini games are logged, added to the
         * recently-played service and launched. Other games are logged and open the detail page,
         * using the same log-path format as bindGameItem. search_click, and for ad items the
         * owner-ad click, are logged last.
         */
        public final void handleGameClick(@NotNull String entrance, @NotNull String type, @NotNull String key, @NotNull ArrayMap<String, String> searchMap, @NotNull ExposureEvent exposureEvent, @NotNull SearchItemData item, int position, @NotNull Context context, @NotNull String sourceEntrance) {
            GameEntity gameEntity = item.getGameEntity();
            if (gameEntity == null) {
                return;
            }
            if (searchMap.get(gameEntity.getId()) == null) {
                EventBus.getDefault().post(new EBSearch("search", gameEntity.getId(), gameEntity.getName()));
                searchMap.put(gameEntity.getId(), gameEntity.getName());
            } else {
                EventBus.getDefault().post(new EBSearch("click", gameEntity.getId(), gameEntity.getName()));
            }
            if (gameEntity.isMiniGame()) {
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                String pageId = GlobalActivityState.getInstance().getPageId();
                String pageName = GlobalActivityState.getInstance().getPageName();
                String trackingType = SearchActivity.Companion.getSearchTypeLabel(type);
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                String gameNameValue = gameName == null ? "" : gameName;
                eventTracker.logMiniGameSearchClick(pageId, pageName, sourceEntrance, key, trackingType, gameId, gameNameValue, gameEntity.getGameType(), position);
                // The recently-played store is looked up through ARouter by its path; navigation()
                // returns the service registered there.
                IMiniGameRecentlyPlayedProvider recentlyPlayedProvider = (IMiniGameRecentlyPlayedProvider) ARouter.getInstance().build("/services/miniGameRecentPlayed").navigation();
                recentlyPlayedProvider.addRecentlyPlayed(gameEntity.getId());
                MiniGameHelper.launch(gameEntity);
            } else {
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                String pageId = GlobalActivityState.getInstance().getPageId();
                String pageName = GlobalActivityState.getInstance().getPageName();
                String trackingType = SearchActivity.Companion.getSearchTypeLabel(type);
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                eventTracker.logSearchResultClick(pageId, pageName, sourceEntrance, key, trackingType, gameId, gameName == null ? "" : gameName, gameEntity.getGameType(), position, gameEntity.getReportTag());
                String path = SearchLogFormatter.buildString(entrance, "+(搜索-列表[", key, "=", type, "=", String.valueOf(position + 1), "])");
                GameDetailActivity.startGameDetailActivity(context, gameEntity, path, exposureEvent);
            }
            AnalyticsTracker.logGameEvent("search_click", "搜索页", key, SearchType.Companion.parse(type).toChinese(), gameEntity.getId(), gameEntity.getName(), gameEntity.getTypeLabel(), gameEntity.getCategory(), gameEntity.getCategoryLabel(), gameEntity.getExtraTag());
            AdConfig adConfig = item.getAdConfig();
            // The owner-ad click is logged with an empty link type and id when the ad has no
            // owner-ad data.
            if (adConfig != null) {
                String adId = adConfig.getId();
                String adName = adConfig.getName();
                String adType = adConfig.getType();
                OwnerAdEntity ownerAd = adConfig.getOwnerAd();
                String linkType;
                if (ownerAd == null || (linkType = ownerAd.getLinkType()) == null) {
                    linkType = "";
                }
                OwnerAdEntity ownerAd2 = adConfig.getOwnerAd();
                String linkId;
                if (ownerAd2 == null || (linkId = ownerAd2.getLinkId()) == null) {
                    linkId = "";
                }
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                AnalyticsTracker.logOwnerAdClick(adId, adName, "游戏搜索", adType, linkType, linkId, gameId, gameName == null ? "" : gameName);
            }
        }

        /**
         * Rebuilds the tag strip from scratch. Custom tags go first, then the guide, gift, forum
         * and server tags, each added only while fewer than four chips exist. Every chip is a
         * quarter of the screen width minus 56 dp; at 1080 px and density 3 that is (1080 − 168) /
         * 4 = 228 px. The chip added fourth gets no right margin.
         */
        public final void bindContentTags(@NotNull String entrance, @NotNull String type, @NotNull String key, int position, @NotNull ExposureEvent exposureEvent, @NotNull GameEntity gameEntity, @NotNull LinearLayout tagContainer, @NotNull String sourceEntrance, int itemPosition) {
            Context context = tagContainer.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            int tagWidth = (context.getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dip2px(56.0f)) / 4;
            tagContainer.removeAllViews();
            GameEntity.ContentTag tag = gameEntity.getContentTag();
            Intrinsics.checkNotNull(tag);
            // At most four tags are shown; the last one has no right margin
            Iterator<GameEntity.CustomTag> iterator = tag.getCustomTags().iterator();
            while (iterator.hasNext()) {
                GameEntity.CustomTag customTag = iterator.next();
                String iconUrl = customTag.getIcon().getUrl();
                String label = customTag.getText();
                int rightMargin = tagContainer.getChildCount() == 3 ? 0 : ExtensionsKt.dip2px(8.0f);
                Intrinsics.checkNotNull(inflater);
                tagContainer.addView(createContentTagView(-1, iconUrl, label, tagWidth, rightMargin, inflater, new SearchGameResultAdapter$SearchGameResultHelper$TagClickAction(context, customTag, entrance, sourceEntrance, gameEntity, type, key, itemPosition, tagContainer)));
                // The loop stops after the fourth custom tag, so the built-in tags only fill slots
                // that are still free.
                if (tagContainer.getChildCount() >= 4) {
                    break;
                }
            }
            if (tagContainer.getChildCount() < 4) {
                GameEntity.ContentTag tag2 = gameEntity.getContentTag();
                Intrinsics.checkNotNull(tag2);
                if (tag2.getZoneEntity().getLink().length() > 0) {
                    GameEntity.ContentTag tag3 = gameEntity.getContentTag();
                    Intrinsics.checkNotNull(tag3);
                    String title = tag3.getZoneEntity().getCustomName();
                    // The guide chip's label falls back to "攻略" when the zone has no custom name.
                    String label = title.length() == 0 ? "攻略" : title;
                    int rightMargin = tagContainer.getChildCount() == 3 ? 0 : ExtensionsKt.dip2px(8.0f);
                    Intrinsics.checkNotNull(inflater);
                    tagContainer.addView(createContentTagView(R.drawable.ic_label_zone, "", label, tagWidth, rightMargin, inflater, new SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction(context, gameEntity, entrance, key, type, position, exposureEvent, itemPosition, tagContainer)));
                }
            }
            if (tagContainer.getChildCount() < 4) {
                GameEntity.ContentTag tag4 = gameEntity.getContentTag();
                Intrinsics.checkNotNull(tag4);
                if (tag4.isDorsaniaExists()) {
                    int rightMargin = tagContainer.getChildCount() == 3 ? 0 : ExtensionsKt.dip2px(8.0f);
                    Intrinsics.checkNotNull(inflater);
                    tagContainer.addView(createContentTagView(R.drawable.ic_label_dorsania, "", "礼包", tagWidth, rightMargin, inflater, new SearchGameResultAdapter$SearchGameResultHelper$GiftClickAction(context, gameEntity, entrance, key, type, position, exposureEvent, itemPosition, tagContainer)));
                }
            }
            if (tagContainer.getChildCount() < 4) {
                GameEntity.ContentTag tag5 = gameEntity.getContentTag();
                Intrinsics.checkNotNull(tag5);
                // The forum chip is left out for mirror games.
                if (tag5.isBbsExists() && !gameEntity.isUsingMirror()) {
                    int rightMargin = tagContainer.getChildCount() == 3 ? 0 : ExtensionsKt.dip2px(8.0f);
                    Intrinsics.checkNotNull(inflater);
                    tagContainer.addView(createContentTagView(R.drawable.ic_label_bbs, "", "论坛", tagWidth, rightMargin, inflater, new SearchGameResultAdapter$SearchGameResultHelper$ForumClickAction(context, gameEntity, entrance, key, type, position, exposureEvent, itemPosition, tagContainer)));
                }
            }
            if (tagContainer.getChildCount() < 4) {
                GameEntity.ContentTag tag6 = gameEntity.getContentTag();
                Intrinsics.checkNotNull(tag6);
                if (tag6.isServer()) {
                    // For mirror games, the server chip needs mirror data and a mirror server
                    // whose calendar is non-empty. Without them the method ends without adding the
                    // chip.
                    if (gameEntity.isUsingMirror()) {
                        if (!gameEntity.isUsingMirror()) {
                            return;
                        }
                        // A linked game only shows the server tag when the linked game has servers
                        GameEntity linkedGame = gameEntity.getMirrorData();
                        GameDetailServer server;
                        Collection servers;
                        boolean hasServers;
                        if (linkedGame != null && (server = gameEntity.getMirrorServer()) != null && (servers = server.getCalendar()) != null
                                && !servers.isEmpty()) {
                            hasServers = true;
                        } else {
                            hasServers = false;
                        }
                        if (!hasServers) {
                            return;
                        }
                    }
                    int rightMargin = tagContainer.getChildCount() != 3 ? ExtensionsKt.dip2px(8.0f) : 0;
                    Intrinsics.checkNotNull(inflater);
                    tagContainer.addView(createContentTagView(R.drawable.ic_label_server, "", "开服表", tagWidth, rightMargin, inflater, new SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction(context, gameEntity, entrance, key, type, position, exposureEvent, itemPosition, tagContainer)));
                }
            }
        }

        /**
         * Shows the accelerator controls in place of the download button only when the button text
         * is "启动" and the game's accelerator is enabled and not hidden. Otherwise all accelerator
         * views are hidden, and this method does not touch the download button.
         */
        public final void bindAcceleratorButton(String buttonText, GameEntity gameEntity, SearchGameResultViewModel viewModel, SearchGameItemBinding binding) {
            AcceleratorDataHolder.Companion holderCompanion = AcceleratorDataHolder.Companion;
            // Read once at the start; it is used only for the free-VIP tag.
            boolean hasFreeTrial = holderCompanion.getInstance().hasExpiringVip();
            if (Intrinsics.areEqual(buttonText, "启动") && !gameEntity.isAcceleratorHidden() && gameEntity.isAcceleratorEnabled()) {
                Context context = binding.getRoot().getContext();
                TextView tvFreeVipTag = binding.tvFreeVipTag;
                boolean isVip = holderCompanion.getInstance().isSubscribed();
                // The free-VIP tag is hidden for subscribers and for logged-in users without an
                // expiring VIP, so a logged-out non-subscriber sees it.
                ExtensionsKt.goneIf(tvFreeVipTag, isVip || (LoginChecker.isLoggedIn() && !hasFreeTrial));
                TextView tvSpeed = binding.tvSpeed;
                ExtensionsKt.goneIf(tvSpeed, false);
                DownloadButton downloadButton = binding.downloadBtn;
                ExtensionsKt.goneIf(downloadButton, true);
                // More than one service area means the user has to pick a zone, so the region
                // selector shows when the game is not accelerating.
                boolean multiZone = gameEntity.getServiceArea().size() > 1;
                AcctGameInfo acctGameInfo = gameEntity.getAcctGameInfo();
                boolean accelerating = holderCompanion.getInstance().isAcceleratingGame(gameEntity.getId());
                // While this game is accelerating, the region selector is hidden and the button
                // shows the accelerating text in a different colour. The setClickable call below
                // turns off clicks in this state.
                if (accelerating) {
                    View vSelectRegion = binding.vSelectRegion;
                    ExtensionsKt.goneIf(vSelectRegion, true);
                    TextView tvSelectRegion = binding.tvSelectRegion;
                    ExtensionsKt.goneIf(tvSelectRegion, true);
                    binding.tvSpeed.setBackgroundResource(2131230920);
                    binding.tvSpeed.setText(ExtensionsKt.getStringById(R.string.accelerating));
                    TextView speedView = binding.tvSpeed;
                    Intrinsics.checkNotNull(context);
                    speedView.setTextColor(ExtensionsKt.toColor(2131100643, context));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_basic_accelerator);
                    if (drawable != null) {
                        drawable.setTint(ExtensionsKt.toColor(2131100643, context));
                    }
                    TextView tvSpeed2 = binding.tvSpeed;
                    ExtensionsKt.setDrawables(tvSpeed2, drawable, null, null);
                } else {
                    View vSelectRegion = binding.vSelectRegion;
                    ExtensionsKt.goneIf(vSelectRegion, !multiZone);
                    TextView tvSelectRegion = binding.tvSelectRegion;
                    ExtensionsKt.goneIf(tvSelectRegion, !multiZone);
                    TextView regionView = binding.tvSelectRegion;
                    String zoneName;
                    // The region text is the saved zone's name, or the select-region prompt when
                    // there is no saved info or the name is null.
                    if (acctGameInfo == null || (zoneName = acctGameInfo.getZoneInfo().getCnName()) == null) {
                        zoneName = ExtensionsKt.getStringById(R.string.select_the_region);
                    }
                    regionView.setText(zoneName);
                    binding.tvSpeed.setBackgroundResource(com.gh.gamecenter.common.R.drawable.bg_common_button_fill_gradient_blue);
                    binding.tvSpeed.setText(ExtensionsKt.getStringById(R.string.network_acceleration));
                    TextView speedView = binding.tvSpeed;
                    Intrinsics.checkNotNull(context);
                    speedView.setTextColor(ExtensionsKt.toColor(2131100616, context));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_basic_accelerator);
                    if (drawable != null) {
                        drawable.setTint(ExtensionsKt.toColor(2131100616, context));
                    }
                    TextView tvSpeed2 = binding.tvSpeed;
                    ExtensionsKt.setDrawables(tvSpeed2, drawable, null, null);
                }
                // The listeners capture this bind's zone count, acceleration info and context, so
                // a later rebind replaces them with fresh values.
                binding.tvSpeed.setOnClickListener(view -> onSpeedClick(multiZone, acctGameInfo, gameEntity, context, view));
                binding.tvSpeed.setClickable(!accelerating);
                binding.vSelectRegion.setOnClickListener(view -> onSelectRegionClick(context, acctGameInfo, gameEntity, view));
            } else {
                TextView tvFreeVipTag = binding.tvFreeVipTag;
                ExtensionsKt.goneIf(tvFreeVipTag, true);
                TextView tvSpeed = binding.tvSpeed;
                ExtensionsKt.goneIf(tvSpeed, true);
                View vSelectRegion = binding.vSelectRegion;
                ExtensionsKt.goneIf(vSelectRegion, true);
                TextView tvSelectRegion = binding.tvSelectRegion;
                ExtensionsKt.goneIf(tvSelectRegion, true);
            }
        }

        /**
         * Runs the default validation chain for the search page. The callback receives the chosen
         * zone, the game, and whether it is multi-zone.
         */
        public final void startAccelerator(GameEntity gameEntity, Context context, AcctGameInfo.ZoneInfo zoneInfo, boolean multiZone) {
            AcceleratorValidator.Request request = new AcceleratorValidator.Request(gameEntity, "搜索页");
            AcceleratorChain.companion.createDefault().proceed(context, request, new AcceleratorValidatorCallback(zoneInfo, gameEntity, multiZone, "搜索页"));
        }
    }

    /**
     * Holder for a third-party ad row. onBindViewHolder loads the ad into the binding's container
     * and uses the container's tag to avoid loading the same slot twice.
     */
    public static final class SearchGameAdItemViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public SearchGameAdItemBinding binding;

        public SearchGameAdItemViewHolder(@NotNull SearchGameAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final SearchGameAdItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NotNull SearchGameAdItemBinding binding) {
            this.binding = binding;
        }
    }
}
