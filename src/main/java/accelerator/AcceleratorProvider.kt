/*
 * Wraps the acceleration SDK behind DialogService. login hands a user token to the SDK,
 * initializing the SDK first if needed, and then loads VIP info. startAccelerate starts a game
 * acceleration, and the SDK reports back through one bound listener. That listener turns SDK
 * states into AccelerateState values and passes them to the listener registered for the event's
 * package and to every global listener, while tokenLiveData tracks the current and previous
 * accelerated packages. init binds that listener, so it must run before any states arrive; logout
 * stops a running acceleration and clears the token, listeners and logs.
 */
package accelerator

import android.app.Application

import androidx.lifecycle.LiveData

import app.bridge2.DialogService
import app.bridge2.VipProvider
import app.livedata.StickyLiveData
import app.tracking.EnvHelper

import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.VipEntity
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.utils.OnQyAccAssistantSimpleListener
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.renvatec.qyvpn.utils.QyAccConfig

import gamehelper.NewFlatLogUtils

import java.io.File

import com.therouter.TheRouter

import androidx.annotation.Keep

import core.ApplicationDelegate

import account.UserSession

import callback.AccelerateState
import callback.OnAccelerateListener

@Keep
class AcceleratorProvider : DialogService {

    companion object {
        const val TAG = "AcceleratorProviderImpl"
        const val ACCELERATOR_SET_TOKEN_ERROR_KEY = "ACCELERATOR_SET_TOKEN_ERROR"
        const val SET_TOKEN_ERROR_VALUE = "set_token_error"
        const val KEY_ACC_FAILURE_ERROR = "key_acc_failure_error"
    }

    /**
     * Set by startAccelerate and carried in AccelerateState.Success.
     */
    private var gameInfo: AcctGameInfo? = null

    /**
     * Last VIP entity received; it is kept when a later answer isn't a VipEntity, and
     * fetchRemainingTime reads it.
     */
    private var vipEntity: VipEntity? = null

    /**
     * Token the SDK accepted; empty means logged out, and login skips the SDK when given this same
     * token again.
     */
    private var token = ""

    /**
     * Messages from init's lifecycle callback, passed to the init error log when setting the token
     * fails.
     */
    private val logs = arrayListOf<String>()

    /**
     * One listener per package name; addListener never stores a null key, so events with a null
     * package reach only global listeners.
     */
    private val pkgListeners = hashMapOf<String?, OnAccelerateListener>()

    private val globalListeners = mutableSetOf<OnAccelerateListener>()

    // first 为当前加速的包名，second 为之前的包名
    private val tokenLiveData = StickyLiveData<Pair<String, String>>()

    /**
     * Bound to the SDK in init; translates its callbacks for the registered listeners.
     */
    private val listener = object : OnQyAccelerateListener {

        /**
         * 回调当前加速事件
         */
        override fun onAccCurrentProgress(
            eventFlag: Int,
            pkgName: String?,
            pkgVersion: String?,
        ) {
            pkgListeners[pkgName]?.onAccelerate(eventFlag, pkgName, pkgVersion)

            globalListeners.forEach {
                it.onAccelerate(eventFlag, pkgName, pkgVersion)
            }
        }

        /**
         * 回调当前加速状态
         */
        override fun onAccCurrentStatus(
            status: QyAccelerator.AccState,
            pkgName: String?,
            pkgVersion: String?,
            eno: Int,
            reason: String?,
            accPkgInfo: Any?,
        ) {
            val state = when (status) {
                QyAccelerator.AccState.AccNormal -> {
                    // Stopping empties the current package and moves the stopped one to second,
                    // e.g. after a success for "a" the value goes from ("a", "") to ("", "a").
                    tokenLiveData.value = "" to (pkgName ?: "")
                    AccelerateState.Normal(eno)
                }
                QyAccelerator.AccState.AccStarting -> {
                    AccelerateState.Starting(eno)
                }
                QyAccelerator.AccState.AccSuccess -> {
                    // The previous current package becomes second, e.g. from ("a", "") a success
                    // for "b" gives ("b", "a").
                    tokenLiveData.value = (pkgName ?: "") to (tokenLiveData.value?.first ?: "")
                    AccelerateState.Success(gameInfo, eno)
                }
                QyAccelerator.AccState.AccFailure -> {
                    AccelerateState.Failure(eno)
                }
                QyAccelerator.AccState.AccOkStopping -> {
                    AccelerateState.OkStopping(eno)
                }
                QyAccelerator.AccState.AccErrStopping -> {
                    AccelerateState.ErrStopping(eno)
                }
            }

            // The package's own listener is told before the global ones.
            pkgListeners[pkgName]?.onStateChanged(state)

            globalListeners.forEach {
                it.onStateChanged(state)
            }
        }

        override fun onAccEventCallBack(
            eventFlag: Int,
            pkgName: String?,
            pkgVersion: String?,
            info: String?,
        ) {

        }

        // Extra-info events are ignored and answered with an empty string.
        override fun onAccExtraInfoEvent(
            eventFlag: QyAccelerator.AccExtraInfoEventFlag,
            accInfo: Any?,
            pkgName: String?,
            pkgVersion: String?,
        ): String {
            return ""
        }
    }

    /**
     * On success the token field is updated and finished is deferred to fetchVipInfo; on failure
     * finished runs first, then the collected init logs are reported with the SDK's state info.
     */
    private fun setUserToken(token: String, accelerator: AcceleratorProvider, userId: String, finished: () -> Unit) {
        QyAccelerator.getInstance().setQyUserToken(token) { issetok, stateInfo ->
            if (issetok) {
                accelerator.token = token
                accelerator.fetchVipInfo(userId, finished)
            } else {
                finished()
                NewFlatLogUtils.logInitError(
                    accelerator.logs,
                    stateInfo ?: ""
                )
            }
        }
    }

