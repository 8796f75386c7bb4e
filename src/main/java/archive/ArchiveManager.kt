/*
 * Restores zipped save archives into a virtual app's storage, downloads archives as event flows,
 * and opens the dialogs and trampoline activity that run those steps. restoreArchive opens its
 * source twice through openStream: once for countEntries to size the progress, and once to
 * extract. During extraction it rewrites each entry path from the real device data locations to
 * the virtual ones. downloadArchive turns download listener callbacks into a flow that emits
 * progress and ends with either a located file or an error. The remaining methods only build
 * dialogs or intents and hand the work to them.
 */
package archive

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.archive.progress.ArchiveGeneratePackageProgressDialog
import app.archive.progress.ArchiveProgressDialog
import app.download5.DownloadListener
import app.download5.DownloadMessageHandler
import archive.helper.VArchiveHelper
import archive3.ArchiveUtils
import callback.PluginCallback
import com.blankj.utilcode.util.LogUtils
import com.lg.vspace.archive.data.ArchiveEntity
import com.lg.vspace.archive.ui.ArchiveTrampolineActivity
import core.VSpaceCore
import download.DownloadError
import download.DownloadStatus
import env.VSpaceEnvironment
import event.ArchiveDownloadEvent
import event.ArchiveEvent
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ArchiveManager {

    /**
     * The is_clear step runs as soon as this method is called, before any collector subscribes, so
     * package data is cleared even if the returned flow is never collected. A malformed
     * archiveConfig makes JSONObject throw here, outside the flow's catch, so that exception
     * reaches the caller. dst is expected to be an Intent or a File, as openStream handles.
     */
    fun <T> restoreArchive(packageName: String, archiveConfig: String?, dst: T): Flow<ArchiveEvent> {
        // 解析 archiveConfig 的 is_clear 是否为 true
        if (!archiveConfig.isNullOrBlank()) {
            val jsonObject = JSONObject(archiveConfig)
            if (jsonObject.has("is_clear")) {
                val isClear = jsonObject.getBoolean("is_clear")
                LogUtils.o("Do you need to clear the archive? : $isClear")

                if (isClear) {
                    try {
                        // Failures while clearing are swallowed so the restore still goes ahead.
                        VSpaceCore.get().clearPackageData(packageName, 0)
                    } catch (_: Exception) {}
                }
            }
        }


        return flow<ArchiveEvent> {
            // This first pass reads the whole source only to count entries, directories included,
            // and closes that stream. A source with no entries ends with Finished(false); a null
            // stream makes ZipInputStream throw, which the catch below turns into Finished(false).
            val count = countEntries(openStream(dst))
            LogUtils.o("archive unzip, zipFileCount : $count")
            if (count <= 0) {
                emit(ArchiveEvent.Finished(false))
                return@flow
            }

            val inputStream = openStream(dst)
            val zipInputStream = ZipInputStream(inputStream)

            // Each real location is paired with its virtual counterpart below; entry paths under a
            // real location are rewritten to the matching virtual one.
            val externalAndroidDataPackagePat = ArchiveUtils.getSdcardDataPathForPackage(packageName)
            SentryLogcatAdapter.w("archive", "externalAndroidDataPackagePath: $externalAndroidDataPackagePat")
            val dataUserPackagePath = ArchiveUtils.getDataDataPathForPackage(packageName)
            SentryLogcatAdapter.w("archive", "dataUserPackagePath: $dataUserPackagePath")
            val vExternalAndroidDataPackagePath = VSpaceEnvironment.getExternalDataPackageDir(packageName, 0).getAbsolutePath()
            SentryLogcatAdapter.w("archive", "virtualExternalAndroidDataPackagePath: $vExternalAndroidDataPackagePath")
            // The alternate virtual data directory is chosen when either the core uses it or
            // forces it.
            val virtualDataUserPackagePath = if (VSpaceCore.get().usesAltDataDir() || VSpaceCore.get().forcesAltDataDir()) {
                VSpaceEnvironment.getAltDataUserPackageDir(0,  packageName).getAbsolutePath()
            } else {
                VSpaceEnvironment.getDataUserPackageDir(0, packageName).getAbsolutePath()
            }
            SentryLogcatAdapter.w("archive", "virtualDataUserPackagePath: $virtualDataUserPackagePath")


            // processCount counts only files written, while count also includes directory entries.
            var processCount = 0
            var lastProgress = 0
            var zipEntry: ZipEntry?
            try {
            while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                if (zipEntry!!.isDirectory) {
                    continue
                }

                // 将 zipEntry 的路径中的 %package_name 替换为包名 packageName
                var entryName = zipEntry?.name!!
                // The %package_name placeholder lets one archive serve any package; every
                // occurrence in the entry name is replaced.
                if (entryName.contains("%package_name")) {
                    entryName = entryName.replace("%package_name", packageName);
                }

                // Only the first matching prefix is rewritten. startsWithPath ignores leading
                // slashes on both sides, so prefix "/a/b" matches entry "a/b/c".
                if (startsWithPath(entryName, externalAndroidDataPackagePat)) {
                    entryName = entryName.replace(externalAndroidDataPackagePat, vExternalAndroidDataPackagePath)
                }
                else if (startsWithPath(entryName, dataUserPackagePath)) {
                    entryName = entryName.replace(dataUserPackagePath, virtualDataUserPackagePath)
                }
                else if (!startsWithPath(entryName, "sdcard/")) {
                    // 只处理 sdcard/ 和 data/ 文件夹, 其它路径视为失败
                    emit(ArchiveEvent.Finished(false))
                    return@flow
                }

                // 路径中包含上级目录引用视为失败
                if (hasParentReference(entryName)) {
                    emit(ArchiveEvent.Finished(false))
                    return@flow
                }

                val targetFile = File(entryName)
                val parentFile = targetFile.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                if (!targetFile.exists()) {
                    if (zipEntry?.isDirectory == true) {
                        targetFile.mkdirs()
                        continue
                    } else {
                        targetFile.createNewFile()
                    }
                }

                // FileOutputStream opens without append, so an existing file is overwritten from
                // the start.
                val os = SentryFileOutputStream.Factory.create(FileOutputStream(targetFile), targetFile)
                val bufferedOutputStream = BufferedOutputStream(os)
                val bytes = ByteArray(1024)
                var length: Int
                try {
                    // read returns -1 at the end of the current entry, not the whole stream, so
                    // only this entry's bytes are copied, in 1024-byte chunks.
                    while (zipInputStream.read(bytes).also { length = it } != -1) {
                        bufferedOutputStream.write(bytes, 0, length)
                    }
                } finally {
                    // The file stream is closed even when a write fails; the exception then
                    // reaches the catch below.
                    bufferedOutputStream.close()
                }
                zipInputStream.closeEntry()

                // 更新进度
                processCount++
                val percentage = (processCount * 100 / count).toInt()
                if (percentage != lastProgress) {
                    lastProgress = percentage
                    emit(ArchiveEvent.Progress(percentage))
                }
            }
            } finally {
                // This runs on every exit from the loop, including the early returns for rejected
                // paths.
                zipInputStream.close()
            }

            LogUtils.o("使用存档成功")

            zipInputStream.close()
            inputStream?.close()

            // 完成事件
            emit(ArchiveEvent.Finished(true))
        }
        .catch {
            LogUtils.o("使用存档失败 : $it")
            emit(ArchiveEvent.Finished(false))
        }
        .flowOn(Dispatchers.IO)
    }

    /**
     * Each collection requests a download and registers a listener keyed by archiveEntity.id.
     * awaitClose keeps the flow open until close() is called from the completion or error path, or
     * until the collector cancels. It then removes the listener.
     */
    fun downloadArchive(archiveEntity: ArchiveEntity): Flow<ArchiveDownloadEvent>{
        return callbackFlow<ArchiveDownloadEvent>{
            // do download
            VArchiveHelper.downloadArchive(archiveEntity)

            val listener:DownloadListener = object : DownloadListener{
                override fun onStatusChanged(status: DownloadStatus) {
                    when(status){
                        DownloadStatus.COMPLETED  -> {
                            // COMPLETED launches a coroutine in the producer scope to locate the
                            // file. A missing file is reported as GENERIC_ERROR, and the flow is
                            // closed either way. All other statuses are ignored.
                            launch {
                                // download complete, look up the downloaded archive file
                                val archiveFile: File? = VArchiveHelper.findLocalArchiveFile(archiveEntity)
                                if (archiveFile != null && archiveFile.exists()) {
                                    trySendBlocking(ArchiveDownloadEvent.Complete(archiveFile.absoluteFile))
                                }else{
                                    trySendBlocking(ArchiveDownloadEvent.Error(DownloadError.GENERIC_ERROR))
                                }
                                close()
                            }
                        }
                        else -> {}
                    }
                }

                override fun onError(error: DownloadError) {
                    // trySendBlocking blocks the callback thread until the event is accepted by
                    // the channel.
                    trySendBlocking(ArchiveDownloadEvent.Error(error))
                    close()
                }

                override fun onSizeReceived(size: Long) {

                }

                override fun onProgress(progress: Float) {
                    // The float progress is truncated, so 42.9 is sent as 42.
                    trySendBlocking(ArchiveDownloadEvent.Progress(progress.toInt()))
                }

                override fun onSpeedChanged(speed: Float) {

                }
            }
            DownloadMessageHandler.addListener(archiveEntity.id,listener)

            awaitClose{
                DownloadMessageHandler.removeListenerAsync( archiveEntity.id,listener)
            }

        }
    }

    /**
     * genLocalArchive is called on the dialog before show(), writing the generated package to os
     * and reporting through listener.
     */
    fun generatePackage(context:Context, packageName:String, archiveConfig:String, os: OutputStream, listener: PluginCallback){
        LogUtils.o("generate package : $archiveConfig")
        val dialog = ArchiveGeneratePackageProgressDialog(context, packageName, archiveConfig)
        dialog.genLocalArchive(os, listener)
        dialog.show()
    }

    /**
     * Builds the same generate-package dialog as generatePackage, passing data instead of an
     * output stream.
     */
    fun <T> showRestoreDialog(context: Context, packageName: String, archiveConfig: String, data: T, listener: PluginCallback) {
        val dialog = ArchiveGeneratePackageProgressDialog(context, packageName, archiveConfig)
        dialog.genLocalArchive(data, listener)
        dialog.show()
    }

    /**
     * Entry point for restoring from a File; it fixes dst to the File type.
     */
    fun restoreArchiveFile(packageName: String, archiveFile: File, archiveConfig: String): Flow<ArchiveEvent>{
        return restoreArchive(packageName, archiveConfig, archiveFile)
    }

    /**
     * Builds an explicit intent for the trampoline activity inside the core's own package.
     * NEW_TASK lets it start from the core's context, which need not be an Activity.
     */
    fun startArchiveActivity(gamePkg: String, archiveEntity: ArchiveEntity, config: String){
        val intent = Intent()
        intent.setComponent(ComponentName(VSpaceCore.get().getContext().getPackageName(), ArchiveTrampolineActivity::class.java.getName()))
        intent.putExtra("extra_package_name", gamePkg)
        intent.putExtra("extra_archive_entity", archiveEntity)
        intent.putExtra("extra_archive_config", config)
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
        VSpaceCore.get().getContext().startActivity(intent)
    }

    /**
     * Same as startArchiveActivity, except it passes the archive file's absolute path instead of
     * the entity.
     */
    fun startArchiveFileActivity(gamePkg: String, archiveFile: File, config: String){
        val intent = Intent()
        intent.setComponent(ComponentName(VSpaceCore.get().getContext().getPackageName(), ArchiveTrampolineActivity::class.java.getName()))
        intent.putExtra("extra_package_name", gamePkg)
        intent.putExtra("extra_archive_file_path", archiveFile.absolutePath)
        intent.putExtra("extra_archive_config", config)
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
        VSpaceCore.get().getContext().startActivity(intent)
    }

    /**
     * Hands data and the from marker to ArchiveProgressDialog.useArchive before showing the
     * dialog.
     */
    fun <T> showArchiveBindDialog(context: Context, packageName: String, data: T, from:String?, listener: PluginCallback){
        val dialog = ArchiveProgressDialog(context, packageName)
        dialog.useArchive(data, from, listener)
        dialog.show()
    }

    // 使用 T 类型, 可以接收Intent和File对象, 简化代码
    fun <T> openStream(data: T): InputStream? {
        // An Intent is read through the content resolver from its data URI, and !! throws if that
        // URI is null. A File is wrapped in an instrumented stream. Any other type returns null.
        // Each call opens a new stream, which the caller must close.
        if(data is Intent){
            val cr = VSpaceCore.get().getContext().contentResolver
            return cr.openInputStream((data as Intent).data!!)
        } else if (data is File) {
            return SentryFileInputStream.Factory.create(FileInputStream(data), data)
        }
        return null
    }

    private fun startsWithPath(path: String, prefix: String): Boolean {
        // Compares plain strings after dropping leading slashes, so "/sdcard/a" starts with
        // "sdcard/".
        return path.trimStart('/').startsWith(prefix.trimStart('/'))
    }

    private fun hasParentReference(path: String): Boolean {
        // Only a whole segment equal to ".." counts; "." and names such as "..x" do not.
        return path.split('/', '\\').any { it == ".." }
    }

    /**
     * Counts every entry, directories included, and always closes the stream it is given, even
     * when reading fails.
     */
    fun countEntries(inputStream: InputStream?): Long {
        var count: Long = 0
        val zipInputStream = ZipInputStream(inputStream)
        try {
            while (zipInputStream.nextEntry != null) {
                count++
            }
        } finally {
            zipInputStream.close()
        }
        return count
    }
}
