/*
 * Renders each CommentItemEntity as an EditText that starts with a styled label prefix followed by
 * the user's comment. The prefix is two spaces, the label and three spaces, so it is label.length
 * + 5 characters long. The text watcher, the accessibility delegate and the delete-key handler all
 * use that offset to separate the comment from the prefix. Typing updates entity.comment in place,
 * and getItems returns that live list. Backspace at or inside the prefix reports the row index
 * through onDeleteListener.
 */
package com.gh.gamecenter.gamedetail.rating.edit

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.gh.common.util.doOnTextChanged
import com.gh.common.view.RoundStrokeBackgroundColorSpan
import com.gh.gamecenter.R
import com.gh.gamecenter.baselist.ListAdapter

class EditCommentAdapter(private val context: Context) : ListAdapter<CommentItemEntity>(context) {

    var onDeleteListener: ((index: Int) -> Unit)? = null

    override fun setData(updateData: MutableList<CommentItemEntity>) {
        mEntityList.clear()
        mEntityList.addAll(updateData)
        notifyDataSetChanged()
    }

    fun addItem(item: CommentItemEntity) {
        mEntityList.add(item)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_rating_edit_comment, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int = mEntityList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With recycling off, each bind works on its own view, so watchers and listeners from
        // other rows are not stacked on a reused EditText.
        holder.setIsRecyclable(false)

        val entity = mEntityList[position]
        with (holder.itemView) {
            val text = findViewById<View>(R.id.et_comment) as EditText
            // Only the last row, such as one just appended by addItem, takes focus. After 100 ms
            // its cursor moves to the end of the text.
            if (position == mEntityList.size - 1) {
                requestFocus()
                postDelayed({
                    text.setSelection(text.text.toString().length)
                }, 100L)
            }
            text.setText(buildSpannableText(entity))

            // 无障碍
            text.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)

                    // For label "Fun" the prefix is 8 characters, so a selection moved to index 7
                    // or earlier jumps back to the end.
                    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED &&
                            text.selectionStart < entity.label.length + 5) {
                        text.setSelection(text.text.length)
                    }
                }
            }

            text.doOnTextChanged { s, _, _, _ ->
                if (s.length > entity.label.length + 5) {
                    entity.comment = s.subSequence(entity.label.length + 5, s.length).toString()
                } else {
                    entity.comment = ""
                }
            }

            text.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // 如果删除键被按下且光标位于 【评论标签】后面 或在标签内文字上，则回调删除监听
                        if (text.selectionStart <= entity.label.length + 5) {
                            onDeleteListener?.invoke(position)
                        }

                    }
                }
                // Returning false lets the EditText still handle the key as usual.
                false
            }
        }
    }

    /**
     * 渲染  【评论标签】 和用户评论内容
     */
    private fun buildSpannableText(entity: CommentItemEntity): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val label = "  ${entity.label}   "
        builder.append(label)
        // Both spans stop one character short of the prefix end, leaving the final space unstyled
        // between the badge and the comment.
        builder.setSpan(RelativeSizeSpan(0.8f), 0, label.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RoundStrokeBackgroundColorSpan(Color.parseColor("#FFDAA2"), Color.parseColor("#FF9B06")), 0, label.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(entity.comment)
        return builder
    }

    /**
     * Returns the live list, including comments edited in place by the text watcher.
     */
    fun getItems() = mEntityList

}
