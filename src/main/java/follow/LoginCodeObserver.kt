package follow

import app.extensions.copyText

/** The follow feed's gift-pack code reported by its row: copied to the clipboard with a toast. */
object LoginCodeObserver : (String) -> Unit {
    override fun invoke(code: String) = code.copyText()
}
