/*
 * Shows a list of auth entries from `mEntityList`, followed by one footer row, in a RecyclerView.
 * `getItemViewType` tags the last position as footer (101) and every other position as an item
 * (100), and `onCreateViewHolder` picks the holder by that tag. Item rows show icon, name and date
 * range, and the apply button sends the entry's badge id to `mViewModel.wearBadge`. The footer row
 * is bound to the same view model with the adapter's `isLoading`, `hasMore` and `hasError` flags.
 */
package com.fenrovio.assistant.fragment.user.auth

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.inflateBinding
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.setVisibleOrGone
import com.gh.gamecenter.common.utils.setVisibleOrInvisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemUserAuthBinding
import com.gh.gamecenter.entity.UserAuthEntity
import app.utils.TimeUtils
import utils.DensityUtils
import toast.ToastUtils

class UserAuthAdapter(context: Context, private val mViewModel: UserAuthViewModel) :
    ListAdapter<UserAuthEntity>(context) {

    override fun getItemCount(): Int {
        // An empty list yields no rows, not even a footer; otherwise one extra slot holds the
        // footer, so 3 entities give 4 rows.
        return if (mEntityList.isEmpty()) 0 else mEntityList.size + 1
    }

    /**
     * The last position is always the footer, so with 4 rows position 3 returns 101 and positions
     * 0 to 2 return 100.
     */
    override fun getItemViewType(position: Int): Int {
        // 101: footer, 100: auth item
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserAuthItemViewHolder) {
            // Entity may be null here, and every field below is read through safe calls, so a null
            // entity leaves the row blank.
            val entity = mEntityList.getListItemSafely(position)
            holder.binding.apply {
                // Styling is reapplied on every bind, so a recycled holder looks the same whatever
                // it showed before.
                tvTitle.setTextColor(mContext.getColorByIdWithContext(R.color.text_primary))
                applyingTv.setTextColor(mContext.getColorByIdWithContext(R.color.text_tertiary))
                expireTimeTv.setTextColor(mContext.getColorByIdWithContext(R.color.text_tertiary))
                timeTv.setTextColor(mContext.getColorByIdWithContext(R.color.text_primary))
                divider.setBackgroundColor(mContext.getColorByIdWithContext(R.color.divider_secondary))
                applyBtn.background = mContext.getDrawableByIdWithContext(R.drawable.button_round_primary_light)
                applyBtn.setTextColor(mContext.getColorByIdWithContext(R.color.white_FF))

                ImageUtils.loadImage(ivIcon, entity?.auth?.imageUrl)
                tvTitle.text = entity?.auth?.name
                expireTimeTv.setVisibleOrGone(entity?.time != null)
                // With no time the row stays invisible and keeps its space, while the expiry label
                // is removed; a missing start or end alone is formatted from 0.
                timeTv.setVisibleOrInvisible(entity?.time != null) {
                    val starTime = entity?.time?.startTime ?: 0L
                    val endTime = entity?.time?.endTime?: 0L
                    timeTv.text = "${TimeUtils.formatDate(starTime, "yyyy.MM.dd")}-${TimeUtils.formatDate(endTime, "yyyy.MM.dd")}"
                }
                // When `canApply` is null neither branch matches, so both the apply button and the
                // applying label are hidden.
                applyBtn.setVisibilityWithCallback(entity?.canApply == true) {
                    applyBtn.setDebouncedClickListener {
                        // A missing badge id is sent as an empty string.
                        mViewModel.wearBadge(entity?.badgeId ?: "")
                    }
                }
                applyingTv.setVisibilityWithCallback(entity?.canApply == false) {
                    applyingTv.setOnClickListener {
                        ToastUtils.showToast(mContext, "无法取消认证展示")
                    }
                }
            }
        }
        if (holder is FooterViewHolder) {
            holder.apply {
                resetPadding()
                this.bindWithRetry(mViewModel, isLoading, hasMore, hasError)
                hintView.setTextColor(mContext.getColorByIdWithContext(R.color.text_secondary))
                // The footer is forced to 48dp high and full width, and the params are assigned
                // back so the change takes effect.
                with(this.itemView.layoutParams as RecyclerView.LayoutParams) {
                    height = DensityUtils.dp2px(48f)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.layoutParams = this
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 101 must match the footer tag from `getItemViewType`; every other type gets an auth item
        // binding.
        if (viewType == 101) {
            val view = mInflater.inflate(R.layout.layout_recycler_item_footer, parent, false)
            return FooterViewHolder(view)
        }
        return UserAuthItemViewHolder(parent.getLayoutInflater().inflateBinding<ItemUserAuthBinding>(parent, false))
    }

    /**
     * Exposes the inflated binding so `onBindViewHolder` can reach the row's views directly.
     */
    class UserAuthItemViewHolder(val binding: ItemUserAuthBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)
}
