/*
 * Shows a game's permissions as a list with one row per Permission. Each row shows an icon and the
 * permission's name. Under them sits a block of title and intro text views that is rebuilt from
 * the permission's detail entries on every bind. There is a single view type, and the detail views
 * are created in code, not inflated.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.GamePermissionItemBinding
import com.gh.gamecenter.feature.entity.Permission
import com.fenvifen.adapter.BaseRecyclerAdapter

class GamePermissionAdapter(
    context: Context,
    val permissions: List<Permission>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun getItemCount(): Int {
        return permissions.size
    }

    /**
     * Builds the intro line: 12sp text with a 6dp top margin, placed under its title.
     */
    private fun createContentView(text: String?): View {
        return TextView(mContext).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(6f)
            }
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, 2131100642))
            this.text = text
        }
    }

    /**
     * Builds the title line: 14sp bold text with a 10dp top margin that separates one detail group
     * from the next.
     */
    private fun createTitleView(text: String?): View {
        return TextView(mContext).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(10f)
            }
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, 2131100636))
            this.text = text
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GamePermissionViewHolder) {
            // Direct indexing is safe only while permissions is not changed after construction,
            // since getItemCount bounds the position.
            val permission = permissions[position]
            holder.binding.let {
                // The icon depends on position, not on the permission's data: only the first row
                // gets the sensitive icon and every other row gets the standard one.
                it.hintIv.setImageResource(if (position == 0) R.drawable.ic_sensitive_permission else R.drawable.ic_standard_permission)
                it.permissionNameTv.text = permission.name
                // Holders are recycled, so without clearing, detail views from an earlier row
                // would pile up under this one.
                it.permissionDetailLl.removeAllViews()
                // A null detail list leaves the block empty. Each entry adds exactly two views,
                // title then intro, and a null text is shown as an empty string.
                permission.detail?.forEach { permissionDetail ->
                    it.permissionDetailLl.addView(createTitleView(permissionDetail.title ?: ""))
                    it.permissionDetailLl.addView(createContentView(permissionDetail.intro ?: ""))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GamePermissionViewHolder(GamePermissionItemBinding.inflate(getLayoutInflater(parent), parent, false))
    }

    class GamePermissionViewHolder(val binding: GamePermissionItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
