/*
 * Opens a catalog list screen. createIntent packs the catalog and its ids and titles into a
 * bundle, then builds the intent through ToolBarActivity.getTargetIntent with
 * NewCatalogListFragment as the fragment class. The activity itself only turns on theming and the
 * download menu and applies the surface color to the bars.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.base.DownloadToolbarActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.entity.CatalogEntity

class NewCatalogListActivity : DownloadToolbarActivity() {

    companion object {
        fun createIntent(
            context: Context,
            primaryCatalogId: String,
            primaryCatalogName: String,
            catalogTitle: String,
            catalog: CatalogEntity,
            initTitle: String
        ): Intent {
            // "data" holds the parcelable entity itself, while "name" is that entity's own name,
            // kept separate from primaryCatalogName.
            val bundle = Bundle()

            bundle.putParcelable("data", catalog)
            bundle.putString("primaryCatalogId", primaryCatalogId)
            bundle.putString("primaryCatalogName", primaryCatalogName)
            bundle.putString("name", catalog.name)
            bundle.putString("catalog_title", catalogTitle)
            bundle.putString("catalog_init_title", initTitle)

            return ToolBarActivity.getTargetIntent(
                context,
                NewCatalogListActivity::class.java,
                NewCatalogListFragment::class.java,
                bundle
            )
        }
    }

    override fun shouldApplyTheme(): Boolean {
        return true
    }

    override fun shouldShowDownloadMenu(): Boolean {
        return true
    }

    /**
     * Reapplies the surface color after a theme refresh, matching what onCreate applies at start.
     */
    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateMenu(R.menu.menu_download)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }
}
