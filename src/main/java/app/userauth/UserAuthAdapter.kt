/*
 * Lists a user's authentication badges followed by a loading/retry footer, and hands wear actions
 * and retries to UserAuthViewModel. The last adapter position is typed 101 and becomes the footer.
 * onCreateViewHolder and onBindViewHolder branch on that type to build and fill either a badge row
 * or the footer.
 */
package app.userauth

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemUserAuthBinding
import com.gh.gamecenter.entity.UserAuthEntity
import app.paging.BaseListAdapter
import app.crash.ItemViewHolder
import com.gh.gamecenter.common.utils.visibleIf as changeVisibility
import app.tracking.getOrNull
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.visibleIf as setVisibleOrRun
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setWearBadgeOnClick
import app.utils.DensityUtils
import app.utils.TimeUtils
import toast.ToastUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class UserAuthAdapter(context: Context, private val mViewModel: UserAuthViewModel) :
    BaseListAdapter<UserAuthEntity>(context) {

    // One extra position at the end holds the footer
    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer. For example, 3 items give a count of
        // 4, with the footer at position 3.
        return if (items.isEmpty()) 0
        else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // 101 is the footer type and 100 is a badge row. onCreateViewHolder must test the same
        // value.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserAuthViewHolder) {
            // getOrNull keeps the bind from throwing when position falls outside items. The row
            // then renders with null data.
            val entity = items.getOrNull(position)
            val binding = holder.binding
            // Colors and the button drawable are applied on every bind, so recycled rows always
            // pick up the current resources.
            binding.nameTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
            binding.applyingTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
            binding.expireTimeTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
            binding.timeTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
            binding.divider.setBackgroundColor(R.color.ui_divider.getColorWithContext(mContext))
            binding.applyBtn.background = R.drawable.button_round_primary_light.getDrawableWithContext(mContext)
            binding.applyBtn.setTextColor(R.color.text_theme.getColorWithContext(mContext))
            ImageUtils.loadImage(binding.iconIv, entity?.auth?.icon)
            binding.nameTv.text = entity?.auth?.text
            binding.expireTimeTv.setVisibleOrHide(entity?.time != null)
            // The date range is formatted only when a time exists. A missing start or end falls
            // back to 0.
            binding.timeTv.setVisibleOrRun(entity?.time != null) {
                val startTime = entity?.time?.start ?: 0L
                val endTime = entity?.time?.end ?: 0L
                binding.timeTv.text = "${TimeUtils.formatTime(startTime, "yyyy.MM.dd")}-${TimeUtils.formatTime(endTime, "yyyy.MM.dd")}"
            }
            // isShow chooses between the wear action on applyBtn and the toast on applyingTv. The
            // two visibility conditions never both hold.
            binding.applyBtn.changeVisibility(entity != null && entity.isShow) {
                binding.applyBtn.setWearBadgeOnClick {
                    mViewModel.wearBadge(entity?.id ?: "")
                }
            }
            binding.applyingTv.changeVisibility(entity != null && !entity.isShow) {
                binding.applyingTv.setOnClickListener {
                    ToastUtils.showToast(mContext, "无法取消认证展示")
                }
            }
        }
        if (holder is ProgressStateView) {
            holder.resetPadding()
            // Footer state comes from the adapter's loading, error and end-of-list flags, and the
            // view model is passed in to handle retries.
            holder.bindWithRetry(mViewModel, isLoading, isNetworkError, isOver)
            holder.hintView.setTextColor(R.color.text_instance.getColorWithContext(mContext))
            // Forces a 48dp height and full width, whatever the inflated layout specifies.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.height = DensityUtils.dpToPx(48f)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        } else {
            UserAuthViewHolder(ItemUserAuthBinding.inflate(parent.layoutInflaterOf(), parent, false))
        }
    }

    class UserAuthViewHolder(val binding: ItemUserAuthBinding) : ItemViewHolder<Any>(binding.root)
}
