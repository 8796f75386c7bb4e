/*
 * Builds the JSON body of a page search event that records a source_entrance where the other page
 * search event records a location; the other five fields and their keys are the same. The
 * constructor captures the values, and invoke(JsonObjectBuilder) writes them. invoke(Object)
 * casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PageSourceSearchEvent extends Lambda implements Function1 {
  public final String $pageId;
  public final String $pageName;
  public final String $sourceEntrance;
  public final String $searchContent;
  public final String $searchType;
  public final boolean $searchResult;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // Throws on a null builder before any key is written.
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("page_id", this.$pageId);
    json.put("page_name", this.$pageName);
    json.put("source_entrance", this.$sourceEntrance);
    json.put("search_content", this.$searchContent);
    json.put("search_type", this.$searchType);
    json.put("search_result", this.$searchResult);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public PageSourceSearchEvent(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, boolean searchResult) {
    // Arity 1 for the Lambda base.
    super(1);
    this.$pageId = pageId;
    this.$pageName = pageName;
    this.$sourceEntrance = sourceEntrance;
    this.$searchContent = searchContent;
    this.$searchType = searchType;
    this.$searchResult = searchResult;
  }
}
