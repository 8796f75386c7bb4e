/*
 * Chainable ShortcutInfoCompat.Builder extensions that set the shortcut's icon and intent. The
 * resource and drawable variants turn their input into a Bitmap with BitmapUtils.drawable2Bitmap
 * and hand it to setIconFromBitmap. That function optionally reshapes the bitmap to suit the
 * launcher on Android O and above before wrapping it in an IconCompat. setIntentAction fills in a
 * missing action before setting the intent, and every function returns the same builder.
 */
package shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import bitmap.BitmapUtils

/**
 * Compares the runtime SDK level with O.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun isAtLeastOreo(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

/**
 *
 * use ShortcutInfoCompat.Builder extend function  *setIconFromResource()* set icon
 */
internal fun ShortcutInfoCompat.Builder.setIconFromResource(
        @DrawableRes drawableIds: Int,
        context: Context,
        sharpWithLauncher: Boolean = true
): ShortcutInfoCompat.Builder {
    // The drawable is resolved against the application context's theme rather than the theme of
    // the given context.
    val drawable = ResourcesCompat.getDrawable(
            context.resources,
            drawableIds,
            context.applicationContext.theme
    )
    val bitmap = BitmapUtils.drawable2Bitmap(drawable)
    return setIconFromBitmap(bitmap, context, sharpWithLauncher)
}

/**
 * @param bitmap  shortcut's icon
 */
internal fun ShortcutInfoCompat.Builder.setIconFromBitmap(
        bitmap: Bitmap,
        context: Context,
        sharpWithLauncher: Boolean = true
): ShortcutInfoCompat.Builder {
    // Reshaping happens only when sharpWithLauncher is true (the default) and the device is on O
    // or later; otherwise the bitmap is used as is.
    if (sharpWithLauncher && isAtLeastOreo()) {
        setIcon(IconCompat.createWithBitmap(BitmapUtils.sharpBitmapWithLauncher(bitmap, context)))
    } else {
        setIcon(IconCompat.createWithBitmap(bitmap))
    }
    return this
}

/**
 * @param drawable  shortcut's icon
 */
internal fun ShortcutInfoCompat.Builder.setIconFromDrawable(drawable: Drawable,
                                                   context: Context,
                                                   sharpWithLauncher: Boolean = true
): ShortcutInfoCompat.Builder {
    return setIconFromBitmap(BitmapUtils.drawable2Bitmap(drawable), context,sharpWithLauncher)
}


/**
 * @param intent shortcut's intent
 * @param action shortcut's action(if $Intent's action is empty) default value "android.intent.action.VIEW"
 */
internal fun ShortcutInfoCompat.Builder.setIntentAction(intent: Intent,
                                               action: String = "android.intent.action.VIEW"
): ShortcutInfoCompat.Builder {
    // The passed intent itself is changed. A null or empty action is replaced by the action
    // parameter, and an existing action is kept.
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = action
    }
    return setIntent(intent)
}
