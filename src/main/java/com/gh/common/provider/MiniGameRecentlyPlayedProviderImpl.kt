/*
 * Routed service that forwards mini-game recently-played requests to the shared
 * MiniGameRepository.INSTANCE.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IMiniGameRecentlyPlayedProvider

import minigame.MiniGameRepository

/**
 * MiniGameRecentlyPlayed暴露服务实现类
 */
@Route(path = "/services/miniGameRecentPlayed", name = "MiniGameRecentlyPlayed暴露服务")
class MiniGameRecentlyPlayedProviderImpl: IMiniGameRecentlyPlayedProvider {

    override fun loadRecentlyPlayedList() {
        // The fetch always uses the fixed argument "qq", and callers cannot pass another value.
        MiniGameRepository.INSTANCE.fetchRecentGames("qq")
    }

    override fun addRecentlyPlayed(id: String) {
        // The game id is passed on without checks.
        MiniGameRepository.INSTANCE.addRecentlyPlayed(id)
    }

    override fun init(context: Context?) {
    }

}
