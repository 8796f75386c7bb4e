/*
 * Builds the analytics JSON for one page-show event of the column collection page. The fragment
 * creates one instance for each scheduled event. The constructor captures the collection and tab
 * values passed in, plus the current and previous page from GlobalActivityState. JsonBuilder.json
 * later calls invoke with a JsonObjectBuilder, which writes every field.
 */
package com.gh.gamecenter.game.columncollection.detail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.GameColumnCollection;

import org.jetbrains.annotations.NotNull;

import app.crash.GlobalActivityState;

import json.JsonObjectBuilder;

/**
 * Fills the JSON for the page-show event. Entity, tab, nav and page tracker values are fixed when
 * it is built, at scheduling time; the entrance is read only when the event fires, 3 seconds later.
 */
public final class ColumnCollectionDetailFragmentPageShowJson extends Lambda implements Function1 {
    public final GameColumnCollection $entity;
    public final String $bottomTabName;
    public final String $multiTabNavName;
    public final String $multiTabNavId;
    public final int $tabIndex;
    public final String $tabName;
    /**
     * Kept only so the entrance can be read through the fragment's accessor when the JSON is
     * filled.
     */
    public final ColumnCollectionDetailFragment $fragment;
    private final String pageName;
    private final String pageId;
    private final String pageBusinessId;
    private final String lastPageName;
    private final String lastPageId;
    private final String lastPageBusinessId;

    public ColumnCollectionDetailFragmentPageShowJson(GameColumnCollection gameColumnCollection, String bottomTabName, String multiTabNavName, String multiTabNavId, int tabIndex, String tabName, ColumnCollectionDetailFragment columnCollectionDetailFragment) {
        super(1);
        this.$entity = gameColumnCollection;
        this.$bottomTabName = bottomTabName;
        this.$multiTabNavName = multiTabNavName;
        this.$multiTabNavId = multiTabNavId;
        this.$tabIndex = tabIndex;
        this.$tabName = tabName;
        this.$fragment = columnCollectionDetailFragment;
        // The top page and the previous page are each queried separately for name, id and business
        // id.
        this.pageName = GlobalActivityState.getTopPage().getPageName();
        this.pageId = GlobalActivityState.getTopPage().getPageId();
        this.pageBusinessId = GlobalActivityState.getTopPage().getPageBusinessId();
        this.lastPageName = GlobalActivityState.getPreviousPage().getPageName();
        this.lastPageId = GlobalActivityState.getPreviousPage().getPageId();
        this.lastPageBusinessId = GlobalActivityState.getPreviousPage().getPageBusinessId();
    }

    /**
     * Function1 bridge: it casts the argument to JsonObjectBuilder, delegates to the typed invoke
     * and returns Unit, as the Kotlin function type requires.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // Needs $entity to be non-null; the fragment only passes collections that arrive through
        // observeNonNull.
        jsonObjectBuilder.put("column_collection_name", this.$entity.getName());
        jsonObjectBuilder.put("column_collection_id", this.$entity.getId());
        // Current and previous page come from GlobalActivityState at scheduling time, so they are
        // not affected by navigation during the delay.
        jsonObjectBuilder.put("page_name", this.pageName);
        jsonObjectBuilder.put("page_id", this.pageId);
        jsonObjectBuilder.put("page_business_id", this.pageBusinessId);
        jsonObjectBuilder.put("last_page_name", this.lastPageName);
        jsonObjectBuilder.put("last_page_id", this.lastPageId);
        jsonObjectBuilder.put("last_page_business_id", this.lastPageBusinessId);
        jsonObjectBuilder.put("bottom_tab", this.$bottomTabName);
        jsonObjectBuilder.put("several_tab_page_name", this.$multiTabNavName);
        jsonObjectBuilder.put("several_tab_page_id", this.$multiTabNavId);
        // Holds the tab_index argument, which is -1 when the fragment had no arguments.
        jsonObjectBuilder.put("position", this.$tabIndex);
        jsonObjectBuilder.put("tab_content", this.$tabName);
        jsonObjectBuilder.put("source_entrance", ColumnCollectionDetailFragment.access$getEntrance$p(this.$fragment));
    }
}
