/*
 * Shows the subject's type names as selectable chips and reports a tapped type through a callback.
 * Cells are built in code rather than inflated, and the view holder finds its TextView as the
 * cell's first child. The selection is kept in selectedType: each bind compares against it, and
 * each tap updates it and rebinds every item.
 */
package com.gh.gamecenter.subject.refactor.tile

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.R
import com.fenvifen.adapter.BaseRecyclerAdapter

class SubjectTypeListAdapter(context: Context, // 游戏类型 item 的点击事件监听器
                             private val mItemClickListener: (String) -> Unit, // 游戏类型列表

                             private val mGameType: List<String>) : BaseRecyclerAdapter<SubjectTypeListAdapter.SubjectTypeViewHolder>(context) {

    /**
     * Starts as "全部" to match the tile fragment's default type, so an entry with exactly that text
     * appears selected when the list is first shown.
     */
    private var selectedType: String? = "全部"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectTypeViewHolder {

        // Each cell is a full-width row 35dp tall that centers a label 25dp tall with 10dp side
        // padding, so the chip background fits closely around the text.
        val relativeLayout = RelativeLayout(mContext)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 35f))
        relativeLayout.layoutParams = layoutParams
        relativeLayout.gravity = Gravity.CENTER


        val mTypeTextView = TextView(mContext)

        mTypeTextView.textSize = 14f

        mTypeTextView.setBackgroundResource(R.drawable.subject_tab_style)
        mTypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.title))

        val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(mContext, 25f))
        mTypeTextView.layoutParams = layoutParam
        mTypeTextView.gravity = Gravity.CENTER
        mTypeTextView.setPadding(DisplayUtils.dip2px(mContext, 10f), 0, DisplayUtils.dip2px(mContext, 10f), 0)

        relativeLayout.addView(mTypeTextView)

        return SubjectTypeViewHolder(relativeLayout)
    }

    override fun onBindViewHolder(holder: SubjectTypeViewHolder, position: Int) {

        holder.textView.text = mGameType[position]

        // Selected chips get the selected state and white text. All others are reset to unselected
        // with the title color, which is needed because holders are reused.
        if (!TextUtils.isEmpty(selectedType) && selectedType == mGameType[position]) {
            holder.textView.isSelected = true
            holder.textView.setTextColor(Color.WHITE)
        } else {
            holder.textView.isSelected = false
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.title))
        }

        holder.textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                holder.textView.isSelected = true
                selectedType = mGameType[holder.adapterPosition]

                mItemClickListener(mGameType[holder.adapterPosition])

                // Rebinding every item clears the highlight on the chip that was selected before,
                // since only selectedType records the choice.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        return mGameType.size
    }

    inner class SubjectTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Relies on onCreateViewHolder adding the TextView as the RelativeLayout's only child.
         */
        val textView: TextView = (itemView as RelativeLayout).getChildAt(0) as TextView

    }

}
