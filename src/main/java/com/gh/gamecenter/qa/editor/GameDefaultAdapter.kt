/*
 * Shows a fixed list of suggested games, each with an icon and a label chosen by its type, and
 * returns the chosen one to the calling Activity as a GameEntity. The list is given at
 * construction and is not changed here, so the row count stays equal to its size. Tapping a row
 * builds a new GameEntity from the suggestion's fields, sets it as the RESULT_OK result and
 * finishes the Activity.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.EditorInsertDefaultItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.qa.entity.EditorInsertDefaultEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameDefaultAdapter(
    context: Context, private val mDefaultList: List<EditorInsertDefaultEntity>
) : BaseRecyclerAdapter<GameDefaultItemViewHolder>(context) {

    override fun getItemCount(): Int {
        return mDefaultList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameDefaultItemViewHolder {
        return GameDefaultItemViewHolder(EditorInsertDefaultItemBinding.bind(mLayoutInflater.inflate(R.layout.editor_insert_default_item, parent, false)))
    }

    override fun onBindViewHolder(holder: GameDefaultItemViewHolder, position: Int) {
        val entity = mDefaultList[position]
        ImageUtils.display(holder.binding.gameIcon, entity.gameIcon)
        holder.binding.gameName.text = entity.gameName
        // The visible text is decided by type: "upload", "follow" and "played" each map to a
        // label, and any other type leaves the text empty.
        holder.binding.gameName.text = when (entity.type) {
            "upload" -> "上次投稿"
            "follow" -> "我关注的"
            "played" -> "最近玩过"
            else -> ""
        }

        // Tapping only returns a result when the adapter's context is an Activity. With any other
        // context the tap does nothing.
        holder.itemView.setOnClickListener {
            if (mContext is Activity) {
                val intent = Intent()
                // Only id, icon, name and category are copied. The caller receives the same key and
                // type as from GameAdapter, but other fields keep GameEntity's defaults.
                intent.putExtra(GameEntity::class.java.simpleName, GameEntity().apply { id = entity.gameId; icon = entity.gameIcon; name = entity.gameName; category = entity.category })
                (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                (mContext as Activity).finish()
            }
        }
    }
}
