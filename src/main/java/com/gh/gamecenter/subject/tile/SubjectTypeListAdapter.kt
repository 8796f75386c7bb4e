/*
 * Shows a list of type names as checkable labels and keeps one selected type as a string,
 * initially "全部". A tap stores the tapped name, passes it to the callback, then rebinds every row.
 * Each bind checks and bolds a label only when its text equals the stored name, so duplicate names
 * all show as selected.
 */
package com.gh.gamecenter.subject.tile

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.fenvifen.adapter.BaseRecyclerAdapter

class SubjectTypeListAdapter(context: Context, private val mItemClickListener: (String) -> Unit,
                             private val mGameType: List<String>) : BaseRecyclerAdapter<SubjectTypeListAdapter.SubjectTypeViewHolder>(context) {

    private var selectedType = "全部"

    private fun handleItemClick(holder: SubjectTypeViewHolder, self: SubjectTypeListAdapter, view: View) {
        // A holder can lack an adapter position, for example while its row is being removed;
        // returning early avoids indexing mGameType with -1.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        self.selectedType = mGameType[holder.bindingAdapterPosition]
        self.mItemClickListener.invoke(mGameType[holder.bindingAdapterPosition])
        // Every row is rebound because the previously checked label also has to be unchecked.
        self.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mGameType.size

    override fun onBindViewHolder(holder: SubjectTypeViewHolder, position: Int) {
        with(holder.labelView) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            background = getDrawableByIdWithContext(R.drawable.subject_label_background_style, mContext)
            setTextColor(ContextCompat.getColorStateList(mContext, R.color.subject_label_text_style))
            text = mGameType[position]
            // Selection is matched by string value, and an empty selectedType never matches any
            // label.
            val isCurrentType = !TextUtils.isEmpty(selectedType) && selectedType == mGameType[position]
            isChecked = isCurrentType
            // The selected type is shown in bold
            setTypeface(Typeface.DEFAULT, if (isCurrentType) Typeface.BOLD else Typeface.NORMAL)
            // The handler reads the holder's position when the tap happens rather than capturing
            // position, so it stays correct after rows shift.
            setOnClickListener { handleItemClick(holder, this@SubjectTypeListAdapter, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectTypeViewHolder {
        val itemView = mLayoutInflater.inflate(R.layout.subject_rows_label_item, parent, false)
        return SubjectTypeViewHolder(itemView)
    }

    inner class SubjectTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, on first access, and is then cached.
         */
        val labelView: CheckedTextView by lazy {
            itemView.findViewById(R.id.label)
        }
    }
}
