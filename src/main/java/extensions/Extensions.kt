package extensions

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.AppContext
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.utils.ImageUtils

/** The colour of a resource, read with the application's context. */
fun getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppContext.INSTANCE.context, colorRes)

@JvmName("colorResGetColorRes")
fun Int.getColorRes(): Int = getColorRes(this)

/**
 * Drawees show their image at once, without Fresco's fade-in: the layout factory applies this to
 * every inflated SimpleDraweeView, GameIconView to its own.
 */
fun ImageView.noOpImage() {
    (this as? SimpleDraweeView)?.hierarchy?.fadeDuration = 0
}

/**
 * Loads url into the view. Without a url the view keeps its placeholder, or is gone when
 * hideIfEmpty is set.
 */
fun SimpleDraweeView.setImageOrHide(url: String?, hideIfEmpty: Boolean = false) {
    if (url.isNullOrEmpty() && hideIfEmpty) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    ImageUtils.loadImage(this, url)
}
