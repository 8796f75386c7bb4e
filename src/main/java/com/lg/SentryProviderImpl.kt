/*
 * Reports crashes, ANRs and custom events to Sentry as an ARouter-registered ISentryProvider.
 * setUserInfo must run first: it initializes the SDK with options from configureOptions, then tags
 * the scope with version and channel. After that, captureException and captureEvent send through
 * the same client. A breadcrumb hook adds business ids from the top BaseActivity when a screen
 * starts, and custom events are sent only on the GH_206 channel.
 */
package com.lg

import android.content.Context
import android.text.TextUtils

import app.config3.AppHolder

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.core.provider.IAppProvider
import com.gh.gamecenter.core.provider.ISentryProvider

import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.Scope
import io.sentry.protocol.SentryId

import app.utils.ActivityStack

import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.ScopeCallback

@Route(path = "/sentry/sentry", name = "Sentry 暴露服务")
class SentryProviderImpl : ISentryProvider {

    companion object {

        /**
         * ANR detection is on, with a 6000 ms timeout, only for channel GH_206; every other
         * channel turns it off. The flavor becomes the Sentry environment.
         */
        private fun configureOptions(channel: String, flavor: String, options: SentryAndroidOptions) {
            if ("GH_206" == channel) {
                options.isAnrEnabled = true
                options.anrTimeoutIntervalMillis = 6000
            } else {
                options.isAnrEnabled = false
            }

            options.isDebug = false
            options.isEnableAutoSessionTracking = true
            options.environment = flavor
            options.isEnableRootCheck = false
            options.isEnableSystemEventBreadcrumbs = false
            options.dsn = "https://PUBLIC_KEY@sentry.example/22"
            // Fragment lifecycle tracking is attached to the AppHolder application, with fragment
            // breadcrumbs and automatic fragment tracing both turned off by the two false flags.
            options.addIntegration(FragmentLifecycleIntegration(AppHolder.getApplication(), false, false))
            // BeforeSendHandler passes every event through unchanged.
            options.setBeforeSend(BeforeSendHandler())
            options.setBeforeBreadcrumb { breadcrumb, hint -> tagBreadcrumb(breadcrumb, hint) }
        }

        /**
         * Only "ui.lifecycle" breadcrumbs whose state is "started" are enriched, and only while
         * the current activity is a BaseActivity. Every breadcrumb, tagged or not, is returned, so
         * none are dropped.
         */
        private fun tagBreadcrumb(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb {
            // 获取顶层的 Activity
            if ("ui.lifecycle" == breadcrumb.getCategory() && "started" == breadcrumb.getData("state")
                && ActivityStack.getCurrentActivity() is BaseActivity
            ) {
                // The activity is read and type-checked again rather than reused from the
                // condition, so a stack change between the two reads yields no tags instead of a
                // cast failure.
                val activity = ActivityStack.getCurrentActivity()
                val businessIds = if (activity is BaseActivity) {
                    activity.getBusinessIds()
                } else {
                    null
                }
                if (businessIds != null) {
                    // The first two components of getBusinessIds become businessId1 and
                    // businessId2.
                    breadcrumb.setData("businessId1", businessIds.component1())
                    breadcrumb.setData("businessId2", businessIds.component2())
                }
            }
            return breadcrumb
        }
    }

    override fun setUserInfo(context: Context, channel: String, flavor: String, versionName: String) {
        // The scope is configured after init so the tags land on the client just created.
        SentryAndroid.init(context) { options -> configureOptions(channel, flavor, options) }
        // 添加自定义配置、渠道等信息
        Sentry.configureScope(ScopeConfigurer(versionName, channel))
    }

    override fun captureException(e: Throwable) {
        Sentry.captureException(e)
    }

    override fun captureEvent(eventId: String, vararg kv: String) {
        val event = SentryEvent()
        val sentryId = SentryId(eventId)
        // The caller's eventId replaces the id the event would otherwise generate.
        event.setEventId(sentryId)
        event.setLevel(SentryLevel.INFO)
        // kv is read as pairs: at each odd index i, kv[i-1] is the key and kv[i] the value. For
        // ("a","1","b","") only tag a=1 is set, because the empty value skips b. A trailing
        // unpaired key is ignored.
        var i = 0
        val length = kv.size
        while (i < length) {
            if (i % 2 != 0) {
                val k = kv[i - 1]
                val v = kv[i]
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    event.setTag(k, v)
                }
            }
            i++
        }
        // The channel is looked up on every call. If the app service can't be resolved or the
        // channel isn't GH_206, the built event is dropped without sending.
        val channel = (ARouter.getInstance().build("/services/app").navigation() as? IAppProvider)?.getChannel()
        if ("GH_206" == channel) {
            Sentry.captureEvent(event)
        }
    }

    /**
     * Returns true at the first char whose code lies in [19968, 40870); null and empty strings
     * give false.
     */
    fun containsChinese(s: String?): Boolean {
        if (s == null) {
            return false
        }
        for (c in s.toCharArray()) {
            if (c.code >= 19968 && c.code < 40870) {
                return true
            }
        }
        return false
    }

    class ScopeConfigurer(private val versionName: String, private val channel: String) : ScopeCallback {
        override fun run(scope: Scope) {
            // The alias is the fixed prefix followed directly by versionName, with no separator.
            scope.setTag("alias", "正式版" + versionName)
            scope.setTag("channel", channel)
        }
    }

    class BeforeSendHandler : SentryOptions.BeforeSendCallback {
        override fun execute(event: SentryEvent, hint: Hint): SentryEvent? {
            return event
        }
    }

    /**
     * Intentionally empty; all SDK setup happens in setUserInfo.
     */
    override fun init(context: Context?) {
    }
}
