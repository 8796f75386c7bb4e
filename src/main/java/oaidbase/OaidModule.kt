package oaidbase

import android.app.Application
import com.fenrovio.assistant.HaloApp

/**
 * The OAID module's hold on the application it runs in: the app's own, so the module needs no
 * separate setup before its first request.
 */
class OaidModule {
    companion object {
        fun getApplication(): Application = HaloApp.getInstance()
    }
}
