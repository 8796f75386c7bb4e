/*
 * A filter bar with three tabs: sort type, sub-catalog and size. Each tab opens a full-width popup
 * below the bar, with its choices laid out three per row. Tapping a choice writes its label into
 * the tab and reports the chosen object through OnCatalogFilterSetupListener. The tab's current
 * label also decides which choice is highlighted the next time that popup opens. Each popup is
 * rebuilt from its list on every open, and its field is cleared on dismiss, which dismissOpenPopup
 * relies on to find the one showing. setTypeList and setCatalogList must run before the tabs are
 * tapped, since the popups read those lists when opening.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.entity.CatalogEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.google.android.flexbox.FlexboxLayout

class CatalogFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var typeTv: TextView
    private lateinit var catalogTv: TextView
    private lateinit var sizeTv: TextView
    private lateinit var typeContainer: View
    private lateinit var catalogContainer: View
    private lateinit var sizeContainer: View


    private var typePopup: PopupWindow? = null
    private var catalogPopup: PopupWindow? = null
    private var sizePopup: PopupWindow? = null

    /**
     * Filled only by setTypeList; while it is empty the type popup opens with no items.
     */
    private var typeList = arrayListOf<SortType>()
    private var catalogList = arrayListOf<CatalogEntity.SubCatalogEntity>()
    /**
     * Null means the built-in defaults; showSizePopup fills it on first open and reuses it
     * afterwards.
     */
    private var sizeList: ArrayList<SubjectSettingEntity.Size>? = null

    private var setupListener: OnCatalogFilterSetupListener? = null


    init {
        View.inflate(context, R.layout.layout_catalog_filter, this)
        typeTv = findViewById(R.id.type_tv)
        catalogTv = findViewById(R.id.catalog_tv)
        sizeTv = findViewById(R.id.size_tv)
        typeContainer = findViewById(R.id.container_type)
        catalogContainer = findViewById(R.id.container_catalog)
        sizeContainer = findViewById(R.id.container_size)

        // Popups drop down below the whole filter bar, not below the tapped container
        typeContainer.setOnClickListener {
            showTypePopup(this, typeTv, typeTv.text.toString())
        }

        catalogContainer.setOnClickListener {
            showCatalogPopup(this, catalogTv, catalogTv.text.toString())
        }

        sizeContainer.setOnClickListener {
            showSizePopup(this, sizeTv, sizeTv.text.toString())
        }
    }

    /**
     * Selected items get the tag background and white text; unselected ones get no background and
     * the grey text color.
     */
    private fun setTabSelected(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_tag_text)
            textView.setTextColor(Color.WHITE)
        } else {
            textView.background = null
            textView.setTextColor(R.color.text_757575.toColor(context))
        }
    }

    /**
     * Marks the tab active with the theme color and an up arrow, then builds a new PopupWindow
     * with one item per entry of typeList, replacing whatever typePopup held.
     */
    private fun showTypePopup(anchor: View, typeTv: TextView, initSelectType: String) {
        typeTv.setTextColor(R.color.text_theme.toColor(context))
        typeTv.setDrawableEnd(R.drawable.ic_filter_arrow_up)

        val contentView = LayoutInflater.from(typeTv.context).inflate(R.layout.layout_filter_size, null)
        typePopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val sizefilterPopup = typePopup!!

        val flexboxLayout = contentView.findViewById<FlexboxLayout>(R.id.flexbox)
        val backgroundView = contentView.findViewById<View>(R.id.background)

        backgroundView.setOnClickListener {
            sizefilterPopup.dismiss()
        }

        typeList.forEach { type ->
            val itemView = LayoutInflater.from(typeTv.context).inflate(R.layout.item_filter_size, flexboxLayout, false)
            // Each item is a third of the screen width, e.g. a 1080 px screen gives 360 px items,
            // so the flexbox wraps three per row; the height comes from the item layout.
            val width = typeTv.context.resources.displayMetrics.widthPixels / 3
            val height = itemView.layoutParams.height
            itemView.layoutParams = ViewGroup.LayoutParams(width, height)
            flexboxLayout.addView(itemView)

            val sizeTv = itemView.findViewById<TextView>(R.id.size_tv)
            sizeTv.text = type.value

            // Matching is by display text: if the tab reads "最新上线", only NEWEST starts
            // highlighted.
            setTabSelected(sizeTv, initSelectType == type.value)
            sizeTv.tag = type.value

            // Dismiss runs the dismiss listener, which resets the tab's look, before the new label
            // is set and the listener is told.
            itemView.setOnClickListener {
                setTabSelected(sizeTv, true)
                sizefilterPopup.dismiss()
                typeTv.text = type.value
                setupListener?.onTypeSelected(type)
            }
        }

        // Restores the inactive color and down arrow, and clears typePopup so dismissOpenPopup no
        // longer treats it as open.
        sizefilterPopup.setOnDismissListener {
            typeTv.setTextColor(R.color.text_757575.toColor(context))
            typeTv.setDrawableEnd(R.drawable.ic_filter_arrow_down)
            typePopup = null
        }

        // Animation style 0 turns off the show and hide animation; the popup is focusable so it
        // takes focus while shown.
        sizefilterPopup.isTouchable = true
        sizefilterPopup.isFocusable = true
        sizefilterPopup.animationStyle = 0

        // Zero offsets place the popup directly under the anchor, which is the whole bar.
        sizefilterPopup.showAsDropDown(anchor, 0, 0)
    }

    private fun showCatalogPopup(anchor: View, catalogTv: TextView, initSelectCatalog: String) {
        catalogTv.setTextColor(R.color.text_theme.toColor(context))
        catalogTv.setDrawableEnd(R.drawable.ic_filter_arrow_up)

        val contentView = LayoutInflater.from(catalogTv.context).inflate(R.layout.layout_filter_size, null)
        catalogPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val sizefilterPopup = catalogPopup!!

        val flexboxLayout = contentView.findViewById<FlexboxLayout>(R.id.flexbox)
        val backgroundView = contentView.findViewById<View>(R.id.background)

        backgroundView.setOnClickListener {
            sizefilterPopup.dismiss()
        }

        catalogList.forEach { catalog ->
            val itemView = LayoutInflater.from(catalogTv.context).inflate(R.layout.item_filter_size, flexboxLayout, false)
            val width = catalogTv.context.resources.displayMetrics.widthPixels / 3
            val height = itemView.layoutParams.height
            itemView.layoutParams = ViewGroup.LayoutParams(width, height)

            flexboxLayout.addView(itemView)

            val sizeTv = itemView.findViewById<TextView>(R.id.size_tv)
            val recommendIv = itemView.findViewById<ImageView>(R.id.recommend_iv)

            sizeTv.text = catalog.name
            // The recommend badge is shown only for catalogs flagged as recommended.
            recommendIv.visibleIf(catalog.recommended)

            // Matching is by name, so every catalog sharing the tab's current name starts
            // highlighted.
            setTabSelected(sizeTv, initSelectCatalog == catalog.name)
            sizeTv.tag = catalog.name

            itemView.setOnClickListener {
                setTabSelected(sizeTv, true)
                sizefilterPopup.dismiss()
                catalogTv.text = catalog.name
                setupListener?.onCatalogSelected(catalog)
            }
        }

        sizefilterPopup.setOnDismissListener {
            catalogTv.setTextColor(R.color.text_757575.toColor(context))
            catalogTv.setDrawableEnd(R.drawable.ic_filter_arrow_down)
            catalogPopup = null
        }

        sizefilterPopup.isTouchable = true
        sizefilterPopup.isFocusable = true
        sizefilterPopup.animationStyle = 0

        sizefilterPopup.showAsDropDown(anchor, 0, 0)
    }

    private fun showSizePopup(anchor: View, sizeTv: TextView, initSelectSize: String) {
        sizeTv.setTextColor(R.color.text_theme.toColor(context))
        sizeTv.setDrawableEnd(R.drawable.ic_filter_arrow_up)

        val contentView = LayoutInflater.from(sizeTv.context).inflate(R.layout.layout_filter_size, null)
        sizePopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val sizefilterPopup = sizePopup!!

        val flexboxLayout = contentView.findViewById<FlexboxLayout>(R.id.flexbox)
        val backgroundView = contentView.findViewById<View>(R.id.background)

        // A configured list gets the "all sizes" entry prepended once
        if (sizeList == null) {
            // The defaults are stored in sizeList, so later opens reuse the same list rather than
            // building it again.
            sizeList = getDefaultSizeFilterArray()
        } else {
            // Only the first entry is checked, so repeated opens never prepend it twice, and a
            // list that already starts with that label is used as it is.
            if (sizeList!!.firstOrNull()?.text != "全部大小") {
                sizeList!!.add(0, SubjectSettingEntity.Size(-1, -1, "全部大小"))
            }
        }

        backgroundView.setOnClickListener {
            sizefilterPopup.dismiss()
        }

        sizeList!!.forEach { size ->
            val itemView = LayoutInflater.from(sizeTv.context).inflate(R.layout.item_filter_size, flexboxLayout, false)
            val width = sizeTv.context.resources.displayMetrics.widthPixels / 3
            val height = itemView.layoutParams.height
            itemView.layoutParams = ViewGroup.LayoutParams(width, height)
            flexboxLayout.addView(itemView)

            // itemTv is the label inside the popup item; sizeTv here is the tab being updated.
            val itemTv = itemView.findViewById<TextView>(R.id.size_tv)
            itemTv.text = size.text

            setTabSelected(itemTv, initSelectSize == size.text)
            itemTv.tag = size.text

            itemView.setOnClickListener {
                setTabSelected(itemTv, true)
                sizefilterPopup.dismiss()
                sizeTv.text = size.text
                // The listener gets the Size object as built in the list, with both of its numeric
                // fields unchanged.
                setupListener?.onSizeSelected(size)
            }
        }

        sizefilterPopup.setOnDismissListener {
            sizeTv.setTextColor(R.color.text_757575.toColor(context))
            sizeTv.setDrawableEnd(R.drawable.ic_filter_arrow_down)
            sizePopup = null
        }

        sizefilterPopup.isTouchable = true
        sizefilterPopup.isFocusable = true
        sizefilterPopup.animationStyle = 0

        sizefilterPopup.showAsDropDown(anchor, 0, 0)
    }

    /**
     * Six fixed entries, the first of which carries the same label that showSizePopup checks for.
     */
    private fun getDefaultSizeFilterArray(): ArrayList<SubjectSettingEntity.Size> {
        return ArrayList<SubjectSettingEntity.Size>().apply {
            add(SubjectSettingEntity.Size(-1, -1, "全部大小"))
            add(SubjectSettingEntity.Size(-1, 100, "100M以下"))
            add(SubjectSettingEntity.Size(100, 300, "100-300M"))
            add(SubjectSettingEntity.Size(300, 500, "300-500M"))
            add(SubjectSettingEntity.Size(500, 1000, "500M-1G"))
            add(SubjectSettingEntity.Size(1000, -1, "1G以上"))
        }
    }

    /**
     * value is both the text shown in the tab and the key used to match the current selection.
     */
    enum class SortType(val value: String) {
        RECOMMENDED("热门推荐"),
        NEWEST("最新上线"),
        RATING("最高评分"),
    }

    /**
     * Closes whichever popup is showing and opens it again at once, so its items are rebuilt from
     * the current list and tab label. Only the first showing popup in the order type, catalog,
     * size is handled, and nothing happens when none is showing.
     */
    fun dismissOpenPopup() {
        if (typePopup?.isShowing == true) {
            typePopup?.dismiss()
            showTypePopup(this, typeTv, typeTv.text.toString())
        } else if (catalogPopup?.isShowing == true) {
            catalogPopup?.dismiss()
            showCatalogPopup(this, catalogTv, catalogTv.text.toString())
        } else if (sizePopup?.isShowing == true) {
            sizePopup?.dismiss()
            showSizePopup(this, sizeTv, sizeTv.text.toString())
        }
    }

    /**
     * Adds a SortType for each switch whose value is exactly "on", always in the order
     * recommended, newest, rating. The first one added becomes the tab label; if none are on, the
     * label is left unchanged.
     */
    fun setTypeList(switch: CatalogEntity.CatalogSwitch) {
        if (switch.hotSort == "on") {
            typeList.add(SortType.RECOMMENDED)
        }
        if (switch.newSort == "on") {
            typeList.add(SortType.NEWEST)
        }
        if (switch.starSort == "on") {
            typeList.add(SortType.RATING)
        }
        if (typeList.isNotEmpty()) {
            typeTv.text = typeList[0].value
        }
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the popup.
     * initCatalogName must equal one of the names for that entry to show as selected.
     */
    fun setCatalogList(subCatalogList: List<CatalogEntity.SubCatalogEntity>, initCatalogName: String) {
        catalogList = ArrayList(subCatalogList)
        catalogTv.text = initCatalogName
    }

    fun setRootBackgroundColor(@ColorInt color: Int) {
        findViewById<View>(R.id.config_controller).setBackgroundColor(color)
    }

    /**
     * Opening a popup sets the theme color and closing it sets the grey color, so colors set here
     * last only until a tab is used.
     */
    fun setItemTextColor(@ColorInt color: Int) {
        typeTv.setTextColor(color)
        catalogTv.setTextColor(color)
        sizeTv.setTextColor(color)
    }

    /**
     * A single listener is kept, and a later call replaces it. Until one is set, a selection only
     * updates the tab label.
     */
    fun setOnConfigSetupListener(onCatalogFilterSetupListener: OnCatalogFilterSetupListener) {
        setupListener = onCatalogFilterSetupListener
    }

    interface OnCatalogFilterSetupListener {

        fun onTypeSelected(type: SortType)

        fun onCatalogSelected(catalogSub: CatalogEntity.SubCatalogEntity)

        fun onSizeSelected(item: SubjectSettingEntity.Size)
    }
}
