/*
 * A Function1 over JsonObjectBuilder that fills in a "search_click_tag" event. The nine strings
 * captured by the constructor go under fixed keys. Then CommonMeta.build() goes under "meta",
 * followed by AppTracker's launch and session ids and a timestamp in seconds. Unlike
 * EnterCollectSquareLog, these shared fields are written directly rather than through
 * GameBbsTracker.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * 点击搜索页的标签
 */
public final class SearchTagClickLog extends Lambda implements Function1 {
   public final String $searchType;
   public final String $key;
   public final String $gameId;
   public final String $gameName;
   public final String $tagId;
   public final String $tagName;
   public final String $linkId;
   public final String $linkType;
   public final String $linkTitle;

   public SearchTagClickLog(String searchType, String key, String gameId, String gameName,
       String tagId, String tagName, String linkId, String linkType, String linkTitle) {
      super(1);
      this.$searchType = searchType;
      this.$key = key;
      this.$gameId = gameId;
      this.$gameName = gameName;
      this.$tagId = tagId;
      this.$tagName = tagName;
      this.$linkId = linkId;
      this.$linkType = linkType;
      this.$linkTitle = linkTitle;
   }

   /**
    * Casts the argument, so anything other than a JsonObjectBuilder throws ClassCastException.
    * Always returns Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object o) {
      invoke((JsonObjectBuilder) o);
      return Unit.INSTANCE;
   }

   public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
      json.put("event", "search_click_tag");
      json.put("search_type", $searchType);
      json.put("key", $key);
      json.put("game_id", $gameId);
      json.put("game_name", $gameName);
      json.put("tag_id", $tagId);
      // The tag name is stored under "tag", while its id goes under "tag_id".
      json.put("tag", $tagName);
      json.put("link_id", $linkId);
      json.put("link_type", $linkType);
      json.put("link_title", $linkTitle);
      json.put("meta", CommonMeta.build());
      // The launch and session ids are read when invoke runs, not when the object is built, so
      // they reflect the session at logging time.
      json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
      json.put("session_id", AppTracker.INSTANCE.getSessionId());
      // Whole seconds by integer division of the millisecond clock.
      json.put("timestamp", System.currentTimeMillis() / 1000);
   }
}
