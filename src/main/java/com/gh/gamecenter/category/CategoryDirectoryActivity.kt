/*
 * Opens the category directory screen, a toolbar activity with the download menu and
 * surface-coloured theming. Its intents pass CategoryDirectoryFragment as the content, and
 * createIntent adds the category id and title in a bundle that the fragment reads back under the
 * same keys.
 */
package com.gh.gamecenter.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.base.DownloadToolbarActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.applyThemeColor

class CategoryDirectoryActivity : DownloadToolbarActivity() {

    override fun shouldShowDownloadMenu() = true

    override fun getPageName() = "游戏分类"

    override fun shouldApplyTheme() = true

    override fun refreshThemeMode() {
        super.refreshThemeMode()
        // Reapplied after super so the surface colour comes back whenever the theme mode changes,
        // not only at creation.
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateMenu(R.menu.menu_download)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    /**
     * This intent carries no bundle, so the fragment falls back to an empty id and title.
     */
    override fun getFallbackIntent(): Intent {
        return getTargetIntent(this, CategoryDirectoryActivity::class.java, CategoryDirectoryFragment::class.java)
    }

    companion object {

        fun createIntent(context: Context, categoryId: String, categoryTitle: String): Intent {
            val bundle = Bundle()
            // These keys must match the ones read in CategoryDirectoryFragment.onFirstVisible.
            bundle.putString("category_id", categoryId)
            bundle.putString("category_title", categoryTitle)
            return getTargetIntent(
                context,
                CategoryDirectoryActivity::class.java,
                CategoryDirectoryFragment::class.java,
                bundle
            )
        }

    }
}
