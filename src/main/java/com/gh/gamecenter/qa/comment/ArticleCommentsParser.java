/*
 * Converts a Retrofit response whose body is a JSON array into a list of CommentEntity, and
 * fetchObservable maps article comment pages through the shared INSTANCE. The body is turned back
 * into a string and parsed again by the app's Gson, using the generic type from
 * ArticleCommentsType.
 */
package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.List;

import app.utils.JsonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class ArticleCommentsParser extends Lambda<List<? extends CommentEntity>> implements Function1<Response<JsonArray>, List<? extends CommentEntity>> {
   public static final ArticleCommentsParser INSTANCE = new ArticleCommentsParser();

   public ArticleCommentsParser() {
      super(1);
   }

   @Override
   public final List<CommentEntity> invoke(@NotNull Response<JsonArray> response) {
      Type dataType = new ArticleCommentsType().getType();
      Gson gson = JsonUtils.getGson();
      JsonArray body = response.body();
      String json;
      // A missing body, or a null string from toJsonString, becomes an empty string; Gson returns
      // null for empty input, so this method then returns null.
      if (body == null || (json = JsonUtils.toJsonString(body)) == null) {
         json = "";
      }

      return (List)gson.fromJson(json, dataType);
   }
}
