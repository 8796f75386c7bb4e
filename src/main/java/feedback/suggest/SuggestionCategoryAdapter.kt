/*
 * Lists feedback categories, with each row showing a SuggestionItem's type name, description and
 * icon, and opens the matching feedback form when a row is tapped. A tap builds a fragment through
 * createFragment from the row's SuggestType and the Bundle given to the constructor, hands it to
 * the hosting ToolBarActivity, then sends a tracking event. Rows come from the items list of
 * BaseListAdapter, which both getItemCount and onBindViewHolder read.
 */
package feedback.suggest

import com.gh.gamecenter.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core3.R2
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feedback.databinding.ItemSuggestionBinding
import com.gh.gamecenter.feedback.entity.SuggestionItem
import com.gh.gamecenter.feedback.view.suggest.SuggestAppFragment
import com.gh.gamecenter.feedback.view.suggest.SuggestCopyrightFragment

/**
 * The arguments Bundle is passed to every fragment the rows create, so each feedback form is given
 * the same extras.
 */
class SuggestionCategoryAdapter(context: Context, private val arguments: Bundle?) : BaseListAdapter<SuggestionItem>(context) {

    class CategoryViewHolder(val binding: ItemSuggestionBinding) : ItemViewHolder<Any>(binding.root)

    companion object {
        /**
         * GAME, UPDATE, FUNCTION and APP each map to their own fragment; any other SuggestType
         * value falls through to SuggestCopyrightFragment.
         */
        fun createFragment(suggestType: SuggestType, bundle: Bundle?): Fragment {
            return when (suggestType) {
                SuggestType.GAME -> SuggestGameFragment().withArguments(bundle)
                SuggestType.UPDATE -> SuggestUpdateFragment().withArguments(bundle)
                SuggestType.FUNCTION -> SuggestFunctionFragment().withArguments(bundle)
                SuggestType.APP -> SuggestAppFragment().withArguments(bundle)
                else -> SuggestCopyrightFragment().withArguments(bundle)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CategoryViewHolder -> {

                // A position outside the items list leaves the row unbound instead of throwing.
                val entity = items.getOrNull(position) ?: return

                holder.binding.apply {
                    // Colors are resolved through mContext on every bind rather than taken from
                    // the layout.
                    backgroundView.setBackgroundColor(R.color.itemBackground.getColorWithContext(mContext))
                    titleTv.setTextColor(R.color.textPrimary.getColorWithContext(mContext))
                    descTv.setTextColor(R.color.textSecondary.getColorWithContext(mContext))

                    titleTv.text = entity.type.type
                    descTv.text = entity.des

                    ImageUtils.loadResImage(iconIv, entity.icon)

                    root.setOnClickListener {
                        (mContext as? ToolBarActivity)?.onFragmentPaused(createFragment(entity.type, arguments))
                        // The feedback_type property carries the same type string that titleTv
                        // displays for this row.
                        SensorsBridge.trackEventArgs(
                            "FeedBackTypeClick",
                            "feedback_type", entity.type.type
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated through its static inflate method, looked up by reflection
        val binding = ItemSuggestionBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, parent.layoutInflaterOf(), parent, false) as ItemSuggestionBinding
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
