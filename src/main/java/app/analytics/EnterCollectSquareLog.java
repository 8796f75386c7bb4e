/*
 * A Function1 over JsonObjectBuilder that fills in an "enter_game_collect_square" event. The six
 * strings captured by the constructor are written under fixed keys, then a timestamp in seconds is
 * added. Finally the function from GameBbsTracker.commonFields() is applied to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * 进入游戏合集广场
 */
public final class EnterCollectSquareLog extends Lambda implements Function1 {
   public final String $entrance;
   public final String $forumName;
   public final String $gameCollectionTitle;
   public final String $gameCollectionId;
   public final String $collectionName;
   public final String $collectionId;

   public EnterCollectSquareLog(String entrance, String forumName, String gameCollectionTitle, String gameCollectionId, String collectionName, String collectionId) {
      // Passes arity 1 to Lambda, matching the one builder argument of invoke.
      super(1);
      this.$entrance = entrance;
      this.$forumName = forumName;
      this.$gameCollectionTitle = gameCollectionTitle;
      this.$gameCollectionId = gameCollectionId;
      this.$collectionName = collectionName;
      this.$collectionId = collectionId;
   }

   /**
    * Untyped entry point. An argument that is not a JsonObjectBuilder throws ClassCastException.
    * The return value is always Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object o) {
      invoke((JsonObjectBuilder) o);
      return Unit.INSTANCE;
   }

   public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
      json.put("event", "enter_game_collect_square");
      json.put("entrance", $entrance);
      json.put("forum_name", $forumName);
      json.put("game_collect_title", $gameCollectionTitle);
      json.put("game_collect_id", $gameCollectionId);
      json.put("game_list_collection_name", $collectionName);
      json.put("game_list_collection_id", $collectionId);
      // Whole seconds by integer division, so 12,345 ms becomes 12.
      json.put("timestamp", System.currentTimeMillis() / 1000);
      // commonFields() returns a function that is applied at once to this builder, so its fields
      // land in the same JSON object after the event's own keys.
      GameBbsTracker.INSTANCE.commonFields().invoke(json);
   }
}
