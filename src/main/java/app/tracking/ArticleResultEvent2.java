/*
 * Builds the JSON body of an article-result event: the same seven article fields as the publish
 * event, without the first-time flag, plus a result string. The constructor captures all eight
 * strings, and invoke(JsonObjectBuilder) copies them into the builder under fixed keys.
 * invoke(Object) is the Function1 entry that casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ArticleResultEvent2 extends Lambda implements Function1 {
  public final String $articleId;
  public final String $customerType;
  public final String $bbsId;
  public final String $bbsType;
  public final String $activityTag;
  public final String $gameForumType;
  public final String $articleType;
  public final String $result;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("article_id", this.$articleId);
    json.put("customer_type", this.$customerType);
    json.put("bbs_id", this.$bbsId);
    json.put("bbs_type", this.$bbsType);
    json.put("activity_tag", this.$activityTag);
    json.put("game_forum_type", this.$gameForumType);
    json.put("article_type", this.$articleType);
    json.put("result", this.$result);
  }

  @Override
  public Object invoke(Object arg) {
    // A non-builder argument fails here with ClassCastException.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public ArticleResultEvent2(String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, String result) {
    // Declares arity 1 to the Lambda base.
    super(1);
    this.$articleId = articleId;
    this.$customerType = customerType;
    this.$bbsId = bbsId;
    this.$bbsType = bbsType;
    this.$activityTag = activityTag;
    this.$gameForumType = gameForumType;
    this.$articleType = articleType;
    this.$result = result;
  }
}
