package videoitem

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.VideoVerifyItemBinding

/**
 * Row of the user's submitted videos (privorio.VideoVerifyAdapter): holds the row's binding and
 * shows a review status: failed, or pending (the adapter writes its own pending and pass texts;
 * other screens' status labels use this one).
 */
class VideoVerifyViewHolder(val binding: VideoVerifyItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(view: View) = VideoVerifyViewHolder(VideoVerifyItemBinding.bind(view))

        @JvmStatic
        fun setStatus(statusView: TextView, status: String?) {
            if (status == "fail") {
                statusView.text = "审核不通过"
                statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.secondary_red))
            } else if (status == "pending") {
                statusView.text = "审核中"
                statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.text_FF700F))
            } else {
                statusView.text = ""
            }
        }
    }
}
