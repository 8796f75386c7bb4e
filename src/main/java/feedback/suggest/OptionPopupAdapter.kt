/*
 * Shows a list of option strings as RecyclerView rows and passes the text of a tapped row to the
 * onOptionSelected callback. The list comes from the constructor or from setOptionList.
 * getItemCount and onBindViewHolder both read that same list, so each row position maps to one
 * entry.
 */
package feedback.suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.crash.ItemViewHolder
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrGone
import com.gh.gamecenter.feedback.databinding.LayoutOptionPopupItemBinding

class OptionPopupAdapter(
    context: Context,
    private var optionList: List<String> = emptyList(),
    private val onOptionSelected: (String) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    class OptionViewHolder(val binding: LayoutOptionPopupItemBinding) :
        ItemViewHolder<String>(binding.root)

    /**
     * A holder of any other type is left untouched because of the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OptionViewHolder)?.binding?.let {
            it.optionTv.text = optionList[position]
            // The option is read from optionList when the row is tapped, not captured at bind
            // time, so it comes from whatever list is held at that moment.
            it.optionTv.setOnClickListener { onOptionSelected(optionList[position]) }
            it.divider.setVisibleOrGone(position == itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated through its static inflate method, looked up by reflection
        val binding = LayoutOptionPopupItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, parent.layoutInflaterOf(), parent, false) as LayoutOptionPopupItemBinding
        return OptionViewHolder(binding)
    }

    /**
     * Replaces the held list by reference; the item count and any later binds read from the new
     * list.
     */
    fun setOptionList(data: ArrayList<String>) {
        this.optionList = data
    }

    override fun getItemCount(): Int {
        return optionList.size
    }
}
