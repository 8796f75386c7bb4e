/*
 * Singleton error callback for loadDetail's video detail request. It returns Unit without acting,
 * so videoDetail keeps its previous value and video tracking waits for a load that succeeds.
 */
package com.gh.gamecenter.qa.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Swallows errors of the video detail request.
public final class VideoErrorIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public static final VideoErrorIgnorer INSTANCE = new VideoErrorIgnorer();

   public VideoErrorIgnorer() {
      super(1);
   }

   @Override
   public Unit invoke(Throwable it) {
      return Unit.INSTANCE;
   }
}
