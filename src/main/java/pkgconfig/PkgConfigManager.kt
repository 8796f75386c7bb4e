package pkgconfig

import android.os.Handler
import android.os.Looper
import com.gh.gamecenter.common.entity.PkgConfigEntity
import com.gh.gamecenter.core.provider.IPkgProvider
import com.therouter.TheRouter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the channel package config at start and hands its activate ratio (percent) to the
 * caller, once: when the config arrives, or with 0 when it has not arrived within timeoutMs.
 */
object PkgConfigManager {

    fun loadConfig(configVersion: String, timeoutMs: Long, callback: (Int) -> Unit) {
        val answered = AtomicBoolean(false)
        val handler = Handler(Looper.getMainLooper())
        val timeout = Runnable { if (answered.compareAndSet(false, true)) callback(0) }
        handler.postDelayed(timeout, timeoutMs)
        @Suppress("UNCHECKED_CAST")
        val provider = TheRouter.get(IPkgProvider::class.java) as? IPkgProvider<PkgConfigEntity>
        provider?.fetchPackage(configVersion) { config ->
            if (answered.compareAndSet(false, true)) {
                handler.removeCallbacks(timeout)
                callback(config.activateRatio ?: 0)
            }
        }
    }
}
