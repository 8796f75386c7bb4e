/*
 * Lists the permissions a game requests, one row per Permission with its name and a stack of
 * detail entries. Each entry adds a bold title view and a smaller intro text view, both built in
 * code. The icon depends only on position: the first row gets the sensitive icon and every later
 * row the standard one. The detail container is cleared on each bind, so recycled rows never keep
 * entries from an earlier permission.
 */
package gamedetail.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GamePermissionItemBinding
import com.gh.gamecenter.feature.entity.Permission
import com.fenvifen.adapter.BaseRecyclerAdapter

class GamePermissionAdapter(context: Context, val permissions: List<Permission>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GamePermissionItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return PermissionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PermissionViewHolder) {
            // Direct indexing relies on RecyclerView only binding positions below getItemCount.
            val key = permissions[position]
            // Only position 0 gets the sensitive icon, whatever the permission data says.
            holder.binding.hintIv.setImageResource(if(position ==0)  R.drawable.ic_sensitive_permission else R.drawable.ic_standard_permission)
            holder.binding.permissionNameTv.text = key.name
            // Recycled holders still hold the views added for their previous permission; without
            // clearing, entries would pile up on each rebind.
            holder.binding.permissionDetailLl.removeAllViews()
            // A null detail list adds no entries, and a null title or intro is shown as an empty
            // string.
            key.detail?.forEach {
                holder.binding.permissionDetailLl.addView(createTitleView(it.title.orEmpty()))
                holder.binding.permissionDetailLl.addView(createDetailView(it.intro.orEmpty()))
            }
        }
    }

    /**
     * Builds an intro line: full width, 12sp, tertiary colour and a 6dp top margin, so it sits
     * close under its title.
     */
    fun createDetailView(text: String): View {
        val textView = TextView(mContext)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 6F.dpToPxFloat()
        textView.layoutParams = layoutParams
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary))
        textView.text = text
        return textView
    }

    /**
     * Builds a title line: full width, 14sp bold, primary colour and a 10dp top margin, so each
     * entry is set further apart from the intro line above it.
     */
    fun createTitleView(text: String): View {
        val textView = TextView(mContext)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 10F.dpToPxFloat()
        textView.layoutParams = layoutParams
        textView.textSize = 14f
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
        textView.text = text
        return textView
    }


    class PermissionViewHolder(val binding: GamePermissionItemBinding) : ItemViewHolder<Any>(binding.root)
}
