/*
 * Adapts the app's Response callback to a Kotlin function. loadVideoComments subscribes it to a
 * reply preview request, and each list received goes to the wrapped callback after the base
 * onResponse has run.
 */
package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class CommentListCallback extends Response<ArrayList<CommentEntity>> {
   private final Function1<? super ArrayList<CommentEntity>, Unit> callback;

   public CommentListCallback(Function1<? super ArrayList<CommentEntity>, Unit> callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onResponse(@Nullable ArrayList<CommentEntity> response) {
      super.onResponse(response);
      // A null list is dropped, so the wrapped callback never receives null.
      if (response != null) {
         this.callback.invoke(response);
      }
   }
}
