/*
 * Shows a fixed notice that web content cannot be displayed on this device, with a button that
 * opens an update link taken from app settings. bind passes height 0, which leaves the root's
 * height as laid out. A positive height is read as dp and applied to the root.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameRouter
import app.tracking.dpToPxFloat
import app.utils.DensityUtils
import com.gh.gamecenter.databinding.FragmentWebWarningBinding
import settings.AppSettings

class WebWarningViewHolder(val binding: FragmentWebWarningBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        updateLayout(0f)
    }

    fun updateLayout(height : Float) {
        binding.reuseNoneData.root.visibility = View.VISIBLE
        // Example: 300 sets the root height to dpToPxFloat(300); zero or a negative value keeps
        // the current height.
        if (height > 0) {
            binding.root.apply {
                val layoutParams = layoutParams
                layoutParams.height = dpToPxFloat(height)
                this.layoutParams = layoutParams
            }
        }

        binding.reuseNoneData.updateButton.apply {
            val layoutParams = layoutParams
            // The button width is fixed at 160dp whatever its text.
            layoutParams.width = DensityUtils.dpToPx(160f)
            this.layoutParams = layoutParams
        }

        binding.reuseNoneData.tvEmptyData.text = "暂时无法显示网页内容"
        binding.reuseNoneData.tvHint.text = "当前设备浏览器内核版本较低，无法展示内容，可前往更新版本或联系客服"

        binding.reuseNoneData.updateButton.apply {
            text = "前往更新版本"
            visibility = View.VISIBLE
            setOnClickListener {
                // The click does nothing unless settings load and webviewDownloadUrl is non-empty.
                AppSettings.loadSettings()?.webviewDownloadUrl?.takeIf { it.isNotEmpty() }?.let {
                    GameRouter.openLink(binding.root.context, it)
                }
            }
        }
    }
}
