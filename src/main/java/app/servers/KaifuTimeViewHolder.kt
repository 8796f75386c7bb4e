package app.servers

import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.databinding.KaifuItemTimeBinding

/** The time (or hot) header row of the open-server lists: GameServersContentAdapter, GameServersTestAdapter. */
class KaifuTimeViewHolder(val binding: KaifuItemTimeBinding) : RecyclerView.ViewHolder(binding.root)
