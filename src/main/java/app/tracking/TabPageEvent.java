/*
 * Builds the JSON body of a tab-page event from eighteen captured values: the bottom tab and
 * multi-tab page, tab content and an optional position, a custom page, a game column, location,
 * column pattern and search content, a game, an ad id, a source, and a page business id and name.
 * The constructor stores them, and invoke(JsonObjectBuilder) writes them in that order. Only
 * position is ever skipped, and only when it equals -1. invoke(Object) casts, delegates and
 * returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TabPageEvent extends Lambda implements Function1 {
  public final String $bottomTab;
  public final String $multiTabId;
  public final String $multiTabName;
  public final String $tabContent;
  public final int $position;
  public final String $customPageId;
  public final String $customPageName;
  public final String $gameColumnId;
  public final String $gameColumnName;
  public final String $location;
  public final String $columnPattern;
  public final String $searchContent;
  public final String $gameId;
  public final String $gameName;
  public final String $adId;
  public final String $source;
  public final String $pageBusinessId;
  public final String $pageBusinessName;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // A null builder throws here, before any key is written.
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("bottom_tab", this.$bottomTab);
    // multiTabId and multiTabName are written under several_tab_page_id and several_tab_page_name,
    // the same keys the suspended-window event uses.
    json.put("several_tab_page_id", this.$multiTabId);
    json.put("several_tab_page_name", this.$multiTabName);
    json.put("tab_content", this.$tabContent);
    // -1 means no position
    if (this.$position != -1) {
      json.put("position", this.$position);
    }

    json.put("custom_page_id", this.$customPageId);
    json.put("custom_page_name", this.$customPageName);
    json.put("game_column_id", this.$gameColumnId);
    json.put("game_column_name", this.$gameColumnName);
    json.put("location", this.$location);
    json.put("column_pattern", this.$columnPattern);
    json.put("search_content", this.$searchContent);
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("ad_id", this.$adId);
    json.put("source", this.$source);
    json.put("page_business_id", this.$pageBusinessId);
    json.put("page_business_name", this.$pageBusinessName);
  }

  @Override
  public Object invoke(Object arg) {
    // A non-builder argument fails with ClassCastException.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public TabPageEvent(String bottomTab, String multiTabId, String multiTabName, String tabContent, int position, String customPageId, String customPageName, String gameColumnId, String gameColumnName, String location, String columnPattern, String searchContent, String gameId, String gameName, String adId, String source, String pageBusinessId, String pageBusinessName) {
    super(1);
    this.$bottomTab = bottomTab;
    this.$multiTabId = multiTabId;
    this.$multiTabName = multiTabName;
    this.$tabContent = tabContent;
    this.$position = position;
    this.$customPageId = customPageId;
    this.$customPageName = customPageName;
    this.$gameColumnId = gameColumnId;
    this.$gameColumnName = gameColumnName;
    this.$location = location;
    this.$columnPattern = columnPattern;
    this.$searchContent = searchContent;
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$adId = adId;
    this.$source = source;
    this.$pageBusinessId = pageBusinessId;
    this.$pageBusinessName = pageBusinessName;
  }
}
