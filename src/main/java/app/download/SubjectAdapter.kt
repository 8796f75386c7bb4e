/*
 * Shows an ad subject's games as a horizontal row of simple game items. Each item goes through
 * AdSubjectGameBinder, which sets its exposure, download button and detail click.
 */
package app.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemCustomBinding
import com.gh.gamecenter.entity.SubjectEntity

/** The list form of the download manager's ad subject: its games in a horizontal row. */
class SubjectAdapter(
    private val context: Context,
    private var subject: SubjectEntity,
    private val entrance: String,
    private val exposureSources: List<ExposureSource>,
) : RecyclerView.Adapter<SubjectAdapter.ViewHolder>() {

    class ViewHolder(val binding: GameHorizontalSimpleItemCustomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The whole subject is replaced and every shown item is rebound, so each of them queues a new
     * exposure event.
     */
    fun updateData(subject: SubjectEntity) {
        this.subject = subject
        notifyDataSetChanged()
    }

    /**
     * Null games give an empty row.
     */
    override fun getItemCount(): Int = subject.games?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(GameHorizontalSimpleItemCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position beyond the games list returns early and leaves the item as it was.
        val game = subject.games?.getOrNull(position) ?: return
        val binding = holder.binding
        AdSubjectGameBinder.bind(context, game, entrance, exposureSources, binding.root, binding.gameIcon, binding.gameName,
            binding.downloadButton, binding.downloadTipsLottie, binding.multiVersionDownloadTv)
    }
}
