/*
 * Turns a game entity and its download tasks into the text, style and side views of a list row's
 * download button, and wires that button's click to the matching action. Binding runs
 * bindDownloadHolder, which fills the tag, badge and progress views through updateTagViews,
 * updateDownloadHolder or updateButtonForEntity and then calls updateDownloadButton for the
 * button's final text and style. setupDownloadClick picks one click listener by a similar order of
 * checks, and handleDownloadClick dispatches on the button's current text, so the text set at bind
 * time decides what a later click does. For games with several apks, refreshDownloadEntity keeps a
 * per-name pending queue of platforms in the download manager and writes the chosen task into the
 * entity's entryMap, which updateButtonForEntity reads on the next bind. The enqueue, restart and
 * install helpers at the end start or finish downloads through the download manager.
 */
package app.analytics

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R as MiitR
import com.gh.common.filter.RegionSetting
import com.gh.common.filter.RegionSettingHelper
import com.gh.common.util.DialogUtils
import com.gh.common.history.HistoryHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.LimitedRule
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.vspace.VHelper
import app.dialog.DeviceRemindDialog
import app.tracking.SensorsBridge
import app.tracking.EventTracker
import app.tracking.DialogHelper
import app.tracking.PermissionHelper
import app.tracking.DarkModeManager
import app.tracking.EventReporter
import com.gh.common.util.FileUtils
import app.tracking.setAppNameFlag
import app.tracking.getMetaValue
import app.tracking.isDualDownloadLocal
import app.tracking.isDualDownloadVgame
import app.tracking.hasSimulatorGame
import app.tracking.getColorWithContext
import app.tracking.setDownloadTipsAnimation
import app.tracking.dpToPxFloat
import app.tracking.getOrNull
import app.utils.Callback
import app.utils.SharedPrefsHelper
import com.gh.common.xapk.XapkInstaller
import app.download4.DownloadManager
import app.emulator.EmulatorLauncher
import app.emulator.GameLaunchManager
import app.emulator.SimulatorGameManager
import app.data.GameInstallCache
import app.crash.GlobalActivityState
import gamedetail.dialog.GamePermissionDialogFragment
import download.dialog.DownloadDialog
import viewholder.GameItemHolder
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import app.reserve.ReserveManager
import app.analytics.GameRouter
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import app.utils.ToastUtils2
import helper.AnalyticsTracker
import app.download6.BrowserInstallHelper
import core.AppExecutors
import settings.AppSettings
import app.gamecenter.action.HandlerChain
import app.gamecenter.action.ActivityLaunchHandler
import app.gamecenter.action.GameDialogHandler
import app.gamecenter.action.H5ActionHandler
import app.gamecenter.action.FallbackHandler
import app.gamecenter.action.PrivacyHandler
import app.gamecenter.action.VSpaceHandler
import app.gamecenter.action.AgreementHandler
import app.gamecenter.action.ConfirmHandler
import app.gamecenter.action.ScriptCheckHandler
import app.gamecenter.action.VersionCheckHandler
import app.gamecenter.action.ApkInstallHandler
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/**
 * Holds no state of its own. Its methods only change the views they are given, the GameEntity's
 * entryMap and dspSetting, and the pending queues kept by the download manager.
 */
object DownloadItemUtils {
    /**
     * The same for rows built on the older GameViewHolder: its download views are handed over in a
     * GameItemHolder (views it lacks stay null, which the binder skips).
     */
    @JvmStatic
    fun bindDownloadHolder(context: Context, gameEntity: GameEntity, holder: GameViewHolder) {
        // A new GameItemHolder is built over the same itemView on every call and only these six
        // views are copied in. The remaining parameters take their defaults: only_game location,
        // checkIsNew false, no tag style, not an attention row and no text callback.
        bindDownloadHolder(context, gameEntity, GameItemHolder(holder.itemView).apply {
            downloadButton = holder.downloadButton
            lottieView = holder.lottieView
            tagView = holder.tagTv
            subtitleView = holder.subtitleTv
            iconView = holder.iconView
            nameView = holder.titleTv
        })
    }

    /**
     * Reservable games skip the apk checks. Other games choose their side views by apk count and
     * off status. In every branch updateDownloadButton runs last, so the button text and style it
     * sets win over anything the side-view methods set, except where it only reports the current
     * text.
     */
    @JvmStatic
    @JvmOverloads
    fun bindDownloadHolder(
        context: Context,
        gameEntity: GameEntity,
        holder: GameItemHolder,
        location: PluginLocation? = PluginLocation.only_game,
        checkIsNew: Boolean = false,
        tagStyle: String? = null,
        isAttention: Boolean = false,
        callback: DownloadButton.TextCallback? = null
    ) {
        // Stores the game as the button's view tag, as setupDownloadClick also does on the view it
        // wires.
        val button = holder.downloadButton
        button.setTag( gameEntity)
        // A reservable game never shows the tag view, whatever its apks are.
        if (gameEntity.isReservable) {
            holder.tagView?.setVisibility(View.GONE)
            updateTagViews(holder, tagStyle, gameEntity.columnRecommend, isAttention)
            updateDownloadButton(context, holder.downloadButton, gameEntity, checkIsNew, location, callback)
        } else {
            // A non-null downloadOffStatus takes the game down the same path as a game with no
            // apks, even when apks are listed.
            if (gameEntity.apk.isNotEmpty() && gameEntity.downloadOffStatus == null) {
                // With exactly one apk, the row's progress comes from that apk's own task
                // (updateDownloadHolder).
                if (gameEntity.apk.size == 1) {
                    holder.tagView?.setVisibility(View.GONE)
                    holder.lottieView?.setVisibility(View.GONE)
                    updateDownloadHolder(context, holder, gameEntity, tagStyle, isAttention)
                } else {
                    // With several apks, the tag is shown unless the "teenager_mode" preference is
                    // set, and progress comes from whichever platform's task updateButtonForEntity
                    // selects.
                    holder.tagView?.setVisibility(if (!SharedPrefsHelper.getBoolean2("teenager_mode")) View.VISIBLE else View.GONE)
                    updateButtonForEntity(context, holder, gameEntity, tagStyle, isAttention)
                }
            } else {
                // Without a usable apk, only the tag views are reset. The tag and lottie views are
                // hidden first, so nothing from a previously bound game stays visible.
                holder.tagView?.setVisibility(View.GONE)
                holder.lottieView?.setVisibility(View.GONE)
                updateTagViews(holder, tagStyle, gameEntity.columnRecommend, isAttention)
            }
            updateDownloadButton(context, holder.downloadButton, gameEntity, checkIsNew, location, callback)
        }
    }

