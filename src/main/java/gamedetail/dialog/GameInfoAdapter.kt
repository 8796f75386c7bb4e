/*
 * Feeds a game-info list whose rows are the info items in order, followed by one extra row for
 * privacy policy, permissions and other static details. getItemViewType picks the row type by
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills each
 * holder according to its class.
 */
package gamedetail.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.gamedetail.GameDetailViewModel
import app.gamedetail.viewholder.GameDetailInfoItemViewHolder
import app.gamedetail.viewholder.GameDetailInfoItemViewHolder.InfoItemViewHolder
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.databinding.ItemDialogGameInfoOtherBinding
import com.gh.gamecenter.databinding.SubItemGameDetailInfoBinding
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo

class GameInfoAdapter(
    context: Context,
    private val gameDetailInfo: GameDetailInfo?,
    private val infoList: List<GameDetailInfo.InfoItem>,
    private val viewModel: GameDetailViewModel
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InfoItemViewHolder) {
            // Returns quietly for a position that has no matching info item instead of throwing.
            val infoItem = infoList.getOrNull(position) ?: return
            holder.bindItem(mContext, infoItem)
        }

        if (holder is OtherInfoViewHolder) {
            // With no game detail info, the trailing row is left unbound.
            val info = gameDetailInfo ?: return
            GameDetailInfoItemViewHolder.bindStaticInfo(
                mContext, info, viewModel,
                holder.binding.privacyPolicyTv, holder.binding.permissionsTv, holder.binding.requestUpdateTv, holder.binding.desTv
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_INFO) {
            val binding = SubItemGameDetailInfoBinding.inflate(parent.layoutInflaterOf(), parent, false)
            InfoItemViewHolder(binding)
        } else {
            val binding = ItemDialogGameInfoOtherBinding.inflate(parent.layoutInflaterOf(), parent, false)
            OtherInfoViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // 末尾额外一项用于展示隐私政策、权限等其他信息
        return infoList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the extra row. With 3 info items the count is 4, so positions
        // 0 to 2 are info rows and position 3 is the extra one. An empty list yields just the
        // extra row.
        return if (position == itemCount - 1) {
            VIEW_TYPE_OTHER
        } else {
            VIEW_TYPE_INFO
        }
    }

    class OtherInfoViewHolder(val binding: ItemDialogGameInfoOtherBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_INFO = 0
        const val VIEW_TYPE_OTHER = 1
    }
}
