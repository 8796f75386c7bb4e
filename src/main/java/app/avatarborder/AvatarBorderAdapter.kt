/*
 * Shows avatar border items in a grid: each bound item displays its image, name, price or
 * remaining validity, and marks for the border the user is wearing and the border that is
 * selected. The selection is a single border id stored in shared preferences under
 * "choose_avatar_id", so every adapter reading that key sees the same choice. Clicks on enabled
 * items toggle that id, tell the host fragment whether the bottom container should show, and pass
 * the border to the preview callback.
 */
package app.avatarborder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import account.UserSession
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.IntegralLogHelper
import app.crash.ItemViewHolder
import app.tracking.getColorWithContext
import app.tracking.goneIf
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import app.utils.SharedPrefsHelper
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.AvatarItemBinding
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import server.time.ServerTime

/**
 * @param isFree: 当前布局是否是免费头像
 */
class AvatarBorderAdapter(context: Context, private val mFragment: AvatarBorderFragment2, private val isFree: Boolean, private val mCategoryId: String, private val mClickCallback: (borderEntity: AvatarBorderEntity, isEnable: Boolean) -> Unit) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Backing list for the grid; replaceData refills this same instance in place.
     */
    var borderList = arrayListOf<AvatarBorderEntity>();

    /**
     * Makes binding send the stored selection to the preview callback only once per adapter
     * instance, so later rebinds do not repeat the preview.
     */
    private var firstClick = true;

    private fun onItemClick(borderEntity: AvatarBorderEntity, adapter: AvatarBorderAdapter, isEnable: Boolean, holder: RecyclerView.ViewHolder, it: View) {
        IntegralLogHelper.INSTANCE.logPendantEvent("click_pendant", "头像挂件页", borderEntity.id, mCategoryId)
        // Runs before the enable check, so tapping a disabled item also tells the host to hide its
        // bottom container.
        mFragment.updateParentSelection(isEnable)
        if (isEnable) {
            // Tapping the already selected border clears the stored id and reports false, so a
            // second tap deselects it.
            if (SharedPrefsHelper.getString2("choose_avatar_id") == borderEntity.id) {
                SharedPrefsHelper.putString2("choose_avatar_id", "")
                mClickCallback(borderEntity, false)
            } else {
                SharedPrefsHelper.putString2("choose_avatar_id", borderEntity.id)
                mClickCallback(borderEntity, true)
            }
            (holder as AvatarViewHolder).binding.checkIcon.goneIf(SharedPrefsHelper.getString2("choose_avatar_id") != borderEntity.id)
            holder.binding.checkBorder.goneIf(SharedPrefsHelper.getString2("choose_avatar_id") != borderEntity.id)
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils2.showToast("此头像暂未上线，敬请期待")
        }
    }

    /**
     * isEnable is worked out at bind time and captured by the click listener, so an item stays
     * clickable as bound until it is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AvatarViewHolder) {
            val borderEntity = borderList[position];
            ImageUtils.display(holder.binding.image, borderEntity.url)
            var isEnable = false
            holder.binding.apply {
                // Free items are always enabled and show no description line.
                if (isFree) {
                    isEnable = true
                    desc.visibility = View.GONE
                } else {
                    val expireTime = borderEntity.expire
                    // Null expiry, or a nonzero expiry already passed, means the border is not
                    // owned: the item is disabled and shows its energy price in red.
                    if (expireTime == null || expireTime != 0L && expireTime < ServerTime.currentSeconds()) {
                        isEnable = false
                        desc.visibility = View.VISIBLE
                        desc.setTextColor(getColorWithContext(R.color.secondary_red, mContext))
                        desc.text = borderEntity.energy.toString() + "光能"
                    } else if (expireTime == 0L || expireTime > ServerTime.currentSeconds()) {
                        isEnable = true
                        desc.visibility = View.VISIBLE
                        desc.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
                        // Zero means permanent; otherwise days left are whole days by integer
                        // division, e.g. 200000 seconds left gives 200000 / 86400 = 2 days.
                        desc.text = if (expireTime == 0L) "有效期9999天" else "有效期" + (expireTime - ServerTime.currentSeconds()) / 86400 + "天"
                    }
                }
                name.text = borderEntity.name
                // With no signed-in border the left side is an empty string, so the worn mark
                // shows only when the ids match.
                wearIcon.setVisibleOrHide(UserSession.getInstance().userInfo?.iconBorder?.id?:"" == borderEntity.id)
                checkIcon.setVisibleOrHide(SharedPrefsHelper.getString2("choose_avatar_id") == borderEntity.id)
                checkBorder.setVisibleOrHide(SharedPrefsHelper.getString2("choose_avatar_id") == borderEntity.id)
                //初始化默认选择的头像挂件
                if (SharedPrefsHelper.getString2("choose_avatar_id") == borderEntity.id) {
                    mFragment.updateParentSelection(isEnable)
                    if (firstClick) {
                        mClickCallback(borderEntity, true)
                        firstClick = false
                    }
                }
                holder.itemView.setOnClickListener {
                    onItemClick(borderEntity, this@AvatarBorderAdapter, isEnable, holder, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AvatarViewHolder(AvatarItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    /**
     * Clears and refills the list, then redraws every item.
     */
    fun replaceData(updateData: List<AvatarBorderEntity>) {
        borderList.clear()
        borderList.addAll(updateData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return borderList.size
    }

    /**
     * Holds the generated item binding so bind and click code reach its views directly.
     */
    class AvatarViewHolder(val binding: AvatarItemBinding) : ItemViewHolder<String>(binding.root)

}
