package activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Starts an activity for a result from code that only holds an activity: a headless
 * ActivityResultFragment, added to the activity once, receives onActivityResult and hands the
 * result to the callback given with the launch.
 */
class ActivityLauncher private constructor(activity: FragmentActivity) {

    private val fragment: ActivityResultFragment = findOrAddFragment(activity)

    fun launch(intent: Intent, callback: ActivityResultCallback) {
        fragment.startWithCallback(intent, callback)
    }

    private fun findOrAddFragment(activity: FragmentActivity): ActivityResultFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? ActivityResultFragment)?.let { return it }
        val fragment = ActivityResultFragment()
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        return fragment
    }

    companion object {
        private const val TAG = "ActivityLauncher"

        @JvmStatic
        fun from(activity: FragmentActivity): ActivityLauncher = ActivityLauncher(activity)
    }
}
