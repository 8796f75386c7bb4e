/*
 * Builds the intent that opens a category detail screen, a toolbar activity hosting
 * NewCategoryListFragment with a download menu, and keeps its surface color in step with the
 * theme. createIntent puts the category and its title strings in a bundle before launch; onCreate
 * and refreshThemeMode both apply the same surface color.
 */
package com.gh.gamecenter.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.base.DownloadToolbarActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.entity.CategoryEntity

class CategoryListActivity : DownloadToolbarActivity() {

    companion object {
        /**
         * Modifies the passed category in place. category.data must be non-null and an ArrayList.
         * It gets a "全部" entry carrying the parent's id at index 0 unless its first entry already
         * has that name, so [A, B] becomes [全部, A, B] while [全部, A] stays as it is.
         */
        fun createIntent(context: Context, categoryTitle: String, category: CategoryEntity, initTitle: String): Intent {
            val bundle = Bundle()
            // 补全"全部"分类
            if (category.data!!.isEmpty() || category.data!![0].name != "全部") {
                (category.data as ArrayList<CategoryEntity>).add(0, CategoryEntity(category.id, "", "全部", false, null))
            }
            bundle.putParcelable("data", category)
            bundle.putString("name", category.name)
            bundle.putString("category_title", categoryTitle)
            bundle.putString("category_init_title", initTitle)
            return ToolBarActivity.getTargetIntent(context, CategoryListActivity::class.java, NewCategoryListFragment::class.java, bundle)
        }
    }

    override fun getPageName(): String {
        return "游戏分类详情"
    }

    override fun shouldShowDownloadMenu(): Boolean {
        return true
    }

    public override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateMenu(R.menu.menu_download)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }
}
