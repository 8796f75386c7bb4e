/*
 * Shows up to three sub-categories in one row inflated from layout_sub_category. Each set*Category
 * call binds one CategoryEntity to the left, centre or right text slot, so that a click opens
 * CategoryListActivity with the shared categoryTitle and primeCategory plus that entity's name.
 * setCenterCategory reveals the left divider and setRightCategory the right one, and nothing here
 * hides them again.
 */
package com.gh.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gh.gamecenter.R
import com.gh.gamecenter.category.CategoryListActivity
import com.gh.gamecenter.entity.CategoryEntity

class SubCategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var leftTv: TextView
    var centerTv: TextView
    var rightTv: TextView
    var leftDivider: View
    var rightDivider: View

    /**
     * Shared by every slot's click handler and read only when the click happens, so it may be
     * assigned after the slots are bound.
     */
    var primeCategory: CategoryEntity? = null
    var categoryTitle: String? = ""

    init {
        View.inflate(context, R.layout.layout_sub_category, this)
        leftTv = findViewById(R.id.tv_left_sub_category)
        centerTv = findViewById(R.id.tv_center_sub_category)
        rightTv = findViewById(R.id.tv_right_sub_category)
        // 分割线
        leftDivider = findViewById(R.id.divider_left)
        rightDivider = findViewById(R.id.divider_right)
    }

    /**
     * A click throws from the !! checks if categoryTitle, primeCategory or the entity's name is
     * null at that moment.
     */
    private fun bindCategory(textView: TextView, entity: CategoryEntity) {
        textView.text = entity.name
        textView.setOnClickListener {
            val context = textView.context
            context.startActivity(CategoryListActivity.createIntent(
                context,
                categoryTitle!!,
                primeCategory!!,
                entity.name!!
            ))
        }
    }

    fun setCenterCategory(category: CategoryEntity) {
        bindCategory(centerTv, category)
        leftDivider.visibility = View.VISIBLE
    }

    fun setLeftCategory(category: CategoryEntity) {
        bindCategory(leftTv, category)
    }

    fun setRightCategory(category: CategoryEntity) {
        bindCategory(rightTv, category)
        rightDivider.visibility = View.VISIBLE
    }
}
