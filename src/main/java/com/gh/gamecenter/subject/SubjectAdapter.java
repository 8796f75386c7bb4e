/*
 * Drives a RecyclerView list of a subject's games: an optional head-image row built from the first
 * game when it carries an image, one row per game, and a trailing footer whenever the list is
 * non-empty. Binding a game row builds an exposure event, stores it by position in
 * mExposureEventArray, schedules a one-time ad exposure report, and wires row and download-button
 * clicks to the static click handlers. Those handlers open pages and log analytics in one of two
 * shapes, depending on whether the adapter shows a collection. setListData rebuilds mPositionMap,
 * which notifyItemByStatus and notifyItemByDownload search to patch a game's download entries and
 * refresh only that row.
 */
package com.gh.gamecenter.subject;

import android.content.Context;
import app.subject.SubjectViewModel;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.GameImageItemBinding;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import core.ThreadUtils;

import home.custom.CardItem;

import com.gh.download.DownloadEntity;

import brataza.GameClickHandler;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.analytics.DownloadItemUtils;
import app.analytics.GameRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.download8.GameDownloadViews;

import app.analytics.EventTracker;

import app.utils.PageSwitchDataHelper;
import com.gh.common.util.StringUtils;
import app.tracking.SensorsBridge;
import helper.AnalyticsTracker;

public final class SubjectAdapter extends ListAdapter<GameEntity> {
    /**
     * Supplies the subject data, selected tags, size option, page location, exposure sources and
     * page params read during binding and click logging; it is also passed to the footer's
     * bindWithRetry.
     */
    @NotNull
    public final SubjectListViewModel mViewModel;
    /**
     * May be null; its settings LiveData supplies the layout and filter flag used for exposure
     * events, and a null model, LiveData or value falls back to an empty layout with sort hidden.
     */
    @Nullable
    public final SubjectViewModel mSubjectViewModel;
    @Nullable
    public final String mEntrance;
    /**
     * Switches rank styling, head-image padding, the exposure sources built and which analytics
     * call each click handler makes.
     */
    public final boolean mIsCollection;
    /**
     * A value of -1 selects one collection marker in createExposureEvent; any other value selects
     * the other marker and is appended to the subject source.
     */
    public final int mCollectionPosition;
    @NotNull
    public final String mCollectionId;
    @NotNull
    public final String mCollectionName;
    /**
     * Looked up in CardItem's game layout labels; the raw style string is used wherever no label
     * exists.
     */
    @NotNull
    public final String mCollectionStyle;
    /**
     * Keyed by adapter position; each bind overwrites the entry for its position, and
     * onHeadImageClick reads the entry for the tapped position.
     */
    @NotNull
    public final SparseArray<ExposureEvent> mExposureEventArray;
    /**
     * Holds the object returned by the view model at construction and is read by every bind and
     * click handler.
     */
    @NotNull
    public final SubjectData mSubjectData;
    /**
     * Maps a key of game id + apk package names + list index to that list index; rebuilt on every
     * setListData call.
     */
    @NotNull
    public final HashMap<String, Integer> mPositionMap;

    public SubjectAdapter(@NotNull final Context context, @NotNull final SubjectListViewModel mViewModel, @Nullable final SubjectViewModel mSubjectViewModel, @Nullable final String mEntrance, final boolean mIsCollection, final int mCollectionPosition, @NotNull final String mCollectionId, @NotNull final String mCollectionName, @NotNull final String mCollectionStyle) {
        super(context);
        this.mViewModel = mViewModel;
        this.mSubjectViewModel = mSubjectViewModel;
        this.mEntrance = mEntrance;
        this.mIsCollection = mIsCollection;
        this.mCollectionPosition = mCollectionPosition;
        this.mCollectionId = mCollectionId;
        this.mCollectionName = mCollectionName;
        this.mCollectionStyle = mCollectionStyle;
        this.mExposureEventArray = new SparseArray<>();
        this.mSubjectData = mViewModel.getSubjectData();
        this.mPositionMap = new HashMap<>();
    }

