/*
 * Scans storage roots for APK archive files, turns each into an item wrapping an InstallGameEntity
 * plus a selection flag, and lets the screen select and delete those files. startScan walks every
 * root from findScanRoots on the IO dispatcher, parses each APK through the PackageManager, and
 * appends results to apkList on the Main dispatcher. apkList is the single model: publishState
 * derives every Loaded state from it, and toggleItem, refreshState and deleteSelectedApks change
 * it and then republish. selectionMode decides whether toggling is multi-select or single-select,
 * and whether refreshState selects everything.
 */
package evrinix

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PackageHelper
import app.analytics.PackageUtils
import app.tracking.BitmapUtils
import app.tracking.FileUtils
import app.tracking.formatFileSize2
import com.gh.gamecenter.feature.entity.InstallGameEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

/**
 * APK 清理页 ViewModel。
 * 持有本地扫描、列表维护、选择状态以及删除操作。
 */
class EvriNixViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only this class writes the state; observers read it through the read-only stateFlow view.
     */
    private val uiState = MutableStateFlow<EvriNixUiState>(EvriNixUiState.Initial)
    val stateFlow: StateFlow<EvriNixUiState> = uiState.asStateFlow()

    /** 当前扫描到的待清理 APK 列表，包含每项的选择状态。 */
    private val apkList = mutableListOf<ApkItem>()

    /**
     * Kept so stopScan and onCleared can cancel the running scan.
     */
    private var scanJob: Job? = null
    /**
     * Receives every visited .apk path, including files that later fail to parse; it is cleared at
     * the start of each scan.
     */
    private val scannedPaths = mutableListOf<String>()
    /**
     * Set this before calling refreshState, because refreshState and toggleItem both branch on it.
     */
    var selectionMode = false

    /**
     * Returns the entity of the first selected item in list order, or null when nothing is
     * selected or the list is empty.
     */
    fun findFirstSelectedEntity(): InstallGameEntity? {
        return apkList.firstOrNull { it.selected }?.entity
    }

    /**
     * 按当前 selectionMode 刷新页面状态。
     * 非选择模式下默认全选。
     */
    fun refreshState() {
        // For example, with five items and selectionMode false, every item becomes selected and a
        // Loaded state is published; in selectionMode the current selection is kept.
        if (apkList.isEmpty()) {
            uiState.value = EvriNixUiState.Empty
        } else if (!selectionMode) {
            setAllSelected(true)
        } else {
            publishState()
        }
    }

    /**
     * If compressing the icon throws, a blank 48x48 RGB_565 bitmap is used instead, so one bad
     * icon does not drop the APK.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        return try {
            BitmapUtils.compressBitmapToKb(BitmapUtils.drawableToBitmap(drawable, true), 100)
        } catch (e: Exception) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.RGB_565)
        }
    }

    /**
     * Passing -1 clears every selection, because no item index can match it.
     */
    private fun selectOnly(index: Int) {
        apkList.forEachIndexed { itemIndex, item ->
            apkList[itemIndex] = item.copy(selected = itemIndex == index)
        }
    }

    /**
     * 启动本地 APK 扫描。
     * 扫描源来自 findScanRoots 返回的目录，耗时操作在 IO 线程执行。
     */
    fun startScan() {
        // A second call while the state is Scanning does nothing.
        if (uiState.value is EvriNixUiState.Scanning) {
            return
        }

        scanJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                uiState.value = EvriNixUiState.Scanning

                val scanRoots = findScanRoots()
                // The list is cleared on Main because every other change to apkList also happens
                // on Main.
                withContext(Dispatchers.Main) {
                    apkList.clear()
                }
                scannedPaths.clear()
                // 逐个扫描不同来源目录，扫描过程中会实时刷新列表和统计。
                scanRoots.forEach { scanRoot ->
                    walkAndProcessApkFiles(scanRoot)
                }

                // When the scan finishes normally, refreshState decides the final state; with
                // selectionMode false this selects all found APKs.
                withContext(Dispatchers.Main) {
                    refreshState()
                }
            } catch (e: Exception) {
                // Any failure outside the per-file and per-directory handlers ends the scan with
                // the Empty state.
                withContext(Dispatchers.Main) {
                    uiState.value = EvriNixUiState.Empty
                }
            }
        }
    }

    /** 主动停止扫描并按已扫描到的数据刷新页面。 */
    fun stopScan() {
        scanJob?.cancel()
        // Whatever was parsed before cancellation stays in apkList and is shown here.
        viewModelScope.launch(Dispatchers.Main) {
            refreshState()
        }
    }

    /**
     * 切换某一项 APK 的选择状态。
     * selectionMode 为 true 时为单选，只保留当前项选中。
     */
    fun toggleItem(index: Int) {
        // Indexes outside the list are ignored.
        if (index < 0 || index >= apkList.size) return

        val clickedItem = apkList[index]
        if (selectionMode) {
            // In single-select mode, tapping the selected item clears all selections, and tapping
            // any other item leaves only that item selected.
            selectOnly(if (clickedItem.selected) -1 else index)
        } else {
            setItemSelected(index, !clickedItem.selected)
        }
        publishState()
    }

    private fun setItemSelected(index: Int, selected: Boolean) {
        apkList[index] = apkList[index].copy(selected = selected)
    }

    private fun setAllSelected(selected: Boolean) {
        apkList.indices.forEach { index ->
            apkList[index] = apkList[index].copy(selected = selected)
        }
        publishState()
    }

    private fun publishState() {
        val totalSize = calculateTotalSize()
        val selectedItems = apkList.filter { it.selected }

        // items is a toList copy, so later edits to apkList do not change a state that has already
        // been emitted; isAllSelected is false for an empty list.
        uiState.value = EvriNixUiState.Loaded(
            items = apkList.toList(),
            totalCount = apkList.size,
            totalSize = formatFileSize2(totalSize),
            selectedCount = selectedItems.size,
            selectedSize = formatFileSize2(selectedItems.sumOf { it.entity.gameSize }),
            isAllSelected = apkList.isNotEmpty() && apkList.all { it.selected }
        )
    }

    /**
     * 遍历指定目录下的 APK 文件，并转换为可展示的 ApkItem。
     * 不进入以 . 开头的目录，每解析出 BATCH_SIZE 个 APK 刷新一次页面。
     */
    private suspend fun walkAndProcessApkFiles(file: File) {
        // A missing root adds nothing.
        if (!file.exists()) return

        val packageManager = getApplication<Application>().packageManager
        var processedCount = 0

        try {
            // onEnter returns false for directories whose name starts with a dot, so the walk does
            // not descend into them. The sequence is lazy, so the directory walk happens while
            // forEach consumes it.
            val apkFiles = file.walk()
                .onEnter { currentFile ->
                    !currentFile.name.startsWith(".")
                }
                .filter { currentFile ->
                    currentFile.isFile && currentFile.name.endsWith(".apk", ignoreCase = true)
                }

            apkFiles.forEach { apkFile ->
                currentCoroutineContext().ensureActive()
                try {
                    val apkPath = apkFile.absolutePath
                    scannedPaths.add(apkPath)

                    // processedCount counts only parsed items within this root. For example, seven
                    // APKs publish after the 3rd and 6th items, and the 7th appears when
                    // refreshState runs at the end.
                    parseApkInfo(apkPath, packageManager)?.let { apkItem ->
                        processedCount++

                        withContext(Dispatchers.Main) {
                            apkList += apkItem
                            if (processedCount % BATCH_SIZE == 0) {
                                publishState()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the generic catch below cannot swallow it.
                    throw e
                } catch (_: Exception) {
                    // 单个文件解析失败时跳过，避免影响整次扫描。
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // 目录遍历失败时保留已经扫描到的结果。
        }
    }

    companion object {
        /**
         * The number of parsed APKs per root between intermediate list refreshes.
         */
        private const val BATCH_SIZE = 3
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the scan when the ViewModel is destroyed.
        scanJob?.cancel()
    }

    private fun calculateTotalSize(): Long {
        return apkList.sumOf { it.entity.gameSize }
    }

    /**
     * True only when the name exactly matches an installed package; errors during the lookup give
     * false.
     */
    private fun isExcludedPackage(packageName: String): Boolean {
        return try {
            PackageHelper.getInstalledPackageNames(getApplication(), 0).any {
                packageName == it
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun parseApkInfo(apkPath: String, packageManager: PackageManager): ApkItem? {
        // Returns null when the PackageManager cannot read the file as an APK archive.
        val packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0) ?: return null
        val appInfo = packageInfo.applicationInfo

        return try {
            // Pointing the ApplicationInfo at the archive lets loadIcon and loadLabel read
            // resources from that file.
            appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath

            val gameEntity = buildInstallGameEntity(apkPath, packageInfo, appInfo, packageManager)
            ApkItem(entity = gameEntity, selected = false)
        } catch (e: Exception) {
            null
        }
    }

    private fun buildInstallGameEntity(
        apkPath: String,
        packageInfo: PackageInfo,
        appInfo: ApplicationInfo,
        packageManager: PackageManager
    ): InstallGameEntity {
        val apkFile = File(apkPath)
        return InstallGameEntity().apply {
            gameBm = drawableToBitmap(appInfo.loadIcon(packageManager))
            gamePath = apkPath
            gameVersion = packageInfo.versionName ?: ""
            gameName = appInfo.loadLabel(packageManager).toString()
            gameSize = apkFile.length()
            lastUpdateTime = apkFile.lastModified()
            packageName = PackageUtils.getApkPackageName(getApplication(), apkPath)
            versionCode = packageInfo.versionCode
            // The file extension after the last dot, or an empty string if the path has no dot.
            format = apkPath.substringAfterLast('.', "")
            // Exact match: 0 when the name equals an installed package name, otherwise 1,
            // which is also the result when the lookup throws. The installed list is queried again
            // for every APK.
            installStatus = if (isExcludedPackage(packageInfo.packageName)) 0 else 1
        }
    }

    /**
     * 删除单个 APK 对应的文件，删除成功时返回 true。
     */
    fun deleteApkFile(item: ApkItem): Boolean {
        return try {
            val file = File(item.entity.gamePath)
            // Returns false if the file is already gone, if the delete fails, or if an exception
            // is thrown.
            file.exists() && file.delete()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 删除当前所有已选择的 APK。
     * 返回值为删除成功的文件总大小。
     */
    fun deleteSelectedApks(): Long {
        var totalSizeFreed = 0L

        // Using the iterator allows items to be removed during the loop. Only selected items whose
        // files were deleted are removed. For example, if two 10 MB and 5 MB files are selected
        // and the second delete fails, 10 MB is returned and the 5 MB item stays selected.
        val iterator = apkList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!item.selected) continue

            if (deleteApkFile(item)) {
                totalSizeFreed += item.entity.gameSize
                iterator.remove()
            }
        }

        // The screen shows Empty once every item has been deleted.
        if (apkList.isEmpty()) {
            uiState.value = EvriNixUiState.Empty
        } else {
            publishState()
        }
        return totalSizeFreed
    }

    /**
     * 汇总所有需要扫描的根目录。
     * 包含默认外部存储以及两个存在的应用目录。
     */
    private fun findScanRoots(): List<File> {
        val externalRoot = Environment.getExternalStorageDirectory()
        val internalRoot = File(FileUtils.getInternalRootDir(getApplication<Application>()))
        val sharedRoot = File(FileUtils.getExternalRootDir(getApplication<Application>()))

        // The external storage directory is always listed, while the other two roots are included
        // only when they exist on disk.
        return listOfNotNull(
            externalRoot,
            if (internalRoot.exists()) internalRoot else null,
            if (sharedRoot.exists()) sharedRoot else null
        )
    }
}
