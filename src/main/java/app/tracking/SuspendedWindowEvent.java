/*
 * Builds the JSON body of a suspended-window event from the window pattern and action, location
 * and tab fields, a custom page, a link and a game. The constructor captures fourteen strings and
 * one int. invoke(JsonObjectBuilder) writes all fifteen under fixed keys, and invoke(Object)
 * casts, delegates and returns Unit so the object works as a Function1.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SuspendedWindowEvent extends Lambda implements Function1 {
  public final String $pattern;
  public final String $action;
  public final String $location;
  public final String $bottomTab;
  public final String $multiTabId;
  public final String $multiTabName;
  public final int $position;
  public final String $tabContent;
  public final String $customPageId;
  public final String $customPageName;
  public final String $linkId;
  public final String $linkType;
  public final String $linkText;
  public final String $gameId;
  public final String $gameName;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    // The pattern field is written under suspended_window_pattern, not under pattern.
    json.put("suspended_window_pattern", this.$pattern);
    json.put("action", this.$action);
    json.put("location", this.$location);
    json.put("bottom_tab", this.$bottomTab);
    // multiTabId and multiTabName map to the several_tab_page_id and several_tab_page_name keys.
    json.put("several_tab_page_id", this.$multiTabId);
    json.put("several_tab_page_name", this.$multiTabName);
    // position is written unconditionally here, so -1 reaches the payload as -1; the tab-page and
    // profile-link events drop it instead.
    json.put("position", this.$position);
    json.put("tab_content", this.$tabContent);
    json.put("custom_page_id", this.$customPageId);
    json.put("custom_page_name", this.$customPageName);
    json.put("link_id", this.$linkId);
    json.put("link_type", this.$linkType);
    json.put("link_text", this.$linkText);
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  /**
   * Every argument except position is a String and all are positional, so swapped arguments still
   * compile; linkType comes before linkText here.
   */
  public SuspendedWindowEvent(String pattern, String action, String location, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String linkId, String linkType, String linkText, String gameId, String gameName) {
    super(1);
    this.$pattern = pattern;
    this.$action = action;
    this.$location = location;
    this.$bottomTab = bottomTab;
    this.$multiTabId = multiTabId;
    this.$multiTabName = multiTabName;
    this.$position = position;
    this.$tabContent = tabContent;
    this.$customPageId = customPageId;
    this.$customPageName = customPageName;
    this.$linkId = linkId;
    this.$linkType = linkType;
    this.$linkText = linkText;
    this.$gameId = gameId;
    this.$gameName = gameName;
  }
}