    /**
     * Handles a tap on the head-image row: copies the game's link fields into a LinkEntity,
     * records page data, opens the link with the exposure event stored for the tapped position,
     * then logs the click through the subject tracker and once more through either the collection
     * tracker or the subject click log. Null subject and link fields are passed on as empty
     * strings.
     */
    public static final void onHeadImageClick(final SubjectAdapter adapter, final GameEntity gameEntity, final int position, final View view) {
        EventTracker.trackClickItem(adapter.mContext, "头图", adapter.mSubjectData.getSubjectName());
        final LinkEntity linkEntity = new LinkEntity();
        linkEntity.setLink(gameEntity.getLink());
        linkEntity.setType(gameEntity.getType());
        linkEntity.setText(gameEntity.getText());
        linkEntity.setName(gameEntity.getName());
        linkEntity.setCommunity(gameEntity.getCommunity());
        linkEntity.setDisplay(gameEntity.getDisplay());
        final String businessName = adapter.mSubjectData.getSubjectName();
        // Saved before GameRouter.openLink runs; a null subject name is stored as an empty
        // business name.
        PageSwitchDataHelper.saveData(MapsKt.hashMapOf(new Pair<>("page_business_type", "游戏专题-头图"),
                new Pair<>("page_business_name", businessName == null ? "" : businessName)));
        // SparseArray.get returns null when no event is stored under this position, and that null
        // is passed on as is.
        GameRouter.openLink(adapter.mContext, linkEntity, adapter.mEntrance + "(" + adapter.mSubjectData.getSubjectName() + ":头图)", "游戏专题", adapter.mExposureEventArray.get(position));
        final String subjectName = adapter.mSubjectData.getSubjectName();
        final String subjectId = adapter.mSubjectData.getSubjectId();
        final String link = linkEntity.getLink();
        final String linkType = linkEntity.getType();
        final String linkText = linkEntity.getText();
        AnalyticsTracker.trackSubjectGameClick(linkType == null ? "" : linkType, link == null ? "" : link, linkText == null ? "" : linkText, subjectId == null ? "" : subjectId, subjectName == null ? "" : subjectName, "", "", "专题详情", "头图", "", null, "", "");
        // In a collection the click goes to the collection tracker with the collection name and
        // id; otherwise it goes to the subject click log with tag and sort context.
        if (adapter.mIsCollection) {
            final String collectionName = adapter.mCollectionName;
            final String collectionId = adapter.mCollectionId;
            final String name = adapter.mSubjectData.getSubjectName();
            final String id = adapter.mSubjectData.getSubjectId();
            final String gameId = gameEntity.getId();
            final String gameName = gameEntity.getName();
            // Uses the display label for the collection style when CardItem has one, otherwise the
            // raw style string; the same fallback recurs in each tracker call below.
            String style = (String) CardItem.Companion.getGameLayoutLabels().get(adapter.mCollectionStyle);
            if (style == null) {
                style = adapter.mCollectionStyle;
            }
            final String adGroupId = gameEntity.getAdGroupId();
            SensorsBridge.trackColumnCollectionClickDefault("合集详情", null, null, collectionName, collectionId, 0, name == null ? "" : name, id == null ? "" : id, "头图", style, null, null, null, 0, null, null, null, gameId, gameName == null ? "" : gameName, null, null, null, adGroupId, 3800102, null);
        } else {
            final String id = adapter.mSubjectData.getSubjectId();
            final String name = adapter.mSubjectData.getSubjectName();
            final String gameId = gameEntity.getId();
            final String gameName = gameEntity.getName();
            final String linkId = linkEntity.getLink();
            final String linkTextValue = linkEntity.getText();
            final String linkTypeValue = linkEntity.getType();
            final String adGroupId = gameEntity.getAdGroupId();
            final List selectedTypes = adapter.mViewModel.getTagList();
            // When the user has selected no types, the default type via CollectionsKt.listOf is reported instead,
            // so the logged type list is built from the default type.
            final List types = selectedTypes.isEmpty() ? CollectionsKt.listOf(adapter.mViewModel.getSubjectData().getTagType()) : selectedTypes;
            final String sortText = adapter.mViewModel.getSubjectData().getSortLabel();
            final String sortOption = adapter.mViewModel.getSize().getText();
            AnalyticsTracker.logSubjectClick(linkTypeValue == null ? "" : linkTypeValue, linkId == null ? "" : linkId, linkTextValue == null ? "" : linkTextValue, id == null ? "" : id, name == null ? "" : name, gameId, gameName == null ? "" : gameName, "游戏专题详情", "头图", null, adGroupId, types, sortText, sortOption == null ? "" : sortOption);
        }
    }

