/*
 * Binds the comment list for a video, stretching the empty-state row to fill the list and handing
 * every other row to the shared comment adapter. A list that grows goes through the parent's
 * submitList. An equal or shorter list is copied in and fully redrawn, so removed rows disappear.
 */
package app.comment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.article.detail.DetailPayload
import app.article.detail2.BaseCommentAdapter
import com.gh.gamecenter.R

class CommentAdapter(
	val context: Context,
	viewModel: VideoCommentViewModel,
	val entrance: String,
) : BaseCommentAdapter(context, viewModel, BaseCommentAdapter.CommentType.COMMENT, entrance) {

	val viewModel = viewModel

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is BaseCommentAdapter.EmptyViewHolder -> {
				holder.itemView.findViewById<View>(R.id.container)
					.apply {
						// The container's existing params must be RecyclerView.LayoutParams for
						// this cast to succeed. MATCH_PARENT then makes the empty view take the
						// list's full height.
						layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
							height = RecyclerView.LayoutParams.MATCH_PARENT
						}
					}
			}
			else -> super.onBindViewHolder(holder, position)
		}
	}

	override fun submitList(updateData: List<DetailPayload>?) {
		// When the new list is not longer than the current one, replace it and redraw everything
		updateData?.let {
			val currentList = list
			if (currentList == null || currentList.size < it.size) {
				super.submitList(updateData)
			} else {
				list = ArrayList(it)
				notifyDataSetChanged()
			}
		} ?: super.submitList(updateData)
	}
}