    /**
     * A running acceleration is stopped before the SDK token is deleted; the return value is the
     * SDK's deletion result, and the local token, listeners and logs are cleared either way.
     */
    override fun logout(): Boolean {
        if (isAccSuccess()) {
            stopAccelerate("退出登录!")
        }

        val stopTokenRes = QyAccelerator.getInstance().delQyUserToken()

        token = ""

        pkgListeners.clear()

        globalListeners.clear()

        logs.clear()

        return stopTokenRes
    }

    override fun login(token: String, userId: String, finished: () -> Unit) {
        if (this.token == token) {
            finished()
            return
        }

        // The SDK is set up lazily on first login, in test mode when EnvHelper says so, and with
        // an empty version when no VipProvider is registered.
        if (!QyAccelerator.getInstance().checkApplicationContextIsInit()) {
            init(
                EnvHelper.isTestModeEnabled(),
                ApplicationDelegate.requireApplication(),
                TheRouter.get(VipProvider::class.java)?.getAppVersion() ?: ""
            )

            setUserToken(token, this, userId, finished)
        } else {
            setUserToken(token, this, userId, finished)
        }
    }

    override fun startAccelerate(gameId: String, pkgName: String, zoneInfo: Any) {
        val qyAccel = QyAccelerator.getInstance()

        // Old log files are cleared on every call, even when zoneInfo isn't a ZoneInfo and nothing
        // starts.
        qyAccel.clearAllAccLogFile()

        if (zoneInfo is AcctGameInfo.ZoneInfo) {
            val info = QyAcctGameInfo(pkgName, zoneInfo.id.toString())

            // Stored so the later success state can carry the game and zone.
            gameInfo = AcctGameInfo(gameId, pkgName, zoneInfo, null, null, null, null, null)

            qyAccel.startQyGameAccelerate(info)
        }
    }

    override fun hasToken(): Boolean {
        // A blank token counts as logged out.
        return !token.isBlank()
    }

    override fun getAccLogFiles(): List<File>? {
        return QyAccelerator.getInstance().accLogFileStorageList
    }

    override fun removeListener(listener: OnAccelerateListener) {
        // Removes one package entry whose value is this listener, along with its global
        // registration.
        pkgListeners.values.remove(listener)
        globalListeners.remove(listener)
    }

    override fun addListener(pkgName: String, listener: OnAccelerateListener) {
        // A blank package name registers a global listener; a non-blank one replaces any listener
        // already set for that package.
        if (!pkgName.isBlank()) {
            pkgListeners[pkgName] = listener
        } else {
            globalListeners.add(listener)
        }
    }

    /**
     * Reads the SDK's flag; logout uses it to decide whether to stop first.
     */
    override fun isAccSuccess(): Boolean {
        return QyAccelerator.getInstance().isCurAccSuccess
    }

    override fun stopAccelerate(pkg: String?): Boolean {
        return QyAccelerator.getInstance().stopQyGameAccelerate(pkg)
    }

    override fun init(debug: Boolean, application: Application, version: String) {
        // The debug flag selects both the SDK's debug mode and the debug server environment.
        val accConfig = QyAccConfig.Builder()
            .setAppId("QyAccSdk")
            .setDebug(debug)
            .setAppVersion(version)
            .setServerAddressEnv(if (debug) QyAccConfig.ServerAddressEnv.Debug else QyAccConfig.ServerAddressEnv.Release)
            .build()

        QyAccelerator.getInstance().init(
            application,
            accConfig,
            QyAccelerator.AccStrategyType.HaloRing,
            object : OnQyAccAssistantSimpleListener() {
                override fun onExecLifecycleInitFun(isSuccess: Boolean) {
                    super.onExecLifecycleInitFun(isSuccess)

                    logs.add("onExecLifecycleInitFun:$isSuccess")
                }
            })
        // Binding the listener is what routes SDK states to pkgListeners, globalListeners and
        // tokenLiveData.
        QyAccelerator.getInstance().bindQyAccRelatedListener(listener)
        QyAccelerator.getInstance().switchAccLogCanUpload(true)
    }

    override fun fetchVipInfo(userId: String, finished: (() -> Unit)?) {
        val iAcceleratorDataHolderProvider = TheRouter.get(VipProvider::class.java)

        // With no VipProvider registered, the elvis branch runs finished at once.
        iAcceleratorDataHolderProvider?.requestVipInfo(userId) { entity ->
            vipEntity = (entity as? VipEntity) ?: vipEntity
            vipEntity?.run {
                iAcceleratorDataHolderProvider.saveVipEntity(this)
            }

            finished?.invoke()
        } ?: finished?.invoke()
    }

    override fun getAccState(): LiveData<Pair<String, String>> {
        return tokenLiveData
    }

    // The SDK is on once init has given it the application context.
    override fun isEnabled(): Boolean = QyAccelerator.getInstance().checkApplicationContextIsInit()

    // The user's remaining duration-card time in ms, from the server's VIP answer: its expiry less the
    // server's time (both in s); none left, or no answer, is 0.
    override fun fetchRemainingTime(callback: (Long) -> Unit) = fetchVipInfo(UserSession.getInstance().userId) {
        // E.g. an expiry of 5000 s with server time 4400 s gives 600000 ms; an expiry of 4000 s
        // would give -400000, which is raised to 0.
        callback(vipEntity?.run { ((durationVipExpiredTimeOrZero - timestampOrZero) * 1000).coerceAtLeast(0L) } ?: 0L)
    }
}
