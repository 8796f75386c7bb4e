/*
 * Records a mini game as recently played by its id and loads the recently played list through
 * ARouter.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IMiniGameRecentlyPlayedProvider : IProvider {

    fun addRecentlyPlayed(id: String)

    fun loadRecentlyPlayedList()
}