    /**
     * Handles a tap on a game row. DSP games report the click through GameClickHandler and the DSP
     * column tracker and open no detail page here; other games open the game detail page with a
     * path string and, outside collections, log a subject click. displayPosition is the 1-based
     * position computed at bind time.
     */
    public static final void onGameItemClick(final SubjectAdapter adapter, final GameEntity gameEntity, final int displayPosition, final ExposureEvent exposureEvent, final View view) {
        EventTracker.trackClickItem(adapter.mContext, "列表", adapter.mSubjectData.getSubjectName(), gameEntity.getName());
        if (gameEntity.isDspGame()) {
            GameClickHandler.INSTANCE.reportClick(gameEntity);
            final PageLocation location = adapter.mViewModel.getPageLocation();
            final String bottomTab = location.getBottomTab();
            final String multiTabName = location.getSeveralTabPageNameValue();
            final String multiTabId = location.getSeveralTabPageIdValue();
            final int locationPosition = location.getTabPosition();
            final String subTab = location.getTabContent();
            final String id = adapter.mSubjectData.getSubjectId();
            final String name = adapter.mSubjectData.getSubjectName();
            final String styleName = (String) CardItem.Companion.getGameLayoutLabels().get(adapter.mCollectionStyle);
            final String style = styleName == null ? adapter.mCollectionStyle : styleName;
            final String gameName = gameEntity.getName();
            SensorsBridge.trackDspColumnClick(adapter.mSubjectData.getCodeId(), "专题详情", bottomTab, multiTabName, multiTabId, locationPosition, subTab, "", "", style, name == null ? "" : name, id == null ? "" : id, "", "", "游戏", "", "", "", gameEntity.getDspAdId(), gameName == null ? "" : gameName);
        } else {
            // Assembled from the entrance, subject name, filter, a label chosen by whether the
            // sort string contains "publish", and the 1-based position; a third row under such a
            // sort gets the first label and "3".
            final String path = StringUtils.buildString(adapter.mEntrance, "+(", adapter.mSubjectData.getSubjectName(), ":列表[", adapter.mSubjectData.getFilter(), "=",
                    StringsKt.contains(adapter.mSubjectData.getSort(), "publish", false) ? "最新" : "最热", "=",
                    String.valueOf(displayPosition), "])");
            GameDetailActivity.startGameDetailActivity(adapter.mContext, gameEntity, path, exposureEvent);
            // Outside collections only; the collection record is written after this if-else, so it
            // covers DSP games too.
            if (!adapter.mIsCollection) {
                final String id = adapter.mSubjectData.getSubjectId();
                final String name = adapter.mSubjectData.getSubjectName();
                final String gameId = gameEntity.getId();
                final String gameName = gameEntity.getName();
                final String adGroupId = gameEntity.getAdGroupId();
                final List selectedTypes = adapter.mViewModel.getTagList();
                final List types = selectedTypes.isEmpty() ? CollectionsKt.listOf(adapter.mViewModel.getSubjectData().getTagType()) : selectedTypes;
                final String sortText = adapter.mViewModel.getSubjectData().getSortLabel();
                final String sortOption = adapter.mViewModel.getSize().getText();
                AnalyticsTracker.logSubjectClick(null, null, null, id == null ? "" : id, name == null ? "" : name, gameId, gameName == null ? "" : gameName, "游戏专题详情", "游戏", null, adGroupId, types, sortText, sortOption == null ? "" : sortOption);
            }
        }
        // Runs for DSP and ordinary games alike.
        if (adapter.mIsCollection) {
            final String collectionName = adapter.mCollectionName;
            final String collectionId = adapter.mCollectionId;
            final String name = adapter.mSubjectData.getSubjectName();
            final String id = adapter.mSubjectData.getSubjectId();
            final String gameId = gameEntity.getId();
            final String gameName = gameEntity.getName();
            String style = (String) CardItem.Companion.getGameLayoutLabels().get(adapter.mCollectionStyle);
            if (style == null) {
                style = adapter.mCollectionStyle;
            }
            final String adGroupId = gameEntity.getAdGroupId();
            SensorsBridge.trackColumnCollectionClickDefault("合集详情", null, null, collectionName, collectionId, 0, name == null ? "" : name, id == null ? "" : id, "游戏", style, null, null, null, 0, null, null, null, gameId, gameName == null ? "" : gameName, null, null, null, adGroupId, 3800102, null);
        }
    }

    /**
     * Analytics callback passed to DownloadItemUtils.setupDownloadClick at bind time. It logs a
     * button click through the collection tracker or the subject click log; DSP games outside
     * collections also get a DSP column click record.
     */
    public static final void onDownloadButtonClick(final SubjectAdapter adapter, final GameEntity gameEntity) {
        if (adapter.mIsCollection) {
            final String collectionName = adapter.mCollectionName;
            final String collectionId = adapter.mCollectionId;
            final String name = adapter.mSubjectData.getSubjectName();
            final String id = adapter.mSubjectData.getSubjectId();
            final String gameId = gameEntity.getId();
            final String gameName = gameEntity.getName();
            final String styleName = (String) CardItem.Companion.getGameLayoutLabels().get(adapter.mCollectionStyle);
            final String style = styleName == null ? adapter.mCollectionStyle : styleName;
            final String adGroupId = gameEntity.getAdGroupId();
            SensorsBridge.trackColumnCollectionClickDefault("合集详情", null, null, collectionName, collectionId, 0, name == null ? "" : name, id == null ? "" : id, "按钮", style, null, null, null, 0, null, null, null, gameId, gameName == null ? "" : gameName, null, null, null, adGroupId, 3800102, null);
        } else {
            final String id = adapter.mSubjectData.getSubjectId();
            final String name = adapter.mSubjectData.getSubjectName();
            final String gameId = gameEntity.getId();
            final String gameName = gameEntity.getName();
            final String adGroupId = gameEntity.getAdGroupId();
            final List selectedTypes = adapter.mViewModel.getTagList();
            final List types = selectedTypes.isEmpty() ? CollectionsKt.listOf(adapter.mViewModel.getSubjectData().getTagType()) : selectedTypes;
            final String sortText = adapter.mViewModel.getSubjectData().getSortLabel();
            final String sortOption = adapter.mViewModel.getSize().getText();
            AnalyticsTracker.logSubjectClick(null, null, null, id == null ? "" : id, name == null ? "" : name, gameId, gameName == null ? "" : gameName, "游戏专题详情", "按钮", null, adGroupId, types, sortText, sortOption == null ? "" : sortOption);
        }
        // Sent after the regular record, and only when the adapter is not showing a collection.
        if (gameEntity.isDspGame() && !adapter.mIsCollection) {
            final PageLocation location = adapter.mViewModel.getPageLocation();
            final String bottomTab = location.getBottomTab();
            final String multiTabName = location.getSeveralTabPageNameValue();
            final String multiTabId = location.getSeveralTabPageIdValue();
            final int locationPosition = location.getTabPosition();
            final String subTab = location.getTabContent();
            final String id = adapter.mSubjectData.getSubjectId();
            final String name = adapter.mSubjectData.getSubjectName();
            String style = (String) CardItem.Companion.getGameLayoutLabels().get(adapter.mCollectionStyle);
            if (style == null) {
                style = adapter.mCollectionStyle;
            }
            final String gameName = gameEntity.getName();
            SensorsBridge.trackDspColumnClick(adapter.mSubjectData.getCodeId(), "专题详情", bottomTab, multiTabName, multiTabId, locationPosition, subTab, "", "", style, name == null ? "" : name, id == null ? "" : id, "", "", "按钮", "", "", "", gameEntity.getDspAdId(), gameName == null ? "" : gameName);
        }
    }

