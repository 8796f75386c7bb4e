/*
 * Keeps the signed-in session in a process-wide singleton: the login token entity, a separate
 * access-token string and the user record, all in memory. updateUserInfo seeds these fields.
 * refreshAccessToken replaces the token from the API and then calls saveUserInfo, which writes the
 * user record with the current access token into a Room database on a background worker.
 * getAccessToken prefers the plain string and falls back to the token entity. clearSession and
 * logout both null the tokens; clearSession also deletes the shared authorization record and
 * pending tasks, while logout calls the server.
 */
package app.auth

import android.annotation.SuppressLint
import android.net.Uri
import com.lg.vspace.login.db.AuthorizeDB
import com.lg.vspace.login.db.AuthorizeEntity
import com.lg.vspace.login.entity.LoginTokenEntity
import com.va.host.Constants
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import network.ServiceFactory
import androidx.room.Room
import org.json.JSONException
import org.json.JSONObject
import runtime.RuntimeContext
import service.ApiInterceptor
import service.AuthApi
import service.ConfigInterceptor
import app.threading.PendingTask
import app.toast.ToastManager
import worker.BackgroundWorker

object AuthSession {
    /**
     * Drops the tokens held in memory and the authorization record shared through the content provider.
     */
    fun clearSession() {
        loginToken = null
        accessToken = null
        RuntimeContext.instance.context.contentResolver?.delete(
            Uri.parse(Constants.INSTANCE.uriAuthorizationString), null, null
        )
        PendingTask.INSTANCE.clearPending()
    }
    /**
     * Returns the explicit accessToken when it is set, otherwise the value inside loginToken; the
     * result is never null.
     */
    fun getAccessToken(): String {
        if (accessToken == null) {
            return loginToken?.accessToken?.value ?: ""
        } else {
            return accessToken ?: ""
        }
    }

    @SuppressLint("CheckResult")
    fun logout() {
        // Tokens are dropped locally before the server call, whatever its outcome; userInfo and
        // the stored database record stay as they are.
        loginToken = null
        accessToken = null
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the toast is shown.
        api.logout().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                ToastManager.show("退出登录成功")
            }, {
                ToastManager.show("退出登录失败")
            })
    }

    private var loginToken: LoginTokenEntity? = null
    private var accessToken: String? = null
    private var userInfo: AuthorizeEntity? = null

    /**
     * Every call made through api passes through both interceptors, added in this order.
     */
    private val api: AuthApi = ServiceFactory.createService(AuthApi::class.java) {
        addInterceptor(ApiInterceptor())
        addInterceptor(ConfigInterceptor())
    }

    /**
     * Built on first use of the object; Room rejects queries on the main thread by default, so
     * saveUserInfo writes through BackgroundWorker.
     */
    private var database: AuthorizeDB =
        Room.databaseBuilder(RuntimeContext.instance.context, AuthorizeDB::class.java, "authorize.db").build()

    /**
     * Requests a new login token with the stored refresh token.
     */
    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    fun refreshAccessToken(
        accessToken: String,
        success: () -> Unit,
        fail: (msg: String?) -> Unit
    ) {
        var token = loginToken
        if (token == null) {
            fail("token is null")
            return
        }

        val refreshTokenValue = token.refreshToken?.value
        val refreshTokenExpire = token.refreshToken?.expire

        if (refreshTokenValue == null || refreshTokenValue.isEmpty()) {
            fail("refreshToken is null")
            return
        }
        if (refreshTokenExpire == null) {
            fail("expire is null")
            return
        }
        // The expiry is given in seconds.
        val expire = refreshTokenExpire.toLong()
        // Example: expire 1000 against a clock of 2000000 ms, which is 2000 s, counts as expired,
        // so fail runs and the user is told to log in again.
        if (expire < (System.currentTimeMillis() / 1000)) {
            fail("expire is 0")
            ToastManager.show("账号过期，请重新登录!")
            return
        }

        val `object` = JSONObject()
        `object`.put("refresh_token", refreshTokenValue)
        val requestBody =
            `object`.toString().toRequestBody("application/json".toMediaType())
        // On success the new entity replaces loginToken, and its access value becomes the explicit
        // token; success runs before the record is saved.
        api.refreshToken(requestBody).subscribe({
            loginToken = it
            AuthSession.accessToken = it.accessToken?.value
            success.invoke()
            saveUserInfo()
        }, { fail(it.message) })
    }

    fun updateUserInfo(userInfo: AuthorizeEntity) {
        AuthSession.userInfo = userInfo
        loginToken = userInfo.loginTokenEntity
        // The access token inside the entity wins; the user's own token field is used only when
        // the entity or its access token is absent.
        accessToken = loginToken?.accessToken?.value ?: userInfo.token

    }

    /**
     * Stores a copy of the user info carrying the current access token, off the calling thread.
     */
    fun saveUserInfo() {
        // Nothing is saved unless both an access token and a user record are present.
        val token = accessToken ?: return
        val user = userInfo ?: return
        BackgroundWorker.execute {
            // Only the copy carries the new token; the in-memory userInfo keeps its old token
            // field.
            val entity = user.copy(token = token)
            database.getAuthorizeDao().insert(entity)
        }
    }
}
