/*
 * A filter bar with two headers, one for sort order and one for size range, each opening its own
 * drop-down popup anchored under the bar. Tapping a header first tells the OnFilterClickListener,
 * then builds a fresh PopupWindow whose initial selection is read back from the header's current
 * label text. A pick updates that label, dismisses the popup and reports the value through
 * OnCategoryFilterSetupListener, which also supplies the height cap. Each popup's dismiss handler
 * restores the header's idle colours and arrow and clears the field that tracked the popup.
 */
package com.gh.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.setDrawables
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext
import app.tracking.getStringRes
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LayoutCategoryFilterBinding
import com.gh.gamecenter.databinding.LayoutCategoryFilterSizeBinding
import com.gh.gamecenter.databinding.PopCategoryFilterSizeBinding
import com.gh.gamecenter.databinding.PopCategoryFilterTypeBinding
import com.gh.gamecenter.entity.SubjectSettingEntity

class CategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the chosen sort option and size range; getMaxHeight caps both popups, and returning
     * 0 lets them wrap their content.
     */
    interface OnCategoryFilterSetupListener {
        fun onTypeSelected(type: SortOption)
        fun onSizeSelected(size: SubjectSettingEntity.Size)
        fun getMaxHeight(): Int
    }

    interface OnFilterClickListener {
        fun onTypeClicked()
        fun onSizeClicked()
    }

    enum class SortOption(val value: String) {
        RECOMMENDED("热门"),
        NEWEST("最新"),
        RATING("评分")
    }

    /**
     * When null, picks still update the header labels but are reported nowhere, and popups fall
     * back to WRAP_CONTENT height.
     */
    private var categoryFilterSetupListener: OnCategoryFilterSetupListener? = null

    private var filterClickListener: OnFilterClickListener? = null

    /**
     * Non-null only while the sort popup is showing; set by showTypePopup and cleared by its
     * dismiss handler, so togglePopup can tell which popup is open.
     */
    private var typePopup: PopupWindow? = null

    private var sizePopup: PopupWindow? = null

    /**
     * Must be declared above binding: property initializers run in order, and binding's apply
     * block reads sortOptions[0] for the starting label.
     */
    private val sortOptions = arrayOf(
        SortOption.RECOMMENDED,
        SortOption.NEWEST,
        SortOption.RATING
    )

    /**
     * The entry (-1, -1) is the one the size callback treats as clearing the size label.
     */
    private val sizeFilterLazy = lazy {
        listOf(
            SubjectSettingEntity.Size(-1, -1, "全部大小"),
            SubjectSettingEntity.Size(-1, 100, "100M以下"),
            SubjectSettingEntity.Size(100, 300, "100-300M"),
            SubjectSettingEntity.Size(300, 500, "300-500M"),
            SubjectSettingEntity.Size(500, 1000, "500M-1G"),
            SubjectSettingEntity.Size(1000, -1, "1G以上"),
        )
    }
    private fun getSizeFilterArray(): List<SubjectSettingEntity.Size> {
        return sizeFilterLazy.value
    }

    /**
     * Inflated straight into this ConstraintLayout; the apply block puts both arrows in their idle
     * down state and shows the first sort option's label.
     */
    private val binding: LayoutCategoryFilterBinding = LayoutCategoryFilterBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    ).apply {

        typeArrow.setImageResource(R.drawable.ic_arrow_down)
        typeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_neutral, context))
        sizeArrow.setImageResource(R.drawable.ic_arrow_down)
        sizeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_neutral, context))

        typeText.text = sortOptions[0].value
        typeContainer.setOnClickListener(::onTypeButtonClick)
        sizeContainer.setOnClickListener(::onSizeButtonClick)
    }

    /**
     * The click listener is told before the popup is built, so it can react while the popup is
     * being shown.
     */
    private fun onTypeButtonClick(clickedView: View) {
        filterClickListener?.onTypeClicked()
        showTypePopup()
    }

    private fun onSizeButtonClick(clickedView: View) {
        filterClickListener?.onSizeClicked()
        showSizePopup()
    }

    fun resetTypeLabel() {
        binding.typeText.text = getStringRes(R.string.size)
    }

    fun showSizePopup() {
        binding.sizeText.setTextColor(getColorWithContext(R.color.text_primary, context))
        binding.sizeArrow.setImageResource(R.drawable.ic_arrow_up)
        binding.sizeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_primary, context))
        // A new popup and adapter are built on every call; the previous popup is not reused.
        val sizeBinding =
            PopCategoryFilterSizeBinding.inflate(LayoutInflater.from(context), null, false)
        // Height example: getMaxHeight 1600 with this bar 120 px tall gives 1480, so the popup
        // fills the remaining space below the bar; a null listener or 0 gives WRAP_CONTENT.
        sizePopup = PopupWindow(
            sizeBinding.root,
            context.resources.displayMetrics.widthPixels - dpToPxFloat(80F),
            categoryFilterSetupListener?.getMaxHeight()
                ?.takeIf { it != 0 }
                ?.let { it - height }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Tapping the area outside the grid dismisses the popup; onSizeListClick keeps taps on
            // the grid itself from landing here.
            sizeBinding.root.setOnClickListener { dismissSizePopup(this) }
            sizeBinding.sizeList.setOnClickListener(::onSizeListClick)
            // Order matters: the header label changes and the popup closes before the listener is
            // told, so the listener sees the bar already settled.
            val adapter = CategoryFilterSizeAdapter { size ->
                if (size.min == -1 && size.max == -1) {
                    binding.sizeText.text = getStringRes(R.string.size)
                } else {
                    binding.sizeText.text = size.text
                }
                this.dismiss()
                categoryFilterSetupListener?.onSizeSelected(size)
            }
            sizeBinding.sizeList.layoutManager =
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            sizeBinding.sizeList.adapter = adapter
            // The highlighted cell is found by matching the header label against item texts; if
            // nothing contains it, indexOfFirst gives -1 and no cell is highlighted.
            val selectedPosition =
                getSizeFilterArray().indexOfFirst {
                    it.text?.contains(binding.sizeText.text.toString()) == true
                }
            adapter.setItems(getSizeFilterArray(), selectedPosition)
            setOnDismissListener(::onSizePopupDismissed)
            isTouchable = true
            isFocusable = true
            animationStyle = 0
            showAsDropDown(this@CategoryFilterView, 0, 0)
        }
    }

    private fun dismissSizePopup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    private fun onSizeListClick(clickedView: View) {
        // Consumes taps on the list area so they don't reach the root, which dismisses the popup.
    }

    /**
     * Runs on any dismissal, whether by a pick, an outside tap or togglePopup, and puts the size
     * header back to its idle look.
     */
    private fun onSizePopupDismissed() {
        binding.sizeText.setTextColor(getColorWithContext(R.color.text_tertiary, context))
        binding.sizeArrow.setImageResource(R.drawable.ic_arrow_down)
        binding.sizeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_neutral, context))
        sizePopup = null
    }

    fun showTypePopup() {
        binding.typeText.setTextColor(getColorWithContext(R.color.text_primary, context))
        binding.typeArrow.setImageResource(R.drawable.ic_arrow_up)
        binding.typeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_primary, context))
        // The current sort label decides which radio button starts highlighted; any text other
        // than the NEWEST or RATING labels falls back to the recommended button.
        val sizeBinding = PopCategoryFilterTypeBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        typePopup = PopupWindow(
            sizeBinding.root,
            resources.displayMetrics.widthPixels - dpToPxFloat(80F),
            categoryFilterSetupListener?.getMaxHeight()
                ?.takeIf { it != 0 }
                ?.let { it - height }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            sizeBinding.root.setOnClickListener { dismissTypePopup(this) }
            val checkId = when (binding.typeText.text.toString()) {
                "最新" -> R.id.rb_newest
                "评分" -> R.id.rb_score
                else -> R.id.rb_popular
            }
            // This only styles the button as selected and does not check it, so no checked-change
            // callback fires here.
            sizeBinding.root.findViewById<RadioButton>(checkId).apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(getColorWithContext(R.color.text_primary, this@CategoryFilterView.context))
                setDrawableEnd(R.drawable.ic_basic_checkmark_circle_fill)
            }
            // Listeners are attached after the pre-styling above, so the setup never reports a
            // selection to onTypeOptionChecked.
            val onCheckedChangeListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onTypeOptionChecked(this, buttonView, isChecked)
                }
            sizeBinding.rgFilter.forEach {
                if (it is RadioButton) {
                    it.setOnCheckedChangeListener(onCheckedChangeListener)
                }
            }
            // Tapping the root dismisses; this handler then resets the sort header and clears
            // typePopup.
            setOnDismissListener { onTypePopupDismissed() }
            isTouchable = true
            isFocusable = true
            animationStyle = 0
            showAsDropDown(this@CategoryFilterView, 0, 0)
        }
    }

    private fun dismissTypePopup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    private fun onTypePopupDismissed() {
        binding.typeText.setTextColor(getColorWithContext(R.color.text_tertiary, context))
        binding.typeArrow.setImageResource(R.drawable.ic_arrow_down)
        binding.typeArrow.imageTintList =
            ColorStateList.valueOf(getColorWithContext(R.color.text_neutral, context))
        typePopup = null
    }

    /**
     * The RadioGroup calls this twice on each switch: once with false for the button losing its
     * check, which is restyled as plain, and once with true for the new one.
     */
    private fun onTypeOptionChecked(
        popupWindow: PopupWindow,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            buttonView.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(getColorWithContext(R.color.text_primary, this@CategoryFilterView.context))
                setDrawableEnd(R.drawable.ic_basic_checkmark_circle_fill)
            }
            // Button ids map back to sort options; any unrecognised id counts as RECOMMENDED.
            val type = when (buttonView.id) {
                R.id.rb_newest -> SortOption.NEWEST
                R.id.rb_score -> SortOption.RATING
                else -> SortOption.RECOMMENDED
            }
            binding.typeText.text = type.value
            categoryFilterSetupListener?.onTypeSelected(type)
            // Dismissing here also fires onTypePopupDismissed, returning the header to its idle
            // colours.
            popupWindow.dismiss()
        } else {
            buttonView.apply {
                setTypeface(typeface, Typeface.NORMAL)
                setTextColor(getColorWithContext(R.color.text_secondary, this@CategoryFilterView.context))
                setDrawables(null, null, null)
            }
        }
    }

    // Closes whichever popup is showing and opens it again.
    fun togglePopup() {
        // Dismissing first runs the popup's dismiss handler, which resets the header and clears
        // the field; the show call then builds a new popup sized from the current bar height and
        // listener. If neither popup is showing, nothing happens.
        if (typePopup?.isShowing == true) {
            typePopup?.dismiss()
            showTypePopup()
        } else if (sizePopup?.isShowing == true) {
            sizePopup?.dismiss()
            showSizePopup()
        }
    }

    /**
     * Sets both labels to one colour but always tints the arrows neutral, whatever colour is
     * passed.
     */
    fun setItemTextColor(@ColorInt textColor: Int) {
        val neutralColor = getColorWithContext(R.color.text_neutral, context)
        binding.apply {
            typeText.setTextColor(textColor)
            sizeText.setTextColor(textColor)
            typeArrow.imageTintList = ColorStateList.valueOf(neutralColor)
            sizeArrow.imageTintList = ColorStateList.valueOf(neutralColor)
        }
    }

    /**
     * Should be set before a header is tapped, since popup height and result reporting both read
     * it at show time.
     */
    fun setOnConfigSetupListener(onCategoryFilterSetupListener: OnCategoryFilterSetupListener) {
        this.categoryFilterSetupListener = onCategoryFilterSetupListener
    }

    fun setOnFilterClickListener(onFilterClickListener: OnFilterClickListener) {
        this.filterClickListener = onFilterClickListener
    }

    fun setRootBackgroundColor(@ColorInt backgroundColor: Int) {
        // Colours the child with id config_controller rather than this view's own background.
        findViewById<View>(R.id.config_controller).setBackgroundColor(backgroundColor)
    }

    /**
     * Holds a single selected index and calls itemClick only when the user picks a different cell.
     */
    class CategoryFilterSizeAdapter(val itemClick: (SubjectSettingEntity.Size) -> Unit) :
        RecyclerView.Adapter<CategoryFilterSizeAdapter.SizeViewHolder>() {

        class SizeViewHolder(val binding: LayoutCategoryFilterSizeBinding) :
            RecyclerView.ViewHolder(binding.root)

        private val items = ArrayList<SubjectSettingEntity.Size>()

        /**
         * May be -1 after setItems, in which case no position matches and every cell is drawn
         * unselected.
         */
        private var selectedIndex = 0

        override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
            val item = items[position]
            val context = holder.binding.root.context
            // Each bind sets both colour and background, so a recycled holder never keeps the look
            // of its previous position.
            if (selectedIndex == position) {
                holder.binding.root.setTextColor(getColorWithContext(R.color.text_theme, context))
                holder.binding.root.setBackgroundResource(R.drawable.shape_category_filter_size_item_selected)
            } else {
                holder.binding.root.setTextColor(getColorWithContext(R.color.text_secondary, context))
                holder.binding.root.setBackgroundResource(R.drawable.shape_category_filter_size_item_normal)
            }
            holder.binding.root.text = item.text
            // The listener is set on every bind and reads adapterPosition when clicked, so it
            // stays correct after the holder is recycled.
            holder.binding.root.setOnClickListener {
                onItemClick(holder, item, it)
            }
        }

        private fun onItemClick(
            holder: SizeViewHolder,
            item: SubjectSettingEntity.Size,
            clickedView: View,
        ) {
            // Tapping the cell that is already selected does nothing, so the popup stays open and
            // no callback fires.
            if (selectedIndex == holder.adapterPosition) {
                return
            }
            // Example: selected 0, tap position 2 — cells 0 and 2 are rebound, so 0 loses the
            // highlight and 2 gains it, and then itemClick gets the item.
            val previousIndex = this.selectedIndex
            selectedIndex = holder.adapterPosition
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            itemClick.invoke(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SizeViewHolder {
            val inflater = layoutInflaterOf(parent)
            val binding = LayoutCategoryFilterSizeBinding.inflate(inflater, parent, false)
            return SizeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(data: List<SubjectSettingEntity.Size>, selectedPosition: Int) {
            this.items.clear()
            this.items.addAll(data)
            this.selectedIndex = selectedPosition
            notifyDataSetChanged()
        }
    }

    companion object {
        const val NO_SELECTION = -1
    }
}
