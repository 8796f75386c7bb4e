/*
 * Persists one Weibo access token in the SharedPreferences file SP_NAME and rebuilds it from
 * there. saveToken writes the uid, screen name, access and refresh tokens and expiry under the
 * KEY_ constants. readToken reads the same keys into a Bundle for
 * Oauth2AccessToken.parseAccessToken. clear empties the whole file. Each method returns early on a
 * null context, and saveToken also on a null token.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_UID = "uid";
    public static final String KEY_USER_NAME = "userName";
    public static final String SP_NAME = "com_weibo_sdk_android";

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously, so the file on disk may not
        // yet be empty when this returns.
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, 0).edit();
        edit.clear();
        edit.apply();
    }

    public static Oauth2AccessToken readToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, 0);
        Bundle bundle = new Bundle();
        // Missing keys read as empty strings and an expiry of 0, so reading before any save still
        // yields a full Bundle; what parseAccessToken makes of it is up to the SDK.
        bundle.putString(KEY_UID, sharedPreferences.getString(KEY_UID, ""));
        bundle.putString(KEY_USER_NAME, sharedPreferences.getString(KEY_USER_NAME, ""));
        bundle.putString(KEY_ACCESS_TOKEN, sharedPreferences.getString(KEY_ACCESS_TOKEN, ""));
        bundle.putString(KEY_REFRESH_TOKEN, sharedPreferences.getString(KEY_REFRESH_TOKEN, ""));
        bundle.putLong(KEY_EXPIRES_IN, sharedPreferences.getLong(KEY_EXPIRES_IN, 0L));
        return Oauth2AccessToken.parseAccessToken(bundle);
    }

    public static void saveToken(Context context, Oauth2AccessToken oauth2AccessToken) {
        if (context == null || oauth2AccessToken == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(SP_NAME, 0).edit();
        edit.putString(KEY_UID, oauth2AccessToken.getUid());
        edit.putString(KEY_USER_NAME, oauth2AccessToken.getScreenName());
        edit.putString(KEY_ACCESS_TOKEN, oauth2AccessToken.getAccessToken());
        edit.putString(KEY_REFRESH_TOKEN, oauth2AccessToken.getRefreshToken());
        // The expiry is stored as a long under expires_in, matching the getLong in readToken.
        edit.putLong(KEY_EXPIRES_IN, oauth2AccessToken.getExpiresTime());
        edit.apply();
    }
}
