package richeditor

import android.content.Context
import android.view.ViewGroup
import com.gh.common.view.RichEditor
import java.util.WeakHashMap

/**
 * One read-only content editor (a WebView) per screen: obtain puts the screen's editor into the
 * container, creating it on first use; release takes it out and destroys it.
 */
object RichEditorFactory {

    private val editors = WeakHashMap<Context, RichEditor>()

    @JvmStatic
    fun obtain(container: ViewGroup): RichEditor {
        val editor = editors.getOrPut(container.context) { RichEditor(container.context) }
        (editor.parent as? ViewGroup)?.removeView(editor)
        container.addView(editor, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return editor
    }

    @JvmStatic
    fun release(context: Context) {
        val editor = editors.remove(context) ?: return
        (editor.parent as? ViewGroup)?.removeView(editor)
        editor.destroy()
    }
}