    /**
     * Returns the map field itself, so a caller sees the keys rebuilt by each later setListData.
     */
    @NotNull
    public final HashMap<String, Integer> getPositionMap() {
        return this.mPositionMap;
    }

    /**
     * Finds rows whose key contains both the event's package name and game id, drops that
     * platform's entry from the game's entry map and refreshes the row. Because each key ends with
     * its list index, a game listed twice has two keys, and both rows are updated.
     */
    public final void notifyItemByStatus(@NotNull final EBDownloadStatus status) {
        for (final String key : this.mPositionMap.keySet()) {
            final String packageName = status.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                final String gameId = status.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    final Integer index = this.mPositionMap.get(key);
                    // The stored index is checked against the current list size, and an index at
                    // or past the end is skipped.
                    if (index != null && this.mEntityList != null && index.intValue() < this.mEntityList.size()) {
                        this.mEntityList.get(index).getEntryMap().remove(status.getPlatform());
                        this.notifyItemChanged(index.intValue());
                    }
                }
            }
        }
    }

    /**
     * Same key search as notifyItemByStatus, but puts the download into the entry map under its
     * platform instead of removing it, then refreshes the matching row.
     */
    public final void notifyItemByDownload(@NotNull final DownloadEntity download) {
        for (final String key : this.mPositionMap.keySet()) {
            final String packageName = download.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                final String gameId = download.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    final Integer index = this.mPositionMap.get(key);
                    if (index != null && this.mEntityList != null && index.intValue() < this.mEntityList.size()) {
                        this.mEntityList.get(index).getEntryMap().put(download.getPlatform(), download);
                        this.notifyItemChanged(index.intValue());
                    }
                }
            }
        }
    }

    /**
     * One extra slot holds the footer: 5 games give 6 items, while a null or empty list gives 0,
     * so no footer appears either.
     */
    @Override
    public int getItemCount() {
        final List<GameEntity> mEntityList = this.mEntityList;
        if (mEntityList != null && !mEntityList.isEmpty()) {
            return this.mEntityList.size() + 1;
        }
        return 0;
    }

    /**
     * The last slot is always the footer (101); slot 0 becomes the head image (4) when the first
     * game has a non-empty image; all others are game rows (2). With 5 games whose first has an
     * image, position 0 gets 4, positions 1 to 4 get 2 and position 5 gets 101.
     */
    @Override
    public int getItemViewType(final int position) {
        if (position == this.getItemCount() - 1) {
            return 101;
        }
        if (position == 0) {
            final List<GameEntity> mEntityList = this.mEntityList;
            if (mEntityList != null && mEntityList.size() > 0 && !TextUtils.isEmpty(this.mEntityList.get(0).getImage())) {
                return 4;
            }
        }
        return 2;
    }

    /**
     * Positions index mEntityList directly, so when a head image exists the first game row is at
     * position 1.
     */
    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Stays empty unless the subject settings value is available below; it is passed to
        // createExposureEvent.
        String layout = "";
        if (viewHolder instanceof GameItemViewHolder) {
            // The first row gets 16dp of top padding and later rows 12dp; left padding drops to 0
            // when rank numbers are shown.
            final int top = position == 0 ? ExtensionsKt.dip2px(16.0f) : ExtensionsKt.dip2px(12.0f);
            final Boolean showOrder = this.mSubjectData.isOrder();
            final int left = showOrder.booleanValue() ? 0 : ExtensionsKt.dip2px(20.0f);
            viewHolder.itemView.setPadding(left, top, ExtensionsKt.dip2px(20.0f), ExtensionsKt.dip2px(12.0f));
            final GameEntity gameEntity = this.mEntityList.get(position);
            final GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) viewHolder;
            gameItemViewHolder.bindSimple(gameEntity, this.mSubjectData.getShowDetailSubtitle(), this.mSubjectData.getShowDetailIconSubscript());
            final DownloadButton downloadBtn = gameItemViewHolder.getBinding().downloadBtn;
            ExtensionsKt.setBusinessNameTag(downloadBtn, "专题列表");
            gameItemViewHolder.updateServerType(gameEntity);
            final Boolean showOrderAgain = this.mSubjectData.isOrder();
            if (showOrderAgain) {
                // Without a head image the ranking starts at 1 for the first item
                final int offset = TextUtils.isEmpty(this.mEntityList.get(0).getImage()) ? 1 : 0;
                gameItemViewHolder.getBinding().gameOrder.setVisibility(View.VISIBLE);
                final TextView gameOrder = gameItemViewHolder.getBinding().gameOrder;
                // Worked example: position 4 shows 5 without a head image and 4 with one.
                final int order = offset + position;
                gameOrder.setText(String.valueOf(order));
                final View gameOrderView = gameItemViewHolder.getBinding().gameOrder;
                gameOrderView.setPadding(0, 0, 0, 0);
                // Every ranked row first gets a 24dp badge with 4dp side margins; collection
                // top-three ranks shrink it below. Because rows are recycled, this also undoes
                // top-three sizing left from an earlier bind.
                final ViewGroup.LayoutParams layoutParams = gameItemViewHolder.getBinding().gameOrder.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ExtensionsKt.dip2px(24.0f);
                    layoutParams.width = ExtensionsKt.dip2px(24.0f);
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        params.leftMargin = ExtensionsKt.dip2px(4.0f);
                        params.rightMargin = ExtensionsKt.dip2px(4.0f);
                    } else {
                        app.extensions.ExtensionsKt.noOpCheck("", true);
                    }
                }
                // Ranks 1, 2 and 3 each get their own text color outside collections; in
                // collections they instead get white text on a per-rank background drawable, 9sp
                // text, 2dp top padding and a 16dp square with 8dp side margins.
                if (order != 1) {
                    if (order != 2) {
                        if (order != 3) {
                            // In collections, ranks above 3 reset text size and background,
                            // clearing top-three styling on a recycled row; all ranks above 3
                            // share one text color.
                            if (this.mIsCollection) {
                                gameItemViewHolder.getBinding().gameOrder.setTextSize(12.0f);
                                gameItemViewHolder.getBinding().gameOrder.setBackground(null);
                            }
                            gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(R.color.text_989898, mContext));
                        } else if (this.mIsCollection) {
                            gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.white, mContext));
                            gameItemViewHolder.getBinding().gameOrder.setBackgroundResource(com.gh.gamecenter.R.drawable.subject_top_third);
                            gameItemViewHolder.getBinding().gameOrder.setTextSize(9.0f);
                            gameItemViewHolder.getBinding().gameOrder.setPadding(0, ExtensionsKt.dip2px(2.0f), 0, 0);
                            final ViewGroup.LayoutParams layoutParams2 = gameItemViewHolder.getBinding().gameOrder.getLayoutParams();
                            if (layoutParams2 != null) {
                                layoutParams2.height = ExtensionsKt.dip2px(16.0f);
                                layoutParams2.width = ExtensionsKt.dip2px(16.0f);
                                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams2;
                                    params.leftMargin = ExtensionsKt.dip2px(8.0f);
                                    params.rightMargin = ExtensionsKt.dip2px(8.0f);
                                }
                            }
                        } else {
                            gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(R.color.text_ffbf00, mContext));
                        }
                    } else if (this.mIsCollection) {
                        gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.white, mContext));
                        gameItemViewHolder.getBinding().gameOrder.setBackgroundResource(com.gh.gamecenter.R.drawable.subject_top_second);
                        gameItemViewHolder.getBinding().gameOrder.setTextSize(9.0f);
                        gameItemViewHolder.getBinding().gameOrder.setPadding(0, ExtensionsKt.dip2px(2.0f), 0, 0);
                        final ViewGroup.LayoutParams layoutParams4 = gameItemViewHolder.getBinding().gameOrder.getLayoutParams();
                        if (layoutParams4 != null) {
                            layoutParams4.height = ExtensionsKt.dip2px(16.0f);
                            layoutParams4.width = ExtensionsKt.dip2px(16.0f);
                            if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams4;
                                params.leftMargin = ExtensionsKt.dip2px(8.0f);
                                params.rightMargin = ExtensionsKt.dip2px(8.0f);
                            }
                        }
                    } else {
                        gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(R.color.text_f67722, mContext));
                    }
                } else if (this.mIsCollection) {
                    gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.white, mContext));
                    gameItemViewHolder.getBinding().gameOrder.setBackgroundResource(com.gh.gamecenter.R.drawable.subject_top_first);
                    gameItemViewHolder.getBinding().gameOrder.setTextSize(9.0f);
                    gameItemViewHolder.getBinding().gameOrder.setPadding(0, ExtensionsKt.dip2px(2.0f), 0, 0);
                    final ViewGroup.LayoutParams layoutParams6 = gameItemViewHolder.getBinding().gameOrder.getLayoutParams();
                    if (layoutParams6 != null) {
                        layoutParams6.height = ExtensionsKt.dip2px(16.0f);
                        layoutParams6.width = ExtensionsKt.dip2px(16.0f);
                        if (layoutParams6 instanceof ViewGroup.MarginLayoutParams) {
                            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams6;
                            params.leftMargin = ExtensionsKt.dip2px(8.0f);
                            params.rightMargin = ExtensionsKt.dip2px(8.0f);
                        }
                    }
                } else {
                    gameItemViewHolder.getBinding().gameOrder.setTextColor(ExtensionsKt.toColor(R.color.text_ff5151, mContext));
                }
            } else {
                gameItemViewHolder.getBinding().gameOrder.setVisibility(View.GONE);
            }
            final SubjectViewModel subjectViewModel = this.mSubjectViewModel;
            LiveData liveData;
            SubjectSettingEntity setting;
            boolean sortShown;
            // Reads the settings LiveData's current value; a null view model, LiveData or value
            // leaves the layout empty and sortShown false.
            if (subjectViewModel != null && (liveData = subjectViewModel.getSettingLiveData()) != null && (setting = (SubjectSettingEntity) liveData.getValue()) != null) {
                layout = setting.getTypeEntity().getLayout();
                sortShown = setting.isFilterOn();
            } else {
                sortShown = false;
            }
            // The sequence is the raw adapter position, so with a head image the first game row
            // gets 1, not 0.
            gameEntity.setSequence(position);
            // A new event is created on every bind and stored under this position, replacing any
            // older one; the click and download handlers below capture this same event object.
            final ExposureEvent exposureEvent = this.createExposureEvent(gameEntity, layout, sortShown);
            final int displayPosition = position + 1;
            this.mExposureEventArray.put(position, exposureEvent);
            // The posted action reports only for ad games not yet marked exposed, so rebinding the
            // same entity does not report again.
            ThreadUtils.postTask(true, new ExposureCheckAction(gameEntity, exposureEvent));
            final SubjectAdapter adapter = this;
            // Captures the entity, 1-based position and event of this bind for the click handler.
            viewHolder.itemView.setOnClickListener(view -> onGameItemClick(adapter, gameEntity, displayPosition, exposureEvent, view));
            final Context mContext = this.mContext;
            final DownloadButton downloadBtn2 = gameItemViewHolder.getBinding().downloadBtn;
            // Built the same way as the detail-page path in onGameItemClick, so download and
            // detail entries carry matching paths.
            final String downloadPosition = StringUtils.buildString(this.mEntrance, "+(", this.mSubjectData.getSubjectName(), ":列表[", this.mSubjectData.getFilter(), "=",
                    StringsKt.contains(this.mSubjectData.getSort(), "publish", false) ? "最新" : "最热", "=",
                    String.valueOf(displayPosition), "])");
            final String traceName = StringUtils.buildString(this.mSubjectData.getSubjectName(), ":", gameEntity.getName());
            // The callback runs onDownloadButtonClick to log the button click.
            DownloadItemUtils.setupDownloadClick(mContext, downloadBtn2, gameEntity, downloadPosition, "其他", traceName, exposureEvent, () -> {
                onDownloadButtonClick(adapter, gameEntity);
                return Unit.INSTANCE;
            });
            final Context context = this.mContext;
            DownloadItemUtils.bindDownloadHolder(context, gameEntity, new GameViewHolder(gameItemViewHolder.getBinding()));
        } else if (viewHolder instanceof GameImageViewHolder) {
            final GameEntity gameEntity = this.mEntityList.get(position);
            final int imageWidth;
            // In collections the image row is inset by 20dp on each side; bottom padding is 16dp
            // without a description, or 2dp when a description is present, which then gets 13dp
            // above and below.
            if (this.mIsCollection) {
                final CharSequence des = gameEntity.getDes();
                final int bottom;
                if (des == null || des.length() == 0) {
                    bottom = ExtensionsKt.dip2px(16.0f);
                } else {
                    ((GameImageViewHolder) viewHolder).getBinding().gameDes.setPadding(0, ExtensionsKt.dip2px(13.0f), 0, ExtensionsKt.dip2px(13.0f));
                    bottom = ExtensionsKt.dip2px(2.0f);
                }
                viewHolder.itemView.setPadding(ExtensionsKt.dip2px(20.0f), ExtensionsKt.dip2px(12.0f), ExtensionsKt.dip2px(20.0f), bottom);
                // Image width is the screen width minus dip2px(40), matching the two 20dp side
                // paddings set above; outside collections the row has no padding and uses the full
                // screen width.
                imageWidth = this.mContext.getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dip2px(40.0f);
            } else {
                viewHolder.itemView.setPadding(ExtensionsKt.dip2px(0.0f), ExtensionsKt.dip2px(0.0f), ExtensionsKt.dip2px(0.0f), ExtensionsKt.dip2px(0.0f));
                imageWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
            }
            final GameImageViewHolder gameImageViewHolder = (GameImageViewHolder) viewHolder;
            final GameImageItemBinding binding = gameImageViewHolder.getBinding();
            final LinearLayout gameContainer = binding.gameContainer;
            // The game strip is hidden unless the entry's type is "game" and it has at least one
            // apk.
            ExtensionsKt.goneIf(gameContainer, !Intrinsics.areEqual(gameEntity.getType(), "game") || gameEntity.getApk().isEmpty());
            final GameIconView gameIcon = binding.gameIcon;
            gameIcon.displayGameIcon(gameEntity);
            binding.gameName.setText(gameEntity.getName());
            // Size text comes from the first apk only, and is empty when there are none.
            binding.gameSize.setText(!gameEntity.getApk().isEmpty() ? String.valueOf(((ApkEntity) gameEntity.getApk().get(0)).getSize()) : "");
            GameDownloadViews.bindDownloadButton(binding.progressBar, gameEntity, null, null, null, "");
            ImageUtils.loadImageWithFixedWidth(gameImageViewHolder.getBinding().gameImageIcon, gameEntity.getImage(), imageWidth);
            // Only "game" entries get an exposure event here, with the subject and head-image
            // sources, stored under this position for onHeadImageClick.
            if (Intrinsics.areEqual("game", gameEntity.getType())) {
                final ArrayList<ExposureSource> list = new ArrayList<>();
                list.add(new ExposureSource("专题", String.valueOf(this.mSubjectData.getSubjectName())));
                list.add(new ExposureSource("专题详情", "头图"));
                final String link = gameEntity.getLink();
                gameEntity.setLink(link != null ? link : layout);
                final ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, list, null, ExposureAction.EXPOSURE);
                this.mExposureEventArray.put(position, exposureEvent);
            }
            // A non-empty description is shown, converted from HTML to spanned text.
            if (!TextUtils.isEmpty(gameEntity.getDes())) {
                gameImageViewHolder.getBinding().gameDes.setVisibility(View.VISIBLE);
                final TextView desText = gameImageViewHolder.getBinding().gameDes;
                final String des = gameEntity.getDes();
                desText.setText(des != null ? ExtensionsKt.htmlToSpanned(des) : null);
            }
            final SubjectAdapter adapter = this;
            // The bind position is captured so the click can look up the exposure event stored
            // under it.
            viewHolder.itemView.setOnClickListener(view -> onHeadImageClick(adapter, gameEntity, position, view));
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindWithRetry(this.mViewModel, this.mIsOver, this.mIsNetworkError, this.mIsLoading);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        // Type 2 inflates a game row and 4 a head-image row; any other type, and the only other
        // one getItemViewType returns is 101, gets a footer view.
        BaseRecyclerViewHolder holder;
        if (viewType != 2) {
            if (viewType != 4) {
                final View view = this.mLayoutInflater.inflate(R.layout.listview_footer_item, parent, false);
                holder = new FooterViewHolder(view);
            } else {
                final GameImageItemBinding binding = GameImageItemBinding.bind(this.mLayoutInflater.inflate(com.gh.gamecenter.R.layout.game_image_item, parent, false));
                holder = new GameImageViewHolder(binding);
            }
        } else {
            final Object companion = GameItemViewHolder.Companion;
            final GameItemBinding binding = GameItemBinding.bind(this.mLayoutInflater.inflate(R.layout.game_item, parent, false));
            holder = new GameItemViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void setListData(@Nullable final List<GameEntity> list) {
        // Cleared and rebuilt from the new list before super.setListData runs, so a null list
        // leaves the map empty.
        this.mPositionMap.clear();
        if (list != null) {
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final GameEntity gameEntity = list.get(i);
                // Key: game id + every apk package name + position
                String key = gameEntity.getId();
                final Iterator iterator = gameEntity.getApk().iterator();
                while (iterator.hasNext()) {
                    key = key + ((ApkEntity) iterator.next()).getPackageName();
                }
                final Integer index = i;
                // Worked example: id "g1" with packages "p.a" and "p.b" at index 3 gives key
                // "g1p.ap.b3". The trailing index keeps keys distinct when one game appears more
                // than once.
                this.mPositionMap.put(key + i, index);
            }
        }
        super.setListData(list);
    }

    @Override
    public boolean areItemsTheSame(@Nullable final GameEntity gameEntity, @Nullable final GameEntity gameEntity2) {
        // Items match on id alone; Intrinsics.areEqual treats two null ids, or two null entities,
        // as equal.
        return Intrinsics.areEqual(gameEntity != null ? gameEntity.getId() : null, gameEntity2 != null ? gameEntity2.getId() : null);
    }

    /**
     * Builds the exposure event for a game row: the view model's sources, then either three
     * collection sources or a subject source plus a detail source shaped by the layout, and
     * finally the page fields from the view model's params. layout and sortShown come from the
     * subject settings read in onBindViewHolder.
     */
    public final ExposureEvent createExposureEvent(final GameEntity gameEntity, final String layout, final boolean sortShown) {
        final ArrayList<ExposureSource> list = new ArrayList<>();
        final Collection sources = this.mViewModel.getExposureSources();
        // Sources are copied in only when the list is non-null and non-empty.
        if (sources != null && !sources.isEmpty()) {
            final List<ExposureSource> sourceList = this.mViewModel.getExposureSources();
            list.addAll(sourceList);
        }
        if (this.mIsCollection) {
            final String styleName = (String) CardItem.Companion.getGameLayoutLabels().get(this.mCollectionStyle);
            list.add(new ExposureSource("专题合集",
                    new StringBuilder().append(this.mCollectionName).append('+')
                    .append(styleName == null ? this.mCollectionStyle : styleName).append('+').append(this.mCollectionId).toString()));
            // A collection position of -1 picks one marker label and any other value the other;
            // the marker carries a null value.
            list.add(new ExposureSource(this.mCollectionPosition == -1 ? "合集详情" : "自定义合集详情", null));
            final String subject = this.mSubjectData.getSubjectName() + "+" + this.mSubjectData.getBriefStyle() + "+" + this.mSubjectData.getSubjectId();
            // Example: subject "S", brief style "B", id "7" and collection position 2 give
            // "S+B+7+2"; with -1 it stays "S+B+7".
            final String subjectValue = this.mCollectionPosition != -1 ? subject + "+" + this.mCollectionPosition : subject;
            list.add(new ExposureSource("专题", subjectValue));
        } else {
            String detail = "";
            list.add(new ExposureSource("专题", this.mSubjectData.getSubjectName() + "+" + this.mSubjectData.getBriefStyle() + "+" + this.mSubjectData.getSubjectId()));
            // Tile layout: the filter with "type:" replaced by "" by StringsKt.replace, then the sort text
            // and option when sort is shown.
            if (Intrinsics.areEqual(layout, "tile")) {
                // Example: filter "type:rpg" becomes "rpg"; with sort shown, label "L" and option
                // "O" it becomes "rpg+L+O", and an empty filter gives "L+O".
                String filter = StringsKt.replace(this.mSubjectData.getFilter(), "type:", "", false);
                if (sortShown) {
                    final String sortText = this.mSubjectData.getSortLabel();
                    final String sortOption = this.mViewModel.getSize().getText();
                    if (filter.length() == 0) {
                        filter = sortText + "+" + sortOption;
                    } else {
                        filter = filter + "+" + sortText + "+" + sortOption;
                    }
                }
                list.add(new ExposureSource("专题详情", filter));
            } else if (Intrinsics.areEqual(layout, "rows")) {
                // Selected tags are joined with "+": ["a", "b"] gives "a+b", and with sort shown
                // "a+b+L+O".
                for (final String type : this.mViewModel.getTagList()) {
                    if (detail.length() == 0) {
                        detail = type;
                        continue;
                    }
                    detail = detail + "+" + type;
                }
                if (sortShown) {
                    final String sortText = this.mSubjectData.getSortLabel();
                    final String sortOption = this.mViewModel.getSize().getText();
                    detail = detail.length() == 0 ? sortText + "+" + sortOption : detail + "+" + sortText + "+" + sortOption;
                }
                list.add(new ExposureSource("专题详情", detail));
            } else {
                // For any other layout, detail is still empty, so the value is "L+O" with sort
                // shown and empty otherwise.
                final String sortText = this.mSubjectData.getSortLabel();
                final String sortOption = this.mViewModel.getSize().getText();
                final String value = sortShown ? (detail.length() == 0 ? sortText + "+" + sortOption : detail + "+" + sortText + "+" + sortOption) : detail;
                list.add(new ExposureSource("专题详情", value));
            }
        }
        final ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, list, null, ExposureAction.EXPOSURE);
        // When params is null the payload's source page fields are left as createEvent set them;
        // otherwise the type, id and name entries are copied, each null if its key is absent from
        // the map.
        final HashMap<String, String> businessPageMap = this.mViewModel.getParams();
        if (businessPageMap != null) {
            exposureEvent.getPayload().setSourcePage(businessPageMap.get("page_business_type"));
            exposureEvent.getPayload().setSourcePageId(businessPageMap.get("page_business_id"));
            exposureEvent.getPayload().setSourcePageName(businessPageMap.get("page_business_name"));
        }
        return exposureEvent;
    }
}
