/*
 * Singleton Kotlin function that turns a loaded tab list into a Resource. An empty list becomes an
 * error Resource with a null payload, and any other list becomes a success Resource holding that
 * same list.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;

import java.util.List;

import resource.Resource;

public final class TabListMapper extends Lambda<Resource<List<? extends GameDetailTabEntity>>>
      implements Function1<List<GameDetailTabEntity>, Resource<List<? extends GameDetailTabEntity>>> {
   public static final TabListMapper INSTANCE = new TabListMapper();

   public TabListMapper() {
      super(1);
   }

   @Override
   public final Resource<List<? extends GameDetailTabEntity>> invoke(@org.jetbrains.annotations.NotNull List<GameDetailTabEntity> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.isEmpty() ? Resource.error(null) : Resource.success(it);
   }
}
