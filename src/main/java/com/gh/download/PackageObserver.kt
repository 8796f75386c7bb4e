/*
 * Reacts to package install and uninstall events by matching the package against the download
 * tasks, updating the shared package view model and reporting the change. onPackageChanged first
 * picks one download entity for the package, then branches on the event type. On install it tracks
 * plugins, binds packages without gh_id metadata, cancels the task, may follow the game, and
 * reports the played game in the background. On uninstall it tracks plugin entities, passes them
 * back to the installer, and logs the removal. Every event, whatever its type, is finally passed
 * to DataCollectionUtils.
 */
package com.gh.download

import android.content.Context
import android.preference.PreferenceManager
import com.gh.common.executeInBackground
import com.gh.common.dalrerex.DalrerexUtils
import com.gh.common.util.ConcernUtils
import com.gh.common.util.DataCollectionUtils
import com.gh.common.util.DataUtils
import com.gh.common.util.PackageInstaller
import com.gh.common.util.PackageUtils
import com.gh.common.util.ThirdPartyPackageHelper
import com.gh.common.util.UrlFilterUtils
import com.gh.gamecenter.entity.GameDigestEntity
import com.gh.gamecenter.eventbus.EBPackage
import account.UserSession
import com.gh.gamecenter.packagehelper.PackageRepository
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.gh.gamecenter.common.retrofit.EmptyResponse
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.fenvifen.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

object PackageObserver {

    /**
     * Built on the first event, not when the object loads; Kotlin's default lazy is synchronized,
     * so every call shares one view model.
     */
    private val viewModelLazy = lazy {
        PackageViewModel(HaloApp.getInstance().application, PackageRepository)
    }

    private val mPackageViewModel
        get() = viewModelLazy.value

    @JvmStatic
    fun onPackageChanged(busFour: EBPackage) {
        val packageName = busFour.packageName
        val versionName = busFour.versionName

        var gameId = ""
        var gameId2 = ""

        val context: Context = HaloApp.getInstance().application
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        // entity2 is the chosen task, found marks an early stop, and versionEntity keeps the last
        // task whose version equals the event's version.
        var entity2: DownloadEntity? = null
        var found: Boolean = false
        var versionEntity: DownloadEntity? = null
        // Only tasks with the same package name are considered, and gameId ends up as the last
        // such task's id. With a version name present, a task whose installTag equals the stored
        // last-install tag wins and stops the scan. Otherwise entity2 ends up as the last matching
        // task, unless a task of the installed version is chosen below.
        for (entity in DownloadManager.getInstance(context).allEntities) {
            if (packageName == entity.packageName) {
                gameId = entity.gameId
                // Without a version name, the first task with this package is taken at once and
                // the scan ends.
                if (busFour.versionName.isNullOrEmpty()) {
                    entity2 = entity
                    found = true
                    break
                } else {
                    val lastInstallTag = HaloApp.get("last_install_game", false)
                    if (entity.installTag == lastInstallTag) {
                        entity2 = entity
                        found = true
                        break
                    } else if (versionName == entity.versionName) {
                        gameId2 = entity.gameId
                        versionEntity = entity
                        entity2 = entity
                    } else {
                        entity2 = entity
                    }
                }
            }
        }
        // Example: tasks A (1.0), B (2.0) and C (3.0) share the package, the event reports 2.0,
        // and no install tag matches. The loop ends with entity2 = C, and this step switches both
        // entity2 and gameId to B.
        if (!found && gameId2.isNotEmpty()) {
            gameId = gameId2
            entity2 = versionEntity
        }

        // Type strings are compared exactly; an event that matches neither branch only reaches the
        // final report.
        if (busFour.type == "安装") {

            mPackageViewModel.onPackageInstalled(packageName)

            if (entity2 != null) {

                if (entity2.isPlugin) {
                    val map = HashMap<String, Any>()
                    map["安装或卸载"] = "安装完成"
                    DataUtils.track(context, "插件化", entity2.name, map)
                }

                // A package that lacks gh_id metadata is tied to the task's game id through
                // ThirdPartyPackageHelper.
                if (PackageUtils.getMetaData(context, entity2.packageName, "gh_id") == null) {
                    ThirdPartyPackageHelper.bindPackage(entity2.packageName, entity2.gameId)
                }

                // 删除安装包
                DownloadManager.getInstance(context).cancelTask(entity2.url, false, true)
            }

            // 添加关注
            val application = HaloApp.getInstance().application
            // Following the game happens only while the concerngame preference is true, and it is
            // true when it was never set.
            if (sp.getBoolean("concerngame", true)) {
                RetrofitManager.getInstance(context).sensitiveApi
                        .getGamesDigestList(
                                UrlFilterUtils.buildParam("package", packageName))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<Any?>() {
                            override fun onResponse(response: Any?) {
                                val gameDigestEntities = response as List<GameDigestEntity?>
                                for (gameDigestEntity in gameDigestEntities) {
                                    // A digest is followed only when its non-empty id equals the
                                    // chosen task's game id, so nothing is followed when no task
                                    // matched.
                                    if (!gameDigestEntity?.id.isNullOrEmpty() && entity2 != null && gameDigestEntity?.id == entity2!!.gameId) {
                                        ConcernUtils.concernGame(application, gameDigestEntity?.id ?: "", null, false)
                                    }
                                }
                            }
                        })
            }

            // gameId is still empty here when no download task had this package, and
            // reportPlayedGame then skips the server post.
            executeInBackground {
                reportPlayedGame(gameId, packageName)
            }
        }

