/*
 * Exposes GameSubstituteRepositoryHelper as an ARouter service at
 * "/services/gameSubstituteRepository": updateRepository forwards straight to
 * GameSubstituteRepositoryHelper.update, and init keeps no state and ignores its context.
 */
package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IGameSubstituteRepositoryProvider;

import helper.GameSubstituteRepositoryHelper;

@Route(path = "/services/gameSubstituteRepository", name = "GameSubstituteRepositoryHelper暴露服务")
public final class GameSubstituteRepositoryProviderImpl implements IGameSubstituteRepositoryProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void updateRepository() {
        GameSubstituteRepositoryHelper.update();
    }
}
