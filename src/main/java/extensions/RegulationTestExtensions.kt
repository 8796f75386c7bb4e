package extensions

import androidx.fragment.app.Fragment
import account.UserSession
import com.gh.common.util.DialogHelper

/**
 * Publishing from a fragment goes through the community regulation test: while the signed-in user
 * still has to pass it (UserSession.needsRegulationTest), a dialog says so and action does not
 * run; otherwise action runs at once.
 */
fun showRegulationTestForFragment(fragment: Fragment, action: () -> Unit) {
    if (!UserSession.getInstance().needsRegulationTest()) {
        action()
        return
    }
    val context = fragment.context ?: return
    DialogHelper.showDialog(context, "社区规范答题", "发布内容前，请先通过社区规范答题", "知道了", "取消")
}

fun Fragment.showRegulationTestForFragment(action: () -> Unit) = showRegulationTestForFragment(this, action)
