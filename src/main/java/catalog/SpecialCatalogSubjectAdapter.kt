/*
 * Binds a list of GameEntity items into rows that show each game's icon and name. Tapping a row
 * opens the game detail screen and logs the click through CatalogViewModel, passing both the
 * externally set selectedPosition and the row position. The adapter keeps a signature of the list
 * (its size plus the concatenated one-line info) so that updateGames can choose between a ranged
 * change notification and a full refresh. GameViewHolder remembers the bound game so that exposure
 * tracking can ask it for a fresh exposure event.
 */
package catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.CatalogSubjectGameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure2.ExposureEventProvider
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.crash.ItemViewHolder

class SpecialCatalogSubjectAdapter(context: Context, private val mCatalogViewModel: CatalogViewModel, private var mList: List<GameEntity>) : BaseRecyclerAdapter<SpecialCatalogSubjectAdapter.GameViewHolder>(context) {

    private val sourceTag = "精选分类"

    /**
     * Stays null until a list with non-empty combined info is seen; updateGames compares only its
     * size part.
     */
    private var listSignature: Pair<Int, String>? = null
    /**
     * Stays -1 until setSelectedPosition is called, and is passed unchanged to logTargetClick on
     * every tap.
     */
    private var selectedPosition = -1

    init {
        var signature = ""
        mList.forEach {
            signature += it.getOneLineInfo()
        }

        // An empty list, or one whose entries all give empty info, leaves listSignature null, so
        // the first updateGames call does a full refresh.
        if (signature.isNotEmpty()) {
            listSignature = Pair(mList.size, signature)
        }
    }

    fun updateGames(update: List<GameEntity>) {
        var signature = ""
        update.forEach {
            signature += it.getOneLineInfo()
        }

        this.mList = update
        // If the size matches the last signature, for example 5 items replaced by 5 items,
        // positions 0..4 are rebound in place; a different size or a missing signature falls
        // through to notifyDataSetChanged.
        if (listSignature != null && listSignature?.first == update.size) {
            notifyItemRangeChanged(0, itemCount)
        } else {
            notifyDataSetChanged()
        }
        listSignature = Pair(update.size, signature)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = holder.getBinding()

        val layoutParams = item.root.layoutParams as ViewGroup.MarginLayoutParams
        // Positions 0, 1 and 2 get a 16dp top margin and later positions get 24dp; the margin is
        // set on every bind because recycled views keep their previous params.
        layoutParams.topMargin = if (position > 2) dpToPxFloat(24F) else dpToPxFloat(16F)
        item.root.layoutParams = layoutParams

        val game = mList[position]
        holder.bindGame(game)

        item.gameIcon.displayGameIcon(game)
        item.gameName.text = game.getName()
        item.gameName.setTextColor(getColorWithContext(R.color.text_primary, mContext))

        // The name view is selected 500ms later, and only if it is not already selected.
        if (!item.gameName.isSelected) {
            item.gameName.postDelayed({
                item.gameName.isSelected = true
            }, 500)
        }

        item.root.setOnClickListener {
            // A missing target id is passed as an empty string, and the source tag is wrapped in
            // parentheses.
            GameDetailActivity.startGameDetailActivity(mContext, game.getTargetId() ?: "", "($sourceTag)", game.getExposureEvent())

            mCatalogViewModel.logTargetClick("专题", game.getTargetId() ?: "", game.getName() ?: "", selectedPosition, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection
        // with attachToParent false, so the RecyclerView attaches the row itself.
        val itemBinding = CatalogSubjectGameItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflaterOf, parent, false) as CatalogSubjectGameItemBinding

        return GameViewHolder(itemBinding)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class GameViewHolder(private val binding: CatalogSubjectGameItemBinding) : ItemViewHolder<Any>(binding.root), ExposureEventProvider {
        private var boundGame: GameEntity? = null

        /**
         * Called on every bind so that getExposureEvent reports the game shown now rather than one
         * from an earlier position.
         */
        fun bindGame(gameEntity: GameEntity) {
            this.boundGame = gameEntity
        }

        fun getBinding(): CatalogSubjectGameItemBinding {
            return binding
        }

        override fun getExposureEvent(): ExposureEvent? {
            // Returns null when nothing has been bound yet or when the game has no exposure event.
            return boundGame?.getExposureEvent()?.getFreshExposureEvent()
        }
    }
}
