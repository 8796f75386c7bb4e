/*
 * Relays login data received as a broadcast: it copies the token, user name and avatar extras into
 * a new intent with a fixed action and broadcasts it again, limited to this app's own package.
 */
package com.gh.gamecenter.addon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class AuthorizationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (intent != null) {
            Intent loginData = new Intent("com.lg.vspace.login.BaseAuthorizationReceiver");
            loginData.putExtra("token", intent.getStringExtra("token"));
            loginData.putExtra("user_name", intent.getStringExtra("user_name"));
            loginData.putExtra("user_avatar", intent.getStringExtra("user_avatar"));
            // Without a context nothing is sent, even when an intent arrived.
            if (context != null) {
                loginData.setPackage(context.getPackageName());
                context.sendBroadcast(loginData);
            }
        }
    }
}
