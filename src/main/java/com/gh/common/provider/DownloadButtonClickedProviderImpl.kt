/*
 * Reports analytics when a download button is clicked. It finds the object bound to the button
 * and, by that object's type, pulls the game id, name, plugin id, package, type, status, schema
 * type, exposure source and track extras from it. Then it sends up to two reports based on the
 * button style. Launch-style buttons, and any button whose text contains "启动", go to
 * DownloadStatistics.reportDownloadClick. NORMAL and PLUGIN buttons go to TrackUtils.trackEvent
 * along with the current and last page from PageTrackManager.
 */
package com.gh.common.provider

import ae.JsonUtils
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.provider.IDownloadButtonClickedProvider
import com.gh.gamecenter.feature.view.DownloadButton
import nd.DownloadHelper
import nd.TrackUtils
import ni.PackageRepository
import rr.a_2
import tw.BoundedObject
import uc.PageTrackManager
import xb.DownloadStatistics

@Route(path = "/downloadbutton/clickedHandler", name = "DownloadButton点击事件暴露服务")
class DownloadButtonClickedProviderImpl : IDownloadButtonClickedProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    override fun onDownloadButtonClicked(downloadButton: DownloadButton) {
        val boundedObject = DownloadHelper.getBoundedObject(downloadButton)
        StringBuilder().append(downloadButton).append(" onClicked ").append(boundedObject?.javaClass)
        // With no bound object, nothing is reported at all.
        if (boundedObject != null) {
            val gameId: String
            val gameName: String
            var pluginId: String
            val packageName: String
            val gameType: String
            val downloadStatus: String
            val schemaType: String
            // Kotlin checks that each val below is set exactly once in every branch of the when.
            // pluginId and downloadButtonDesc are var because later steps may replace them, and
            // the default desc "下载" stays unless a playable or demo rule changes it.
            var downloadButtonDesc = "下载"
            val trackData: CustomPageTrackData?
            val exposureSource: List<String>?
            when (boundedObject) {
                is GameEntity -> {
                    gameId = boundedObject.gameId
                    gameName = boundedObject.gameName ?: ""
                    pluginId = boundedObject.pluginId ?: ""
                    // Playable is checked first, so a playable GameEntity tagged "demo" still gets
                    // "畅玩".
                    if (boundedObject.isPlayable) downloadButtonDesc = "畅玩"
                    else if (boundedObject.gameTag == "demo") downloadButtonDesc = "试玩"
                    gameType = boundedObject.gameType
                    downloadStatus = boundedObject.downloadStatus
                    schemaType = boundedObject.schemaType
                    packageName = boundedObject.packageName ?: ""
                    exposureSource = boundedObject.exposureEvent?.source
                    trackData = boundedObject.trackData
                }
                is GameUpdateEntity -> {
                    gameId = boundedObject.gameId
                    gameName = boundedObject.gameName ?: ""
                    // Update entries carry no plugin id, schema type or track data, so these start
                    // blank. Of them, only the plugin id may be filled in further down.
                    pluginId = ""
                    gameType = boundedObject.gameType
                    downloadStatus = boundedObject.downloadStatus
                    schemaType = ""
                    packageName = boundedObject.packageName
                    exposureSource = boundedObject.exposureEvent?.source
                    trackData = null
                }
                is BoundedObject -> {
                    gameId = boundedObject.gameId
                    gameName = boundedObject.name ?: ""
                    pluginId = DownloadHelper.getPluginId(boundedObject)
                    if (DownloadHelper.isPlayable(boundedObject)) downloadButtonDesc = "畅玩"
                    gameType = ""
                    downloadStatus = ""
                    schemaType = ""
                    packageName = boundedObject.packageName
                    // When exposureTrace is set, the call below builds an ExposureEvent from it.
                    // Any exception is printed and gives null, so a bad trace only leaves
                    // exposureSource null and the click is still reported.
                    exposureSource = boundedObject.exposureTrace?.let {
                        try {
                            JsonUtils.getGson().n<ExposureEvent>(it, object : a_2<ExposureEvent>() {}.h())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.source
                    trackData = null
                }
                else -> {
                    gameId = ""
                    gameName = ""
                    pluginId = ""
                    packageName = ""
                    gameType = ""
                    downloadStatus = ""
                    schemaType = ""
                    downloadButtonDesc = ""
                    trackData = null
                    exposureSource = null
                }
            }
            // This check and the next one are independent, so a NORMAL button whose text contains
            // "启动" sends both reports.
            if (downloadButton.buttonStyle == DownloadButton.ButtonStyle.LAUNCH_OR_OPEN || downloadButton.text.contains("启动")) {
                // If the plugin id is empty, take it from the installed game with the same package name.
                if (pluginId.isEmpty() && packageName.isNotEmpty()) {
                    // Example: a GameUpdateEntity for package "a.b" has pluginId "". If an
                    // installed game with packageName "a.b" has a pluginId, that id is reported;
                    // otherwise "" stays.
                    pluginId = PackageRepository.gameInstalled.firstOrNull { it.packageName == packageName }?.pluginId
                        ?: ""
                }
                DownloadStatistics.reportDownloadClick(
                    gameId,
                    gameName,
                    DownloadHelper.getPageTrace(downloadButton),
                    pluginId,
                    downloadButtonDesc
                )
            }
            if (downloadButton.buttonStyle == DownloadButton.ButtonStyle.NORMAL ||
                downloadButton.buttonStyle == DownloadButton.ButtonStyle.PLUGIN
            ) {
                // When the text is empty, the name falls back to the tag stored under
                // R.string.download, or to "" when no tag is set. For example, text "" with tag
                // "畅玩" gives download_type "畅玩下载", while any name without "畅玩" gives "本地下载".
                var buttonName: String = downloadButton.text.toString()
                if (buttonName.isEmpty()) {
                    val tag = downloadButton.getTag(R.string.download) ?: ""
                    buttonName = tag.toString()
                }
                val downloadType = if (buttonName.contains("畅玩")) "畅玩下载" else "本地下载"
                // The arguments after extraSources are key, value pairs. The trackData extras are
                // spread onto the end, and a null trackData adds nothing.
                TrackUtils.trackEvent(
                    event = "DownLoadbuttonClick",
                    extraSources = exposureSource,
                    "game_id", gameId,
                    "game_name", gameName,
                    "game_type", gameType,
                    "download_status", downloadStatus,
                    "button_name", buttonName,
                    "game_schema_type", schemaType,
                    "download_type", downloadType,
                    "page_name", PageTrackManager.getCurrentPage().pageName,
                    "page_id", PageTrackManager.getCurrentPage().pageId,
                    "page_business_id", PageTrackManager.getCurrentPage().pageBusinessId,
                    "last_page_name", PageTrackManager.getLastPage().pageName,
                    "last_page_id", PageTrackManager.getLastPage().pageId,
                    "last_page_business_id", PageTrackManager.getLastPage().pageBusinessId,
                    *(trackData?.extras ?: arrayOf())
                )
            }
        }
    }
}
