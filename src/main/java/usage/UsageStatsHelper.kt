package usage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings
import account.UserSession
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.retrofit.RetrofitManager
import core.ApplicationDelegate
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The device's app usage (Android usage stats) sent to the user's played games: how long each app
 * was in the foreground since the last upload. Reading it needs the usage-access permission the
 * user grants in the system settings.
 */
object UsageStatsHelper {

    private const val LAST_UPLOAD_KEY = "usage_stats_last_upload_time"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun isUsageStatsGranted(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return false
        val context = ApplicationDelegate.getApplication()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Opens the system's usage-access settings; from an activity the return comes back under
     * requestCode.
     */
    @JvmStatic
    fun requestPermission(context: Context, requestCode: Int) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * At start: uploads when the last upload is a day old or more; otherwise only runs callback.
     */
    @JvmStatic
    @JvmOverloads
    fun checkUsageStats(callback: (() -> Unit)? = null) {
        if (System.currentTimeMillis() - SharedPrefsHelper.getLong2(LAST_UPLOAD_KEY) < DAY_MILLIS) {
            callback?.invoke()
            return
        }
        updateUsageStats(callback)
    }

    /**
     * Uploads the foreground time of each app used since the last upload (30 days at most). Needs
     * the permission and a logged-in user; callback runs once the upload ended or was skipped.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    @JvmOverloads
    fun updateUsageStats(callback: (() -> Unit)? = null) {
        val userId = UserSession.getInstance().userId
        if (!isUsageStatsGranted() || userId.isNullOrEmpty()) {
            callback?.invoke()
            return
        }
        val context = ApplicationDelegate.getApplication()
        val now = System.currentTimeMillis()
        val begin = maxOf(SharedPrefsHelper.getLong2(LAST_UPLOAD_KEY), now - 30 * DAY_MILLIS)
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val games = JSONArray()
        manager.queryAndAggregateUsageStats(begin, now).values
            .filter { it.totalTimeInForeground > 0 && it.packageName != context.packageName }
            .forEach {
                games.put(JSONObject()
                    .put("package", it.packageName)
                    .put("played_time", it.totalTimeInForeground / 1000)
                    .put("last_played_time", it.lastTimeUsed / 1000))
            }
        if (games.length() == 0) {
            callback?.invoke()
            return
        }
        val body = JSONObject().put("games", games).toString().toRequestBody("application/json".toMediaType())
        RetrofitManager.getInstance().api.postPlayedGames(userId, body)
            .subscribeOn(Schedulers.io())
            .subscribe({
                SharedPrefsHelper.putLong2(LAST_UPLOAD_KEY, now)
                callback?.invoke()
            }, {
                callback?.invoke()
            })
    }

    /**
     * Forgets the last upload, so the next check sends the usage of the last 30 days again.
     */
    @JvmStatic
    fun reset() {
        SharedPrefsHelper.putLong2(LAST_UPLOAD_KEY, 0L)
    }
}
