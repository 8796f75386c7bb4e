/*
 * Binds the rows of a game search result list: subject blocks, a full game card for the first
 * three positions, and a compact row for later games. setData indexes each game under a key built
 * from its id, package names and list index. The two download callbacks at the end search that map
 * to find which rows to change. Each bind builds an exposure event, fills the card, adds up to
 * four content tags, and wires the item, tag and download clicks. Those clicks save the keyword to
 * the history store, post EBSearch events, open the game detail and log the click. searchKeyword
 * should be set before binding, because every event and entrance string reads it.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.FmSearchHistoryItemBinding;
import com.gh.gamecenter.databinding.LayoutSearchGameContentTagBinding;
import com.gh.gamecenter.databinding.SearchGameIndexItemBinding;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.databinding.SearchSubjectItemBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.CommonMeta;
import app.analytics.DownloadItemUtils;
import app.analytics.GameBbsTracker;
import app.analytics.GameRouter;
import app.assist.SearchHistoryStore;
import app.download8.GameDownloadViews;
import app.analytics.GameRouter;
import app.exposure2.ExposureAction;
import app.install.GameItemViewHolder;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;
import com.gh.common.util.StringUtils;

import com.gh.common.filter.RegionSettingHelper;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import com.gh.download.DownloadEntity;
import keyboard.KeyboardUtils;
import search.SearchGameIndexFragment;
import search.SearchItemData;
import search.SearchSubjectItemViewHolder;
import viewholder.GameItemHolder;
import viewholder.SearchHistoryViewHolder;

import json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Holds the search context shared by every bound row: keyword, type and entrance strings. The
 * click lambdas read the adapter's fields when they fire, so they see the current keyword even on
 * rows bound earlier.
 */
