/*
 * Binds default avatars into a grid and marks the one that equals the view model's selectedAvatar.
 * The adapter keeps its own list, which submitList replaces wholesale. Taps go only to the
 * callback, and the adapter never changes the selection itself. Selection changes reach the screen
 * when the callback's owner rebinds items.
 */
package com.fenrovio.assistant.fragment.user.avatar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemDefaultAvatarBinding
import com.gh.gamecenter.entity.DefaultAvatar
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R

class DefaultAvatarAdapter(context: Context, private val mViewModel: ChooseDefaultAvatarViewModel, val callback: (avatar: DefaultAvatar) -> Unit) : BaseRecyclerAdapter<DefaultAvatarAdapter.DefaultAvatarViewHolder>(context) {

    private var items = ArrayList<DefaultAvatar>()

    /**
     * A null list clears the grid. With no diffing, every change triggers a full
     * notifyDataSetChanged.
     */
    fun submitList(data: List<DefaultAvatar>?) {
        items.clear()
        if (data != null) items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DefaultAvatarViewHolder, position: Int) {
        val item = items[position]
        ImageUtils.display(holder.binding.iconIv, item.url)
        // The match uses ==, so the checkmark depends on DefaultAvatar's equality and not on
        // object identity.
        holder.binding.selectedIv.visibility = if (mViewModel.selectedAvatar == item) View.VISIBLE else View.GONE

        // Each bind builds a fresh oval drawable with a transparent fill and a half-dp outline.
        holder.binding.iconBorderView.background = GradientDrawable().apply {
            setColor(R.color.transparent.getColorById())
            shape = GradientDrawable.OVAL
            setStroke(0.5f.dpToPx(), Color.parseColor("#1A000000"))
        }

        // The listener captures this bind's item, so a rebind at the same position replaces it
        // with the new item.
        holder.binding.root.setOnClickListener { callback.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultAvatarViewHolder {
        return DefaultAvatarViewHolder(ItemDefaultAvatarBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    class DefaultAvatarViewHolder(val binding: ItemDefaultAvatarBinding) : BaseRecyclerViewHolder<DefaultAvatar>(binding.root)
}
