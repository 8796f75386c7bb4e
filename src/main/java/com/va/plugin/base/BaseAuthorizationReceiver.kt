/*
 * Receives a broadcast that carries an authorization token and user details, and writes them
 * through a content resolver. onReceive exposes its arguments per thread and copies the intent so
 * its extras load with the plugin's class loader. It then passes the copy, with the plugin's
 * application context, to processAuthorizationIntent. That method checks the extras and hands the
 * write to saveAuthorization on an IO thread.
 */
package com.va.plugin.base

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tencent.shadow.core.runtime.PluginPartInfoManager
import com.tencent.shadow.core.runtime.UriConverter
import com.va.host.Constants
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

open class BaseAuthorizationReceiver : BroadcastReceiver() {
    // Arguments of the current onReceive call, kept per thread while it runs
    var threadContext = ThreadLocal<Context>()
    var threadIntent = ThreadLocal<Intent?>()


    companion object {
        // Inserts one row with token, user_name and user_avatar columns at the URI parsed from the
        // host constant; the result of the insert is not used.
        private fun saveAuthorization(context: Context, token: String?, userName: String, userAvatar: String) {
            val cr = context.contentResolver
            val uri: Uri = UriConverter.parse(Constants.INSTANCE.uriAuthorizationString)
            val values = ContentValues().apply {
                put("token", token)
                put("user_name", userName)
                put("user_avatar", userAvatar)
            }
            cr.insert(uri, values)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            threadContext.set(context)
            threadIntent.set(intent)
            val classLoader = this::class.java.classLoader
            val application = PluginPartInfoManager.getPluginInfo(classLoader).application
            // Only the copy gets the plugin class loader, so the caller's intent is left
            // unchanged.
            val intent2 = Intent(intent)
            intent2.setExtrasClassLoader(classLoader)

            // The plugin's application is passed on instead of the receiver's context, so the
            // later insert goes through its content resolver.
            processAuthorizationIntent(application, intent2)
        } finally {
            // Because this clearing sits in finally, the per-thread values are removed even when
            // processing throws.
            threadContext.remove()
            threadIntent.remove()
        }
    }
    
    private fun processAuthorizationIntent(context: Context, intent: Intent?) {
        if(intent == null) return
        val token = intent.getStringExtra("token")
        val userName = intent.getStringExtra("user_name") ?: ""
        val userAvatar = intent.getStringExtra("user_avatar") ?: ""
        // A missing token stops processing, while a missing name or avatar becomes an empty
        // string; for example, extras holding only token "t" save empty strings for name and
        // avatar.
        if(token == null) return
        Log.e("AuthorizationReceiver", "token: ***, userName: $userName, userAvatar: $userAvatar")
        Completable.fromAction {
            saveAuthorization(context, token, userName, userAvatar)
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
