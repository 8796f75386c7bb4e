/*
 * Shows a non-cancelable, untitled, transparent dialog while an app's archive is restored.
 * useArchive first tries to stop the running app, then collects the restore flow on the main
 * dispatcher: Progress values update the bar and percent label, and Done passes its result to the
 * listener and closes the dialog. The binding is created lazily by whichever comes first, onCreate
 * or a progress update.
 */
package app.archive.progress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import archive.ArchiveManager
import callback.PluginCallback
import com.lg.archive.databinding.ArchiveCloudProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import runtime.AppRuntime
import state.VideoPlaybackHelper

class ArchiveProgressDialog(context: Context, private val packageName: String) : Dialog(context) {

    private val binding by lazy(BindingFactory)

    fun <T> useArchive(dst: T, archiveConfig: String?, listener: PluginCallback) {
        // Any exception from checking or stopping the app is swallowed, so the restore starts
        // either way.
        try {
            // Stop the app if it is still running before its archive is used
            if (AppRuntime.get().isAppRunning(packageName, 0, false)) {
                AppRuntime.get().killApp(packageName, 0)
            }
        } catch (e: Exception) {
        }
        // Collecting on the main dispatcher keeps the view updates on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            ArchiveManager.restoreArchive(packageName, archiveConfig, dst).collect(object : FlowCollector<VideoPlaybackHelper> {
                override suspend fun emit(value: VideoPlaybackHelper) {
                    if (value is VideoPlaybackHelper.Progress) {
                        binding.progressBar.setProgress(value.progress)
                        // A progress of 42 moves the bar to 42 and shows "42%"; values other than
                        // Progress and Done are ignored.
                        binding.progressText.text = "${value.progress}%"
                    } else if (value is VideoPlaybackHelper.Done) {
                        listener.onComplete(value.result)
                        dismiss()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside taps don't close it; within this class only a Done value dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    private object BindingFactory : Function0<ArchiveCloudProgressBinding> {
        override fun invoke(): ArchiveCloudProgressBinding {
            return ArchiveCloudProgressBinding.inflate(LayoutInflater.from(AppRuntime.get().context))
        }
    }
}
