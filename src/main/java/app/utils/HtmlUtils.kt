package app.utils

import androidx.core.text.HtmlCompat
import app.extensions.stripHtml as stripHtmlTags

/**
 * Plain text of HTML strings that the server sends (titles, names, article bodies), for labels and
 * tracking events. A null string gives "".
 */
object HtmlUtils {

    @JvmStatic
    fun stripHtml(html: String?): String = html?.stripHtmlTags() ?: ""

    @JvmStatic
    fun filterHtmlLabel(html: String?): String = stripHtml(html)

    /** Keeps the line breaks of the markup, unlike [stripHtml]. */
    @JvmStatic
    fun htmlToText(html: String?): String =
        if (html == null) "" else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}