@SuppressWarnings("unchecked")
public final class SearchGameIndexAdapter extends BaseListAdapter<SearchItemData> {
    public final SearchGameIndexFragment fragment;
    public final SearchHistoryStore gameDao;
    public final String entrance;
    public final String type;
    public final String sourceEntrance;
    /**
     * Game ids whose first click has already posted an EBSearch "search" event, mapped to the game
     * name. Later clicks on the same id post "click" instead. Entries are only added here and
     * never removed, so they carry over across data sets.
     */
    public androidx.collection.ArrayMap<String, String> exposedGames = new androidx.collection.ArrayMap<>();
    /**
     * Current query, starting empty. Exposure payloads copy it at bind time, while click handlers
     * read it at click time.
     */
    public String searchKeyword = "";
    /**
     * Each key is the game id, then every APK package name, then the list index. For example, id
     * "g1" with packages "com.a" and "com.b" at index 4 gives "g1com.acom.b4", mapped to 4. The
     * download callbacks match these keys by substring.
     */
    public final HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * Only stores the collaborators. gameDao receives every keyword saved from a click, and type
     * is parsed into a SearchType again on each use.
     */
    public SearchGameIndexAdapter(Context context, SearchGameIndexFragment fragment, SearchHistoryStore gameDao, String entrance, String type, String sourceEntrance) {
        super(context);
        this.fragment = fragment;
        this.gameDao = gameDao;
        this.entrance = entrance;
        this.type = type;
        this.sourceEntrance = sourceEntrance;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // View types come from getItemViewType: 2 is the full card, 19 a subject block and 12 the
        // compact row. Any other value also falls through to the compact row.
        switch (viewType) {
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_game_index_item, viewGroup, false);
                SearchGameIndexItemBinding binding = SearchGameIndexItemBinding.bind(view);
                return new GameIndexViewHolder(binding);
            }
            case 12: {
                FmSearchHistoryItemBinding binding = FmSearchHistoryItemBinding.inflate(mLayoutInflater, viewGroup, false);
                return new SearchHistoryViewHolder(binding);
            }
            case 19: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_subject_item, viewGroup, false);
                SearchSubjectItemBinding binding = SearchSubjectItemBinding.bind(view);
                return new SearchSubjectItemViewHolder(binding, null, 2, null);
            }
        }
        FmSearchHistoryItemBinding binding = FmSearchHistoryItemBinding.inflate(mLayoutInflater, viewGroup, false);
        return new SearchHistoryViewHolder(binding);
    }

    /**
     * Walks the list once before handing it to the base class. The walk gives each game its index
     * as sequence, rebuilds positionMap and flags games whose category RegionSettingHelper
     * matches. Non-game items keep their index slot but get no key.
     */
    @Override
    public void setData(@Nullable List<SearchItemData> items) {
        // The map is cleared only for a non-null list. A null list still reaches super.setData,
        // but the old keys stay.
        if (items != null) {
            positionMap.clear();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                GameEntity gameEntity = items.get(i).getGameEntity();
                if (gameEntity != null) {
                    String gameId = gameEntity.getId();
                    // Package names are appended in APK order, so a game with no APKs is keyed by
                    // id plus index alone.
                    for (ApkEntity apk : gameEntity.getApk()) {
                        gameId += apk.getPackageNameText();
                    }
                    gameEntity.setSequence(i);
                    // Appending the index keeps keys apart when the same game appears twice; at
                    // positions 1 and 5 the keys differ in their last digit.
                    positionMap.put(gameId + i, Integer.valueOf(i));
                    RegionSettingHelper regionSettingHelper = RegionSettingHelper.INSTANCE;
                    String gameChannel = gameEntity.getCategory();
                    if (gameChannel == null) {
                        gameChannel = "";
                    }
                    // Only ever sets the flag to true. A game that does not match keeps whatever
                    // flag value it already carried.
                    if (regionSettingHelper.isChannelCategoryMatched(gameChannel)) {
                        gameEntity.setRegionFiltered(true);
                    }
                }
            }
        }
        super.setData(items);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Subject rows are bound by their own holder and return before the game entity is read, so
        // they need not carry a game.
        if (holder instanceof SearchSubjectItemViewHolder) {
            SearchSubjectItemViewHolder subjectHolder = (SearchSubjectItemViewHolder) holder;
            ExtensionsKt.goneIf(subjectHolder.getBinding().topDivider, position == 0);
            subjectHolder.bindItem(mContext, items.get(position), SearchType.Companion.parse(type).toChinese(), searchKeyword, gameDao, sourceEntrance);
            return;
        }

        GameEntity gameEntity = items.get(position).getGameEntity();
        // Every non-subject row must carry a game; a null one throws here.
        Intrinsics.checkNotNull(gameEntity);

        // This is the item's own game position, not the adapter position, and it is what the tag
        // click tracking reports as game_position.
        int gamePosition = items.get(position).getGamePosition();
        // Each bind builds a fresh exposure event with two sources: the fixed home-search source,
        // and the parsed search type with the current keyword. That same event object goes to
        // every detail and download launch from this row.
        List<ExposureSource> exposureSources = new ArrayList<>();
        exposureSources.add(new ExposureSource("首页搜索", ""));
        exposureSources.add(new ExposureSource(SearchType.Companion.parse(type).toChinese(), searchKeyword));
        ExposureEvent exposureEvent = ExposureEvent.Companion.createEvent(gameEntity, exposureSources, null, ExposureAction.EXPOSURE);
        exposureEvent.getPayload().setSearchContent(searchKeyword);
        if (holder instanceof GameIndexViewHolder) {
            GameIndexViewHolder viewHolder = (GameIndexViewHolder) holder;
            SearchGameIndexItemBinding binding = viewHolder.getBinding();
            SearchGameItemBinding itemBinding = binding.gameItemIncluded;
            itemBinding.gameReserve.displayGameIcon(gameEntity);
            // Rating size, drawable, padding, text and colour all switch on a comment count above
            // three. With 4 comments and star 8.5, the text is "8.5" in text_theme with the rating
            // drawable and 8 dp right padding. Star 10 shows "10" rather than "10.0". With 3 or
            // fewer comments the text is empty, at size 10, in primary_theme.
            itemBinding.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12 : 10);

            GameDownloadViews.bindGameName(itemBinding.gameName, gameEntity, false);
            GameDownloadViews.bindTestTags(itemBinding.labelList, gameEntity, "");
            TextView gameRating = itemBinding.gameRating;
            com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(gameRating,
                    gameEntity.getCommentCount() > 3 ? ExtensionsKt.toDrawable(R.drawable.game_horizontal_rating, gameRating.getContext()) : null,
                    null,
                    null);
            itemBinding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f) : 0, 0);
            itemBinding.gameRating.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10f ? "10" : String.valueOf(gameEntity.getStar()) : "");
            TextView gameRating2 = itemBinding.gameRating;
            gameRating2.setTextColor(gameEntity.getCommentCount() > 3 ? ExtensionsKt.toColor(R.color.text_theme, mContext) : ExtensionsKt.toColor(R.color.primary_theme, mContext));
            itemBinding.gameDes.setText(gameEntity.getBrief());
            itemBinding.recommendStar.setRating(gameEntity.getRecommendStar());

            // The ad label path is taken only when the game has a non-empty ad group id.
            GameItemViewHolder.bindSubtitleFull(gameEntity, itemBinding.gameSubtitleTv, itemBinding.gameNameContainer,
                    itemBinding.gameName, !TextUtils.isEmpty(gameEntity.getAdGroupId()), itemBinding.adLabelTv, false, null);
            GameRouter playCountHelper = GameRouter.INSTANCE;
            playCountHelper.bindPlayCount(itemBinding.gamePlayCount, gameEntity);
            itemBinding.officialEntryIv.setVisibility(gameEntity.isOfficialEntry() ? View.VISIBLE : View.GONE);
            // 顶部分割线
            ExtensionsKt.goneIf(binding.topDivider, position == 0);
            // Gives the included card 16 dp of horizontal padding and no vertical padding.
            binding.gameItemIncluded.getRoot().setPadding(com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(16f), 0, com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(16f), 0);
            GameIndexViewHolder.Companion.bindGameItem(gameEntity, binding.gameItemIncluded);
            // hasTag is true when the content tag has any custom tag, a non-empty zone link,
            // isDorsaniaExists, isServer or isBbsExists. A mirror game also needs its mirror
            // data's content tag status to equal "on"; missing mirror data counts as not "on".
            boolean hasTag;
            if (gameEntity.getContentTag() != null) {
                hasTag = !gameEntity.getContentTag().getCustomTags().isEmpty() || !gameEntity.getContentTag().getZoneEntity().getLink().isEmpty() || gameEntity.getContentTag().isDorsaniaExists() || gameEntity.getContentTag().isServer() || gameEntity.getContentTag().isBbsExists();
            } else {
                hasTag = false;
            }
            if (gameEntity.isUsingMirror()) {
                hasTag = hasTag && Intrinsics.areEqual(gameEntity.getMirrorData() != null ? gameEntity.getMirrorData().getContentTagStatus() : null, "on");
            }
            // The container is hidden when no tag applies. Its old children are removed only
            // inside the hasTag branch, so a recycled holder keeps its previous tags while hidden.
            ExtensionsKt.goneIf(binding.tagContainer, !hasTag);
            if (hasTag) {
                // 设置tag view
                // 最多4个tag，每个宽度 = (屏幕宽度 - 56dp) / 4
                int viewWidth = (mContext.getResources().getDisplayMetrics().widthPixels - com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(56f)) / 4;
                // Cleared before refilling because the holder may have been bound to another game
                // before.
                binding.tagContainer.removeAllViews();
                // Tags are added in a fixed priority: custom tags first, then zone,
                // isDorsaniaExists, bbs and server. Each later kind is added only while fewer than
                // four children exist. The fourth child gets a right margin of 0 and the others 8
                // dp, so four equal-width tags fill the row.
                for (GameEntity.CustomTag customTag : gameEntity.getContentTag().getCustomTags()) {
                    // Custom tags pass View.NO_ID, so their icon comes only from the URL; an empty
                    // URL leaves the icon untouched.
                    View view = createTagView(View.NO_ID, customTag.getIcon().getUrl(), customTag.getText(), viewWidth,
                            binding.tagContainer.getChildCount() == 3 ? 0 : com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f), tagView -> {
                                // Every tag click follows the same order: save the keyword to
                                // history, navigate, then report to both trackers.
                                gameDao.addItem(searchKeyword);

                                GameRouter.openLink(mContext, customTag.getLink(), entrance, "");

                                String typeStr = SearchType.Companion.parse(type).toChinese();
                                GameBbsTracker.INSTANCE.trackSearchResultClick(typeStr, searchKeyword,
                                        gameEntity.getId(),
                                        Objects.toString(gameEntity.getName(), ""),
                                        customTag.getId(), customTag.getText(),
                                        Objects.toString(customTag.getLink().getLink(), ""),
                                        Objects.toString(customTag.getLink().getType(), ""),
                                        Objects.toString(customTag.getLink().getText(), ""));
                                SensorsBridge.trackJsonEvent("GameSearchContentLabelClick",
                                        JsonBuilder.json(jsonBuilder -> {
                                            jsonBuilder.put("game_id", gameEntity.getId());
                                            jsonBuilder.put("game_name", gameEntity.getName());
                                            jsonBuilder.put("game_position", gamePosition);
                                            // link_position is read when the click fires and is
                                            // the tag's index among the container's children, e.g.
                                            // 0 for the first custom tag.
                                            jsonBuilder.put("link_position", binding.tagContainer.indexOfChild(tagView));
                                            jsonBuilder.put("link_type", customTag.getLink().getType());
                                            jsonBuilder.put("link_id", customTag.getLink().getLink());
                                            jsonBuilder.put("link_text", customTag.getLink().getText());
                                            jsonBuilder.put("button_name", customTag.getText());
                                            return Unit.INSTANCE;
                                        }));
                                return Unit.INSTANCE;
                            });
                    binding.tagContainer.addView(view);
                    // Stops after four children so no later kind can be added. With five custom
                    // tags, only the first four show.
                    if (binding.tagContainer.getChildCount() >= 4) {
                        break;
                    }
                }
                // The zone tag needs a non-empty zone link, even though its click opens the game
                // detail and not that link. An empty custom name falls back to the default label,
                // both here and in the tracking below.
                if (binding.tagContainer.getChildCount() < 4 && !gameEntity.getContentTag().getZoneEntity().getLink().isEmpty()) {
                    final String label = gameEntity.getContentTag().getZoneEntity().getCustomName();
                    View view = createTagView(R.drawable.ic_label_zone, "", label.isEmpty() ? "攻略" : label, viewWidth,
                            binding.tagContainer.getChildCount() == 3 ? 0 : com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f), tagView -> {
                                gameDao.addItem(searchKeyword);
                                // Each built-in tag opens the game detail with its own selector:
                                // "zone" here, "bbs" for the bbs tag, the second boolean for the
                                // isDorsaniaExists tag and the third for the server tag. The
                                // entrance records the adapter position at click time plus one.
                                GameDetailActivity.startGameDetailActivity(mContext, gameEntity,
                                        StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type + "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                                        "zone", false, false, false, exposureEvent);

                                String typeStr = SearchType.Companion.parse(type).toChinese();
                                // $default is the Kotlin default-argument calling form. The mask
                                // 448 sets bits 6, 7 and 8, so the three trailing parameters
                                // passed as null take their declared defaults.
                                GameBbsTracker.trackSearchResultClick$default(GameBbsTracker.INSTANCE, typeStr, searchKeyword, gameEntity.getId(),
                                        Objects.toString(gameEntity.getName(), ""), "", "攻略",
                                        null, null, null, 448, null);
                                SensorsBridge.trackJsonEvent("GameSearchContentLabelClick",
                                        JsonBuilder.json(jsonBuilder -> {
                                            jsonBuilder.put("game_id", gameEntity.getId());
                                            jsonBuilder.put("game_name", gameEntity.getName());
                                            jsonBuilder.put("game_position", gamePosition);
                                            jsonBuilder.put("link_position", binding.tagContainer.indexOfChild(tagView));
                                            // The button name is read again from the entity at
                                            // click time, so it matches the shown label unless the
                                            // entity changed after binding.
                                            String buttonName = gameEntity.getContentTag().getZoneEntity().getCustomName();
                                            jsonBuilder.put("button_name", buttonName.isEmpty() ? "攻略" : buttonName);
                                            return Unit.INSTANCE;
                                        }));
                                return Unit.INSTANCE;
                            });
                    binding.tagContainer.addView(view);
                }
                if (binding.tagContainer.getChildCount() < 4 && gameEntity.getContentTag().isDorsaniaExists()) {
                    View view = createTagView(R.drawable.ic_label_dorsania, "", "礼包", viewWidth,
                            binding.tagContainer.getChildCount() == 3 ? 0 : com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f), tagView -> {
                        gameDao.addItem(searchKeyword);
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity,
                                StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type + "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                                null, false, true, false, exposureEvent);

                        String typeStr = SearchType.Companion.parse(type).toChinese();
                        GameBbsTracker.trackSearchResultClick$default(GameBbsTracker.INSTANCE, typeStr, searchKeyword, gameEntity.getId(),
                                Objects.toString(gameEntity.getName(), ""), "", "礼包",
                                null, null, null, 448, null);
                        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick",
                                JsonBuilder.json(jsonBuilder -> {
                                    jsonBuilder.put("game_id", gameEntity.getId());
                                    jsonBuilder.put("game_name", gameEntity.getName());
                                    jsonBuilder.put("game_position", gamePosition);
                                    jsonBuilder.put("link_position", binding.tagContainer.indexOfChild(tagView));
                                    jsonBuilder.put("button_name", "礼包");
                                    return Unit.INSTANCE;
                                }));
                        return Unit.INSTANCE;
                    });
                    binding.tagContainer.addView(view);
                }
                // The bbs tag is never shown for mirror games, even when isBbsExists made hasTag
                // true.
                if (binding.tagContainer.getChildCount() < 4 && gameEntity.getContentTag().isBbsExists() && !gameEntity.isUsingMirror()) {
                    View view = createTagView(R.drawable.ic_label_bbs, "", "论坛", viewWidth,
                            binding.tagContainer.getChildCount() == 3 ? 0 : com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f), tagView -> {
                        gameDao.addItem(searchKeyword);
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity,
                                StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type + "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                                "bbs", false, false, false, exposureEvent);

                        String typeStr = SearchType.Companion.parse(type).toChinese();
                        GameBbsTracker.trackSearchResultClick$default(GameBbsTracker.INSTANCE, typeStr, searchKeyword, gameEntity.getId(),
                                Objects.toString(gameEntity.getName(), ""), "", "论坛",
                                null, null, null, 448, null);
                        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick",
                                JsonBuilder.json(jsonBuilder -> {
                                    jsonBuilder.put("game_id", gameEntity.getId());
                                    jsonBuilder.put("game_name", gameEntity.getName());
                                    jsonBuilder.put("game_position", gamePosition);
                                    jsonBuilder.put("link_position", binding.tagContainer.indexOfChild(tagView));
                                    jsonBuilder.put("button_name", "论坛");
                                    return Unit.INSTANCE;
                                }));
                        return Unit.INSTANCE;
                    });
                    binding.tagContainer.addView(view);
                }
                // Mirror games show the server tag only if the mirror data has a non-null,
                // non-empty server list. Non-mirror games need only isServer.
                if (binding.tagContainer.getChildCount() < 4
                        && gameEntity.getContentTag().isServer()
                        && (!gameEntity.isUsingMirror()
                        || gameEntity.isUsingMirror()
                        && (gameEntity.getMirrorData() != null && gameEntity.getMirrorServer() != null
                        && gameEntity.getMirrorServer().getCalendar() != null
                        && !gameEntity.getMirrorServer().getCalendar().isEmpty()))) {
                    View view = createTagView(R.drawable.ic_label_server, "", "开服表", viewWidth,
                            binding.tagContainer.getChildCount() == 3 ? 0 : com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(8f), tagView -> {
                        gameDao.addItem(searchKeyword);
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity,
                                StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type + "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                                null, false, false, true, exposureEvent);

                        String typeStr = SearchType.Companion.parse(type).toChinese();
                        // Mask 256 defaults only the last parameter; the two before it are sent as
                        // empty strings rather than as defaults.
                        GameBbsTracker.trackSearchResultClick$default(GameBbsTracker.INSTANCE, typeStr, searchKeyword, gameEntity.getId(),
                                Objects.toString(gameEntity.getName(), ""), "", "开服表",
                                "", "", null, 256, null);

                        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick",
                                JsonBuilder.json(jsonBuilder -> {
                                    jsonBuilder.put("game_id", gameEntity.getId());
                                    jsonBuilder.put("game_name", gameEntity.getName());
                                    jsonBuilder.put("game_position", gamePosition);
                                    jsonBuilder.put("link_position", binding.tagContainer.indexOfChild(tagView));
                                    jsonBuilder.put("button_name", "开服表");
                                    return Unit.INSTANCE;
                                }));
                        return Unit.INSTANCE;
                    });
                    binding.tagContainer.addView(view);
                }
            }
            // RecyclerView item 点击事件
            holder.itemView.setOnClickListener(view -> {
                // The first click on a game id posts "search" and records the id. Every later
                // click posts "click", from this row or from any other row with the same id. The
                // download callback below shares the same map.
                if (exposedGames.get(gameEntity.getId()) == null) {
                    EventBus.getDefault().post(new EBSearch("search", gameEntity.getId(),
                            gameEntity.getName()));
                    exposedGames.put(gameEntity.getId(), gameEntity.getName());
                } else {
                    EventBus.getDefault().post(new EBSearch("click", gameEntity.getId(),
                            gameEntity.getName()));
                }
                // The position part uses getBindingAdapterPosition at click time plus one, so row
                // 0 reports "1" and rows moved after binding report their current place.
                GameDetailActivity.startGameDetailActivity(
                        mContext, gameEntity,
                        StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type + "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                        exposureEvent);
                // 保存记录
                gameDao.addItem(searchKeyword);

                // 搜索点击日志
                String typeStr = SearchType.Companion.parse(type).toChinese();
                CommonMeta.logSearchClick("search_click", "搜索页", searchKeyword, typeStr,
                        gameEntity.getId(),
                        gameEntity.getName(),
                        gameEntity.getCategory(),
                        gameEntity.getAdGroupId(),
                        gameEntity.getAdSpaceId(),
                        gameEntity.getGameAdSourceId());
            });

            // 青少年模式隐藏搜索结果下载按钮
            if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
                // In this mode setupDownloadClick and updateItem are skipped entirely, so this
                // bind attaches no download listener.
                itemBinding.downloadBtn.setVisibility(View.GONE);
            } else {
                itemBinding.downloadBtn.setVisibility(View.VISIBLE);
                // 下载按钮
                DownloadItemUtils.setupDownloadClick(mContext, itemBinding.downloadBtn, gameEntity, StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type, "=", String.valueOf(holder.getBindingAdapterPosition() + 1), "])"), "其他", "搜索-列表:" + Objects.toString(gameEntity.getName(), ""), exposureEvent, () -> {
                    // This callback hands this holder and adapter to notifyAdapterItem.
                    DownloadItemUtils.INSTANCE.notifyAdapterItem(holder, this);
                    return Unit.INSTANCE;
                }, null, null, () -> {

                    // This last callback hides the keyboard and marks a first exposure like the
                    // item click, but posts nothing on later presses. It saves the keyword to
                    // history only for the AUTO search type.
                    KeyboardUtils.hideKeyboard(mContext, itemBinding.downloadBtn.getWindowToken());
                    if (exposedGames.get(gameEntity.getId()) == null) {
                        EventBus.getDefault().post(new EBSearch("search", gameEntity.getId(),
                                gameEntity.getName()));
                        exposedGames.put(gameEntity.getId(), gameEntity.getName());
                    }
                    if (SearchType.Companion.parse(type) == SearchType.AUTO) {
                        // 历史记录
                        gameDao.addItem(searchKeyword);
                    }
                    // 搜索点击日志
                    String typeStr = SearchType.Companion.parse(type).toChinese();
                    CommonMeta.logSearchClick("search_click", "搜索页", searchKeyword, typeStr,
                            gameEntity.getId(),
                            gameEntity.getName(),
                            gameEntity.getCategory(),
                            gameEntity.getAdGroupId(),
                            gameEntity.getAdSpaceId(),
                            gameEntity.getGameAdSourceId());
                });
                // A GameItemHolder is built around the card's views on each bind so that
                // updateItem can reach the download button, description, multi-version tag and
                // lottie views.
                GameItemHolder gameItemHolder = new GameItemHolder(itemBinding.getRoot());
                gameItemHolder.downloadButton = itemBinding.downloadBtn;
                gameItemHolder.descView = itemBinding.gameDes;
                gameItemHolder.tagView = itemBinding.multiVersionDownloadTv;
                gameItemHolder.lottieView = itemBinding.downloadTipsLottie;
                //刷新游戏信息
                DownloadItemUtils.updateItem(mContext, gameEntity, gameItemHolder, false);
            }
        } else if (holder instanceof SearchHistoryViewHolder) {
            // Compact rows show only the subtitle and name, with no download button or tags. Their
            // click path matches the full card's item click.
            SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
            GameItemViewHolder.bindSubtitleFull(gameEntity, viewHolder.binding.gameSubtitleTv, viewHolder.binding.gameNameContainer,
                    viewHolder.binding.gameName, !TextUtils.isEmpty(gameEntity.getAdGroupId()), viewHolder.binding.adLabelTv, false, null);
            viewHolder.binding.gameName.setText(gameEntity.getName());
            viewHolder.binding.getRoot().setOnClickListener(view -> {
                if (exposedGames.get(gameEntity.getId()) == null) {
                    EventBus.getDefault().post(new EBSearch("search", gameEntity.getId(),
                            gameEntity.getName()));

                    exposedGames.put(gameEntity.getId(), gameEntity.getName());
                } else {
                    EventBus.getDefault().post(new EBSearch("click", gameEntity.getId(),
                            gameEntity.getName()));
                }
                GameDetailActivity.startGameDetailActivity(
                        mContext, gameEntity,
                        StringUtils.buildString(entrance, "+(搜索-列表[", searchKeyword, "=", type, "=", String.valueOf(viewHolder.getBindingAdapterPosition() + 1), "])"),
                        exposureEvent);
                // 保存记录
                gameDao.addItem(searchKeyword);
                // 搜索点击日志
                String typeStr = SearchType.Companion.parse(type).toChinese();
                CommonMeta.logSearchClick("search_click", "搜索页", searchKeyword, typeStr,
                        gameEntity.getId(),
                        gameEntity.getName(),
                        gameEntity.getCategory(),
                        gameEntity.getAdGroupId(),
                        gameEntity.getAdSpaceId(),
                        gameEntity.getGameAdSourceId());
            });
        }

    }

    /**
     * Inflates one tag without a parent and gives it fixed layout params: widthPx wide, 28 dp
     * tall, with rightMarginPx on the right. A non-empty iconUrl takes priority over iconResId.
     * With an empty URL and View.NO_ID, no image is loaded and the layout's own icon stays. The
     * click passes the tag view itself to clickListener, and callers use it to find the tag's
     * index in the container.
     */
    public final View createTagView(int iconResId, String iconUrl, String text, int widthPx, int rightMarginPx, Function1<? super View, Unit> clickListener) {
        LayoutSearchGameContentTagBinding binding =
                LayoutSearchGameContentTagBinding.inflate(mLayoutInflater);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPx, com.gh.gamecenter.common.utils.ExtensionsKt.dip2px(28f));
        layoutParams.rightMargin = rightMarginPx;
        binding.getRoot().setLayoutParams(layoutParams);
        if (iconUrl.length() > 0) {
            ImageUtils.display(binding.tagIv, iconUrl);
        } else if (iconResId != View.NO_ID) {
            ImageUtils.loadResImage(binding.tagIv, iconResId);
        }
        binding.tagTv.setText(text);
        binding.getRoot().setOnClickListener(view -> clickListener.invoke(view));
        return binding.getRoot();
    }

    @NotNull
    public final String getEntrance() {
        return entrance;
    }

    @NotNull
    public final SearchGameIndexFragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    public final String getSearchKeyword() {
        return searchKeyword;
    }

    @NotNull
    public final HashMap<String, Integer> getPositionMap() {
        return positionMap;
    }

    @Override
    public int getItemViewType(int position) {
        // A subject entry always gets 19, whatever its position. Otherwise positions 0 to 2 get
        // the full card (2) and the rest get the compact row (12). For example, items [game,
        // subject, game, game] give 2, 19, 2, 12.
        return items.get(position).getSubjectEntity() != null ? 19 : position == 0 || position == 1 || position == 2 ? 2 : 12;
    }

    @NotNull
    public final String getSourceEntrance() {
        return sourceEntrance;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    /**
     * Scans every key, because one game can own several keys when it appears more than once. A key
     * matches when it contains both the package name and the game id as substrings. For key
     * "g1com.acom.b4", a status for package "com.b" and game "g1" matches and selects index 4.
     */
    public final void onDownloadStatusChanged(@NotNull EBDownloadStatus status) {
        // 删除对应平台的下载标记
        for (String position : positionMap.keySet()) {
            if (position.contains(status.getPackageName()) && position.contains(status.getGameId())) {
                Integer index = positionMap.get(position);
                // The index is checked against the current list, because positionMap is rebuilt
                // only by a non-null setData.
                if (index != null && items != null && index < items.size()
                        && items.get(index).getGameEntity() != null) {
                    GameEntity entity = items.get(index).getGameEntity();
                    // Only the status's platform is removed from the entity's platform map, and
                    // then notifyItemChanged(index) is called with that index.
                    entity.getEntryMap().remove(status.getPlatform());
                    notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Uses the same key matching as onDownloadStatusChanged. Each matching row's entity, the
     * download, this adapter and the index are passed to refreshDownloadEntity.
     */
    public final void onDownloadUpdate(@NotNull DownloadEntity download) {
        // 下载状态更新后刷新对应条目
        for (String position : positionMap.keySet()) {
            if (position.contains(download.getPackageName()) && position.contains(download.getGameId())) {
                Integer index = positionMap.get(position);
                if (index != null && items != null && index < items.size()
                        && items.get(index).getGameEntity() != null) {
                    DownloadItemUtils.INSTANCE.refreshDownloadEntity(items.get(index).getGameEntity(), download, this, index);
                }
            }
        }
    }

    /**
     * Only stores the keyword. Rows already bound keep their exposure payload until they are bound
     * again, while their click handlers read the new value.
     */
    public final void setSearchKeyword(@NotNull String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
