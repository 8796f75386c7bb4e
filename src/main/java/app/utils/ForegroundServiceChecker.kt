/*
 * Reports whether a service of the given class is running in the foreground by scanning
 * ActivityManager's running-service list for a matching class name.
 */
package app.utils

import android.app.ActivityManager
import android.content.Context

object ForegroundServiceChecker {
    fun isServiceForeground(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className && service.foreground) {
                return true
            }
        }
        return false
    }
}
