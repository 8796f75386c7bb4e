/*
 * Builds a zip archive of one app's save files inside a non-cancelable progress dialog, then
 * reports success or failure to a PluginCallback. genLocalArchive runs a flow that first calls
 * initConfig, which turns the archive config into include and exclude path lists and counts the
 * files to pack. It then hands off to genLocalArchiveZip, which walks each include path with
 * compressionArchiveZip on the IO dispatcher. The walk emits Progress events that the main-thread
 * collector shows in the progress bar, and a Completed event that calls the listener and dismisses
 * the dialog. The path lists and the two counters are shared state, so initConfig has to finish
 * before compression starts.
 */
package app.archive.progress

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Window
import archive3.ArchiveUtils
import callback.PluginCallback
import com.blankj.utilcode.util.LogUtils
import com.lg.archive.databinding.ArchiveCloudProgressBinding
import event.ArchiveEvent
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import path.PathUtils
import runtime.AppRuntime

class ArchiveGeneratePackageProgressDialog(context: Context, packageName: String, archiveConfig: String) :  Dialog(context) {

    /**
     * Inflated with the app-wide context from AppRuntime rather than the dialog's own context;
     * being lazy, it is created on first use in onCreate or when the progress value is read.
     */
    private val binding: ArchiveCloudProgressBinding by lazy { ArchiveCloudProgressBinding.inflate(LayoutInflater.from(AppRuntime.instance.context)) }

    /**
     * Main dispatcher so the collector can update views directly; the file work is moved to IO by
     * flowOn.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Used to resolve the config's paths and as the text that packageNamePlaceholder replaces in
     * entry names.
     */
    var packageName = packageName

    var archiveConfig = archiveConfig

    /**
     * Every occurrence of the package name in an entry name becomes this token, e.g.
     * "data/com.game/save.dat" becomes "data/%package_name/save.dat".
     */
    private val packageNamePlaceholder = "%package_name"

    private var processedFileCount = 0

    /**
     * Sum of the files found under all include paths, added up in initConfig; it is the divisor
     * for the percentage.
     */
    private var totalFileCount = 0

    private var includePaths: ArrayList<String> = arrayListOf()

    private var excludePaths: ArrayList<String> = arrayListOf()

    /**
     * Mirrors the traversal in compressionArchiveZip, with the same existence check,
     * empty-directory skip and exclusion rule, so the count matches the entries written; only the
     * size of the result is used.
     */
    private suspend fun collectArchiveFileCount(archiveFile: File) : List<File> {
        val archiveFileList = mutableListOf<File>()
        withContext(Dispatchers.IO) {
            if (!archiveFile.isDirectory) {
                if (archiveFile.exists()) {
                    archiveFileList.add(archiveFile)
                }
            } else {
                // An empty directory of zero length is skipped. If listFiles() returns null, the
                // !! throws, and the outer catch in genLocalArchive reports this as a failure.
                if (archiveFile.listFiles()!!.isEmpty() && archiveFile.length() <= 0) {
                } else {
                    for (file in archiveFile.listFiles()!!) {
                        // Exclusion is a substring test on the absolute path, applied only to
                        // children and never to the include root itself.
                        val isInExcludePath = excludePaths.any { path -> file.absolutePath.contains(path) }
                        if (!isInExcludePath) {
                            if (file.isFile) {
                                archiveFileList.add(file)
                            } else {
                                archiveFileList.addAll(this@ArchiveGeneratePackageProgressDialog.collectArchiveFileCount(file))
                            }
                        }
                    }
                }
            }

        }
        return archiveFileList
    }

    /**
     * Writes one zip entry per regular file under file, recursing into directories, and emits a
     * Progress event when the percentage rises.
     */
    private suspend fun compressionArchiveZip(packageName: String, zipOutputStream: ZipOutputStream, file: File, flowCollector: FlowCollector<ArchiveEvent>) {
        if (!file.isDirectory) {
            // 文件需要压缩
            if (file.exists()) {
                val fis = SentryFileInputStream.Factory.create(FileInputStream(file), file)
                try {
                // 替换新的存档文件路径
                var archiveFileAbsolutePath = file.absolutePath
                LogUtils.o("存档文件路径：${archiveFileAbsolutePath}")
                // The three roots are tried in order and only the first match is rewritten, so a
                // path under appDataDir is never checked against dataDir or sdcardDir.
                val appDataDir = PathUtils.getAppDataDir(packageName, 0).absolutePath
                // In PC mode the data root comes from the per-package sdcard directory instead of
                // the regular data directory.
                val dataDir = if (AppRuntime.instance.isPcMode()) {
                    PathUtils.getSdcardDir(0, packageName).absolutePath
                } else {
                    PathUtils.getDataDir(0, packageName).absolutePath
                }
                val sdcardDir = Environment.getExternalStorageDirectory().absolutePath
                when {
                    file.absolutePath.contains(appDataDir) -> {
                        archiveFileAbsolutePath = file.absolutePath.replace(appDataDir, ArchiveUtils.instance.getSdcardDataPathForPackage(packageName))
                    }
                    file.absolutePath.contains(dataDir) -> {
                        archiveFileAbsolutePath = file.absolutePath.replace(dataDir, ArchiveUtils.instance.getDataDataPathForPackage(packageName))
                    }
                    file.absolutePath.contains(sdcardDir) -> {
                        archiveFileAbsolutePath = file.absolutePath.replace(sdcardDir, ArchiveUtils.instance.getSdcardRoot())
                    }
                }

                LogUtils.o("替换后的存档路径:$archiveFileAbsolutePath")
                // 将文件路径中的当前包名使用'包名'替换
                val relativeFilePath = archiveFileAbsolutePath.replace(packageName, packageNamePlaceholder)
                zipOutputStream.putNextEntry(ZipEntry(relativeFilePath))
                // Copies the file in 2 KB chunks until read returns -1 at end of stream.
                val buf = ByteArray(2*1024)
                var len = fis.read(buf)
                while (len > 0) {
                    zipOutputStream.write(buf, 0, len)

                    len = fis.read(buf)
                }
                zipOutputStream.closeEntry()
                } finally {
                    // The input is closed even if writing the entry throws; that exception then
                    // goes to the catch in genLocalArchiveZip.
                    fis.close()
                }
                // The counter only advances after the entry has been closed.
                processedFileCount++ // 已处理文件数量加1
                val progress = processedFileCount * 100 / this.totalFileCount
                if (progress > binding.progressBar.progress) {
                    flowCollector.emit(ArchiveEvent.Progress(progress))
                }
            }
        } else {
            // 文件夹或者文件夹不为空目录。
            if (file.listFiles()!!.isEmpty() && file.length() <= 0) {
            } else {
                // Children matched by an exclude substring are logged and skipped, which matches
                // how they were left out of the count.
                for (childFile in file.listFiles()!!) {
                    // 不包含在忽略路径中的文件
                    val excludePath = excludePaths.firstOrNull { path -> childFile.absolutePath.contains(path) }
                    if (excludePath != null) {
                        LogUtils.o("excludeFile : $excludePath , file : $childFile")
                        continue
                    }
                    compressionArchiveZip(packageName, zipOutputStream, childFile, flowCollector)
                }
            }
        }
    }

