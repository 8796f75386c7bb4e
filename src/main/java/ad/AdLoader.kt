package ad

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gh.ad.AdDelegateHelper
import com.gh.gamecenter.entity.AdConfig

/**
 * The search result ad loader. Ad services are not rebuilt: com.gh.ad.AdDelegateHelper is the
 * app's plain ad holder and never has an ad, so no ad configs are fetched (the ad-space query of
 * the search slots is not known) and no third-party ad is shown.
 */
object AdLoader {

    private var loadedSearchKey: String? = null

    /** The search key the configs were last loaded for. */
    @JvmStatic
    fun getLoadedSearchKey(): String? = loadedSearchKey

    /** Keeps searchKey as the loaded key and reports the load done (there are no configs to fetch). */
    @JvmStatic
    fun loadAdConfig(isRefresh: Boolean, searchKey: String, onLoaded: () -> Unit) {
        loadedSearchKey = searchKey
        onLoaded()
    }

    /** The loaded ad configs: none, as no ad service stands. */
    @JvmStatic
    fun getAdConfigs(): List<AdConfig> = emptyList()

    @JvmStatic
    fun canShowAd(config: AdConfig): Boolean = AdDelegateHelper.shouldShowAd(config)

    /** No third-party ad SDK stands: nothing is shown, and the close callback hears that no ad came. */
    fun loadThirdPartyAd(
        fragment: Fragment,
        slotId: String,
        container: ViewGroup,
        widthDp: Float,
        onAdShown: () -> Unit,
        callback: Any?,
        onClose: (Boolean) -> Unit
    ) {
        onClose(false)
    }
}
