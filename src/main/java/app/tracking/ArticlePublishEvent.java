/*
 * Builds the JSON body of an article-publish event as a one-argument Kotlin function. The
 * constructor captures a first-time flag and seven strings. invoke(JsonObjectBuilder) writes each
 * value into the builder under a fixed key. The untyped invoke(Object) casts its argument,
 * delegates and returns Unit, so the object can be passed wherever a Function1 over a builder is
 * expected.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ArticlePublishEvent extends Lambda implements Function1 {
  public final boolean $isFirstTime;
  public final String $articleId;
  public final String $customerType;
  public final String $bbsId;
  public final String $bbsType;
  public final String $activityTag;
  public final String $gameForumType;
  public final String $articleType;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // A null builder throws here, before any key is written.
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("$is_first_time", this.$isFirstTime);
    json.put("article_id", this.$articleId);
    json.put("customer_type", this.$customerType);
    json.put("bbs_id", this.$bbsId);
    json.put("bbs_type", this.$bbsType);
    json.put("activity_tag", this.$activityTag);
    json.put("game_forum_type", this.$gameForumType);
    json.put("article_type", this.$articleType);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public ArticlePublishEvent(boolean isFirstTime, String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType) {
    // Arity 1 tells the Lambda base that this function takes one argument.
    super(1);
    this.$isFirstTime = isFirstTime;
    this.$articleId = articleId;
    this.$customerType = customerType;
    this.$bbsId = bbsId;
    this.$bbsType = bbsType;
    this.$activityTag = activityTag;
    this.$gameForumType = gameForumType;
    this.$articleType = articleType;
  }
}
