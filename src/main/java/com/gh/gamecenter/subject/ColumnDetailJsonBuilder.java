/*
 * Fills a JSON object for the "ColumnDetailPageShow" analytics event. It reads the column name and
 * id through the fragment's view model and the current and last page from GlobalActivityState. It
 * adds the tab and navigation values captured at construction and the fragment's source entrance.
 * SubjectFragment.trackColumnDetailShow builds one of these and passes it to JsonBuilder.json.
 */
package com.gh.gamecenter.subject;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.SubjectData;

import org.jetbrains.annotations.NotNull;

import app.crash.GlobalActivityState;

import json.JsonObjectBuilder;

public final class ColumnDetailJsonBuilder extends Lambda
        implements Function1 {
    /**
     * Values captured when the event is scheduled. SubjectFragment supplies "" for missing strings
     * and -1 for a missing tab index.
     */
    public final String $bottomTabName;
    public final String $multiTabNavId;
    public final String $multiTabNavName;
    public final int $tabIndex;
    public final String $tabName;
    /**
     * Read when invoke runs, not at construction, so the column fields reflect the view model and
     * subject data present at that moment.
     */
    public final SubjectFragment subjectFragment;

    public ColumnDetailJsonBuilder(SubjectFragment subjectFragment, String bottomTabName,
            String multiTabNavName, String multiTabNavId, int tabIndex, String tabName) {
        super(1);
        this.subjectFragment = subjectFragment;
        this.$bottomTabName = bottomTabName;
        this.$multiTabNavName = multiTabNavName;
        this.$multiTabNavId = multiTabNavId;
        this.$tabIndex = tabIndex;
        this.$tabName = tabName;
    }

    /**
     * Generic Function1 entry point; the argument must be a JsonObjectBuilder or the cast throws.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.a;
    }

    public final void invoke(
            @NotNull JsonObjectBuilder jsonObjectBuilder) {
        SubjectData subjectData;
        SubjectData subjectData2;
        Intrinsics.p(jsonObjectBuilder,
                "$this$json");
        SubjectViewModel subjectViewModel =
                SubjectFragment.access$getViewModel$p(this.subjectFragment);
        String str = null;
        // Becomes null when the view model or its subject data is missing; the key is still
        // written with a null value.
        jsonObjectBuilder.put(
                "game_column_name",
                (subjectViewModel == null ||
                        (subjectData2 = subjectViewModel.getSubjectData()) ==
                                null) ? null : subjectData2.getSubjectName());
        SubjectViewModel subjectViewModel2 =
                SubjectFragment.access$getViewModel$p(this.subjectFragment);
        // The column id follows the same null rules as the name above.
        if (subjectViewModel2 != null &&
                (subjectData = subjectViewModel2.getSubjectData())
                        != null) {
            str = subjectData.getSubjectId();
        }
        jsonObjectBuilder.put(
                "game_column_id", str);
        // Current and last page come from GlobalActivityState at build time. They describe whatever page
        // is current then, which may differ from this fragment's page.
        jsonObjectBuilder.put("page_name",
                GlobalActivityState.getCurrentPage().getPageName());
        jsonObjectBuilder.put("page_id",
                GlobalActivityState.getCurrentPage().getPageId());
        jsonObjectBuilder.put(
                "page_business_id",
                GlobalActivityState.getCurrentPage().getBusinessId());
        jsonObjectBuilder.put(
                "last_page_name",
                GlobalActivityState.getLastPage().getPageName());
        jsonObjectBuilder.put("last_page_id",
                GlobalActivityState.getLastPage().getPageId());
        jsonObjectBuilder.put(
                "last_page_business_id",
                GlobalActivityState.getLastPage().getBusinessId());
        jsonObjectBuilder.put("bottom_tab",
                this.$bottomTabName);
        jsonObjectBuilder.put(
                "several_tab_page_name", this.$multiTabNavName);
        jsonObjectBuilder.put("several_tab_page_id",
                this.$multiTabNavId);
        // The tab index, which is -1 when the fragment had no "tab_index" argument.
        jsonObjectBuilder.put("position",
                this.$tabIndex);
        jsonObjectBuilder.put("tab_content",
                this.$tabName);
        // Read from the fragment's sourceEntrance field at build time.
        jsonObjectBuilder.put("source_entrance",
                SubjectFragment.access$getSourceEntrance(this.subjectFragment));
    }
}
