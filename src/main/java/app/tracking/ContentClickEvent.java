/*
 * Builds the JSON body of a content-click event from page, search and clicked-content fields. The
 * constructor captures seven strings and an int position, and invoke(JsonObjectBuilder) writes all
 * eight into the builder under snake_case keys. invoke(Object) is the untyped Function1 entry that
 * casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ContentClickEvent extends Lambda implements Function1 {
  public final String $pageId;
  public final String $pageName;
  public final String $sourceEntrance;
  public final String $searchContent;
  public final String $searchType;
  public final String $contentId;
  public final String $contentName;
  public final int $position;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("page_id", this.$pageId);
    json.put("page_name", this.$pageName);
    json.put("source_entrance", this.$sourceEntrance);
    json.put("search_content", this.$searchContent);
    json.put("search_type", this.$searchType);
    json.put("content_id", this.$contentId);
    json.put("content_name", this.$contentName);
    // Unlike the -1 check in the tab-page event, position is always written here, whatever its
    // value.
    json.put("position", this.$position);
  }

  @Override
  public Object invoke(Object arg) {
    // Any argument that is not a JsonObjectBuilder fails this cast.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public ContentClickEvent(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String contentId, String contentName, int position) {
    super(1);
    this.$pageId = pageId;
    this.$pageName = pageName;
    this.$sourceEntrance = sourceEntrance;
    this.$searchContent = searchContent;
    this.$searchType = searchType;
    this.$contentId = contentId;
    this.$contentName = contentName;
    this.$position = position;
  }
}
