/*
 * Lays out an ad subject's games as grid cells, one cell per game. Each cell is bound through
 * AdSubjectGameBinder with this adapter's entrance and exposure sources.
 */
package app.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerChildIconMatrixCustomBinding
import com.gh.gamecenter.entity.SubjectEntity

/** The icon-matrix form of the download manager's ad subject: its games in a grid. */
class IconMatrixAdapter(
    private val context: Context,
    private var subject: SubjectEntity,
    private val entrance: String,
    private val exposureSources: List<ExposureSource>,
) : RecyclerView.Adapter<IconMatrixAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecyclerChildIconMatrixCustomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Swapping the subject and calling notifyDataSetChanged rebinds every shown cell, which queues
     * a fresh exposure event for each of their games.
     */
    fun updateData(subject: SubjectEntity) {
        this.subject = subject
        notifyDataSetChanged()
    }

    /**
     * A subject whose games are null shows no cells.
     */
    override fun getItemCount(): Int = subject.games?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RecyclerChildIconMatrixCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves a position past the list unbound instead of throwing.
        val game = subject.games?.getOrNull(position) ?: return
        val item = holder.binding.simpleGameItem
        AdSubjectGameBinder.bind(context, game, entrance, exposureSources, holder.binding.root, item.gameIcon, item.gameName,
            item.downloadButton, item.downloadTipsLottie, item.multiVersionDownloadTv)
    }
}
