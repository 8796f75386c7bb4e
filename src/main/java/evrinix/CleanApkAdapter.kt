/*
 * Shows a checkable list of APK entries through ListAdapter diffing, in one of two row layouts
 * picked by manageMode. In manage mode, taps on the row or on either check control report the
 * row's position to onCheckClick. Otherwise the check controls still report the position, and
 * tapping the row builds an install intent for the entry's gamePath and starts it. Check state is
 * read from each CleanApkItem, so a toggle only shows once the caller submits a new list.
 */
package evrinix

import android.content.ActivityNotFoundException
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.InstallHelper
import app.tracking.dpToPxFloat
import app.tracking.formatFileSize2
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.utils.TimeUtils
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.KcGameSelectItemBinding
import com.gh.gamecenter.feature.entity.InstallGameEntity

class CleanApkAdapter(
    private val manageMode: Boolean,
    private val onCheckClick: (Int) -> Unit
) : ListAdapter<CleanApkItem, CleanApkAdapter.ViewHolder>(itemDiffCallback) {

    companion object {
        /**
         * Callback a compares whole items with equals, so a changed checked flag counts as a
         * change; b matches entries by gamePath alone.
         */
        val itemDiffCallback = object : DiffUtil.ItemCallback<CleanApkItem>() {
            override fun a(oldItem: CleanApkItem, newItem: CleanApkItem): Boolean {
                return oldItem == newItem
            }

            override fun b(oldItem: CleanApkItem, newItem: CleanApkItem): Boolean {
                return oldItem.entity.gamePath == newItem.entity.gamePath
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = KcGameSelectItemBinding.inflate(parent.layoutInflaterOf, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: KcGameSelectItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, not per bind, and look up the current item when
         * clicked, so a recycled holder acts on the row it now shows.
         */
        init {
            bindListeners()
        }

        fun bind(item: CleanApkItem) {
            val entity = item.entity
            // Background, colors and visibility are set on every bind because holders are reused
            // between rows.
            binding.root.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.root.context)
            binding.nameAndSize.setTextColor(getColorWithContext(R.color.text_3a3a3a, binding.root.context))
            binding.nameAndSize.text = entity.gameName
            binding.thumb.setImageBitmap(entity.gameBm)
            binding.selectGameBtn.isChecked = item.checked
            binding.selectGameBtn.visibility = View.VISIBLE
            binding.selectGameCbRl.visibility = View.VISIBLE

            if (manageMode) {
                bindInstalled(entity)
            } else {
                bindNotInstalled(entity)
            }
        }

        /**
         * Hides the status label, sets the description's bottom margin to 0 and shows the update
         * time as yyyy-MM-dd HH:mm, a space, then the formatted size.
         */
        private fun bindInstalled(entity: InstallGameEntity) {
            binding.selectGameSize.visibility = View.GONE
            (binding.description.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = 0
                binding.description.layoutParams = this
            }
            val date = TimeUtils.formatTime(entity.lastUpdateTime, "yyyy-MM-dd HH:mm")
            val size = formatFileSize2(entity.gameSize)
            binding.description.text = "$date $size"
            binding.description.setTextColor(getColorWithContext(R.color.text_3a3a3a, binding.root.context))
        }

        private fun bindNotInstalled(entity: InstallGameEntity) {
            binding.selectGameSize.visibility = View.VISIBLE
            (binding.description.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = dpToPxFloat(5f)
                binding.description.layoutParams = this
            }
            // installStatus 0 gives the installed label in the theme color; any other value gives
            // the not-installed label in red.
            val info = if (entity.installStatus == 0) {
                binding.root.context.getString(R.string.installed) to
                    getColorWithContext(R.color.text_theme, binding.root.context)
            } else {
                binding.root.context.getString(R.string.installed_not) to
                    getColorWithContext(R.color.secondary_red, binding.root.context)
            }
            binding.selectGameSize.text = info.first
            binding.selectGameSize.setTextColor(info.second)
            binding.description.text = binding.root.context.getString(
                R.string.clean_apk_version, entity.gameVersion, formatFileSize2(entity.gameSize)
            )
            binding.description.setTextColor(getColorWithContext(R.color.content, binding.root.context))
        }

        private fun notifyCheckChanged() {
            // A result equal to RecyclerView.NO_POSITION drops the click, so the callback never
            // gets that value.
            val position = w()
            if (position != RecyclerView.NO_POSITION) {
                onCheckClick(position)
            }
        }

        private fun openApk() {
            val position = w()
            if (position == RecyclerView.NO_POSITION) return
            // The path is read from the current list at click time; a null or empty path stops
            // with a toast.
            val path = getItem(position).entity.gamePath
            if (path.isNullOrEmpty()) {
                ToastUtils2.show("游戏路径无效")
                return
            }
            // Each failure to start the intent becomes its own toast: no handler, a
            // SecurityException, or any other exception by class name; none propagates.
            try {
                val context = binding.root.context
                val intent = InstallHelper.buildInstallIntent(context, path)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils2.show("找不到 APK 安装器，请稍后再试")
            } catch (e: SecurityException) {
                ToastUtils2.show("没有安装权限")
            } catch (e: Exception) {
                ToastUtils2.show("打开失败：${e.javaClass.simpleName}")
            }
        }

        private fun bindListeners() {
            // The row body toggles the check only in manage mode, while both check controls toggle
            // in either mode.
            binding.root.setOnClickListener {
                if (manageMode) notifyCheckChanged() else openApk()
            }
            binding.selectGameCbRl.setOnClickListener {
                notifyCheckChanged()
            }
            binding.selectGameBtn.setOnClickListener {
                notifyCheckChanged()
            }
        }
    }
}
