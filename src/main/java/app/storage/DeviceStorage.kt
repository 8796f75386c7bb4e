package app.storage

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.AppContext

/**
 * Device-protected storage context, created on first use.
 */
@RequiresApi(Build.VERSION_CODES.N)
val deviceProtectedStorageCtx: Lazy<Context> = lazy {
    AppContext.INSTANCE.application.createDeviceProtectedStorageContext()
}

/**
 * Check APIs to determine whether to use default or device protected storage
 */
val storageContext: Context
    get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        // Device-protected storage exists only from API N, so older releases get the application
        // context itself.
        AppContext.INSTANCE.application
    } else {
        deviceProtectedStorageCtx.value
    }
