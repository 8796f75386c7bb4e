/*
 * Builds the JSON body of a page search event: page id and name, a location, the search content
 * and type, and a boolean search result, all captured by the constructor.
 * invoke(JsonObjectBuilder) writes them under fixed keys, and invoke(Object) casts, delegates and
 * returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PageSearchEvent2 extends Lambda implements Function1 {
  public final String $pageId;
  public final String $pageName;
  public final String $location;
  public final String $searchContent;
  public final String $searchType;
  public final boolean $searchResult;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("page_id", this.$pageId);
    json.put("page_name", this.$pageName);
    json.put("location", this.$location);
    json.put("search_content", this.$searchContent);
    json.put("search_type", this.$searchType);
    // search_result goes in as a boolean, not a string.
    json.put("search_result", this.$searchResult);
  }

  @Override
  public Object invoke(Object arg) {
    // Fails with ClassCastException for a non-builder argument.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public PageSearchEvent2(String pageId, String pageName, String location, String searchContent, String searchType, boolean searchResult) {
    super(1);
    this.$pageId = pageId;
    this.$pageName = pageName;
    this.$location = location;
    this.$searchContent = searchContent;
    this.$searchType = searchType;
    this.$searchResult = searchResult;
  }
}