    /**
     * T is unconstrained. A File is written directly, an Intent's data Uri is opened through the
     * content resolver, and an OutputStream is used as is; any other type ends in
     * Completed(false).
     */
    fun <T> genLocalArchive(dstArchive: T, listener: PluginCallback) {
        coroutineScope.launch {
            // 1.初始化配置
            flow {
                initConfig()
                emit(Unit)
            }.flatMapLatest {
                // 2.生成Zip文件列表
                var archiveEventFlow: Flow<ArchiveEvent> = flow {
                    // Default result, kept when dstArchive is of an unhandled type or
                    // openOutputStream returns null.
                    emit(ArchiveEvent.Completed(false))
                }
                when (dstArchive) {
                    is File -> {
                        archiveEventFlow = genLocalArchiveZip(SentryFileOutputStream.Factory.create(FileOutputStream(dstArchive), dstArchive))
                    }
                    is Intent -> {
                        // An Intent without data makes the !! throw, which the catch below turns
                        // into a failure.
                        AppRuntime.instance.context.contentResolver.openOutputStream(dstArchive.data!!)?.let {
                            archiveEventFlow = genLocalArchiveZip(it)
                        }
                    }
                    is OutputStream -> {
                        archiveEventFlow = genLocalArchiveZip(dstArchive)
                    }
                }
                archiveEventFlow
            }.flowOn(Dispatchers.IO).catch {
                emit(ArchiveEvent.Completed(false))
            }.collect {
                when (it) {
                    is ArchiveEvent.Progress -> {
                        binding.progressBar.progress = it.progress
                        binding.progressText.text = "${it.progress}%"
                    }
                    is ArchiveEvent.Completed -> {
                        // The listener runs on the main thread before the dialog is dismissed.
                        listener.onFinished(it.success)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun genLocalArchiveZip(outputStream: OutputStream) : Flow<ArchiveEvent> {
        LogUtils.o("invoke genLocalArchiveZip")
        return flow {
            // With both lists empty the output is closed and failure is reported. An empty include
            // list with excludes present still writes an empty zip and reports success.
            if (this@ArchiveGeneratePackageProgressDialog.includePaths.isEmpty() && this@ArchiveGeneratePackageProgressDialog.excludePaths.isEmpty()) {
                outputStream.close()
                emit(ArchiveEvent.Completed(false))
            } else {
                val zipOutputStream = ZipOutputStream(outputStream)
                this@ArchiveGeneratePackageProgressDialog.includePaths.forEach {
                    LogUtils.o("archive include file path : $it")
                    compressionArchiveZip(this@ArchiveGeneratePackageProgressDialog.packageName, zipOutputStream, File(it), this)
                }
                // finish writes the zip's central directory; close also closes the underlying
                // output stream.
                zipOutputStream.finish()
                zipOutputStream.flush()
                zipOutputStream.close()
                LogUtils.o("archive generated successfully!")
                emit(ArchiveEvent.Completed(true))
            }
        }.catch {
            LogUtils.o("error : $it")
            // Errors while closing are ignored so the failure event is still emitted.
            runCatching { outputStream.close() }
            emit(ArchiveEvent.Completed(false))
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun initConfig() {
        // Replaces both path lists with what ArchiveUtils parses from the config string for this
        // package.
        ArchiveUtils.instance.parseArchiveConfig(packageName, archiveConfig).let {
            this.includePaths = it.includePaths
            this.excludePaths = it.excludePaths
        }
        this.includePaths.forEach {
            this.totalFileCount += collectArchiveFileCount(File(it)).size
        }
        LogUtils.o("fileCount : ${this.totalFileCount}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches cannot close the dialog, so only a Completed event dismisses
        // it.
        setCancelable(false) //  使运行该对话框，不能通过点击其他地方取消掉对话框
        setCanceledOnTouchOutside(false) // 使点击对话框以外的地方，该对话框不消失
        setContentView(binding.root)
    }
}
