/*
 * Click handler for the forum label on a search result row. On each click it builds a source trail
 * from the entrance, search key, type and 1-based list position, then opens the game detail page
 * with "bbs" as its target. It then records two analytics events: a tag click through
 * AnalyticsTracker.trackSearchTagClick, and a "GameSearchContentLabelClick" event whose payload
 * ForumClickLogger builds. All values are captured at construction and read again on every click.
 */
package com.gh.gamecenter.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.SearchType;


import ma.SearchLogFormatter;

import json.JsonBuilder;

import helper.AnalyticsTracker;

public final class SearchGameResultAdapter$SearchGameResultHelper$ForumClickAction extends Lambda implements Function1 {
    public final Context $context;
    public final GameEntity $gameEntity;
    public final String $entrance;
    public final String $key;
    public final String $type;
    /**
     * Zero-based. The trail shows it plus one. $gamePosition is kept separately and only goes into
     * the JSON payload.
     */
    public final int $position;
    public final ExposureEvent $exposureEvent;
    public final int $gamePosition;
    public final LinearLayout $tagContainer;

    public SearchGameResultAdapter$SearchGameResultHelper$ForumClickAction(Context context, GameEntity gameEntity, String entrance, String key, String type, int position, ExposureEvent exposureEvent, int gamePosition, LinearLayout linearLayout) {
        super(1);
        this.$context = context;
        this.$gameEntity = gameEntity;
        this.$entrance = entrance;
        this.$key = key;
        this.$type = type;
        this.$position = position;
        this.$exposureEvent = exposureEvent;
        this.$gamePosition = gamePosition;
        this.$tagContainer = linearLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Context context = this.$context;
        GameEntity gameEntity = this.$gameEntity;
        // Example: entrance "E", key "k", type "t" and position 0 pass the parts "E", "+(搜索-列表[",
        // "k", "=", "t=", "1", "])" in that order.
        String format = SearchLogFormatter.format(this.$entrance, "+(搜索-列表[", this.$key, "=", this.$type + "=", String.valueOf(this.$position + 1), "])");
        Intrinsics.checkNotNullExpressionValue(format, "buildString(...)");
        // All three booleans are false here. GiftClickAction sets the second and
        // ServiceClickAction the third, so the argument order matters when editing this call.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, format, "bbs", false, false, false, this.$exposureEvent);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // SearchType.Companion.parse turns the raw type string into a search type, and its Chinese
        // label is sent as the first tracking argument.
        String chinese = SearchType.Companion.parse(this.$type).toChinese();
        String key = this.$key;
        String gameId = this.$gameEntity.getId();
        String gameName = this.$gameEntity.getName();
        // A null game name is sent as an empty string.
        if (gameName == null) {
            gameName = "";
        }
        // The tag id is sent empty and the three link arguments as null, unlike TagClickAction,
        // which fills them from its custom tag.
        AnalyticsTracker.trackSearchTagClick(chinese, key, gameId, gameName, "", "论坛", null, null, null);
        // The clicked view is handed to the logger, so link_position reflects its place in
        // $tagContainer at the moment the event is built.
        AnalyticsTracker.trackEvent("GameSearchContentLabelClick", JsonBuilder.build(new SearchGameResultAdapter$SearchGameResultHelper$ForumClickAction$ForumClickLogger(this.$gameEntity, this.$gamePosition, this.$tagContainer, view)));
    }
}
