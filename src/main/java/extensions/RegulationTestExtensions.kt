package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import account.UserSession
import com.gh.common.util.DialogHelper

/**
 * Publishing goes through the community regulation test: while the signed-in user still has to
 * pass it (UserSession.needsRegulationTest), a dialog says so and action does not run; otherwise
 * action runs at once.
 */
@JvmName("checkRegulationAndRunWith")
fun checkRegulationAndRun(context: Context, action: () -> Unit) {
    if (!UserSession.getInstance().needsRegulationTest()) {
        action()
        return
    }
    DialogHelper.showDialog(context, "社区规范答题", "发布内容前，请先通过社区规范答题", "知道了", "取消")
}

fun Context.checkRegulationAndRun(action: () -> Unit) = checkRegulationAndRun(this, action)

/**
 * The same check from a fragment; a fragment no longer attached to a context does nothing.
 */
@JvmName("showRegulationTestForFragmentWith")
fun showRegulationTestForFragment(fragment: Fragment, action: () -> Unit) {
    val context = fragment.context ?: return
    checkRegulationAndRun(context, action)
}

fun Fragment.showRegulationTestForFragment(action: () -> Unit) = showRegulationTestForFragment(this, action)
