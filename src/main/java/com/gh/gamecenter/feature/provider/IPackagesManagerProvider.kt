/*
 * Declares queries about installed games: a single installed check, or the full list of installed
 * games.
 */
package com.gh.gamecenter.feature.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.GameInstall

import java.util.ArrayList

/**
 * Both gameId and packageName are nullable, so an implementation may receive either one, both, or
 * neither.
 */
interface IPackagesManagerProvider : IProvider {
    /**
     * 根据游戏 id 或者 packageName 判断应用是否已安装
     */
    fun isGameInstalled(gameId: String?, packageName: String?): Boolean

    /**
     * 已安装的游戏列表
     */
    fun getInstalledGames(): ArrayList<GameInstall>
}