        if (busFour.type == "卸载") {
            mPackageViewModel.onPackageUninstalled(packageName)

            if (entity2 != null && entity2.isPlugin) {
                val map = HashMap<String, Any>()
                map["安装或卸载"] = "卸载完成"
                DataUtils.track(context, "插件化", entity2.name, map)
                // The entity of an uninstalled plugin is handed back to PackageInstaller.
                PackageInstaller.installEntity(context, entity2)
            }

            reportUninstall(packageName)
        }
        // Runs for every event, including types that neither branch above handles.
        DataCollectionUtils.reportPackageEvent(context, busFour.type, busFour.packageName)
    }

    /**
     * Refreshes the package repository, adds a POST device-installed log holding the device id,
     * package info and time, and then, only for a known game and a logged-in user, posts the game
     * as played.
     */
    private fun reportPlayedGame(gameId: String, packageName: String) {
        PackageRepository.refresh()

        // log日志
        val code = PackageUtils.getPackageInfo(packageName)
        val contentJson = JSONObject()
        val logJson = JSONObject()
        try {
            contentJson.put("type", "POST")
            contentJson.put("device_id", HaloApp.getInstance().getDeviceId())
            contentJson.put("app", code)
            val context: Context = HaloApp.getInstance().getApplication()
            contentJson.put("time", Utils.getTime(context))
            logJson.put("content", contentJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // After a JSONException the stack trace is printed and the log is still added with
        // whatever fields were already set.
        DalrerexUtils.addJsonLog(logJson, "halo-api-device-installed", true)

        // Example: with gameId "" or no logged-in user, only the log above is written.
        if (gameId.isNotEmpty() && UserSession.getInstance().isLoggedIn) {
            val gameIdJson = JSONObject()
            try {
                gameIdJson.put("game_id", gameId)
                gameIdJson.put("package", packageName)
                val bodyId = RequestBody.create("application/json".toMediaTypeOrNull(),
                        gameIdJson.toString())
                RetrofitManager.getInstance(
                        HaloApp.getInstance().getApplication()).api
                        .postPlayedGames(UserSession.getInstance().userId, bodyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(EmptyResponse())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as the log step of reportPlayedGame, but with type DELETE and the bare package name in
     * place of the package info, and with no server post.
     */
    private fun reportUninstall(packageName: String) {
        PackageRepository.refresh()

        // log日志
        val contentJson = JSONObject()
        val logJson = JSONObject()
        try {
            contentJson.put("type", "DELETE")
            contentJson.put("device_id", HaloApp.getInstance().getDeviceId())
            contentJson.put("package", packageName)
            val context: Context = HaloApp.getInstance().getApplication()
            contentJson.put("time", Utils.getTime(context))
            logJson.put("content", contentJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        DalrerexUtils.addJsonLog(logJson, "halo-api-device-installed", true)
    }
}