    /**
     * Checks run in a fixed order, and the first match sets the text and style and returns. The
     * order is teenager mode or special download, reservable, region H5 download, quick play, then
     * the apk path, and finally the h5Link and off-status texts. On each path the callback either
     * receives the final text or is handed to GameUtils.updateButton with the same arguments.
     */
    fun updateDownloadButton(
        context: Context,
        downloadBtn: DownloadButton,
        gameEntity: GameEntity,
        checkIsNew: Boolean = false,
        location: PluginLocation? = PluginLocation.only_game,
        callback: DownloadButton.TextCallback?
    ) {
        // True only when the game's name equals this app's own app_name string. The button gets
        // this flag before any other check, so it is set even on the teenager-mode path.
        val isAppNameMatch = context.getString(MiitR.string.app_name).equals(gameEntity.name)
        downloadBtn.setAppNameFlag(isAppNameMatch)

        // Teenager mode and special downloads share the same fixed look. setupDownloadClick later
        // gives them different click handlers.
        if (SharedPrefsHelper.getBoolean2("teenager_mode") || gameEntity.isSpecialDownload) {
            downloadBtn.setText("查看")
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.TEENAGER_MODE)
            callback?.onText(downloadBtn.text)
            return
        }
        // Whether the reserved or unreserved text is shown depends only on ReserveManager's record
        // for the game id.
        if (gameEntity.isReservable) {
            if (!ReserveManager.isReserved(gameEntity.id)) {
                downloadBtn.setText("预约")
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVABLE)
            } else {
                downloadBtn.setText("已预约")
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVED)
            }
            callback?.onText(downloadBtn.getText())
            return
        }
        // Any region H5 download setting for this game id overrides quick play and all apk state.
        if (RegionSettingHelper.getGameH5Download(gameEntity.id) != null) {
            downloadBtn.setClickable(true)
            downloadBtn.setText(context.getString(R.string.check))
            downloadBtn.setBackgroundResource(R.drawable.download_button_normal_style)
            // The second argument of setColors is 0, so only the first colour is given a real
            // value here.
            downloadBtn.setColors(getColorWithContext(R.color.white, context), 0)
            callback?.onText(downloadBtn.getText())
            return
        }
        // Quick-play games never reach the apk logic. An off-shelf quick-play button is made
        // unclickable, while the live one gets the normal background.
        if (gameEntity.isQuickPlay ) {
            if (gameEntity.isQuickPlayOffShelf) {
                downloadBtn.setClickable(false)
                downloadBtn.setText(context.getString(R.string.off_shelve))
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NONE)
            } else {
                downloadBtn.setClickable(true)
                downloadBtn.setBackgroundResource(R.drawable.download_button_normal_style)
                downloadBtn.setColors(getColorWithContext(R.color.white, context), 0)
                downloadBtn.setText(context.getString(R.string.quick_play))
            }
            callback?.onText(downloadBtn.getText())
            return
        }
        // Only a game with exactly one apk is resolved here. Several apks, or a single apk with no
        // task, are all handed to GameUtils.updateButton. This branch always returns, so the
        // h5Link text below is never used for a game that has apks.
        if (gameEntity.apk.isNotEmpty() && gameEntity.downloadOffStatus == null) {
            if (gameEntity.apk.size == 1) {
                
                var downloadEntity: DownloadEntity?
                var taskByEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
                if (taskByEntity != null) {
                    // Mirrors the task's "is_bounded_dsp_apk" meta into the entity. Only the exact
                    // string "true" sets it. When there is no task, the flag on the entity is left
                    // as it was.
                    val metaValue = taskByEntity.getMetaValue("is_bounded_dsp_apk")
                    val isDspBound = "true" == metaValue
                    gameEntity.dspSetting.isBoundedApk = isDspBound
                }
                // Counts any status other than done as in progress, including pause and error
                // states.
                val isDownloading = taskByEntity != null && taskByEntity.getStatus() !== DownloadStatus.done
                val isPackageInstalled = GameInstallCache.isInstalled(gameEntity.packageName)
                // A second, separate task record that VHelper finds by game id and package name.
                // It competes with the manager's task for what the button shows.
                val localDownloadTask = VHelper.findDownloadEntity(gameEntity.id,  gameEntity.packageName )
                val hasLocalTask = localDownloadTask != null

                // A finished, local dual download that is not just an already-installed
                // non-update. That means either the package is missing or the task is an update.
                val isDualDownloadDone = taskByEntity != null &&
                        taskByEntity.getStatus() === DownloadStatus.done &&
                        taskByEntity.isDualDownloadLocal() &&
                        !(isPackageInstalled && !taskByEntity.isUpdate)

                // isTest decides whether the VHelper task, rather than the manager task, drives
                // the button. For example: package not installed, a VHelper task present and no
                // manager task. The first test fails because hasLocalTask is true; the second
                // passes because nothing is downloading; the package is not installed, so isTest =
                // hasLocalTask = true.
                var isTest: Boolean
                // With no install, no VHelper task and no manager task, the game's own
                // shouldUseVGame flag decides.
                if (!isPackageInstalled && !hasLocalTask && taskByEntity == null) {
                    isTest = gameEntity.shouldUseVGame
                } else if (!isDownloading && !isDualDownloadDone) {
                    // Both the installed package and a VHelper task exist, so the game flag breaks
                    // the tie. An installed package with no VHelper task gives false.
                    isTest = if (isPackageInstalled && hasLocalTask) {
                        gameEntity.shouldUseVGame
                    } else if (!isPackageInstalled) {
                        hasLocalTask || gameEntity.shouldUseVGame
                    } else {
                        false
                    }
                } else if (taskByEntity != null && taskByEntity.isDualDownloadVgame()) {
                    isTest = true
                } else {
                    isTest = false
                }

                // An active or finished dual download always keeps the manager task. The VHelper
                // task is used only when isTest is true and it exists. Continuing the example
                // above, nothing is downloading, the dual download is not done, isTest is true and
                // the VHelper task exists, so the VHelper task is chosen.
                downloadEntity = if (isDownloading || isDualDownloadDone || !isTest || localDownloadTask == null) {
                    taskByEntity
                } else {
                    localDownloadTask
                }
                
                if (downloadEntity != null) {
                    var downloadStatus = downloadEntity.status
                    // The done branch sets a base style first. Most sub-branches then overwrite
                    // it, and all of them return.
                    if (downloadStatus == DownloadStatus.done) {
                        // The plugin style needs both a pluggable task and its package already
                        // installed. Otherwise the normal style is used.
                        downloadBtn.setButtonStyle(if (downloadEntity.isPluggable && GameInstallCache.isInstalled(downloadEntity.packageName)) {
                            DownloadButton.ButtonStyle.PLUGIN
                        } else {
                            DownloadButton.ButtonStyle.NORMAL
                        })
                        // The unzip state is kept as a string in the task meta. It is read here
                        // but used only on the non-test, non-simulator path below.
                        val unzipstatus = downloadEntity.getMeta().get("unzip_status") as String?
                        if (downloadEntity.hasSimulatorGame() && gameEntity.simulator != null) {
                            GameUtils.INSTANCE.updateButton(context, gameEntity, downloadBtn, location, callback)
                        } else if (isTest) {
                            val pair: DownloadButton.ButtonStyle

                            // Passing true as the third argument here differs from the non-test
                            // check below, which passes false. With a pending update the button
                            // offers update in the normal style; otherwise it offers launch.
                            if (GameInstallCache.hasPendingUpdate(downloadEntity.gameId, downloadEntity.packageName,  true)) {
                                downloadBtn.setText(R.string.update)
                                pair = DownloadButton.ButtonStyle.NORMAL
                            } else {
                                downloadBtn.setText(R.string.launch)
                                pair = DownloadButton.ButtonStyle.LAUNCH_OR_OPEN
                            }
                            downloadBtn.setButtonStyle(pair)
                            callback?.onText(downloadBtn.getText())
                        } else {
                            // "SUCCESS" in meta alone is not enough. If the installer still
                            // reports this path as unzipping, the button shows a full bar with the
                            // installing text, which keeps it from offering install too early.
                            if ("SUCCESS" == unzipstatus) {
                                if (XapkInstaller.isUnzipping(downloadEntity.getPath())) {
                                    downloadBtn.setProgress(1000)
                                    downloadBtn.setText(R.string.installing)
                                    downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                                    callback?.onText(downloadBtn.getText())
                                    return
                                }
                            }
                            // Progress uses a 0–1000 scale. An unzip_percent of "42.5" gives
                            // progress 425 and the text "42.5%".
                            if ("UNZIPPING" == unzipstatus) {
                                val percent = downloadEntity.getMeta().get("unzip_percent") as String?
                                downloadBtn.setProgress((java.lang.Float.valueOf(percent) * 10).toInt())
                                downloadBtn.setText("$percent%")
                                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.XAPK_UNZIPPING)
                                callback?.onText(downloadBtn.getText())
                                return
                            }
                            // A failed unzip falls back to offering install again.
                            if ("FAILURE" == unzipstatus) {
                                downloadBtn.setText(R.string.install)
                                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                                callback?.onText(downloadBtn.getText())
                                return
                            }
                            // An installed package from a non-update task offers update or launch.
                            // An update task, or a package that is not installed, offers install.
                            if (GameInstallCache.isInstalled(downloadEntity.packageName) && !downloadEntity.isUpdate) {
                                if (GameInstallCache.hasPendingUpdate(gameEntity.id , downloadEntity.packageName, false)) {
                                    downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                                    downloadBtn.setText(R.string.update)
                                } else {
                                    downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
                                    downloadBtn.setText(R.string.launch)
                                }
                                callback?.onText(downloadBtn.getText())
                            } else {
                                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                                downloadBtn.setText(R.string.install)
                                callback?.onText(downloadBtn.getText())
                            }
                        }
                        // Every done case ends here, so the resume and cancel checks below apply
                        // only to unfinished tasks.
                        return
                    } else if (downloadStatus == DownloadStatus.pause ||
                        downloadStatus == DownloadStatus.timeout ||
                        downloadStatus == DownloadStatus.neterror ||
                        downloadStatus == DownloadStatus.subscribe ||
                        downloadStatus == DownloadStatus.diskisfull ||
                        downloadStatus == DownloadStatus.diskioerror ||
                        downloadStatus == DownloadStatus.overflow
                    ) {
                        // Paused, timed-out, network, disk, overflow and subscribe states all
                        // offer resume in the normal style.
                        downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                        downloadBtn.setText(R.string.resume)
                        callback?.onText(downloadBtn.getText())
                    }else if (downloadStatus == DownloadStatus.cancel) {
                        // A cancelled task is treated like having no task, so GameUtils decides
                        // the text.
                        GameUtils.INSTANCE.updateButton(context, gameEntity, downloadBtn, location, callback)
                    } else {
                        // For downloading, waiting and any other status, the text is left as
                        // updateDownloadStatusViews set it during the same bind, and is only
                        // reported.
                        callback?.onText(downloadBtn.getText())
                    }
                } else {
                    // No chosen task at all, for example an uninstalled game never downloaded,
                    // goes to GameUtils.
                    GameUtils.INSTANCE.updateButton(context, gameEntity, downloadBtn, location, callback)
                }
             } else {
                 // Games with more than one apk are handed to GameUtils with the same arguments.
                 GameUtils.INSTANCE.updateButton(context, gameEntity, downloadBtn, location, callback)
             }
             return
        }
        // Reached only when the game has no apk or has an off status. An h5Link is checked before
        // any off-status value.
        val gameLink = gameEntity.h5Link
        val downloadUrl = gameEntity.downloadOffStatus
        if ( gameLink != null) {
            // A link of type "play" reads as start playing. Any other type reads as check.
            val buttonTextResId = if ("play" == gameLink.type) R.string.start_playing else R.string.check
            downloadBtn.setText(context.getString(buttonTextResId))
            downloadBtn.setClickable(true)
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
        } else if ("dialog" == downloadUrl || "third_party" == downloadUrl) {
            downloadBtn.setText(context.getString(R.string.check))
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NONE_WITH_HINT)
            downloadBtn.setClickable(false)
        } else if ("updating" == downloadUrl) {
            downloadBtn.setText(context.getString(R.string.updating))
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.UPDATING)
            downloadBtn.setClickable(false)
        } else {
            // Any other off status, or none at all, shows the none text and an unclickable button.
            downloadBtn.setText(context.getString(R.string.none))
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NONE)
            downloadBtn.setClickable(false)
            // With checkIsNew, a game that has nothing to download has its button hidden entirely.
            if (checkIsNew) {
                downloadBtn.setVisibility(View.GONE)
            }
        }
        callback?.onText(downloadBtn.getText())
    }
    /**
     * The lottie view is hidden on every call. Row styles are matched by substring, so a tagStyle
     * can carry several keywords at once.
     */
    fun updateTagViews(
        holder: GameItemHolder,
        tagStyle: String?,
        linkEntity: LinkEntity?,
        isAttention: Boolean = false
    ) {
        holder.lottieView?.setVisibility(View.GONE)
        // An attention row shows its mask and hides badge and subtitle, but only if it has a mask
        // view. Without one it falls through to the normal handling.
        if (isAttention) {
            val maskView = holder.maskView
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE)
                holder.badgeView?.setVisibility(View.GONE)
                holder.subtitleView?.setVisibility(View.GONE)
                return
            }
        }
        // A "recommend" style shows the overlay only when a column link exists. Without the link
        // it takes the non-recommend branch.
        if (tagStyle != null && linkEntity != null && tagStyle.contains("recommend")) {
            holder.overlayView?.setVisibility(View.VISIBLE)
            holder.badgeView?.setVisibility(View.GONE)
            holder.subtitleView?.setVisibility(View.GONE)
            holder.descView?.setText(linkEntity.text)
            // With no icon, the image is hidden and the overlay gets 6dp of padding on the left
            // and 8dp on the right, converted to pixels.
            if (TextUtils.isEmpty(linkEntity.icon)) {
                holder.imageView?.setVisibility(View.GONE)
                val dpToPx = dpToPxFloat(6.0f).toInt()
                val dpToPx2 = dpToPxFloat(8.0f).toInt()
                holder.overlayView?.setPadding(dpToPx, 0, dpToPx2, 0)
            } else {
                holder.imageView?.setVisibility(View.VISIBLE)
                ImageUtils.display(holder.imageView, linkEntity.icon)
            }
        } else {
            // The badge shows only for styles containing "star".
            holder.overlayView?.setVisibility(View.GONE)
            if (tagStyle != null && tagStyle.contains("star")) {
                holder.badgeView?.setVisibility(View.VISIBLE)
            } else {
                holder.badgeView?.setVisibility(View.GONE)
            }
            // The subtitle is hidden only for a non-empty style that contains none of brief,
            // recommend, test&appointment or selling_points. For example, "star" hides it,
            // "star,brief" keeps it, and a null style keeps it.
            if (!TextUtils.isEmpty(tagStyle) && 
                !(tagStyle?.contains("brief") ?: false) && 
                !(tagStyle?.contains("recommend") ?: false) &&
                !(tagStyle?.contains("test&appointment") ?: false) &&
                !(tagStyle?.contains("selling_points") ?: false)
            ) {
                holder.subtitleView?.setVisibility(View.GONE)
            } else {
                holder.subtitleView?.setVisibility(View.VISIBLE)
            }
        }
    }
    /**
     * Only the "download" and "appointment" actions change the row; any other action leaves it
     * untouched. The download case binds with the button's own context and all defaults.
     */
    fun bindHolderByAction(holder: GameItemHolder, gameEntity: GameEntity) {
        if ("download" == gameEntity.buttonAction) {
            bindDownloadHolder(holder.downloadButton.context, gameEntity, holder)
        } else if ("appointment" == gameEntity.buttonAction) {
            // An appointment row gets a fixed reserved look without asking ReserveManager.
            holder.downloadButton.setText("已预约")
            holder.downloadButton.setVisibility(View.VISIBLE)
            holder.downloadButton
                .setButtonStyle(DownloadButton.ButtonStyle.RESERVED)
            holder.tagView.setVisibility(View.GONE)
            // With a null style and link, the overlay and badge are hidden and the subtitle is
            // shown.
            updateTagViews(holder, null, null as LinkEntity?)
        }
    }

    /**
     * Shows a fixed, unclickable check text without changing the button's style.
     */
    fun bindCheckButton(holder: GameItemHolder) {
        holder.downloadButton.setVisibility(View.VISIBLE)
        holder.downloadButton.setText("查看")
        holder.downloadButton.setClickable(false)
    }

    /**
     * Binds with only_game, no new-game check and the given tag style.
     */
    fun bindHolderWithTag(context: Context, gameEntity: GameEntity, holder: GameItemHolder, tagStyle: String?) {
        bindDownloadHolder(context, gameEntity, holder, PluginLocation.only_game, false, tagStyle)
    }

    /**
     * Binds with only_game, no tag style and the given checkIsNew, which decides whether a game
     * with nothing to download hides its button.
     */
    fun bindHolderWithFlag(context: Context, gameEntity: GameEntity, holder: GameItemHolder, checkIsNew: Boolean) {
        bindDownloadHolder(context, gameEntity, holder, PluginLocation.only_game, checkIsNew, null)
    }

    /** The list rows' name for [bindHolderWithFlag]: refreshes the row's download views for the game. */
    @JvmStatic
    fun updateItem(context: Context, gameEntity: GameEntity, holder: GameItemHolder, checkIsNew: Boolean) {
        // Same arguments as bindHolderWithFlag.
        bindHolderWithFlag(context, gameEntity, holder, checkIsNew)
    }

    /** The plug-in list's name for [bindDownloadHolder] with a plug-in location and tag style. */
    @JvmStatic
    fun bindHolderWithSource(context: Context, gameEntity: GameEntity, holder: GameItemHolder, location: PluginLocation?, checkIsNew: Boolean, tagStyle: String?) {
        // Passes the location, checkIsNew and tag style straight through.
        bindDownloadHolder(context, gameEntity, holder, location, checkIsNew, tagStyle)
    }

    /**
     * The rows' name for [setupDownloadClick]: clickCallback runs before each click is handled (the
     * forbidden step), and a null sourceEntrance is the default "其他".
     */
    @JvmStatic
    @JvmOverloads
    fun setupDownloadButtonWithCallback(
        context: Context,
        downloadBtn: DownloadButton,
        gameEntity: GameEntity,
        entrance: String,
        sourceEntrance: String?,
        location: String,
        event: ExposureEvent?,
        refreshCallback: (() -> Unit)?,
        clickCallback: Callback? = null
    ) {
        // Fills in the default source entrance when none is given and forwards the click callback
        // as the forbidden callback.
        setupDownloadClick(context, downloadBtn, gameEntity, entrance, sourceEntrance ?: "其他", location, event, refreshCallback, clickCallback)
    }

    /**
     * Tag views are reset before any progress is drawn. Without a manager task, only the tag views
     * change.
     */
    fun updateDownloadHolder(context: Context, holder: GameItemHolder, entity: GameEntity, tagStyle: String?, isAttention: Boolean = false) {
        updateTagViews(holder, tagStyle, entity.columnRecommend, isAttention)
        val downloadEntity = DownloadManager.getManager().getTaskByEntity(entity)
        if (downloadEntity != null) {
            // A finished simulator-game task is left to updateDownloadButton, which routes it to
            // GameUtils. An unfinished one, or any non-simulator task whatever its status, is
            // drawn here.
            if (downloadEntity.hasSimulatorGame()) {
                if (downloadEntity.status != DownloadStatus.done) {
                    updateDownloadStatusViews(context, holder, downloadEntity)
                    return
                }
            } else {
                updateDownloadStatusViews(context, holder, downloadEntity)
            }
        }
    }

    /**
     * showTips is passed as true for multi-apk rows. It replaces the percent progress with a
     * lottie hint while downloading and shows a static hint in the paused, waiting and done
     * states. Progress values use a 0–1000 scale.
     */
    fun updateDownloadStatusViews(context: Context, holder: GameItemHolder, downloadEntity: DownloadEntity, showTips: Boolean = false) {
        when (downloadEntity.status) {
            DownloadStatus.done -> {
                if (showTips) {
                    holder.lottieView?.setVisibility(View.VISIBLE)
                    holder.lottieView?.setDownloadTipsAnimation(false)
                }
                // The unzip state is checked before the full bar is drawn, so an xapk that is
                // still unpacking shows its unzip percent instead of 100%.
                val unzipstatus = downloadEntity.getMeta().get("unzip_status") as String?
                if ("UNZIPPING" == unzipstatus) {
                    val percent = downloadEntity.getMeta().get("unzip_percent") as String?
                    holder.downloadButton.setProgress((java.lang.Float.valueOf(percent) * 10).toInt())
                    holder.downloadButton.setText("$percent%")
                    return
                }
                // A failed unzip offers install again.
                if ("FAILURE" == unzipstatus) {
                    holder.downloadButton.setText(R.string.install)
                    holder.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                    return
                }
                // A finished task with no pending unzip shows a full bar and the 100% text.
                holder.downloadButton.setProgress(1000)
                holder.downloadButton.setText(R.string.hundred_percent)
            }
            DownloadStatus.pause,
            DownloadStatus.timeout,
            DownloadStatus.neterror,
            DownloadStatus.subscribe,
            DownloadStatus.diskisfull,
            DownloadStatus.diskioerror,
            DownloadStatus.overflow -> {
                // Paused and error states show a static hint in tips mode, and in all cases offer
                // resume in the normal style.
                if (showTips) {
                    holder.lottieView?.setVisibility(View.VISIBLE)
                    holder.lottieView?.setDownloadTipsAnimation(false)
                }
                holder.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                holder.downloadButton.setText(context.getString(R.string.resume))
            }
            DownloadStatus.redirected,
            DownloadStatus.downloading -> {
                // In tips mode the button keeps the normal style and shows no progress. Only the
                // animation signals activity.
                if (showTips) {
                    holder.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                    val tag = holder.lottieView?.getTag(R.string.is_dark_mode_on_id)
                    val lastDarkMode = (tag as? Boolean) ?: false
                    // Restart the tips animation when it is hidden, stopped or the dark mode has changed since the last run
                    val darkModeChanged = DarkModeManager.isSystemDarkMode(context) != lastDarkMode
                    if (holder.lottieView?.visibility == View.GONE || holder.lottieView?.isAnimating == false || darkModeChanged) {
                        holder.lottieView?.setVisibility(View.VISIBLE)
                        holder.lottieView?.setDownloadTipsAnimation(true)
                    }
                    // Records the dark mode this run used, so the check above can detect a change
                    // on the next bind.
                    holder.lottieView?.setTag(R.string.is_dark_mode_on_id, DarkModeManager.isSystemDarkMode(context))
                } else {
                    // Without tips the hint is hidden and the percent drives the bar. For example,
                    // 37.5 gives progress 375 and the text "37.5%".
                    holder.lottieView?.setVisibility(View.GONE)
                    holder.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    holder.downloadButton.setProgress((downloadEntity.percent * 10).toInt())
                    holder.downloadButton.setText("${downloadEntity.percent}%")
                }
            }
            // Waiting tasks show the waiting style and text. In tips mode they also show a static
            // hint.
            DownloadStatus.waiting -> {
                if (showTips) {
                    holder.lottieView?.setVisibility(View.VISIBLE)
                    holder.lottieView?.setDownloadTipsAnimation(false)
                }
                holder.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.WAITING)
                holder.downloadButton.setText(context.getString(R.string.waiting))
            }
            else -> {
                // Any other status, such as cancel, only hides the hint and leaves the button as
                // it was.
                holder.lottieView?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Picks the task to show from entryMap, which refreshDownloadEntity fills. The platform at the
     * head of the game's pending queue is preferred, and the map's first key is used when the
     * queue is missing or empty. If the head platform has no entry, the manager's task is used
     * instead.
     */
    fun updateButtonForEntity(context: Context, holder: GameItemHolder, entity: GameEntity, tagStyle: String?, isAttention: Boolean = false) {
        val entryMap = entity.entryMap
        var downloadEntity: DownloadEntity? = null
        if (!entryMap.isEmpty()) {
            val queue = DownloadManager.getManager().getPendingQueue(entity.name)
            downloadEntity = if (queue != null && !queue.isEmpty()) {
                entryMap[queue.peek()]
            } else {
                entryMap[entryMap.keyAt(0)]
            }
        }
        if (downloadEntity == null) {
            downloadEntity = DownloadManager.getManager().getTaskByEntity(entity)
        }
        if (downloadEntity != null) {
            // The tips mode is enabled exactly when the game lists more than one apk.
            updateDownloadStatusViews(context, holder, downloadEntity, entity.apk.size > 1)
            return
        }
        // Tag views are drawn only when no task was found. With a task, this method does not
        // change the tag views.
        updateTagViews(holder, tagStyle, entity.columnRecommend, isAttention)
    }

    /** The search rows' name for [refreshDownloadEntity]. */
    fun refreshDownloadItem(gameEntity: GameEntity, downloadEntity: DownloadEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?, position: Int) =
        refreshDownloadEntity(gameEntity, downloadEntity, adapter, position)

    /**
     * Processes one download update for a row. It keeps, per download name, a FIFO of active
     * platforms and shows only the head platform's task. For example, A then B start: A is queued
     * and shown; B is queued as the second entry, which schedules a message; B's updates do not
     * redraw while A is the head. When A finishes, it is removed and shown as done.
     */
    fun refreshDownloadEntity(
        gameEntity: GameEntity,
        downloadEntity: DownloadEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
        position: Int
    ) {
        // An update for a different game only redraws the row, without touching the queue or
        // entryMap.
        if (gameEntity.id != downloadEntity.gameId) {
            adapter?.notifyItemChanged(position)
            return
        }
        var queue = DownloadManager.getManager().getPendingQueue(downloadEntity.name)
        // The queue is created lazily and registered with the manager under the download name, so
        // later updates and updateButtonForEntity share it.
        if (queue == null) {
            queue = LinkedBlockingQueue()
            DownloadManager.getManager().putQueue(downloadEntity.name, queue)
        }
        val platform = downloadEntity.platform
        val status = downloadEntity.status
        // Pause, cancel and done count as leaving the queue. Every other status counts as active.
        if (status != DownloadStatus.pause && status != DownloadStatus.cancel && status != DownloadStatus.done) {
            // Each platform is added once, and empty platform names are never queued.
            if (!queue.contains(platform) && !TextUtils.isEmpty(platform)) {
                queue.offer(platform)
                // The delayed message is sent only when the queue grows to exactly two. It carries
                // the download name and is delivered after 3000 ms.
                if (queue.size == 2) {
                    val message = Message.obtain()
                    message.obj = downloadEntity.name
                    message.what = 293
                    DownloadManager.getManager().sendDelayed(message, 3000L)
                }
            }
            // Only the head platform replaces entryMap, with a fresh single-entry map. The redraw
            // is skipped when the manager already reports this url as paused.
            if (platform != null && platform == queue.peek()) {
                val entryMap = ArrayMap<String, DownloadEntity>()
                gameEntity.entryMap = entryMap
                entryMap.put(platform, downloadEntity)
                if (DownloadStatus.pause != DownloadManager.getManager().getStatusOf(downloadEntity.url)) {
                    adapter?.notifyItemChanged(position)
                }
            }
        } else {
            // A task leaving the queue still becomes the row's only entry, so its final state is
            // drawn once.
            queue.remove(platform)
            val entryMap = ArrayMap<String, DownloadEntity>()
            gameEntity.entryMap = entryMap
            entryMap.put(platform, downloadEntity)
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Dispatches on the button's current text, which updateDownloadButton or
     * updateDownloadStatusViews set. A view that is not a DownloadButton is treated as showing the
     * download text. The method returns without doing anything when the game has no apk.
     */
    @JvmOverloads
    fun handleDownloadClick(context: Context, button: View?, gameEntity: GameEntity, entrance: String, location: String, event: ExposureEvent? = null, callback: (() -> Unit)?, action: Callback? = null) {
        val buttonText = if (button is DownloadButton) {
            button.getText()
        } else {
            context.getString(R.string.download)
        }
        if (gameEntity.apk.isEmpty()) return
        val apkEntity = gameEntity.apk.getOrNull(0) ?: return
        // The result is passed to every chain's handle call. For the update text it chooses
        // VHelper's update over the version-check chain.
        val isHardmode = GameUtils.isSingleApkPlayable(gameEntity)
        val limitedRule = gameEntity.limitedRule

        // Each chain runs its handlers in the order added and is tied to the game id and a status
        // action. If build returns null, no handler runs, but the download and attempt branches
        // still report the game entry.
        if (buttonText == context.getString(R.string.download)) {
             HandlerChain().apply {
                 add(FallbackHandler())
                 add(PrivacyHandler())
                 add(ActivityLaunchHandler())
                 add(AgreementHandler())
                 add(ConfirmHandler())
                 add(ScriptCheckHandler())
                 add(VersionCheckHandler())
                 add(ApkInstallHandler())
             }.withGameCallback(gameEntity.id, DownloadStatusActionD(context, gameEntity, button, entrance, location, event)).build()
                 ?.handle(context, gameEntity, isHardmode)
             EventReporter.reportGameEntry(context, gameEntity.id, gameEntity.name, entrance)
         } else if (buttonText == context.getString(R.string.attempt)) {
             HandlerChain().apply {
                 add(FallbackHandler())
                 add(PrivacyHandler())
                 add(ActivityLaunchHandler())
                 add(AgreementHandler())
                 add(ConfirmHandler())
                 add(H5ActionHandler())
                 add(VersionCheckHandler())
                 add(ScriptCheckHandler())
                 add(ApkInstallHandler())
             }.withGameCallback(gameEntity.id, DownloadStatusActionE(context, gameEntity, button, entrance, location, event)).build()
                 ?.handle(context, gameEntity, isHardmode)
             EventReporter.reportGameEntry(context, gameEntity.id, gameEntity.name, entrance)
         } else if (buttonText == context.getString(R.string.smooth)) {
             HandlerChain().apply {
                 add(FallbackHandler())
                 add(ActivityLaunchHandler())
                 add(AgreementHandler())
                 add(ConfirmHandler())
                 add(H5ActionHandler())
                 add(VersionCheckHandler())
                 add(ScriptCheckHandler())
                 add(GameDialogHandler())
                 add(VSpaceHandler())
                 add(ApkInstallHandler())
             }.withGameCallback(gameEntity.id, DownloadStatusActionF(context, gameEntity, button, entrance, location, event)).build()
                 ?.handle(context, gameEntity, isHardmode)
         } else if (!buttonText.contains("化")) {
             if (buttonText == context.getString(R.string.install)) {
                 // Looks up a launchable simulator download by the first apk's url. The install is
                 // then reported to both tracking helpers with the same label.
                 val v = SimulatorGameManager.findLaunchableDownload(apkEntity.url)
                EventTracker.INSTANCE.reportGameInstall(gameEntity.id, gameEntity.name ?: "", "主动安装")
                 SensorsBridge.trackGameAction(gameEntity.id, gameEntity.name ?: "", "主动安装", gameEntity.isDspAdGame, gameEntity.dspAdId, gameEntity.installEventFlag)
                 if (gameEntity.simulator != null) {
                     val simulatorEntity = gameEntity.simulator!!
                     val apkEntity2 = simulatorEntity.apk!!
                     val isPackageInstalled = PackageUtils.isPackageInstalled(context, apkEntity2.packageName)
                     val isRetroEmuInstalled = SimulatorGameManager.isRetroEmuInstalled(context)
                     val isAnyEmulatorInstalled = SimulatorGameManager.isAnyEmulatorInstalled(context)
                     var gameLauncher = gameEntity.simulator

                     val universal = AppSettings.getUniversalSimulator()
                     // The universal simulator from AppSettings replaces the game's own only when
                     // no emulator at all is installed and the universal one is active.
                     if (!isAnyEmulatorInstalled && universal != null && universal.isActive) {
                         gameLauncher = universal
                     }
                     // The apk is installed normally unless all of these hold: a launchable
                     // download exists, the game is a simulator game, the simulator package is
                     // missing and the retro emulator is missing. In that case the game is
                     // launched through the chosen simulator instead.
                     if (v == null || !SimulatorGameManager.isSimulatorGame(gameEntity) || isPackageInstalled || isRetroEmuInstalled) {
                         installDownloadedApk(context, gameEntity, callback, action)
                     } else {
                         GameLaunchManager.getInstance().launch(context, gameLauncher!!, GameLaunchManager.LaunchType.LAUNCH, gameEntity.id, gameEntity.name!!,gameEntity.category, null)
                     }
                 } else {
                     installDownloadedApk(context, gameEntity, callback, action)
                 }
             } else if (buttonText == context.getString(R.string.launch)) {
                 if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
                     // A simulator game first checks whether the simulator needs an update and
                     // shows that dialog instead of launching.
                     if (EmulatorLauncher.shouldPromptSimulatorUpdate(context)) {
                         EmulatorLauncher.showSimulatorUpdateDialog(context, gameEntity, null)
                     } else {
                         val apkEntity2 = gameEntity.apk.firstOrNull()
                         val v = SimulatorGameManager.findLaunchableDownload(apkEntity2?.url)
                         if (v != null) {
                             // If the launchable download's file is gone, the game is queued again
                             // as a plain download (not a load, not an update). If no launchable
                             // download is found, the click does nothing.
                             if (!File(v.getPath()).exists()) {
                                 enqueueLoadTask(context, gameEntity, button, entrance, location, false, false, event)
                             } else {
                                 EventLogUtils.logSimulatorGameCardClick("启动")
                                 SimulatorGameManager.launchGameEntity(v, gameEntity)
                             }
                         }
                     }
                 } else {
                     PackageLauncher.launchGame(context, gameEntity, null)
                 }
             } else if (buttonText == context.getString(R.string.update)) {
                 // The update chain contains only the version check, and its handle call always
                 // receives false.
                 if (isHardmode) {
                     VHelper.applyGameUpdate(gameEntity)
                 } else {
                      HandlerChain().apply {
                          add(VersionCheckHandler())
                      }.withGameCallback(gameEntity.id, DownloadStatusActionClick(context, gameEntity, apkEntity, entrance, location, event)).build()
                          ?.handle(context, gameEntity, false)
                  }
             } else if (limitedRule is LimitedRule.NoDownload) {
                 ToastUtils2.showToast(context, limitedRule.hint)
             } else {
                 // Any other text, such as a percent, resume or waiting, acts on the existing
                 // task. When the manager has none, the entryMap entry for the default platform is
                 // used.
                 var downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
                 if (downloadEntity == null) {
                     downloadEntity = gameEntity.entryMap.getOrDefault(gameEntity.defaultPlatform, null)
                 }
                 if (downloadEntity != null) {
                    val unzipstatus = downloadEntity.getMeta().get("unzip_status") as String?
                     if ("SUCCESS" == unzipstatus && XapkInstaller.isUnzipping(downloadEntity.getPath())) {
                         return
                     }
                     if ("UNZIPPING" == unzipstatus) {
                         XapkInstaller.cancel(downloadEntity)
                     } else {
                         // Resume restarts the task and waiting only shows a toast about the
                         // concurrent download limit. Any other text pauses the task by its url.
                         if (buttonText == context.getString(R.string.resume)) {
                             DownloadManager.getManager().resumeTask(downloadEntity, false)
                         } else if (buttonText == context.getString(R.string.waiting)) {
                             ToastUtils2.showToast(context, "最多只能同时下载三个任务，请稍等")
                         } else {
                             DownloadManager.getManager().pauseTask(downloadEntity.getUrl())
                         }
                     }
                 }
             }
         } else {
             // A game with a pluggable collection opens the download dialog instead of the
             // confirm-and-install chain.
             if (gameEntity.pluggableCollection != null) {
                 DownloadDialog.show(context, gameEntity, event, entrance, location)
             } else {
                  HandlerChain().apply {
                      add(ConfirmHandler())
                      add(ApkInstallHandler())
                  }.withGameCallback(gameEntity.id, DownloadStatusActionG(context, gameEntity, button,entrance, location, event)).build()
                      ?.handle(context, gameEntity, isHardmode)
              }
          }
     }

    /**
     * Forwards to the overload that takes a forbidden callback, with none given.
     */
    @JvmStatic
    fun setupDownloadClick(
        context: Context,
        downloadBtn: DownloadButton,
        gameEntity: GameEntity,
        entrance: String,
        sourceEntrance: String = "其他",
        location: String,
        event: ExposureEvent?,
        refreshCallback: (() -> Unit)? = null
    ) {
        // Passes null for the forbidden callback.
        setupDownloadClick(context, downloadBtn, gameEntity, entrance, sourceEntrance, location, event, refreshCallback, null)
    }

    @JvmStatic
    fun setupDownloadClick(
        context: Context,
        downloadBtn: DownloadButton,
        gameEntity: GameEntity,
        entrance: String,
        sourceEntrance: String = "其他",
        location: String,
        event: ExposureEvent?,
        refreshCallback: (() -> Unit)?,
        forbidden: Callback?
    ) {
        // Passes null for launchAppProcess and statusCallback.
        setupDownloadClick(context, downloadBtn, gameEntity, entrance, sourceEntrance, location, event, refreshCallback, forbidden, null, null)
    }

    @JvmStatic
    fun setupDownloadClickWithLocation(
        context: Context,
        downloadBtn: DownloadButton,
        gameEntity: GameEntity,
        entrance: String,
        location: String,
        sourceEntrance: String = "其他",
        refreshCallback: (() -> Unit)? = null
    ) {
        // No exposure event is sent for clicks wired this way.
        setupDownloadClick(context, downloadBtn, gameEntity, entrance, sourceEntrance, location, null, refreshCallback)
    }

    /**
     * Only one listener is set per call. A few branches return without setting one at all: a
     * special download with no region info, and the branches that return early before the apk
     * checks never reach the apk-based listeners.
     */
    @JvmStatic
    fun setupDownloadClick(
        context: Context,
        downloadBtn: View,
        gameEntity: GameEntity,
        entrance: String,
        sourceEntrance: String = "其他",
        location: String,
        event: ExposureEvent?,
        callback: (() -> Unit)?,
        forbidden: Callback?,
        launchAppProcess: Callback?,
        statusCallback: Callback?
    ) {
        downloadBtn.setTag( gameEntity)
        // Before rebinding, any GamePermissionDialogFragment already shown in this activity is
        // dismissed. Nothing is dismissed when the context is not an AppCompatActivity.
        val isFindDialogFragment = (context as? AppCompatActivity)?.supportFragmentManager
            ?.findFragmentByTag(GamePermissionDialogFragment::class.java.name)
        (isFindDialogFragment as GamePermissionDialogFragment?)?.dismiss()

        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            downloadBtn.setOnClickListener {
                showTeenagerDialog(gameEntity, context, it)
            }
            return
        }
        // With no special-download info for the game id, the method returns without setting any
        // listener.
        if (gameEntity.isSpecialDownload) {
            val specialDownloadInfo = RegionSettingHelper.getGameSpecialDownloadInfo(gameEntity.id)
                ?: return
            downloadBtn.setOnClickListener {
                showRegionInfoDialog(context, specialDownloadInfo, entrance, it)
            }
            return
        }
        
        if (gameEntity.isReservable) {
            downloadBtn.setOnClickListener {
                onReserveClick(gameEntity, sourceEntrance, statusCallback, context, entrance, forbidden, event, callback, launchAppProcess, it)
            }
            return
        }
        val gameH5Download = RegionSettingHelper.getGameH5Download(gameEntity.id)
        if (gameH5Download != null) {
            downloadBtn.setOnClickListener {
                launchH5Download(context, gameEntity, gameH5Download, it)
            }
            return
        }
        
        if (gameEntity.isQuickPlay) {
            downloadBtn.setOnClickListener {
                handleOffShelfClick(gameEntity, forbidden, statusCallback, it)
            }
            return
        }
        
        // No apk but an h5Link opens the link, and exactly one apk uses the single-apk flow.
        // Everything else goes to the multi-apk chain, including a game with neither apks nor a
        // link.
        if (gameEntity.apk.size == 0 && gameEntity.h5Link != null) {
            downloadBtn.setOnClickListener {
                openGameLink(statusCallback, gameEntity, context, it)
            }
        } else if (gameEntity.apk.size == 1) {
            downloadBtn.setOnClickListener {
                handleSingleApkClick(downloadBtn, context, gameEntity, forbidden, launchAppProcess, entrance, location, event, callback, statusCallback, it)
            }
        } else {
            downloadBtn.setOnClickListener {
                startMultiApkDownload(statusCallback, forbidden, gameEntity, context, event, entrance, location, it)
            }
        }
    }
    /**
     * The dialog's show event is tracked before the dialog is built. The exit action leaves
     * teenager mode; the close and popup actions only log.
     */
    private fun showTeenagerDialog(gameEntity: GameEntity, context: Context, view: View) {
        SensorsBridge.trackAdolescentModeDialogShow(
            gameEntity.id, gameEntity.name ?: "", gameEntity.category
        )
        DialogHelper.buildAlertDialog(
            context,
            "提示",
            "当前处于儿童/青少年模式， \n暂不提供游戏下载",
            "退出青少年模式",
            "关闭",
            TeenagerModeExitAction(context, gameEntity),
            CloseDialogLogAction(gameEntity),
            null,
            CloseDialogPopupLogAction(gameEntity),
            DialogHelper.DialogConfig("", false, true, true),
        )
    }

    /**
     * The positive button runs RegionFilterAction with the special-download info and entrance. The
     * negative button has empty text and does nothing.
     */
    private fun showRegionInfoDialog
            (context: Context, specialDownloadInfo: RegionSetting.GameSpecialDownloadInfo, locationExt: String, view: View) {
        DialogHelper.buildAlertDialog(
            context,
            "提示",
            specialDownloadInfo.hintText,
            "前往论坛",
            "",
            RegionFilterAction(specialDownloadInfo, context, locationExt),
            NoOpAction,
            null,
            null,
            DialogHelper.DialogConfig("", false, true, true)
        )
    }

    /**
     * An unreserved game sends the appointment event with the current and previous page, and marks
     * it as an ad when adGroupId is non-empty. It then requires login before reserving. A reserved
     * game goes straight to the cancel dialog.
     */
    private fun onReserveClick(gameEntity: GameEntity, sourceEntrance: String, statusCallback: Callback?, context: Context, entrance: String, forbidden: Callback?, event: ExposureEvent?, callback: (() -> Unit)?, launchAppProcess: Callback?, it: View) {
        if (!ReserveManager.isReserved(gameEntity.id)) {
            SensorsBridge.trackEventArgs(
                "AppointmentGame",
                "game_name",
                gameEntity.name ?: "",
                "game_id",
                gameEntity.id,
                "game_type",
                gameEntity.category,
                "source_entrance",
                sourceEntrance,
                "page_name",
                GlobalActivityState.getTopPage().pageName,
                "page_id",
                GlobalActivityState.getTopPage().pageId,
                "page_business_id",
                GlobalActivityState.getTopPage().pageBusinessId,
                "last_page_name",
                GlobalActivityState.getPreviousPage().pageName,
                "last_page_id",
                GlobalActivityState.getPreviousPage().pageId,
                "last_page_business_id",
                GlobalActivityState.getPreviousPage().pageBusinessId,
                "source",
                gameEntity.exposureEvent?.source?.toString() ?: "",
                "is_ad",
                if (gameEntity.adGroupId.isEmpty()) "false" else "true",
                "ad_group_id",
                gameEntity.adGroupId,
                *gameEntity.customPageTrackData?.getTrackParams() ?: emptyArray()
            )
            // statusCallback runs before the login check, while forbidden runs only after login
            // succeeds, in continueAfterNetworkCheck.
            statusCallback?.call()
            LoginChecker.requireLoginWithoutCallback(context, entrance) {
                continueAfterNetworkCheck(forbidden, context, gameEntity, sourceEntrance, event, callback, launchAppProcess)
            }
        } else {
            // For cancelling, both callbacks run before the dialog is shown, whether or not the
            // user confirms.
            statusCallback?.call()
            forbidden?.call()
            ReservationHelper.showCancelDialogWithListeners(context, gameEntity, {
                showCancelConfirm(gameEntity, callback, launchAppProcess)
            }, CancelDialogListener(gameEntity), null)
        }
    }

    /**
     * Logs the confirm click, then cancels the reservation. The refresh callbacks run only when
     * the cancel completes.
     */
    private fun showCancelConfirm(gameEntity: GameEntity, callback: (() -> Unit)?, launchAppProcess: Callback?) {
        EventLogUtils.logCancelAppointmentDialogClick(
            "确定取消",
            gameEntity.id,
            gameEntity.name ?: ""
        )
        ReservationHelper.cancelReservation(gameEntity) {
            invokeCallbacks(callback, launchAppProcess)
        }
    }

    /**
     * The refresh callback runs before launchAppProcess.
     */
    private fun invokeCallbacks(callback: (() -> Unit)?, launchAppProcess: Callback?) {
        callback?.invoke()
        launchAppProcess?.call()
    }

    /**
     * forbidden runs before the reserve request. Tracking and the refresh callbacks wait for
     * ReservationHelper to report success.
     */
    private fun continueAfterNetworkCheck(forbidden: Callback?, context: Context, gameEntity: GameEntity, sourceEntrance: String, event: ExposureEvent?, callback: (() -> Unit)?, launchAppProcess: Callback?) {
        forbidden?.call()
        ReservationHelper.reserveGame(context, gameEntity, sourceEntrance) {
            onReserveConfirmed(gameEntity, event, callback, launchAppProcess)
        }
    }

    private fun onReserveConfirmed(gameEntity: GameEntity, event: ExposureEvent?, callback: (() -> Unit)?, launchAppProcess: Callback?) {
        AnalyticsTracker.trackReserve(gameEntity, event)
        invokeCallbacks(callback, launchAppProcess)
    }

    /**
     * Shows the region H5 download dialog for the game.
     */
    private fun launchH5Download(context: Context, gameEntity: GameEntity, gameH5Download: RegionSetting.GameH5Download, view: View) {
        DialogUtils.showH5DownloadDialog(context, gameEntity, gameH5Download)
    }

    /**
     * Opens the game through GameRouter, then runs forbidden and statusCallback in that order.
     */
    private fun handleOffShelfClick(gameEntity: GameEntity, forbidden: Callback?, statusCallback: Callback?, view: View) {
        GameRouter.openGame(gameEntity)
        forbidden?.call()
        statusCallback?.call()
    }

    private fun openGameLink(statusCallback: Callback?, gameEntity: GameEntity, context: Context, view: View) {
        statusCallback?.call()
        // Wired only when h5Link was non-null at bind time. A "play" link also records the game in
        // history before the web page opens.
        val linkEntity = gameEntity.h5Link!!
        val isPlay = "play" == linkEntity.type
        if (isPlay) {
            HistoryHelper.insertGameEntity(gameEntity)
        }
        context.startActivity(WebActivity.buildConfirmIntent(context, linkEntity.link, gameEntity.name, isPlay, linkEntity.closeButton))
    }

    /**
     * The launch text skips the storage-permission request. Every other text passes through
     * PermissionHelper first, with proceed as the action to run afterwards.
     */
    private fun handleSingleApkClick(
        button: View,
        context: Context,
        gameEntity: GameEntity,
        forbidden: Callback?,
        launchAppProcess: Callback?,
        entrance: String,
        location: String,
        event: ExposureEvent?,
        callback: (() -> Unit)?,
        statusCallback: Callback?,
        it: View
    ) {
        val proceed = Callback { runDownloadClick(forbidden, launchAppProcess, context, button, gameEntity, entrance, location, event, callback, statusCallback) }
        if (button is DownloadButton && button.getText() == context.getString(R.string.launch)) {
            proceed.call()
        } else {
            PermissionHelper.requestStoragePermission(context, gameEntity.id, gameEntity.name ?: "", gameEntity.category, gameEntity.apk.firstOrNull()?.formatText, proceed)
        }
    }

    /**
     * statusCallback, then forbidden, then the text-based dispatch. launchAppProcess is passed as
     * the dispatch's action, which the install branch gives to installDownloadedApk.
     */
    private fun runDownloadClick(forbidden: Callback?, launchAppProcess: Callback?, context: android.content.Context, button: View, gameEntity: GameEntity, entrance: String, location: String, event: ExposureEvent?, callback: (() -> Unit)?, statusCallback: Callback?) {
        statusCallback?.call()
        forbidden?.call()
        handleDownloadClick(context, button, gameEntity, entrance, location, event, callback, launchAppProcess)
    }

    /**
     * The two callbacks run before the chain. The chain's status action gets the clicked view.
     */
    private fun startMultiApkDownload(
        statusCallback: Callback?,
        forbidden: Callback?,
        gameEntity: GameEntity,
        context: Context,
        event: ExposureEvent?,
        entrance: String,
        location: String,
        it: View
    ) {
        statusCallback?.call()
        forbidden?.call()
        HandlerChain().apply {
            add(ActivityLaunchHandler())
            add(GameDialogHandler())
            add(H5ActionHandler())
        }.withGameCallback(gameEntity.id, ViewExposureAction(it, gameEntity, event, entrance, location)).build()
            ?.handle(context, gameEntity, GameUtils.isSingleApkPlayable(gameEntity))
    }

    /**
     * Skips holders with no adapter position (negative) and positions past the end, so a recycled
     * or removed row does not trigger a redraw.
     */
    fun <T : RecyclerView.ViewHolder> notifyAdapterItem(holder: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<T>) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < adapter.itemCount) {
            adapter.notifyItemChanged(adapterPosition)
        }
    }

    private fun showBrowserHint(toast: String) {
        ToastUtils2.show(toast)
    }

    private fun showBrowserHintLoading(toast: String) {
        ToastUtils2.show(toast)
    }

    /**
     * An empty message from FileUtils.isCanDownload for the first apk's size means the download
     * may start. Any other message is shown as a toast and nothing starts. When the apk has no
     * size, an empty size string is checked.
     */
    fun enqueueDownload(
        context: Context,
        gameEntity: GameEntity,
        view: View?,
        entrance: String,
        location: String,
        isUpdateTask: Boolean,
        exposureEvent: ExposureEvent?
    ) {
        val apkEntity = gameEntity.apk.firstOrNull()
        val sizeValue = apkEntity?.size ?: ""
        val messageForSize = FileUtils.isCanDownload(context, sizeValue)
        if (TextUtils.isEmpty(messageForSize)) {
            // Starts the first apk as a normal download, not a load task.
            DownloadManager.startDownloadFirstApk(context, gameEntity, false, entrance, location, isUpdateTask, exposureEvent)
            ToastUtils2.show(gameEntity.name + "已加入下载队列")
            if (BrowserInstallHelper.isUnsupportedBrowserInstall(gameEntity)) {
                val settingErrorMsg = context.getString(R.string.unsupported_browser_install_hint)
                // The browser-install hint is posted one second later on the main executor, so it
                // appears after the queue toast.
                AppExecutors.mainExecutor().postDelayed({ showBrowserHint(settingErrorMsg) }, 1000L)
            }
            // Only a DownloadButton is restyled right away. Other views wait for the next bind.
            if (view is DownloadButton) {
                view.setText(R.string.downloading)
                view.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN)
            }
        } else {
            ToastUtils2.showToast(context, messageForSize)
        }
    }

    fun restartDownloadTask(
        context: Context,
        gameEntity: GameEntity,
        entrance: String,
        location: String,
        isLoadTask: Boolean,
        isUpdateTask: Boolean,
        exposureEvent: ExposureEvent?
    ) {
        // Only a single-apk, non-load restart cancels the existing task by url first. Multi-apk
        // games and load tasks start without cancelling.
        if (gameEntity.apk.size == 1 && !isLoadTask) {
            val downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
            if (downloadEntity != null) {
                DownloadManager.getManager().cancelByUrl(downloadEntity.url)
            }
        }
        DownloadManager.startDownloadFirstApk(context, gameEntity, isLoadTask, entrance, location, isUpdateTask, exposureEvent)
    }

        /**
         * Like enqueueDownload, but it returns early when there is no apk, passes isLoadTask
         * through, chooses the toast by task type, and shows the device reminder after a
         * successful start.
         */
        fun enqueueLoadTask(
        context: Context,
        gameEntity: GameEntity,
        view: View?,
        entrance: String,
        location: String,
        isLoadTask: Boolean,
        isUpdateTask: Boolean,
        exposureEvent: ExposureEvent?
    ) {
        if (gameEntity.apk.isEmpty()) return
        val apkEntity = gameEntity.apk.firstOrNull()
        val sizeValue = apkEntity?.size ?: ""
        val messageForSize = FileUtils.isCanDownload(context, sizeValue)
        if (TextUtils.isEmpty(messageForSize)) {
            DownloadManager.startDownloadFirstApk(context, gameEntity, isLoadTask, entrance, location, isUpdateTask, exposureEvent)
            if (isLoadTask) {
                ToastUtils2.show(gameEntity.name + "已加入加载队列")
            } else {
                ToastUtils2.show(gameEntity.name + "已加入下载队列")
            }
            if (BrowserInstallHelper.isUnsupportedBrowserInstall(gameEntity)) {
                val settingErrorMsg = context.getString(R.string.unsupported_browser_install_hint)
                AppExecutors.mainExecutor().postDelayed({ showBrowserHintLoading(settingErrorMsg) }, 1000L)
            }
            if (view is DownloadButton) {
                // The button shows "0%" in the normal downloading style until the first progress
                // update.
                view.setText("0%")
                view.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
            }
            DeviceRemindDialog.show2(context, gameEntity)
        } else {
            ToastUtils2.showToast(context, messageForSize)
        }
    }

    /**
     * Nothing happens when the manager has no task for the game.
     */
    fun installDownloadedApk(context: Context, gameEntity: GameEntity, callback: (() -> Unit)?, statusCallback: Callback?) {
        val apkEntity = gameEntity.apk.firstOrNull()
        val downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
        if (downloadEntity != null) {
            val path = downloadEntity.path
            // An empty file cancels the task, drops the first apk's platform from entryMap and
            // runs both callbacks, so the row can redraw without the broken task.
            if (FileUtils.isEmptyFile(path)) {
                ToastUtils2.showToast(context, context.getString(R.string.install_failure_hint))
                DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                gameEntity.entryMap.remove(apkEntity?.platform)
                callback?.invoke()
                statusCallback?.call()
                return
            }
            // Standalone apks go through the plugin install dialog, which opens the file's path
            // through PathLaunchAction. Other apks are installed directly from the task.
            if (PackageUtils.isStandaloneApk(apkEntity)) {
                DialogHelper.showPluginInstallDialog(context, gameEntity.pluginTitle, gameEntity.id, gameEntity.name ?: "", gameEntity.category, gameEntity.pluginHint ?: "", PathLaunchAction(context, path))
            } else {
                InstallHelper.installEntity(context, downloadEntity)
            }
        }
    }
}
