/*
 * Handles the reply to a request for one page of games for a subject column. onResponse reads the
 * total from the "total" header and parses the body into GameEntity objects. It then finds the
 * detail item whose column id matches the subject id, fills that column with a random pick from
 * the page, and records the next page in subjectCounts. Finally it posts a copied list to the
 * detail LiveData. onFailure shows a network error toast and runs the caller's callback.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import json.GsonHelper;
import app.utils.RandomUtils;

import toast.ToastUtils;

public final class ChangeSubjectGameResponse extends Response<retrofit2.Response<JsonArray>> {
   /**
    * Page that was requested; it is unboxed in the hasMore arithmetic, so it must not be null.
    */
   public final Integer $page;
   public final GameDetailViewModel $viewModel;
   public final int $position;
   public final String $subjectId;
   public final Function0<Unit> $onFailureCallback;

   public ChangeSubjectGameResponse(Integer page, GameDetailViewModel viewModel, int position, String subjectId, Function0<Unit> onFailureCallback) {
      this.$page = page;
      this.$viewModel = viewModel;
      this.$position = position;
      this.$subjectId = subjectId;
      this.$onFailureCallback = onFailureCallback;
   }

   @Override
   public void onResponse(@org.jetbrains.annotations.Nullable retrofit2.Response<JsonArray> response) {
      super.onResponse(response);
      if (response == null) {
         return;
      }
      String totalHeader = response.headers().get("total");
      int total = totalHeader != null ? Integer.parseInt(totalHeader) : 0;
      // Assumes 20 games per page: with total 45 and page 2, 45 - 40 = 5 > 0, so more remain; with
      // page 3, 45 - 60 < 0, so none remain.
      int hasMore = total - 20 * this.$page > 0 ? 1 : 0;
      Type type = new GameEntityListTypeToken().getType();
      Gson gson = GsonHelper.getGson();
      JsonArray body = response.body();
      String json;
      if (body == null || (json = GsonHelper.toJson(body)) == null) {
         json = "";
      }

      ArrayList games = (ArrayList) gson.fromJson(json, type);
      List value = (List) this.$viewModel.getGameDetailDataLive().getValue();
      if (value == null) {
         return;
      }
      // Copies the current list so the posted value is a new list object that observers see as a
      // change; the items themselves are shared, not copied.
      List result = new ArrayList<>(value);
      String targetSubjectId = this.$subjectId;
      Iterator iterator = result.iterator();
      GameDetailData target = null;
      while (iterator.hasNext()) {
         GameDetailData item = (GameDetailData) iterator.next();
         GameDetailRecommendColumn itemColumn = item.getRecommendColumn();
         // Items without a recommend column compare as null and so never match a non-null subject
         // id; the first match wins.
         if (Intrinsics.areEqual(itemColumn != null ? itemColumn.getColumnId() : null, targetSubjectId)) {
            target = item;
            break;
         }
      }

      // When no item matches, nothing is posted and subjectCounts keeps its old page.
      if (target == null) {
         return;
      }
      int[] indexes = RandomUtils.uniqueRandomInts(this.$position, games.size());
      GameDetailRecommendColumn column = target.getRecommendColumn();
      if (column != null) {
         ArrayList list = column.getColumnGames();
         if (list != null) {
            // The column's game list is changed in place, so the matched item inside the copied
            // list carries the new games.
            list.clear();
            Intrinsics.checkNotNull(indexes);
            for (int i = 0; i < indexes.length; ++i) {
               list.add(games.get(indexes[i]));
            }
         }
      }

      // Advance to the next page while more results remain, otherwise start again from the first page
      this.$viewModel.subjectCounts.put(this.$subjectId, hasMore != 0 ? this.$page + 1 : 1);
      ((MutableLiveData) this.$viewModel.getGameDetailDataLive()).postValue(result);
   }

   @Override
   public void onFailure(@org.jetbrains.annotations.Nullable HttpException exception) {
      super.onFailure(exception);
      ToastUtils.showToast(this.$viewModel.getApplication(), "网络异常");
      this.$onFailureCallback.invoke();
   }
}
