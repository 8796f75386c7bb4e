package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.google.gson.annotations.SerializedName

/**
 * An update for an installed game, or for the app itself: the game (id, name, icons, brief, tags)
 * and the package to install (packageName, version, ghVersion, url, size, platform, format,
 * signature). currentVersion is the installed version; isPluggable marks a plug-in update, isVGame
 * a game installed in the virtual space, isNotice an entry only shown as a notice and isIncrement
 * an incremental package.
 */
data class GameUpdateEntity(
    @SerializedName("_id")
    var id: String = "",
    var name: String? = null,
    var icon: String? = null,
    var rawIcon: String? = null,
    var iconSubscript: String? = null,
    var iconFloat: IconFloat? = null,
    var brief: String? = null,
    var tag: String? = null,
    var tagStyle: ArrayList<TagStyleEntity>? = null,
    var category: String? = null,
    var packageName: String = "",
    var version: String? = null,
    var ghVersion: String? = null,
    var currentVersion: String? = null,
    var url: String? = null,
    var size: String? = null,
    var platform: String? = null,
    var format: String? = null,
    var signature: String = "",
    var etag: String? = null,
    var pluginDesc: String? = null,
    var downloadType: String? = null,
    var isPluggable: Boolean = false,
    var isVGame: Boolean = false,
    var isNotice: Boolean = false,
    var isIncrement: Boolean = false,
    // Read by the update list and its download start: the target version, the apk file name and
    // md5, the category and download status as shown to users, the modded flag and the
    // recommendation id of the exposure event.
    var updateVersion: String? = null,
    var fileName: String? = null,
    var apkMd5: String? = null,
    var categoryName: String? = null,
    var downloadStatusName: String? = null,
    var isModded: Boolean = false,
    var recommendId: String? = null,
    // Where a plug-in update is offered: "open", the name of one PluginLocation, or empty.
    var plugin: String? = null,
    // Filled by PackageUtils from the game and its apk: the plug-in index, the download button's
    // extra word, whether the game runs in the V space, the apk's divide value, the simulator the
    // game needs, the game itself (when it is to be attached) and whether only its backup apk may
    // be installed.
    var indexPlugin: String? = null,
    var downloadAddWord: String? = null,
    var vSpace: Boolean = false,
    var divide: String? = null,
    var simulator: SimulatorEntity? = null,
    var game: GameEntity? = null,
    var isBackupOnly: Boolean = false
) {
    // The confirm dialog shown before an overseas download (its status "on" shows it), passed on
    // to the game by transformGameEntity.
    @SerializedName("overseas_address_dialog")
    var overseasAddressDialog: GameEntity.AddressDialog? = null

    // Set by the update row on bind; read by its exposure, game detail and download dialog calls.
    var exposureEvent: ExposureEvent? = null

    // The rule of ApkEntity.isShowPlugin: a forced location decides alone; an empty plugin or
    // "open" shows the update everywhere, any other value only at the location of that name.
    fun isShowPlugin(location: PluginLocation): Boolean {
        return if (location == PluginLocation.force_close) {
            false
        } else if (location == PluginLocation.force_open) {
            true
        } else {
            plugin.isNullOrEmpty() || plugin == "open" || plugin == location.name
        }
    }

    /** The update as a game, for the lists of plug-in games (the home page's plug-in card): the game and its package as its one apk. */
    fun transformGameEntity(): GameEntity = GameEntity(id, name).also { game ->
        game.setIcon(icon)
        game.setRawIcon(rawIcon)
        game.setIconSubscript(iconSubscript)
        game.setIconFloat(iconFloat)
        game.setBrief(brief)
        game.setCategory(category)
        tagStyle?.let { game.setTagStyle(it) }
        game.setPluginDesc(pluginDesc ?: "")
        game.setPluggable(isPluggable)
        game.setOverseasAddressDialog(overseasAddressDialog)
        game.setApk(arrayListOf(ApkEntity().also { apk ->
            apk.setPackageName(packageName)
            apk.setVersion(version)
            apk.setGhVersion(ghVersion)
            apk.setUrl(url)
            apk.setSize(size)
            apk.setPlatform(platform ?: "")
            apk.setFormat(format ?: "")
            apk.setSignature(signature)
            apk.setEtag(etag)
            apk.setMd5(apkMd5)
        }))
    }
}
