/*
 * Hosts CatalogFragment in a toolbar activity with a download menu and a surface-coloured theme.
 * createIntent packs the catalog id, title and entrance into the arguments under the keys
 * catalogId, catalog_title and entrance. The theme colour is applied in onCreate and again on
 * every refreshThemeMode, so it follows theme changes.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.base.DownloadToolbarActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.utils.applyThemeColor

class CatalogActivity : DownloadToolbarActivity() {

    companion object {
        fun createIntent(context: Context, catalogId: String, catalogTitle: String, entrance: String): Intent {
            val args = Bundle()
            args.putString("catalogId", catalogId)
            args.putString("catalog_title", catalogTitle)
            args.putString("entrance", entrance)
            return ToolBarActivity.getTargetIntent(context, CatalogActivity::class.java, CatalogFragment::class.java, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateMenu(R.menu.menu_download)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun shouldApplyTheme(): Boolean {
        return true
    }

    override fun shouldShowDownloadMenu(): Boolean {
        return true
    }

    /**
     * Builds the same host intent with no arguments, so no catalog id, title or entrance is set.
     */
    override fun getFallbackIntent(): Intent {
        return ToolBarActivity.getTargetIntent(this, CatalogActivity::class.java, CatalogFragment::class.java)
    }
}
