/*
 * Runs on its own thread and reports through IXapkUnzipListener: progress while bytes are copied,
 * one onUnzipped per written file, then onCancel, onSuccess or onFailure. cancel() may be called
 * from any thread; it sets a volatile flag that the copy loop checks before each buffer read, and
 * can also interrupt the thread. A cancel that stops mid-file deletes that partial file, but files
 * already written are left in place.
 */
package com.gh.common.xapk

import android.os.Environment
import com.gh.download.DownloadEntity
import java.io.File
import java.util.zip.ZipFile

/**
 * Unzips the XAPK at the download's path: its APK files into a folder beside it (named as the
 * package file without its suffix), its OBB files under external storage (the "Android/obb/..."
 * path they carry). Other entries are skipped.
 */
class XapkUnzipThread(
    private val downloadEntity: DownloadEntity,
    private val listener: IXapkUnzipListener,
) : Thread() {

    @Volatile
    private var cancelled = false

    fun cancel(interrupt: Boolean) {
        cancelled = true
        if (interrupt) interrupt()
    }

    override fun run() {
        val xapk = File(downloadEntity.path)
        val apkDir = File(xapk.parentFile, xapk.nameWithoutExtension)
        try {
            ZipFile(xapk).use { zip ->
                val entries = zip.entries().toList().filter { !it.isDirectory && (it.name.endsWith(".apk") || it.name.endsWith(".obb")) }
                // Entries of unknown size (-1) count as 0, so for sizes 10 MB and -1 the total is
                // 10 MB, and current may then pass total.
                val total = entries.sumOf { it.size.coerceAtLeast(0) }
                var current = 0L
                // Starting at -1 makes the first buffer always report, since no step equals -1.
                var reported = -1L
                for (entry in entries) {
                    val target = if (entry.name.endsWith(".obb")) {
                        File(Environment.getExternalStorageDirectory(), entry.name)
                    } else {
                        File(apkDir, File(entry.name).name)
                    }
                    // Each entry is checked against the folder it was placed under: external
                    // storage for OBB files, apkDir for APK files.
                    val root = if (entry.name.endsWith(".obb")) Environment.getExternalStorageDirectory() else apkDir
                    // An entry name must not lead out of its folder ("../").
                    if (!target.canonicalPath.startsWith(root.canonicalPath + File.separator)) continue
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                if (cancelled) {
                                    // The stream is closed before the delete so the partial file
                                    // can go. The second close that use makes afterwards has no
                                    // effect.
                                    output.close()
                                    target.delete()
                                    listener.onCancel(downloadEntity)
                                    return
                                }
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                current += read
                                // Progress goes out once per thousandth, not once per buffer.
                                val step = if (total > 0) current * 1000 / total else 0
                                if (step != reported) {
                                    reported = step
                                    listener.onProgress(downloadEntity, target.path, current, total)
                                }
                            }
                        }
                    }
                    // This is reached only after the entry's input hit end of stream and its
                    // output was closed.
                    listener.onUnzipped(downloadEntity, target.path)
                }
            }
            // A cancel that arrives after the last entry has finished still reports onCancel.
            if (cancelled) listener.onCancel(downloadEntity) else listener.onSuccess(downloadEntity)
        } catch (e: Exception) {
            // An exception raised while the flag is set, such as an interrupted read, is reported
            // as a cancel rather than a failure.
            if (cancelled) listener.onCancel(downloadEntity) else listener.onFailure(downloadEntity, e)
        }
    }
}
