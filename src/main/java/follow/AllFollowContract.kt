package follow

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gh.gamecenter.forum.home.follow.AllFollowedActivity

/**
 * Opens the all-followed screen. Its result is the ids read there, or an empty list after the
 * pins were saved (the follow list then reloads); null when it closed without a result.
 */
class AllFollowContract : ActivityResultContract<Unit, List<String>?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        AllFollowedActivity.companion.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): List<String>? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringArrayListExtra(AllFollowedFragment.KEY_HAS_READ_ID) ?: emptyList() else null
}
