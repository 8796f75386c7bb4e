/*
 * Handles a click on a game inside a search-result subject, run as a one-argument function with
 * the clicked GameEntity. It records the search key when a dao is present and logs an owner-ad
 * click when the result item has an ad config. Non-mini games also get a subject click. It ends
 * with one search click: a mini-game click for mini games, otherwise a regular search-result
 * click. The holder's position is read at click time, so it reflects where the holder sits when
 * the click happens.
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function1;
import ah.SearchResultItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.crash.GlobalActivityState;

import h8.OwnerAdTracker;

import pa.SearchDao;

import helper.AnalyticsTracker;

/**
 * $this_run is the whole search result item, read only for its ad config; $this_with is that
 * item's subject.
 */
public final class SubjectItemClickAction extends Lambda implements Function1 {
    public final SearchDao $dao;
    public final SearchSubjectItemViewHolder $holder;
    public final String $key;
    public final SearchResultItem $this_run;
    public final SearchSubjectEntity $this_with;
    public final String $type;
    public final String $sourceEntrance;

    public SubjectItemClickAction(SearchDao searchDao, String key, SearchResultItem searchResultItem, SearchSubjectEntity searchSubjectEntity, String sourceEntrance, String type, SearchSubjectItemViewHolder searchSubjectItemViewHolder) {
        super(1);
        this.$dao = searchDao;
        this.$key = key;
        this.$this_run = searchResultItem;
        this.$this_with = searchSubjectEntity;
        this.$sourceEntrance = sourceEntrance;
        this.$type = type;
        this.$holder = searchSubjectItemViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-GameEntity argument throws ClassCastException, and a null one fails the check in
        // the typed invoke.
        invoke((GameEntity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull GameEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SearchDao searchDao = this.$dao;
        if (searchDao != null) {
            searchDao.add(this.$key);
        }
        // The owner-ad click is logged only when the result item carries an ad config. A missing
        // owner ad, or a null content id or name, becomes an empty string rather than being
        // skipped.
        if (this.$this_run.getAdConfig() != null) {
            String spaceId = this.$this_run.getAdConfig().getSpaceId();
            String spaceName = this.$this_run.getAdConfig().getSpaceName();
            String format = this.$this_run.getAdConfig().getFormat();
            OwnerAdEntity ownerAd = this.$this_run.getAdConfig().getOwnerAd();
            String contentId;
            if (ownerAd == null || (contentId = ownerAd.getContentId()) == null) {
                contentId = "";
            }
            OwnerAdEntity ownerAd2 = this.$this_run.getAdConfig().getOwnerAd();
            String contentName;
            if (ownerAd2 == null || (contentName = ownerAd2.getContentName()) == null) {
                contentName = "";
            }
            String gameId = it.getId();
            String gameName = it.getName();
            // A null game name is sent as "", so the tracker never receives a null name.
            OwnerAdTracker.logClick(spaceId, spaceName, "游戏搜索", format, contentId, contentName, gameId, gameName != null ? gameName : "");
        }
        // Two isMiniGame checks split the flow. Non-mini games get a subject click here plus a
        // search-result click at the end. Mini games skip the subject click and get only the
        // mini-game search click.
        if (!it.isMiniGame()) {
            AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
            String subjectId = this.$this_with.getSubjectId();
            String subjectName = this.$this_with.getSubjectName();
            String gameId = it.getId();
            String gameName = it.getName();
            // The game's ad id is passed through, so subject clicks on ad games carry it; the
            // other null arguments are left empty.
            AnalyticsTracker.logSubjectClick(null, null, null, subjectId, subjectName, gameId, gameName != null ? gameName : "", "游戏搜索", "游戏", null, it.getAdId(), null, null, null);
        }
        if (it.isMiniGame()) {
            AnalyticsTracker eventTracker2 = AnalyticsTracker.INSTANCE;
            String pageId = GlobalActivityState.getInstance().getPageId();
            String pageName = GlobalActivityState.getInstance().getPageName();
            String sourceEntrance = this.$sourceEntrance;
            String key = this.$key;
            // The raw search type is turned into its label before logging, matching the header
            // click in the view holder.
            String eventType = SearchActivity.Companion.getSearchTypeLabel(this.$type);
            String gameId = it.getId();
            String gameName = it.getName();
            // The position is -1 (RecyclerView.NO_POSITION) if the holder was detached before the
            // click was handled.
            eventTracker2.logMiniGameSearchClick(pageId, pageName, sourceEntrance, key, eventType, gameId, gameName != null ? gameName : "", it.getCategory(), this.$holder.getBindingAdapterPosition());
            // Returning here keeps mini games from also logging a regular search-result click.
            return;
        }
        AnalyticsTracker eventTracker3 = AnalyticsTracker.INSTANCE;
        String pageId = GlobalActivityState.getInstance().getPageId();
        String pageName = GlobalActivityState.getInstance().getPageName();
        String sourceEntrance = this.$sourceEntrance;
        String key = this.$key;
        String eventType = SearchActivity.Companion.getSearchTypeLabel(this.$type);
        String gameId = it.getId();
        String gameName = it.getName();
        // Unlike the mini-game event, this one also carries the game's ad id as its last argument.
        eventTracker3.logSearchResultClick(pageId, pageName, sourceEntrance, key, eventType, gameId, gameName != null ? gameName : "", it.getCategory(), this.$holder.getBindingAdapterPosition(), it.getAdId());
    }
}
