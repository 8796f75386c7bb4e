/*
 * Click handler for the guide label on a search result row. A click builds a source trail from
 * entrance, key, type and 1-based position, and opens the game detail page with "zone" as its
 * target and all three flags false. It then tracks a tag click named "攻略" through
 * AnalyticsTracker.trackSearchTagClick. It also sends a "GameSearchContentLabelClick" event filled
 * by GuideClickLogger, which needs the game's content tag. All inputs are captured at
 * construction.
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

public final class SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction extends Lambda implements Function1 {
    public final Context $context;
    public final GameEntity $gameEntity;
    public final String $entrance;
    public final String $key;
    public final String $type;
    /**
     * Zero-based row index. The trail shows it plus one, so row 0 is written as "1".
     */
    public final int $position;
    public final ExposureEvent $exposureEvent;
    public final int $gamePosition;
    /**
     * Label container of the row. The logger measures the clicked view's index within it.
     */
    public final LinearLayout $tagContainer;

    public SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction(Context context, GameEntity gameEntity, String entrance, String key, String type, int position, ExposureEvent exposureEvent, int gamePosition, LinearLayout linearLayout) {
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
        // Example: entrance "E", key "k", type "t" and position 2 give the parts "E", "+(搜索-列表[",
        // "k", "=", "t=", "3", "])".
        String format = SearchLogFormatter.format(this.$entrance, "+(搜索-列表[", this.$key, "=", this.$type + "=", String.valueOf(this.$position + 1), "])");
        Intrinsics.checkNotNullExpressionValue(format, "buildString(...)");
        // The "zone" target and all-false flags are what set this label apart from the forum, gift
        // and service actions, which reuse the same call shape.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, format, "zone", false, false, false, this.$exposureEvent);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // parse converts the type string into a search type, and the Chinese label it yields is
        // sent as the first tracking argument.
        String chinese = SearchType.Companion.parse(this.$type).toChinese();
        String key = this.$key;
        String gameId = this.$gameEntity.getId();
        String gameName = this.$gameEntity.getName();
        // A null name is replaced by an empty string for tracking.
        if (gameName == null) {
            gameName = "";
        }
        // The tag name here is fixed, while the JSON event may use the zone's custom name instead.
        AnalyticsTracker.trackSearchTagClick(chinese, key, gameId, gameName, "", "攻略", null, null, null);
        // $gameEntity is passed twice, as the source of id and name and as the source of the
        // content tag. The logger requires that tag to be non-null.
        AnalyticsTracker.trackEvent("GameSearchContentLabelClick", JsonBuilder.build(new SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction$GuideClickLogger(this.$gameEntity, this.$gamePosition, this.$tagContainer, view, this.$gameEntity)));
    }
}
