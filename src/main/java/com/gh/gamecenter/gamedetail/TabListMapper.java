package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b50.l0_2;
import b50.n0_2;

import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;

import java.util.List;

import resource.Resource;

/**
 * Maps a tab list to a Resource. An empty list becomes an error with null data, and any other list
 * becomes a success.
 */
public final class TabListMapper extends n0_2<Resource<List<? extends GameDetailTabEntity>>>
      implements l_2<List<GameDetailTabEntity>, Resource<List<? extends GameDetailTabEntity>>> {
   public static final TabListMapper INSTANCE = new TabListMapper();

   public TabListMapper() {
      super(1);
   }

   @Override
   public final Resource<List<? extends GameDetailTabEntity>> invoke(@dd0.l_2 List<GameDetailTabEntity> it) {
      l0_2.p(it, "it");
      return it.isEmpty() ? Resource.error(null) : Resource.success(it);
   }
}
