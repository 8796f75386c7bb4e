package extensions

import androidx.fragment.app.Fragment
import com.gh.common.util.ClickUtils
import com.gh.gamecenter.common.utils.ifLogin

/**
 * A login-gated entrance button of a fragment: a tap that repeats one within the fast-click
 * interval is dropped; otherwise the action runs once the user is logged in (entrance names the
 * page and button for the login statistics).
 */
fun Fragment.launchEntranceFragmentWithDebounce(entrance: String, action: (() -> Unit)?) {
    if (ClickUtils.isFastDoubleClick()) return
    ifLogin(entrance, action)
}
