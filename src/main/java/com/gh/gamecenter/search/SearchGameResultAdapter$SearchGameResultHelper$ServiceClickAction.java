/*
 * Click handler for the server-list label on a search result row. A click builds a source trail
 * from entrance, key, type and 1-based position, and opens the game detail page with a null target
 * and the third boolean flag set. It then sends a tag click named "开服表" through
 * AnalyticsTracker.trackSearchTagClick. It also sends a "GameSearchContentLabelClick" event whose
 * JSON ServiceClickLogger writes. Inputs are captured at construction and reused for every click.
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

public final class SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction extends Lambda implements Function1 {
    public final Context $context;
    public final GameEntity $gameEntity;
    public final String $entrance;
    public final String $key;
    public final String $type;
    /**
     * Zero-based. It appears as position plus one in the trail.
     */
    public final int $position;
    public final ExposureEvent $exposureEvent;
    public final int $gamePosition;
    /**
     * Row label container, read by the logger to locate the clicked view.
     */
    public final LinearLayout $tagContainer;

    public SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction(Context context, GameEntity gameEntity, String entrance, String key, String type, int position, ExposureEvent exposureEvent, int gamePosition, LinearLayout linearLayout) {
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
        // Example: position 9 contributes "10" before the closing "])".
        String format = SearchLogFormatter.format(this.$entrance, "+(搜索-列表[", this.$key, "=", this.$type + "=", String.valueOf(this.$position + 1), "])");
        Intrinsics.checkNotNullExpressionValue(format, "buildString(...)");
        // Null target with only the third flag true distinguishes this from the gift action, which
        // sets the second flag instead.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, format, null, false, false, true, this.$exposureEvent);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // The parsed search type supplies the Chinese label used as the first tracking argument.
        String chinese = SearchType.Companion.parse(this.$type).toChinese();
        String key = this.$key;
        String gameId = this.$gameEntity.getId();
        String gameName = this.$gameEntity.getName();
        // Empty string stands in for a null game name.
        if (gameName == null) {
            gameName = "";
        }
        // Tag id empty and link fields null, as for the other fixed labels.
        AnalyticsTracker.trackSearchTagClick(chinese, key, gameId, gameName, "", "开服表", null, null, null);
        // The clicked view is passed so the payload records where in the container this label sat.
        AnalyticsTracker.trackEvent("GameSearchContentLabelClick", JsonBuilder.build(new SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction$ServiceClickLogger(this.$gameEntity, this.$gamePosition, this.$tagContainer, view)));
    }
}
