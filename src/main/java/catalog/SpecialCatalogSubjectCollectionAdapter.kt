/*
 * Shows each GameEntity as an image whose width follows the loaded image's aspect ratio. Taps are
 * routed through GameRouter.openLink using the entity's link type and id, then logged via
 * CatalogViewModel. Like the subject adapter, it keeps a (size, concatenated one-line info)
 * signature. With it, updateGames skips the notification when nothing changed, rebinds in place
 * when only the content changed, and refreshes fully otherwise. selectedPosition is set from
 * outside and is used only for click logging.
 */
package catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.CatalogSubjectCollectionListItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import app.crash.ItemViewHolder
import app.analytics.GameRouter

class SpecialCatalogSubjectCollectionAdapter(context: Context, private val mCatalogViewModel: CatalogViewModel, private var mList: List<GameEntity>) : BaseRecyclerAdapter<SpecialCatalogSubjectCollectionAdapter.CollectionViewHolder>(context) {

    /**
     * Stays null until a list with non-empty combined info is seen, so the first update after that
     * does a full refresh.
     */
    private var listSignature: Pair<Int, String>? = null
    private var selectedPosition = -1

    init {
        var signature = ""
        mList.forEach {
            signature += it.getOneLineInfo()
        }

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
        // With the same size and the same text, no notification is sent; for example, reloading
        // identical 4 items does nothing. Same size but changed text rebinds positions 0..3, and a
        // size change or null signature triggers notifyDataSetChanged.
        if (listSignature != null && listSignature?.first == update.size) {
            if (listSignature!!.second != signature) notifyItemRangeChanged(0, itemCount)
        } else {
            notifyDataSetChanged()
        }
        // Stored after the comparison so that the next update is compared against this list.
        listSignature = Pair(update.size, signature)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = holder.getBinding()

        val layoutParams = item.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first item gets a 17dp left margin; the others are reset to 0 because recycled
        // views keep their old params.
        layoutParams.leftMargin = if (position == 0) dpToPxFloat(17F) else 0
        item.root.layoutParams = layoutParams

        val game = mList[position]
        ImageUtils.display(item.collectionImage, game.getImage())
        // Once loading finishes, the height is fixed at 96dp and the width becomes aspectRatio
        // times that; for example, a ratio of 2.0 gives an image twice as wide as it is tall.
        item.collectionImage.setImageLoadListener(object : WrapContentDraweeView.OnLoadFinishedListener {
            override fun onFinished() {
                val params = item.collectionImage.layoutParams
                params.height = dpToPxFloat(96F)
                params.width = (item.collectionImage.aspectRatio * dpToPxFloat(96F)).toInt()
                item.collectionImage.layoutParams = params
            }

        })
        item.root.setOnClickListener {

            // Opens the link built from the entity's link type and id; the two strings are passed
            // along as source labels.
            GameRouter.openLink(mContext, LinkEntity(type = game.getLinkType(), id = game.getLinkId()), "精选分类", "专题合集")

            mCatalogViewModel.logTargetClick("专题合集", game.getTargetId() ?: "", game.getName() ?: "", selectedPosition, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        // Inflates the binding by reflection through its static inflate(LayoutInflater, ViewGroup,
        // Boolean) with attachToParent false.
        val itemBinding  = CatalogSubjectCollectionListItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflaterOf, parent, false) as CatalogSubjectCollectionListItemBinding

        return CollectionViewHolder(itemBinding)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds only the binding; unlike GameViewHolder, it provides no exposure event.
     */
    class CollectionViewHolder(private val binding: CatalogSubjectCollectionListItemBinding) : ItemViewHolder<Any>(binding.root) {

        fun getBinding(): CatalogSubjectCollectionListItemBinding {
            return binding
        }
    }
}
