package lifecycle

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * One module's share of the Application: it is handed the Application and receives the
 * Application's lifecycle calls. Modules run in ascending priority.
 */
interface IApplication {
    fun getPriority(): Int = 0

    fun setApplication(application: Application)

    fun attachBaseContext(base: Context)

    fun onCreate()

    fun onConfigurationChanged(newConfig: Configuration)

    fun onLowMemory()

    fun onTrimMemory(level: Int)

    fun onTerminate() {}
}
