/*
 * Click handler for a custom content tag on a search result row. Instead of the game detail page,
 * a click opens the tag's own link through GameRouter.openLink, with a source path made from the
 * source entrance plus "搜索-搜索结果-内容标签". It then reports the click twice: through
 * trackSearchTagClick with the tag's id, text and link fields, and as a
 * "GameSearchContentLabelClick" event that TagClickLogger fills. All values are captured at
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

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.SearchType;

import app.analytics.GameRouter;

import json.JsonBuilder;

import helper.AnalyticsTracker;

public final class SearchGameResultAdapter$SearchGameResultHelper$TagClickAction extends Lambda implements Function1 {
    public final Context $context;
    /**
     * The custom tag this handler serves. Its link drives navigation and its fields drive
     * tracking.
     */
    public final GameEntity.CustomTag $it;
    public final String $entrance;
    /**
     * Prefixed to "搜索-搜索结果-内容标签" to form the last openLink argument. For example, "A-" gives
     * "A-搜索-搜索结果-内容标签".
     */
    public final String $sourceEntrance;
    public final GameEntity $gameEntity;
    public final String $type;
    public final String $key;
    public final int $gamePosition;
    public final LinearLayout $tagContainer;

    public SearchGameResultAdapter$SearchGameResultHelper$TagClickAction(Context context, GameEntity.CustomTag customTag, String entrance, String sourceEntrance, GameEntity gameEntity, String type, String key, int gamePosition, LinearLayout linearLayout) {
        super(1);
        this.$context = context;
        this.$it = customTag;
        this.$entrance = entrance;
        this.$sourceEntrance = sourceEntrance;
        this.$gameEntity = gameEntity;
        this.$type = type;
        this.$key = key;
        this.$gamePosition = gamePosition;
        this.$tagContainer = linearLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.$context;
        // No list position is used in navigation here, unlike the fixed-label actions, which build
        // a positioned trail. The fourth argument is an empty string.
        GameRouter.openLink(context, this.$it.getLink(), this.$entrance, "", this.$sourceEntrance + "搜索-搜索结果-内容标签");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // The search type is parsed from the raw type string, and its Chinese label is the first
        // tracking argument.
        String chinese = SearchType.Companion.parse(this.$type).toChinese();
        String key = this.$key;
        String gameId = this.$gameEntity.getId();
        String gameName = this.$gameEntity.getName();
        if (gameName == null) {
            gameName = "";
        }
        // Tag id and text are sent as returned, while the three link fields below get null
        // replaced with "".
        String tagId = this.$it.getId();
        String tagName = this.$it.getText();
        String linkId = this.$it.getLink().getLink();
        // For example, a link with type "t" and no link id or text is tracked as ("", "t", ""), in
        // the order id, type, text.
        if (linkId == null) {
            linkId = "";
        }
        String linkType = this.$it.getLink().getType();
        if (linkType == null) {
            linkType = "";
        }
        String linkText = this.$it.getLink().getText();
        if (linkText == null) {
            linkText = "";
        }
        analyticsTracker.trackSearchTagClick(chinese, key, gameId, gameName, tagId, tagName, linkId, linkType, linkText);
        // The logger gets both the clicked view and the custom tag, so it can add link details and
        // the tag text to the JSON event.
        AnalyticsTracker.trackEvent("GameSearchContentLabelClick", JsonBuilder.build(new SearchGameResultAdapter$SearchGameResultHelper$TagClickAction$TagClickLogger(this.$gameEntity, this.$gamePosition, this.$tagContainer, view, this.$it)));
    }
}
