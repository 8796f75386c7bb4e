/*
 * Binds the list of default avatars into grid cells and marks the one that matches the view
 * model's current selection. Clicks are not handled here but passed to the callback, which updates
 * the selection and asks for a rebind. The list is replaced wholesale through updateAvatars.
 */
package app.avatar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemDefaultAvatarBinding
import com.gh.gamecenter.entity.DefaultAvatar
import com.fenvifen.adapter.BaseRecyclerAdapter

class DefaultAvatarAdapter(
    context: Context,
    private val mViewModel: AvatarViewModel,
    val callback: (DefaultAvatar) -> Unit
) : BaseRecyclerAdapter<DefaultAvatarAdapter.AvatarViewHolder>(context) {

    private val avatars = mutableListOf<DefaultAvatar>()

    class AvatarViewHolder(val binding: ItemDefaultAvatarBinding) : ItemViewHolder<DefaultAvatar>(binding.root)

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // The tick is shown when the view model's selection equals this avatar, so it is
        // recomputed on every rebind.
        val avatar = avatars[position]
        ImageUtils.display(holder.binding.iconIv, avatar.url)
        holder.binding.selectedIv.isVisible = mViewModel.defaultAvatar == avatar
        // Each bind builds a fresh oval drawable with a transparent fill and a 0.5dp translucent
        // black outline around the icon.
        holder.binding.iconBorderView.background = GradientDrawable().apply {
            setColor(getColorRes(R.color.transparent))
            shape = GradientDrawable.OVAL
            setStroke(0.5F.dpToPxFloat(), Color.parseColor("#1A000000"))
        }
        // The listener captures the avatar bound at this moment, so a recycled cell reports its
        // new item after rebinding.
        holder.binding.root.setOnClickListener {
            callback(avatar)
        }
    }

    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        // Inflates through the binding's generated static inflate method
        return AvatarViewHolder(
            ItemDefaultAvatarBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, layoutInflaterOf(parent), parent, false) as ItemDefaultAvatarBinding
        )
    }

    /**
     * A null list empties the grid. In both cases every row is rebound.
     */
    fun updateAvatars(data: List<DefaultAvatar>?) {
        avatars.clear()
        if (data != null) {
            avatars.addAll(data)
        }
        notifyDataSetChanged()
    }
}
